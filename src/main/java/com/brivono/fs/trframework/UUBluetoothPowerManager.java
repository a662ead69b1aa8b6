package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

/** Logs each Bluetooth power change that the monitor reports. */
public class UUBluetoothPowerManager implements SystemStateMonitor.SystemStateListener {

    public final Context context;
    public Integer lastState;

    public UUBluetoothPowerManager(Context context, SystemStateMonitor monitor) {
        this.context = context.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        this.lastState = adapter != null ? adapter.getState() : null;
        synchronized (monitor) {
            monitor.listeners.add(this);
        }
    }

    @Override
    public void onBluetoothStateChanged(Integer bluetoothState) {
        Log.d("UUBluetoothPowerManager", SystemStateMonitor.describeState(lastState) + " -> " + SystemStateMonitor.describeState(bluetoothState));
        lastState = bluetoothState;
    }

    @Override
    public void onIdleModeChanged() {
    }
}
