/*
 * Wraps a BLEManager.OnScanIntervalCompletedListener as the scanner's interval listener; startScan
 * installs one whenever it is given a listener.
 */
package com.bratevio.bluetoothlowenergy;

import app.ble.BaseScanThread;

public final class ScanIntervalListenerAdapter implements BaseScanThread.ScanIntervalListener{
    public final BLEManager.OnScanIntervalCompletedListener listener;

    public ScanIntervalListenerAdapter(BLEManager.OnScanIntervalCompletedListener listener){
        this.listener = listener;
    }
}
