/*
 * Manages BLE scanning. It holds the system BluetoothManager, one device-found callback per
 * distinct PatternMatcher, and the devicesByAddress cache that ScanCallback fills. startScan
 * prompts for Bluetooth or location permissions when given an Activity, registers the filter, and
 * then creates the shared BleScanner or points the existing one at a fresh ScanCallback before
 * starting it. Callers get found devices through OnDeviceFoundCallback and scan-window ends
 * through OnScanIntervalCompletedListener.
 */
package com.bratevio.bluetoothlowenergy;

import app.ble.BleScanner;
import app.ble.PatternMatcher;
import app.ble.ScanThread;

import ag.app.android.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BLEManager {

    public final BluetoothManager bluetoothManager;
    public final Context context;
    /**
     * Every access, here and in ScanCallback.onDeviceFound, is guarded by synchronizing on the map
     * itself.
     */
    public final HashMap<PatternMatcher,OnDeviceFoundCallback> callbacksByFilter;
    /**
     * Keyed by Bluetooth address and written only by ScanCallback, which replaces the entry on
     * every result.
     */
    public final HashMap<String, ScannedDevice> devicesByAddress;

    public interface OnDeviceFoundCallback{
        void OnDeviceFound(ScannedDevice device);

        void OnError();
    }

    public interface OnScanIntervalCompletedListener {
        void onScanIntervalCompleted();
    }

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public BLEManager(Context context){
        callbacksByFilter = new HashMap<>();
        devicesByAddress = new HashMap<>();
        this.context = context;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Returns true only when the adapter is on and either the API level is below M or both
     * location permissions are granted. If Bluetooth is off, it starts the system enable request
     * and returns false without checking permissions. If permissions are missing, it shows an
     * explanation and returns false at once, and the grant arrives later through the activity's
     * permission result for request code 1.
     */
    public static boolean checkBluetoothStatusAndAsk(final Activity activity) {
        final BluetoothAdapter bluetoothAdapter = ((BluetoothManager)activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (!bluetoothAdapter.isEnabled()){
            final Intent requestBluetoothEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivity(requestBluetoothEnable);
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = LOCATION_PERMISSIONS;
            String[] notGranted;
                // Android M permission check
                notGranted = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final List<String> permissionsToRequest = new ArrayList<>();
                    for (String permission : permissions) {
                        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionsToRequest.add(permission);
                        }
                    }
                    notGranted = permissionsToRequest.toArray(new String[0]);
                }
                // All permissions already granted, so no dialog is needed.
                if (notGranted.length == 0) {
                    return true;
                }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Resources resources = activity.getResources();
            builder.setTitle(resources.getString(R.string.request_location_title));
            builder.setMessage(resources.getString(R.string.request_location_content));
            builder.setPositiveButton(android.R.string.ok, null);
            final String[] requested = notGranted;
            // The request runs on dismiss, not on the button; the OK button has no listener of its
            // own and only closes the dialog, which triggers this. Only the permissions found
            // missing are requested.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.requestPermissions(requested, 1);
                    }
                }
            });
            // Posted to the UI thread so the check can be called from a background thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    builder.show();
                }
            });
            return false;
        }
        return true;
    }

    public void startScan(PatternMatcher filter, OnDeviceFoundCallback callback, OnScanIntervalCompletedListener intervalListener){
        if (context instanceof Activity) {
            // The result is ignored; the scan goes ahead even when the user is only being
            // prompted.
            checkBluetoothStatusAndAsk((Activity) context);
        }
        synchronized (callbacksByFilter) {
            PatternMatcher existingFilter = null;
            for (PatternMatcher currentFilter : callbacksByFilter.keySet()) {
                // A filter equal by sameAs replaces the old entry, so repeated scans for the same
                // pattern keep one callback, keyed by the newest filter object.
                if (currentFilter.sameAs(filter)) {
                    existingFilter = currentFilter;
                    break;
                }
            }
            if (existingFilter != null) {
                callbacksByFilter.remove(existingFilter);
            }
            callbacksByFilter.put(filter, callback);
        }

        BleScanner bleScanner = BleScanner.instance;
        // A new ScanCallback per call; it reports scan errors to this call's callback.
        final ScanCallback scanCallback = new ScanCallback(this, callback);
        // Double-checked creation under the class lock, so concurrent first calls build a single
        // scanner.
        if (bleScanner == null) {
            synchronized (BleScanner.class) {
                if (BleScanner.instance == null) {
                    BleScanner.instance = new BleScanner(bluetoothManager, scanCallback);
                }
                bleScanner = BleScanner.instance;
            }
        } else {
            // replace existing listeners
            synchronized (bleScanner.listeners) {
                bleScanner.listeners.clear();
                bleScanner.listeners.add(scanCallback);
            }
            // register with the scan thread
            ScanThread scanThread = bleScanner.scanThread;
            synchronized (scanThread.scanCallbacks) {
                scanThread.scanCallbacks.add(scanCallback);
            }
        }
        // A null listener leaves any interval listener installed by an earlier call in place.
        if (intervalListener != null) {
            bleScanner.scanIntervalListener = new ScanIntervalListenerAdapter(intervalListener);
        }
        bleScanner.startScan();
    }
}
