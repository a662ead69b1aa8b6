package com.oblevex.justinmobile.sdk.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.oblevex.justinmobile.obscured.Logger;
import com.oblevex.justinmobile.obscured.LoggerHelper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The GATT link to a lock. What happens on the link goes out as broadcasts
 * (com.oblevex.bluetooth.ACTION_*), received data as hex text in EXTRA_DATA.
 */
public class JustinBleService extends Service {
    static final String ACTION_GATT_CONNECTED = "com.oblevex.bluetooth.ACTION_GATT_CONNECTED";
    static final String ACTION_GATT_DISCONNECTED = "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED";
    static final String ACTION_GATT_SERVICES_DISCOVERED = "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED";
    static final String ACTION_GATT_WROTE_DESCRIPTOR = "com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR";
    static final String ACTION_DATA_AVAILABLE = "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE";
    static final String ACTION_DATA_WRITE_FINISHED = "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED";
    static final String EXTRA_DATA = "com.oblevex.bluetooth.EXTRA_DATA";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Logger logger = LoggerHelper.createLogger(JustinBleService.class);
    public BluetoothManager mBluetoothManager;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothGatt mBluetoothGatt;
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public JustinBleService getService() {
            return JustinBleService.this;
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED, null);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_DATA_AVAILABLE, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcast(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_DATA_WRITE_FINISHED, null);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_GATT_WROTE_DESCRIPTOR, null);
            }
        }
    };

    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        if (data != null) {
            StringBuilder hex = new StringBuilder(data.length * 2);
            for (byte b : data) {
                hex.append(String.format("%02X", b));
            }
            intent.putExtra(EXTRA_DATA, hex.toString());
        }
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    /** Connects to the lock at the address; true when the connection was started. */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            logger.w("Bluetooth not set up or no address");
            return false;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        mBluetoothGatt = device.connectGatt(this, false, gattCallback);
        return true;
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        return mBluetoothGatt == null ? Collections.emptyList() : mBluetoothGatt.getServices();
    }

    /** True when the read was started. */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return mBluetoothGatt != null && mBluetoothGatt.readCharacteristic(characteristic);
    }

    /** True when the write was started. */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return mBluetoothGatt != null && mBluetoothGatt.writeCharacteristic(characteristic);
    }

    private boolean enableUpdates(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (mBluetoothGatt == null || !mBluetoothGatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(value);
        return mBluetoothGatt.writeDescriptor(descriptor);
    }

    public boolean enableCharacteristicNotification(BluetoothGattCharacteristic characteristic) {
        return enableUpdates(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    public boolean enableCharacteristicIndication(BluetoothGattCharacteristic characteristic) {
        return enableUpdates(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }
}
