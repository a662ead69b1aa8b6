package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONObject;

/** Unregisters this device from the user's account. */
class LogoutRequest extends ApiRequest {

    public final String deviceId;

    public LogoutRequest(Context context) {
        super("device/logout", WebServiceTask.HttpMethod.POST, true);
        this.deviceId = DeviceUtils.getDeviceId(context);
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return send(body);
    }
}
