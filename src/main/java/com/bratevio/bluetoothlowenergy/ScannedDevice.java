/*
 * Wraps a BluetoothDevice with its scan RSSI and raw scan record, and drives a GATT connection
 * through a BLEGattCallback that connect() creates. connect() stores the wanted services and four
 * binding objects on that callback, and each binding points back at this device. disconnect() and
 * readDescriptorSync() then reach the live BluetoothGatt through gattCallback.gatt, so they need
 * connect() to have run first. The listener fields are public and the task actions replace them;
 * disconnect() blocks on a semaphore that its onGattDisconnectedListener wrapper releases. A
 * parcel carries only the device, the RSSI and the scan record.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ScannedDevice implements Parcelable {
    public final BluetoothDevice bluetoothDevice;
    /**
     * Signal strength from the scan; it is -128 when the device was built from an address alone.
     */
    public int rssi;
    /**
     * Raw advertising data that getAdvertisedName parses; it is written to parcels and read back
     * from them.
     */
    public byte[] scanRecord;
    /**
     * Created fresh by each connect(); its gatt field is the connection that disconnect() and
     * readDescriptorSync() act on.
     */
    public BLEGattCallback gattCallback;
    public static final TimeUnit millisUnit = TimeUnit.MILLISECONDS;

    /**
     * disconnect() wraps whatever listener is set here and waits for the wrapper to be invoked;
     * the connect and disconnect actions replace this listener with their own.
     */
    public OnGattDisconnectedListener onGattDisconnectedListener;
    public interface OnGattDisconnectedListener {
        void onDisconnected(BluetoothGatt gatt);
    }

    public OnConnectedListener onConnectedListener;
    public interface OnConnectedListener { }

    /**
     * Maps service UUID to characteristic UUID to listener; setOnCharacteristicListener
     * synchronizes on this map.
     */
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> characteristicListeners = new HashMap<>();
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> secondaryListeners = new HashMap<>();

    public OnMTUChangedListener onMtuChangedListener;
    public interface OnMTUChangedListener { }

    /**
     * connect() sets this to CONNECTING, and disconnect() sets it back to DISCONNECTED whatever
     * the outcome.
     */
    public BLEConnectionState connectionState = BLEConnectionState.DISCONNECTED;

    public enum BLEConnectionState {
        DISCONNECTED,
        READING_VALUES,
        CONNECTED,
        CONNECTING
    }

    /**
     * Rebuilds a device through the Parcel constructor, which must read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Creator<ScannedDevice> CREATOR = new Creator<ScannedDevice>() {
        @Override
        public ScannedDevice createFromParcel(Parcel in) {
            return new ScannedDevice(in);
        }

        @Override
        public ScannedDevice[] newArray(int size) {
            return new ScannedDevice[size];
        }
    };

    public ScannedDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        this.bluetoothDevice = bluetoothDevice;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        new Date();
    }

    /**
     * Looks the device up by address through the system BluetoothManager. With no scan data, rssi
     * is -128 and the empty scan record makes getAdvertisedName return an empty string.
     */
    public ScannedDevice(Context ctx, String address) {
        BluetoothAdapter adapter = ((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        bluetoothDevice = adapter.getRemoteDevice(address);
        scanRecord = new byte[]{};
        rssi = -128;
    }

    /**
     * Reads the device, the RSSI and the scan record in writeToParcel's order. gattCallback and
     * all listeners stay null, so readDescriptorSync does nothing until connect() runs again.
     */
    public ScannedDevice(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        rssi = in.readInt();
        scanRecord = in.createByteArray();
    }

    /**
     * Connect to the device.
     */
    public final void connect(Context ctx, boolean autoConnect, HashMap<UUID, List<UUID>> requiredCharacteristics) {
        final CONNECTION_INTERVAL connIntervalWanted = CONNECTION_INTERVAL.HIGH;
        // A new BLEGattCallback is made on every call, and the four bindings it receives all refer
        // back to this device.
        connectionState = BLEConnectionState.CONNECTING;
        gattCallback = new BLEGattCallback();
        gattCallback.autoConnect = autoConnect;
        gattCallback.requiredServices = requiredCharacteristics;
        gattCallback.connectionInterval = connIntervalWanted;
        gattCallback.notificationListener = new GattCallbackBinding(this);
        gattCallback.connectListener = new GattEventBinding(this);
        gattCallback.disconnectListener = new GattServiceBinding(this);
        gattCallback.mtuListener = new GattMtuBinding(this);

        // A second instance is built from the same address and given the same callback, RSSI and
        // scan record; connectGatt is called on that instance's BluetoothDevice.
        ScannedDevice scannedDevice = new ScannedDevice(ctx, bluetoothDevice.getAddress());
        scannedDevice.gattCallback = gattCallback;
        scannedDevice.rssi = rssi;
        scannedDevice.scanRecord = scanRecord;
        scannedDevice.scanRecord = scanRecord;
        scannedDevice.gattCallback = gattCallback;

        BluetoothDevice bluetoothDevice = scannedDevice.bluetoothDevice;
        
        // GATT events for this connection go to gattCallback, the same object this device keeps,
        // so disconnect() and readDescriptorSync() act through it.
        bluetoothDevice.connectGatt(ctx, false, gattCallback);
    }


    /**
     * Disconnect from GATT Server
     */
    public final void disconnect() {
        // A single-element array lets the anonymous listener set a flag that this method reads
        // afterwards.
        final boolean[] disconnected = {false};
        final BLEConnectionState conState = BLEConnectionState.DISCONNECTED;

        try {
            final Semaphore disconnectSignal = new Semaphore(0);
            // The previous listener is kept and called from the wrapper, so a listener installed
            // by a caller such as ActionDisconnect still fires. The wrapper stays installed after
            // the method returns.
            final OnGattDisconnectedListener previous = this.onGattDisconnectedListener;
            onGattDisconnectedListener = new OnGattDisconnectedListener() {
                @Override
                public void onDisconnected(BluetoothGatt gatt) {
                    disconnected[0] = true;
                    disconnectSignal.release();
                    connectionState = conState;
                    if (previous != null) previous.onDisconnected(gatt);
                }
            };
            // There is nothing to wait for when the state is already DISCONNECTED. With no
            // gattCallback the wait is skipped. With a callback but no gatt, no disconnect is
            // issued, and the method waits the full timeout unless the listener fires.
            if (connectionState != conState) {
                if (gattCallback != null) {
                    if (gattCallback.gatt != null) gattCallback.gatt.disconnect();
                    // The listener may already have run during gatt.disconnect(); in that case the
                    // wait is skipped.
                    if (!disconnected[0]) {
                        disconnectSignal.tryAcquire(30000, millisUnit); // wait 30s for device to disconnect.
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs after a timeout or an exception as well, so the state always ends
            // DISCONNECTED whether or not the listener fired.
            connectionState = conState;
        }

    }

    @Override
    public final String toString() {
        return "ScannedDevice{" + "rssi=" + rssi + ", bluetoothDevice=" + bluetoothDevice + '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The field order here must match the Parcel constructor: device, then RSSI, then scan
        // record.
        out.writeParcelable(bluetoothDevice, flags);
        out.writeInt(rssi);
        out.writeByteArray(scanRecord);
    }

    /**
     * Walks the scan record as length-prefixed structures: a length byte, a type byte, then
     * length-1 data bytes. For {0x02,0x01,0x06,0x05,0x09,'A','B','C','D'} the first structure
     * (type 0x01) is skipped and offset becomes 3; the second structure has type 0x09 and yields
     * "ABCD". The result is an empty string for an empty record, a zero length byte, a record with
     * no 0x09 structure, or any exception such as a null record or a negative length.
     */
    public final String getAdvertisedName() {
        byte[] advertisedData = scanRecord;
        int offset = 0;

        try {
            // Check if there is enough data to form a full packet.
            while (offset < (advertisedData.length - 2)) {
                int len = advertisedData[offset++];

                if (len == 0) break;

                byte type = advertisedData[offset++];
                // copyOfRange pads with zero bytes when the length byte claims more data than
                // remains, so a truncated final structure still yields a name instead of failing.
                byte[] boundData = Arrays.copyOfRange(advertisedData, offset, offset + len - 1);
                offset += boundData.length;

                // Complete Local Name
                if (type == 0x09) {
                    String name;

                    try {
                        name = new String(boundData, "ASCII");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        name = new String(boundData);
                    }

                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Blocks until the DescriptorReadCallback releases the semaphore or 1.5 s pass, and returns in
     * either case, so callers must look at the characteristic for the result. Does nothing when
     * gattCallback is null.
     */
    public final void readDescriptorSync(final UUID serviceUUID, final GeoBluetoothCharacteristic characteristic, final BluetoothGattDescriptor descriptor) throws InterruptedException {
        final Semaphore semaphore = new Semaphore(0);

        // Set up a descriptor read callback
        final DescriptorReadCallback readCallback = new DescriptorReadCallback(characteristic, descriptor, semaphore);

        if (gattCallback != null) {
            // The callback is registered before readDescriptor so that it is in place when the
            // read completes. gattCallback.gatt must be non-null here because it is dereferenced
            // outside the try.
            gattCallback.registerSubscriptionCallback(serviceUUID, characteristic.characteristic.getUuid(), readCallback);
            gattCallback.gatt.readDescriptor(descriptor);

            // Wait up to 1.5 s for the descriptor value
            try {
                semaphore.tryAcquire(1500, millisUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the listener for a characteristic.
     *
     * @param service        the service UUID
     * @param characteristic the characteristic UUID
     * @param listener       the {@link OnCharacteristicChangedListener} to set.
     */
    public final void setOnCharacteristicListener(UUID service, UUID characteristic, OnCharacteristicChangedListener listener) {
        // Synchronizing on the map makes creating the per-service map and inserting into it atomic
        // against other writers. A second listener for the same service and characteristic pair
        // replaces the first.
        synchronized (this.characteristicListeners) {
            if (!this.characteristicListeners.containsKey(service)) {
                this.characteristicListeners.put(service, new HashMap<UUID, OnCharacteristicChangedListener>());
            }

            HashMap<UUID, OnCharacteristicChangedListener> list = this.characteristicListeners.get(service);
            if (list.containsKey(characteristic)) {
                list.remove(characteristic);
            }

            list.put(characteristic, listener);
        }
    }

    /**
     * connect() uses only HIGH.
     */
    public enum CONNECTION_INTERVAL {HIGH, MEDIUM, LOW}
}
