/*
 * Receives Firebase messaging callbacks. On a token refresh it enqueues one FcmRegistrationWorker,
 * which fetches the token again itself.
 */
package ag.app.android.Service.Key.DormaKaba;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

public class GcmIdListenerService extends FirebaseMessagingService {
    public GcmIdListenerService() { }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Log.v("DormaKabaTest", "onMessageReceived: " + message.getMessageId());
        // Messages are only logged, then handed to the base class.
        super.onMessageReceived(message);
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        Log.v("DormaKabaTest", "Push token refreshed");

        // The request carries no input data, so the refreshed token passed to this method never
        // reaches the worker.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        // getInstance returns null when WorkManager was never initialized, and nothing could then
        // be enqueued.
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        workManager.enqueue(Collections.singletonList(work));
    }
}
