/*
 * Runs the same steps as FcmRegistrationWorker on an IntentService thread. It fetches the push
 * token, stores it in the shared settings, and forwards it to the SDK manager when that manager is
 * registered to the backend. The contents of the incoming intent are ignored.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.Utils.DormaKabaSettings;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telmerex.mobile.sdk.SdkManagerImpl;

public class GcmRegistrationIntentService extends IntentService {
    public GcmRegistrationIntentService() {
        // The base class uses this string as the name of its worker thread.
        super("DormaKabaTest");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Log.v("DormaKabaTest", "New push token received");
        try {
            Log.w("DormaKabaTest", "FirebaseInstanceId.getInstance");

            String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");

            try {
                Log.w("DormaKabaTest", "setPushToken");

                // The value is kept even when the backend update below is skipped or fails.
                DormaKabaSettings.pushToken = token;

                SdkManagerImpl sdkManager = (SdkManagerImpl) DormaKabaSettings.getSdkManager(getApplicationContext());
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
    }
}
