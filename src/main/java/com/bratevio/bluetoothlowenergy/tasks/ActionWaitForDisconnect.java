package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/**
 * This action can be used to let pass some time or wait until the device disconnects
 */

public final class ActionWaitForDisconnect extends BluetoothAction {

    /**
     * Time to wait for the device to disconnect
     */
    public final long timeoutMs = 8000;
    public final ScannedDevice scannedDevice;

    public ActionWaitForDisconnect(ScannedDevice scannedDevice) {
        super(scannedDevice, 40f);
        this.scannedDevice = scannedDevice;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        long start = System.currentTimeMillis();
        BluetoothActionResult out = BluetoothActionResult.TIMED_OUT;
        try {
            // Polls every 50 ms for up to 8000 ms. Any state other than CONNECTED counts as
            // disconnected and completes the action.
            while (System.currentTimeMillis() - start < timeoutMs) {
                if (!(scannedDevice.connectionState == ScannedDevice.BLEConnectionState.CONNECTED)) {
                    out = BluetoothActionResult.COMPLETED;
                    break;
                }
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait with TIMED_OUT.
            e.printStackTrace();
        }
        return out;
    }
}
