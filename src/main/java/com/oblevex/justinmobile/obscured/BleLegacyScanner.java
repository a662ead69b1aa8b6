/*
 * Scanner variant built on the older BluetoothAdapter LE scan API, stopping its scan through the
 * stored LeScanCallback.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
final class BleLegacyScanner extends BleScanner {

    public BluetoothAdapter.LeScanCallback leScanCallback;

    @SuppressWarnings("deprecation")
    @Override
    public final void stopScan() {
        // The callback must be the same instance that started the scan.
        bluetoothAdapter.stopLeScan(leScanCallback);
    }

    protected BleLegacyScanner() throws JustinException {
        super(null, null);
    }
}
