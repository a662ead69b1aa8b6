/*
 * Checks the permissions that Bluetooth and location use need on the running Android version. Each
 * check returns a JustinException with a numeric code for the first missing permission, or null
 * when all are granted; nothing is thrown. checkLocationPermissions runs the location check first,
 * then the Bluetooth check.
 */
package com.oblevex.justinmobile.obscured;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

public class PermissionChecker {

    /**
     * On API 31 and later, BLUETOOTH_SCAN is checked before BLUETOOTH_CONNECT, so with both
     * missing the result is 506. Earlier versions check the BLUETOOTH and BLUETOOTH_ADMIN pair and
     * report either one missing as 404.
     */
    public static JustinException checkBluetoothPermissions(Context context) {
        int scan = PackageManager.PERMISSION_GRANTED;
        int connect = PackageManager.PERMISSION_GRANTED;

        JustinException result = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            scan = context.checkCallingOrSelfPermission("android.permission.BLUETOOTH_SCAN");
            connect = context.checkCallingOrSelfPermission("android.permission.BLUETOOTH_CONNECT");

            if (scan != PackageManager.PERMISSION_GRANTED)
                result = new JustinException(506);
            else if (connect != PackageManager.PERMISSION_GRANTED)
                result = new JustinException(507);
        } else {
            scan = context.checkCallingOrSelfPermission("android.permission.BLUETOOTH");
            connect = context.checkCallingOrSelfPermission("android.permission.BLUETOOTH_ADMIN");

            if (scan != PackageManager.PERMISSION_GRANTED || connect != PackageManager.PERMISSION_GRANTED)
                result = new JustinException(404);
        }
        return result;
    }

    /**
     * True only when the app targets SDK 23 or higher and DeviceUtils.isMarshmallowOrLater()
     * returns true.
     */
    public static boolean isLocationRequired(Context context) {
        return (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) &&
                DeviceUtils.isMarshmallowOrLater();
    }

    /**
     * When location is not required, this returns null without checking Bluetooth either. Below
     * API 31 it checks fine location on API 29 and later and coarse location before that, giving
     * 504 or 501. From API 31 on, only the Bluetooth permissions are checked.
     */
    public static JustinException checkLocationPermissions(Context context) {
        JustinException result = null;

        if (isLocationRequired(context)) {

            if (isLocationRequired(context) && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                int locationPermission =
                        context.checkCallingOrSelfPermission((Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                                ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION);
                if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        result = new JustinException(504);
                    } else {
                        result = new JustinException(501);
                    }
                }
            }

            // A location failure is returned before Bluetooth is checked, so only one code is
            // reported at a time.
            if (result != null) {
                return result;
            }

            result = checkBluetoothPermissions(context);
        }
        return result;
    }

}
