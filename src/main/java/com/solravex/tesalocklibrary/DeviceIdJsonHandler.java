/*
 * Handles the device id JSON response; only a response judged successful goes on to read the
 * library's shared date format.
 */
package com.solravex.tesalocklibrary;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

class DeviceIdJsonHandler extends DeviceIdJsonTask {

    @Override
    public final void onPostExecute(Object jsonResponse) {
        if (isSuccessful((JSONObject)jsonResponse)) {
            SimpleDateFormat format = TESALockLib.dateFormat;
            throw null;
        }
    }
}
