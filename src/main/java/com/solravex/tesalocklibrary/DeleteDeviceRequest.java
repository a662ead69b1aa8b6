/*
 * Asks the server to delete this device by POSTing its device id to device/delete. The id is read
 * once from DeviceUtils when the request is built, and doInBackground calls send, which ignores
 * its arguments.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteDeviceRequest extends ApiRequest {
    public final String deviceId;

    public DeleteDeviceRequest(Context ctx) {
        super("device/delete", WebServiceTask.HttpMethod.POST);
        this.deviceId = DeviceUtils.getDeviceId(ctx);
    }

    @Override
    public final JSONObject send(JSONObject... params) {
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put("deviceId", this.deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject json = super.send(deviceJson);
        return json;
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        return send(params);
    }
}
