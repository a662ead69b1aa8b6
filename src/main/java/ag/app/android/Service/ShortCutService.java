package ag.app.android.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service whose binder has no methods; every bind gets the same binder instance.
 */
public class ShortCutService extends Service {

    public final SetupShortCutServiceBinder mBinder = new SetupShortCutServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    @Override
    public void onDestroy() {
        // Nothing of its own to release; defer to the base class.
        super.onDestroy();
    }

    /*
     * Support packages
     * */
    @SuppressLint("NewApi")
    public final class SetupShortCutServiceBinder extends Binder {}
}
