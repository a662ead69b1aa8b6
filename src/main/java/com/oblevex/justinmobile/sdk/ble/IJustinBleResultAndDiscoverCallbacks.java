package com.oblevex.justinmobile.sdk.ble;

/** Told how an opening ended, and when the lock was found. */
public interface IJustinBleResultAndDiscoverCallbacks extends IJustinBleResultCallbacks {
    void onPeripheralFound();
}
