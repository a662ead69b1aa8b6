/*
 * Base scan callback that turns each Android ScanResult into a ScannedDevice and passes it to
 * onDeviceFound while the scanning flag is set. ScanThread raises the flag before each scan
 * window; notifyDevices lowers it and then replays the devices list to onDeviceFound while holding
 * that list's lock.
 */
package app.ble;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class DeviceScanCallback extends ScanCallback implements ScanResultListener {

    public final ArrayList devices = new ArrayList();
    public AtomicBoolean scanning = new AtomicBoolean();

    public final void clearDevices() {
        synchronized (devices) {
            devices.clear();
        }
    }

    public final void notifyDevices() {
        scanning.set(false);
        synchronized (devices) {
            // ClassCastException.
            for (final ScannedDevice scannedDevice : (ArrayList<ScannedDevice>) devices) {
                onDeviceFound(scannedDevice);
            }
        }
    }

    @Override
    public final void onScanResult(final int callbackType, final ScanResult result) {
        super.onScanResult(callbackType, result);

        if (!scanning.get()) return;
        // A missing scan record becomes an empty byte array, so ScannedDevice gets no null record
        // from this path.
        final ScannedDevice scannedDevice = new ScannedDevice(result.getDevice(),
                result.getRssi(),
                (result.getScanRecord() != null) ? result.getScanRecord().getBytes() : new byte[0]);

        onDeviceFound(scannedDevice);
    }

}
