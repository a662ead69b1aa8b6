/*
 * Sends the device's default language code, such as "es" for a Spanish locale, under the key
 * languaje through ApiRequest's send; doInBackground ignores its arguments.
 */
package com.solravex.tesalocklibrary;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class LanguageRequest extends ApiRequest {
    @Override
    public final JSONObject send(JSONObject... params) {
        JSONObject deviceJson = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so the body carries no email
            // entry.
            deviceJson.put("email", null);
            String locale = Locale.getDefault().getLanguage();
            deviceJson.put("languaje", locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject response = super.send(deviceJson);
        return response;
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        return send(params);
    }
}
