package com.telmerex.mobile.sdk.storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries out the operations on secure elements that the backend sends. The device has no
 * secure element, so each is answered as not supported.
 */
public class SeOperationProcessor {
    public JSONArray process(JSONArray operations) throws StorageException {
        JSONArray results = new JSONArray();
        for (int i = 0; i < operations.length(); i++) {
            JSONObject result = new JSONObject();
            try {
                JSONObject operation = operations.getJSONObject(i);
                result.put("operationId", operation.opt("operationId"));
                result.put("status", "NOT_SUPPORTED");
            } catch (JSONException e) {
                continue;
            }
            results.put(result);
        }
        return results;
    }
}
