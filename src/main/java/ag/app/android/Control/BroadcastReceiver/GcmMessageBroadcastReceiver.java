/*
 * Forwards each received broadcast intent, as a push message, to the mobile SDK manager obtained
 * from the settings helper; SDK failures are logged and not rethrown.
 */
package ag.app.android.Control.BroadcastReceiver;

import ag.app.android.Utils.DormaKabaSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telmerex.mobile.sdk.SdkManagerImpl;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;

public class GcmMessageBroadcastReceiver  extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("DormaKabaTest", "Got a push message, notifying TELMEREX mobile SDK");

        try {
            ((SdkManagerImpl) DormaKabaSettings.getSdkManager(context)).handlePushMessage(intent);
        } catch (TelmerexMobileSdkException e) {
            Log.v("DormaKabaTest", "Exception while handling push message: " + e.getLocalizedMessage());
        }
    }
}
