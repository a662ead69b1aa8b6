package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The identities the library keeps in its preferences file. */
final class DeviceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE);
    }

    /** The messaging token (saved by TESALockLib.saveToken). */
    public static String getToken(Context context) {
        return prefs(context).getString("ALn5a4aBcFJtpsNH", null);
    }

    /** The confirmed e-mail (stored by ConfirmationRequest). */
    public static String getUserId(Context context) {
        return prefs(context).getString("S4ZcuyI3w7wnub14t", null);
    }

    /** The device registered with the service: set once the user is confirmed. */
    public static String getRegistrationId(Context context) {
        return getUserId(context) != null ? getDeviceId(context) : null;
    }

    /** The client the lock knows: the messaging token. */
    public static String getClientId(Context context) {
        return getToken(context);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
