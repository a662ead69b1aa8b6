// Stand-in for the Facebook SDK's Graph API request (sign-in service, not available here): the "me" request
// answers, on the main thread, the token's user id and each asked field ("fields") that the user's profile
// holds; the profiles are the Graph API's data, which a run sets.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** The Facebook users' profiles (field name to value) by user id. */
    public static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null && !accessToken.isExpired()) {
                try {
                    me = new JSONObject().put("id", accessToken.getUserId());
                    JSONObject profile = PROFILES.get(accessToken.getUserId());
                    for (String field : parameters.getString("fields", "").split(",")) {
                        if (profile != null && profile.has(field.trim())) {
                            me.put(field.trim(), profile.get(field.trim()));
                        }
                    }
                } catch (JSONException e) {
                    throw new FacebookException(e.getMessage());
                }
            }
            callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
