/*
 * OkHttp interceptor that copies each request and sets identifying headers on it. These are the
 * stored token, app version, device make, model and OS release, a fixed OS name, the default
 * locale's language, a device id and, when known, the user id. The device id is a random UUID
 * created the first time none is stored. It is saved to Preferences so later requests send the
 * same value.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;

import androidx.annotation.Keep;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Keep
public class AuthInterceptor implements Interceptor {

    @Inject
    public Preferences preferences;

    @Inject
    public Context context;

    @Inject
    public AuthInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        TrafficStats.setThreadStatsTag(305397761);
        Request original = chain.request();

        String token = preferences.getToken();

        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        String userId = null;
        User user = preferences.getCurrentUser();
        if (user != null && user.getUserId() != null) {
            userId = user.getUserId();
        }

        String devId = preferences.getDevId();

        // A UUID is generated only when Preferences holds none; otherwise the stored value is
        // reused.
        if (devId == null) {
            devId = UUID.randomUUID().toString();
        }

        // Written back on every request, even when the value did not change.
        preferences.setDevId(devId);

        String language = Locale.getDefault().getLanguage();

        Request.Builder requestBuilder = new Request.Builder(original);
        // header() replaces any existing header of the same name rather than adding a second one.
        requestBuilder.header("AGID", token);
        requestBuilder.header("ApplicationVersion", Utils.getAppVersion(context));
        requestBuilder.header("DeviceManufacturer", deviceManufacturer);
        requestBuilder.header("DeviceModel", deviceModel);
        requestBuilder.header("OsVersion", osVersion);
        requestBuilder.header("OS", "ANDROID");
        requestBuilder.header("Language", language);
        requestBuilder.header("DeviceId", devId);
        // Skipped when there is no current user or the user has no id, so such requests carry no
        // UserId header.
        if(userId!=null)
            requestBuilder.header("UserId", userId);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
