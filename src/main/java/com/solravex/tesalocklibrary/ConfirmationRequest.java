/*
 * Sends an e-mail confirmation for this device and, if the server accepts it, saves the e-mail and
 * the library mode in private shared preferences. send builds a device object with a fixed type
 * and app id, a nested user object holding the e-mail and code, and a nested integration object.
 * It hands this object to ApiRequest's send and checks the reply with isSuccess before writing
 * preferences. doInBackground ignores its own arguments and calls send.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmationRequest extends ApiRequest {
    public final int integrationId ;
    public final String deviceId;
    public final String appVersion;
    public final String email;
    public final String confirmationCode;
    public final Context context;
    public final LIBRARY_MODE mode;

    public ConfirmationRequest(Context ctx,String email, String confirmationCode,String deviceId, LIBRARY_MODE mode) {
        super();

        this.context = ctx;
        this.email = email;
        this.confirmationCode = confirmationCode;
        // Fixed at 1, so send always adds the nested integration object; a value of 0 would leave
        // that object out.
        this.integrationId = 1;
        this.deviceId = deviceId;
        this.mode = mode;
        // Always null here, so send never adds an appVersion key.
        this.appVersion = null;
    }

    @Override
    public final JSONObject send(JSONObject... params) {
        JSONObject deviceJson = new JSONObject();

        try {
            deviceJson.put("deviceId", this.deviceId);
            deviceJson.put("deviceType", 0);
            deviceJson.put("app_id", 2);
            JSONObject userJson = new JSONObject();
            userJson.put("email", this.email);
            userJson.put("confirmationCode", this.confirmationCode);
            deviceJson.put("fkUser", userJson);
            if (this.integrationId != 0) {
                JSONObject integrationJson = new JSONObject();
                integrationJson.put("integrationId", this.integrationId);
                deviceJson.put("fkIntegration", integrationJson);
            }

            if (this.appVersion != null) {
                deviceJson.put("appVersion", this.appVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject response = super.send(deviceJson);

        // On success, stores the confirmed e-mail and the library mode.
        if(super.isSuccess(response)){
            String emailToStore = this.email;

            SharedPreferences sharedPrefEmail = this.context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefEmail.edit();
            editor.putString("S4ZcuyI3w7wnub14t", emailToStore);
            // commit writes the e-mail synchronously, while the mode below uses apply, which
            // writes in the background; both values go to the same preferences file.
            editor.commit();

            LIBRARY_MODE modeToStore = this.mode;

            SharedPreferences sharedPrefMode = this.context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorMode = sharedPrefMode.edit();
            // Stores the enum ordinal, so reordering the LIBRARY_MODE constants would change how
            // stored values read back.
            editorMode.putInt("n*J6a!3Ck2v1", modeToStore.ordinal()).apply();
        }
        return response;
    }

    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        // The varargs passed in are ignored; the request body is built from the fields.
        return send(params);
    }

}
