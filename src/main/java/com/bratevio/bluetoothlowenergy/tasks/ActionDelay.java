package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/** Waits a fixed time between two actions; it adds no progress weight. */
public final class ActionDelay extends BluetoothAction {
    public final long delayMillis;

    public ActionDelay(ScannedDevice device, long delayMillis) {
        super(device, 0f);
        this.delayMillis = delayMillis;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        Thread.sleep(delayMillis);
        return BluetoothActionResult.COMPLETED;
    }
}
