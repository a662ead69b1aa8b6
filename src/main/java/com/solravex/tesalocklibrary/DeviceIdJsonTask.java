/*
 * Both entry points return the parent buildParams result for a fresh object given a null
 * "deviceId", so the caller's parameters never reach the request.
 */
package com.solravex.tesalocklibrary;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceIdJsonTask extends ApiRequest
{

    @Override
    public final JSONObject buildParams(JSONObject... params) {
        JSONObject object = new JSONObject();
        try {
            object.put("deviceId", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.buildParams(object);
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        return buildParams(params);
    }
}
