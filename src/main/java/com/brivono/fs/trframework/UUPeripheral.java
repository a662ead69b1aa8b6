package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A Bluetooth LE device seen in a scan: its device, signal strength and advertisement, parsed into
 * name, 16-bit service UUIDs (hex, e.g. "A7FE"), service data and manufacturer data.
 */
public class UUPeripheral {

    public enum ConnectionState {
        Connecting,
        Connected,
        Disconnecting,
        Disconnected
    }

    /** The scanned device. */
    public BluetoothDevice device;
    public String macAddress;
    public String localName;
    public int rssi;
    public long lastSeenTime;
    public byte[] scanRecord;
    /** The manufacturer-specific data of the advertisement. */
    public byte[] beaconBytes;
    public byte[] serviceData;
    public ArrayList<String> serviceUuids;
    public BluetoothGatt gatt;
    public boolean connected;

    public UUPeripheral() {
    }

    public UUPeripheral(BluetoothDevice device, int rssi, byte[] scanData) {
        this.device = device;
        this.macAddress = device != null ? device.getAddress() : null;
        this.rssi = rssi;
        this.lastSeenTime = System.currentTimeMillis();
        parseScanRecord(scanData);
    }

    /** Reads the advertisement's AD structures, then lets the subclass read its service data. */
    public final void parseScanRecord(byte[] data) {
        this.scanRecord = data;
        this.serviceUuids = new ArrayList<>();
        this.serviceData = null;
        this.beaconBytes = null;
        int i = 0;
        while (data != null && i < data.length) {
            int len = data[i] & 0xFF;
            if (len == 0 || i + len >= data.length) {
                break;
            }
            int type = data[i + 1] & 0xFF;
            int start = i + 2, end = i + 1 + len;
            switch (type) {
                case 0x02:
                case 0x03:
                    for (int j = start; j + 1 < end; j += 2) {
                        serviceUuids.add(String.format(Locale.US, "%02X%02X", data[j + 1], data[j]));
                    }
                    break;
                case 0x08:
                case 0x09:
                    localName = new String(data, start, end - start);
                    break;
                case 0x16:
                    if (end - start >= 2) {
                        serviceUuids.add(String.format(Locale.US, "%02X%02X", data[start + 1], data[start]));
                        serviceData = java.util.Arrays.copyOfRange(data, start + 2, end);
                    }
                    break;
                case 0xFF:
                    beaconBytes = java.util.Arrays.copyOfRange(data, start, end);
                    break;
                default:
                    break;
            }
            i = end;
        }
        parseServiceData(serviceData != null ? serviceData : new byte[0]);
        finishParsing();
    }

    /** Reads the advertisement's service data; the base class has none to read. */
    public void parseServiceData(byte[] serviceData) {
    }

    /** Called once the advertisement is read. */
    public void finishParsing() {
    }

    public String getAddress() {
        return device != null ? device.getAddress() : macAddress;
    }

    public String getMacAddress() {
        return getAddress();
    }

    public String address() {
        return getAddress();
    }

    public String getName() {
        if (localName != null) {
            return localName;
        }
        try {
            return device != null ? device.getName() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public ConnectionState connectionState(Context context) {
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null && device != null) {
                switch (manager.getConnectionState(device, BluetoothProfile.GATT)) {
                    case BluetoothProfile.STATE_CONNECTING: return ConnectionState.Connecting;
                    case BluetoothProfile.STATE_CONNECTED: return ConnectionState.Connected;
                    case BluetoothProfile.STATE_DISCONNECTING: return ConnectionState.Disconnecting;
                    default: return ConnectionState.Disconnected;
                }
            }
        } catch (SecurityException e) {
            ErrorLog.ex(e);
        }
        return connected ? ConnectionState.Connected : ConnectionState.Disconnected;
    }

    public void markConnected() {
        connected = true;
    }

    /** Closes the GATT client after a disconnect. */
    public void release() {
        connected = false;
        if (gatt != null) {
            try {
                gatt.close();
            } catch (SecurityException e) {
                ErrorLog.ex(e);
            }
            gatt = null;
        }
    }

    public void fillFromJson(JSONObject json) {
        macAddress = JsonHelper.getString(json, "address");
        Integer r = JsonHelper.getInteger(json, "rssi");
        rssi = r != null ? r : 0;
        Long seen = JsonHelper.getLong(json, "lastSeenTime");
        lastSeenTime = seen != null ? seen : 0L;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            device = adapter != null && macAddress != null ? adapter.getRemoteDevice(macAddress) : null;
        } catch (IllegalArgumentException e) {
            device = null;
        }
        parseScanRecord(StringUtils.hexStringToBytes(JsonHelper.getString(json, "scanRecord")));
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        JsonHelper.put(json, "address", getAddress());
        JsonHelper.put(json, "rssi", rssi);
        JsonHelper.put(json, "lastSeenTime", lastSeenTime);
        JsonHelper.put(json, "scanRecord", StringUtils.toHex(scanRecord));
        return json;
    }
}
