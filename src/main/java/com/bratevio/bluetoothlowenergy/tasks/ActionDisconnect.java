/*
 * Disconnects a ScannedDevice and waits for the disconnect callback. The listener installed first
 * is the one that ScannedDevice.disconnect() wraps and chains to, so the semaphore is released
 * when the GATT disconnect arrives.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGatt;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Disconnect from a BLE GATT server
 */
public final class ActionDisconnect extends BluetoothAction {
    public final long timeoutMillis;
    public static final TimeUnit millisUnit = TimeUnit.MILLISECONDS;

    public ActionDisconnect(ScannedDevice scannedDevice) {
        super(scannedDevice, 40f);
        this.timeoutMillis = 4000L;
    }

    public ActionDisconnect(ScannedDevice scannedDevice, Long timeoutMillis) {
        super(scannedDevice, 40f);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        final Semaphore disconnected = new Semaphore(0);

        this.device.onGattDisconnectedListener = new ScannedDevice.OnGattDisconnectedListener() {
            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                disconnected.release();
            }
        };

        // This call can itself block for up to 30 s; if the callback arrived during that time, the
        // tryAcquire below returns at once.
        this.device.disconnect();

        reportProgress(10f);

        try {
            if (disconnected.tryAcquire(this.timeoutMillis, millisUnit)) {
                reportProgress(100f);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // COMPLETED is returned even after a timeout or an interrupt.
        return BluetoothActionResult.COMPLETED;
    }
}
