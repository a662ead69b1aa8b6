package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Locale;

/**
 * The GATT link to one peripheral: connects, discovers services, writes characteristics, switches
 * notifications and hands received notifications on. One operation of each kind is pending at a
 * time; its callback runs once.
 */
public final class PeripheralSession extends BluetoothGattCallback {

    /** Receives the characteristic notifications of the peripheral. */
    public interface NotificationListener {
        void onNotification(BluetoothGattCharacteristic characteristic, byte[] value);
    }

    public final UUPeripheral peripheral;
    /** Payload of this session's timers. */
    public final Object owner = this;
    public BluetoothGatt gatt;
    public PeripheralCallback connectionCallback;
    /** The pending service discovery. */
    public WatchdogCallback watchdog;
    public CharacteristicCallback writeCallback;
    public CharacteristicCallback notifyStateCallback;
    public NotificationListener notificationListener;
    public GattResult disconnectReason;

    public PeripheralSession(UUPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    public String timerKey(String bucket) {
        return String.format(Locale.US, "%s__%s", peripheral.getAddress(), bucket);
    }

    public void connect(Context context, long timeoutMillis, PeripheralCallback callback) {
        this.connectionCallback = callback;
        this.disconnectReason = null;
        BluetoothDevice device = peripheral.device;
        if (device == null) {
            callback.onDisconnected(peripheral, new GattResult(GattStatus.NotConnected, -1, "connect"));
            return;
        }
        UUTimer.startTimer(timerKey("UUBluetoothConnectWatchdogBucket"), timeoutMillis, owner, new UUTimer.TimerDelegate() {
            @Override
            public void onTimer() {
                handleResult(new GattResult(GattStatus.Timeout, -1, "connect"));
            }
        });
        try {
            gatt = device.connectGatt(context, false, this);
            peripheral.gatt = gatt;
        } catch (SecurityException e) {
            UUTimer.cancelTimer(timerKey("UUBluetoothConnectWatchdogBucket"));
            callback.onDisconnected(peripheral, new GattResult(GattStatus.Error, -1, "connect"));
        }
    }

    /** Ends the link; error (null for a requested disconnect) is what the disconnect reports. */
    public void handleResult(GattResult error) {
        disconnectReason = error;
        UUTimer.cancelTimer(timerKey("UUBluetoothConnectWatchdogBucket"));
        BluetoothGatt g = gatt;
        if (g == null) {
            notifyDisconnected(error);
            return;
        }
        try {
            g.disconnect();
        } catch (SecurityException e) {
            notifyDisconnected(error);
        }
    }

    private void notifyDisconnected(GattResult error) {
        PeripheralCallback callback = connectionCallback;
        connectionCallback = null;
        if (callback != null) {
            callback.onDisconnected(peripheral, error);
        }
    }

    public void discoverServices() {
        try {
            if (gatt == null || !gatt.discoverServices()) {
                finishDiscovery(new GattResult(GattStatus.NotConnected, -1, "discoverServices"));
            }
        } catch (SecurityException e) {
            finishDiscovery(new GattResult(GattStatus.Error, -1, "discoverServices"));
        }
    }

    /** Ends the pending service discovery with the result. */
    public void finishDiscovery(GattResult error) {
        WatchdogCallback w = watchdog;
        watchdog = null;
        if (w != null) {
            w.complete(error);
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, CharacteristicCallback callback) {
        writeCallback = callback;
        boolean started;
        try {
            characteristic.setValue(value);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            started = gatt != null && gatt.writeCharacteristic(characteristic);
        } catch (SecurityException e) {
            started = false;
        }
        if (!started) {
            writeCallback = null;
            callback.onResult(peripheral, characteristic, new GattResult(GattStatus.NotConnected, -1, "write"));
        }
    }

    public void setNotifyValue(BluetoothGattCharacteristic characteristic, boolean enabled, CharacteristicCallback callback) {
        notifyStateCallback = callback;
        boolean started = false;
        try {
            BluetoothGattDescriptor ccc = characteristic.getDescriptor(UUBluetoothDescriptors.CLIENT_CHARACTERISTIC_CONFIGURATION_UUID);
            if (gatt != null && ccc != null && gatt.setCharacteristicNotification(characteristic, enabled)) {
                ccc.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                started = gatt.writeDescriptor(ccc);
            }
        } catch (SecurityException e) {
            started = false;
        }
        if (!started) {
            notifyStateCallback = null;
            callback.onResult(peripheral, characteristic, new GattResult(GattStatus.Error, -1, "setNotify"));
        }
    }

    /** Keeps a live link polled: reads the signal strength every interval while connected. */
    public void start(Context context, final long intervalMillis, final SessionCallback callback) {
        final String key = timerKey("UUBluetoothLiveSessionBucket");
        UUTimer.startTimer(key, intervalMillis, owner, new UUTimer.TimerDelegate() {
            @Override
            public void onTimer() {
                try {
                    if (gatt != null && peripheral.connected) {
                        if (gatt.readRemoteRssi()) {
                            callback.onRssiUpdated(peripheral, peripheral.rssi);
                        }
                        UUTimer.startTimer(key, intervalMillis, owner, this);
                    }
                } catch (SecurityException e) {
                    ErrorLog.ex(e);
                }
            }
        });
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            UUTimer.cancelTimer(timerKey("UUBluetoothConnectWatchdogBucket"));
            gatt = g;
            peripheral.gatt = g;
            final PeripheralCallback callback = connectionCallback;
            if (callback != null) {
                // The callback may wait before service discovery; keep it off the binder thread.
                new Thread(() -> callback.onConnected(peripheral)).start();
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            UUTimer.cancelTimer(timerKey("UUBluetoothConnectWatchdogBucket"));
            GattResult reason = disconnectReason != null || status == BluetoothGatt.GATT_SUCCESS
                    ? disconnectReason : new GattResult(GattStatus.Disconnected, status, "connection");
            finishDiscovery(new GattResult(GattStatus.Disconnected, status, "discoverServices"));
            gatt = null;
            notifyDisconnected(reason);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        finishDiscovery(status == BluetoothGatt.GATT_SUCCESS ? null : new GattResult(GattStatus.Error, status, "discoverServices"));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        CharacteristicCallback callback = writeCallback;
        writeCallback = null;
        if (callback != null) {
            callback.onResult(peripheral, characteristic, status == BluetoothGatt.GATT_SUCCESS ? null : new GattResult(GattStatus.Error, status, "write"));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        CharacteristicCallback callback = notifyStateCallback;
        notifyStateCallback = null;
        if (callback != null) {
            callback.onResult(peripheral, descriptor.getCharacteristic(), status == BluetoothGatt.GATT_SUCCESS ? null : new GattResult(GattStatus.Error, status, "setNotify"));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotification(characteristic, characteristic.getValue());
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            peripheral.rssi = rssi;
        }
    }
}
