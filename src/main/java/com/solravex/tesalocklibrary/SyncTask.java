package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONObject;

/** Downloads the user's sites (kind 0: sites, 1: the day's changes) and stores them. */
class SyncTask extends ApiRequest {

    public final Context context;
    public final int kind;

    public SyncTask(Context context, int kind) {
        super("sync", WebServiceTask.HttpMethod.POST, true);
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", DeviceUtils.getUserId(context));
            body.put("deviceId", DeviceUtils.getDeviceId(context));
            body.put("type", kind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject response = send(body);
        if (isSuccessful(response)) {
            DataBaseHelper.syncSiteFromJson(context, response);
        }
        return response;
    }
}
