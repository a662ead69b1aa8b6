/*
 * Tells the controller's client that a matching peripheral was found. The scan callback posts this
 * to the main handler, and only clients implementing the discover callbacks interface are
 * notified.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks;

class PeripheralFoundNotifier implements Runnable {
    public final BleOpeningController owner;

    public PeripheralFoundNotifier(BleOpeningController nOw) {
        this.owner = nOw;
    }

    @Override
    public void run() {
        if (owner.startProcessCallbacks != null &&
                owner.startProcessCallbacks instanceof IJustinBleResultAndDiscoverCallbacks) {
            ((IJustinBleResultAndDiscoverCallbacks) owner.startProcessCallbacks).onPeripheralFound();
        }
    }
}
