/*
 * Fetches the current push token in the background, saves it in the shared DormaKaba settings and
 * passes it to the DormaKaba SDK manager when that manager is registered to the backend. Every
 * Exception is caught and logged, so the work always reports success and WorkManager does not
 * retry it.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.Utils.DormaKabaSettings;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telmerex.mobile.sdk.SdkManagerImpl;

public class FcmRegistrationWorker extends Worker {
    public FcmRegistrationWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.v("DormaKabaTest", "New push token received");
        try {
            Log.w("DormaKabaTest", "FirebaseInstanceId.getInstance");

            // getToken blocks on a network call, so it runs here on the worker's background thread
            // and not on the main thread.
            String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");

            try {
                Log.w("DormaKabaTest", "setPushToken");

                // The token is stored before the backend check, so code that reads this static
                // field still gets it when the SDK is not yet registered.
                DormaKabaSettings.pushToken = token;

                SdkManagerImpl sdkManager = (SdkManagerImpl) DormaKabaSettings.getSdkManager(getApplicationContext());
                // An unregistered manager does not get the token.
                if (sdkManager.isRegisteredToBackend()) {
                    sdkManager.setPushToken(token);
                    Log.v("DormaKabaTest", "Successfully updated push token");
                }
            } catch (Exception e) {
                Log.v("DormaKabaTest", "Failed to complete token refresh:" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.w("DormaKabaTest", "getInstanceId failed: " + e.getLocalizedMessage());
        }
        return Result.success();
    }
}
