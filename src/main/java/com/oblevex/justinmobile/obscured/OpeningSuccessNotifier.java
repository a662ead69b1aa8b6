/*
 * Delivers a successful lock response to the controller's client, converted with toResult, and
 * only to clients that implement the result callbacks interface. It then drops the callbacks
 * reference.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.ble.IJustinBleResultCallbacks;

class OpeningSuccessNotifier implements Runnable {
    public final TlvResponse result;
    public final BleOpeningController owner;

    public OpeningSuccessNotifier(BleOpeningController nOw, TlvResponse response) {
        this.owner = nOw;
        this.result = response;
    }

    @Override
    public void run() {
        if (owner.startProcessCallbacks != null) {
            if (owner.startProcessCallbacks instanceof IJustinBleResultCallbacks) {
                ((IJustinBleResultCallbacks) owner.startProcessCallbacks)
                        .onSuccess(result.toResult());
            }
            // With the reference cleared, a later callOnFailure finds no callbacks and reports
            // nothing to the client.
            owner.startProcessCallbacks = null;
        }
    }
}
