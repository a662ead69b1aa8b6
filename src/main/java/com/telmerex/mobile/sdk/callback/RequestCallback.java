package com.telmerex.mobile.sdk.callback;

import com.telmerex.mobile.sdk.common.SdkResult;

import org.json.JSONObject;

/** Told the backend's answer to a request. */
public interface RequestCallback {
    void handleResponse(SdkResult<JSONObject> result);
}
