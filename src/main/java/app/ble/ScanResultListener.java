package app.ble;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/** Receives each device a scan finds. */
public interface ScanResultListener {
    void onDeviceFound(ScannedDevice device);
}
