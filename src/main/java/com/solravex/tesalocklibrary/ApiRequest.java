package com.solravex.tesalocklibrary;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * A request to the lock service's web API (TESALockLib.baseUrl()): resource, HTTP method and
 * whether the user's token goes with it. The response carries the HTTP code as "responseCode".
 */
abstract class ApiRequest extends AsyncTask<JSONObject, Void, Object> {

    public final String resource;
    public final WebServiceTask.HttpMethod method;
    public final boolean authorized;

    public ApiRequest() {
        this("device", WebServiceTask.HttpMethod.POST, false);
    }

    public ApiRequest(String resource, WebServiceTask.HttpMethod method) {
        this(resource, method, false);
    }

    public ApiRequest(String resource, WebServiceTask.HttpMethod method, boolean authorized) {
        this.resource = resource;
        this.method = method;
        this.authorized = authorized;
    }

    /** The body to send; by default the first parameter. */
    public JSONObject buildParams(JSONObject... params) {
        return params != null && params.length > 0 && params[0] != null ? params[0] : new JSONObject();
    }

    public JSONObject send(JSONObject... params) {
        WebServiceTask task = new WebServiceTask(TESALockLib.baseUrl(), resource, method);
        return task.sendRequest(buildParams(params));
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        return send(params);
    }

    /** A 2xx answer. */
    public static boolean isSuccessful(JSONObject response) {
        int code = response != null ? response.optInt("responseCode", 0) : 0;
        return code >= 200 && code < 300;
    }

    public static boolean isSuccess(JSONObject response) {
        return isSuccessful(response);
    }
}
