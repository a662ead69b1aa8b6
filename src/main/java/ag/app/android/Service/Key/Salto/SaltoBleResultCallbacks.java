/*
 * Receives the results of a Justin BLE opening attempt for SaltoKeyService. Each callback posts a
 * SaltoLockEventMessage to the default EventBus, tagged "Failure", "Success" or "PeripheralFound".
 * The two final outcomes also clear the service's processing flag and write to its logger.
 */
package ag.app.android.Service.Key.Salto;

import ag.app.android.Event.Key.Salto.SaltoLockEventMessage;

import android.util.Log;

import com.oblevex.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

import org.greenrobot.eventbus.EventBus;

public final class SaltoBleResultCallbacks implements IJustinBleResultAndDiscoverCallbacks {
    /**
     * The service's logger and processing flag are shared with every callback here.
     */
    public final SaltoKeyService service;

    public SaltoBleResultCallbacks(SaltoKeyService service) {
        this.service = service;
    }

    @Override
    public final void onFailure(JustinException justinException) {
        Log.d("SaltoTest", "onFailure");
        // The flag is cleared before the event is posted, so subscribers already see the service
        // as idle.
        this.service.setSaltoKeyIsProcessing();
        // A failure event carries the exception and a null result.
        EventBus.getDefault().post(new SaltoLockEventMessage("Failure", null, justinException));
        this.service.logger.logE(String.format("%s: JustinBLE failed, reason: %s", "SaltoKeyService", justinException.getMessage()));
    }

    @Override
    public final void onSuccess(Result result) {
        Log.d("SaltoTest", "onSuccess");
        this.service.logger.logI(String.format("%s: %s", "SaltoKeyService", "Opening Success"));
        this.service.setSaltoKeyIsProcessing();
        // A success event carries the SDK result and a null exception.
        EventBus.getDefault().post(new SaltoLockEventMessage("Success", result, null));
    }

    @Override
    public final void onPeripheralFound() {
        Log.d("SaltoTest", "onPeripheralFound");
        this.service.logger.logI(String.format("%s: %s", "SaltoKeyService", "onPeripheralFound"));
        EventBus.getDefault().post(new SaltoLockEventMessage("PeripheralFound", null, null));
    }
}
