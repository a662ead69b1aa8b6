package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONObject;

/** Asks the service to send a confirmation code to the e-mail, registering this device. */
class EmailVerificationRequest extends ApiRequest {

    public final String email;
    public final String name;
    public final String token;
    public final String deviceId;
    public final LIBRARY_MODE mode;

    public EmailVerificationRequest(Context context, String email, String name, String token, LIBRARY_MODE mode) {
        super("device", WebServiceTask.HttpMethod.POST, false);
        this.email = email;
        this.name = name;
        this.token = token;
        this.mode = mode;
        this.deviceId = DeviceUtils.getDeviceId(context);
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
            body.put("deviceType", 0);
            body.put("token", token);
            JSONObject user = new JSONObject();
            user.put("email", email);
            user.put("name", name);
            body.put("fkUser", user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return send(body);
    }
}
