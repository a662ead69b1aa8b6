package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/** Tells its listeners when the Bluetooth adapter changes state. */
public final class SystemStateMonitor extends BroadcastReceiver {

    public interface SystemStateListener {
        void onBluetoothStateChanged(Integer bluetoothState);

        void onIdleModeChanged();
    }

    public final ArrayList<SystemStateListener> listeners = new ArrayList<>();

    public SystemStateMonitor(Context context) {
        context.getApplicationContext().registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public static String describeState(Integer state) {
        if (state == null) {
            return "null";
        }
        switch (state) {
            case BluetoothAdapter.STATE_OFF: return "Off";
            case BluetoothAdapter.STATE_TURNING_ON: return "TurningOn";
            case BluetoothAdapter.STATE_ON: return "On";
            case BluetoothAdapter.STATE_TURNING_OFF: return "TurningOff";
            default: return String.valueOf(state);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        ArrayList<SystemStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (SystemStateListener listener : copy) {
            listener.onBluetoothStateChanged(state);
        }
    }
}
