/*
 * Reads JSON values from the Firebase Remote Config component named "firebase" and parses them
 * with Gson into instances of a caller-supplied class.
 */
package ag.app.android.Control.FirebaseUtils.Remote;

import ag.app.android.Utils.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

public final class FirebaseRemote {

    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final Gson gson;

    @Inject
    public FirebaseRemote() {
        firebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class)
                .get("firebase");
        gson = new Gson();
    }

    /**
     * Returns null for a blank value or malformed JSON. Any exception other than
     * JsonSyntaxException propagates to the caller.
     */
    public <T> T parseToInstance(String key, Class<T> clazz) {
        try {
            String t = firebaseRemoteConfig.getString(key);
            // A key with no value yields a blank string and is not parsed.
            if (TextUtils.isBlank(t)) {
                return null;
            }
            return gson.fromJson(firebaseRemoteConfig.getString(key), clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

}
