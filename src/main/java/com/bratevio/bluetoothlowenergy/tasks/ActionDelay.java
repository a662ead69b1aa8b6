package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/** Waits a fixed time between two actions. */
public final class ActionDelay extends BluetoothAction {
    public final long delayMillis;

    public ActionDelay(ScannedDevice device, float weight, long delayMillis) {
        super(device, weight);
        this.delayMillis = delayMillis;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        Thread.sleep(delayMillis);
        return BluetoothActionResult.COMPLETED;
    }
}
