/*
 * Receives the outcome of sending a mobile key to one peripheral and routes it back to the
 * controller. A response finishes the session and posts the success notice. A retryable error
 * resends the same key through executeSession while the retry count allows; any other error fails
 * the opening.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.Objects;

class ScanOpeningCallback implements SessionCallback {
    public final Context context;
    public final DeviceDescriptor scanResult;
    public final MobileKey mobileKey;
    public final BleOpeningController owner;

    public ScanOpeningCallback(BleOpeningController nOw, Context mContext, DeviceDescriptor m, MobileKey mk) {
        this.owner = nOw;
        this.context = mContext;
        this.scanResult = m;
        this.mobileKey = mk;
    }

    @Override
    public void onResponse(TlvResponse result) {
        Objects.requireNonNull(owner.logger);

        if (TransportRegistry.isBleEnabled()) {
            // Teardown comes before the post because finishExecutionTasks removes every pending
            // message on handlerMainProcess.
            owner.finishExecutionTasks();
            owner.handlerMainProcess.post(new OpeningSuccessNotifier(owner, result));
        }
    }

    @Override
    public void onError(JustinException error, boolean retry) {
        Objects.requireNonNull(owner.logger);
        if (retry) {
            owner.retryCount--;
            // The resend goes straight to the same descriptor without a new scan, so the scanner
            // holder is dropped.
            owner.mJustinDeviceScanner = null;
            if (owner.retryCount > 0) {
                Objects.requireNonNull(owner.logger);
                BleOpeningController.executeSession(
                        this.owner, this.context,
                        scanResult, mobileKey);
            } else {
                owner.callOnFailure(error);
            }
        } else {
            owner.callOnFailure(error);
        }
    }
}
