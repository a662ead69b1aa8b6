/*
 * Connects a ScannedDevice and waits for the outcome, retrying on failure. bluetoothCall installs
 * a ConnectToDeviceAdapter and a disconnect listener that share one semaphore, starts
 * device.connect(), and then waits up to timeoutMillis (4000 by default) for either of them to
 * release it. A disconnect sets result to FAILED, which leads to a retry by recursion.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ActionConnectToDevice extends BluetoothAction {
    public HashMap<UUID, List<UUID>> requiredCharacteristics;
    public int retryCount = 0;
    public final long timeoutMillis;
    public final boolean autoConnect;
    /**
     * Starts as FAILED and keeps its value across retries; when the acquire succeeds, result is
     * left as the listeners set it.
     */
    public BluetoothActionResult result = BluetoothActionResult.FAILED;
    public final Context context;
    public static final TimeUnit millisUnit = TimeUnit.MILLISECONDS;

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice) {
        super(scannedDevice, 20f);
        this.context = context;
        this.timeoutMillis = 4000L;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice, long timeoutMillis) {
        super(scannedDevice, 20f);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice, long timeoutMillis, boolean autoConnect) {
        super(scannedDevice, 20f);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = autoConnect;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        final BluetoothActionResult timeout = BluetoothActionResult.TIMED_OUT;
        final BluetoothActionResult failed = BluetoothActionResult.FAILED;
        final Semaphore connectSignal = new Semaphore(0);

        // Both listeners replace any listener already on the device and share connectSignal, so
        // whichever fires first ends the wait.
        this.device.onConnectedListener = new ConnectToDeviceAdapter(this, connectSignal);
        this.device.onGattDisconnectedListener = new ScannedDevice.OnGattDisconnectedListener() {
            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                result = failed;
                connectSignal.release();
            }
        };

        //connect
        this.device.connect(this.context, this.autoConnect, this.requiredCharacteristics);

        reportProgress(10f);

        try {
            if (connectSignal.tryAcquire(this.timeoutMillis, millisUnit)) {
                reportProgress(100f);
            } else {
                //timed out
                this.device.disconnect();
                // This is set after disconnect(), so it overrides any FAILED the disconnect
                // listener set; a timed-out attempt is therefore not retried.
                result = timeout;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            result = failed;
        }

        //Retry connexion if fails
        if (result == failed && retryCount < 3) {
            // retryCount is checked before it is incremented, so a run of failures makes four
            // attempts in total. After the fourth, retryCount is 3 and the final FAILED is
            // reported as TIMED_OUT.
            this.retryCount++;
            return bluetoothCall();
        } else if (result == failed) {
            result = timeout;
        }

        return result;
    }
}
