/*
 * Bound Android service that hands its binder to clients. It holds the injected logger and the
 * processing flag that the Salto callback and key retriever classes use.
 */
package ag.app.android.Service.Key.Salto;

import ag.app.android.Control.Logging.AGLogger;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import javax.inject.Inject;

public class SaltoKeyService extends Service {
    @Inject
    public AGLogger logger;

    /**
     * One binder instance is created per service, and every bind returns it.
     */
    public final SetupSaltoKeyBinder mBinder = new SetupSaltoKeyBinder();
    public SaltoBleResultCallbacks justinBleResultAndDiscoverCallbacks;
    /**
     * Starts false. In this code only setSaltoKeyIsProcessing writes it, and that sets it to
     * false.
     */
    public boolean saltoKeyIsProcessing = false;

    /**
     * Hands bound clients the service itself.
     */
    public final class SetupSaltoKeyBinder extends Binder {
        public SaltoKeyService getService() {
            return SaltoKeyService.this;
        }
    }


    /**
     * Despite its name, this only clears the flag. SaltoBleResultCallbacks calls it when an
     * opening attempt succeeds or fails.
     */
    public final void setSaltoKeyIsProcessing() {
        Log.d("SaltoTest", "setSaltoKeyIsProcessing: false");
        saltoKeyIsProcessing = false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return mBinder;
    }
}
