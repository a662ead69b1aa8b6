/*
 * Requests a 512-byte MTU on the connected GATT and waits up to 8 s for a MtuChangeAdapter to
 * release the semaphore; the adapter is built with this action and that semaphore. The result is
 * COMPLETED when the semaphore is acquired, TIMED_OUT when the wait expires, and FAILED when the
 * wait is interrupted.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Requests an MTU change from the server
 */
public final class ActionRequestMTUChange extends BluetoothAction {
    public BluetoothActionResult result;
    public final int mtuSize;
    public final long timeoutMillis;
    public long startTime;
    public static final TimeUnit millisUnit = TimeUnit.MILLISECONDS;

    public ActionRequestMTUChange(ScannedDevice scannedDevice) {
        super(scannedDevice, 40f);
        this.result = BluetoothActionResult.FAILED;
        this.startTime = 0L;
        this.mtuSize = 512;
        this.timeoutMillis = 8000L;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        final BluetoothActionResult failed = BluetoothActionResult.FAILED;
        final Semaphore mtuChanged = new Semaphore(0);

        // Reset at the start so that a repeated call does not return an earlier COMPLETED.
        this.result = failed;

        this.device.onMtuChangedListener = new MtuChangeAdapter(this, mtuChanged);

        startTime = System.currentTimeMillis();
        // device.gattCallback.gatt must be non-null. The listener above is installed before the
        // request so that a fast reply is not missed.
        this.device.gattCallback.gatt.requestMtu(this.mtuSize);

        try {
            if (mtuChanged.tryAcquire(this.timeoutMillis, millisUnit)) {
                this.result = BluetoothActionResult.COMPLETED;
                this.reportProgress(100f);
            } else {
                this.result = BluetoothActionResult.TIMED_OUT;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            this.result = failed;
        }

        return this.result;
    }
}
