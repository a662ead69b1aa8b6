package com.brivono.fs.trframework;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The framework's client of its credential server, at the host stored as config "dns". Requests
 * run one at a time on the server queue.
 */
public final class TRServer {

    public static TRServer sharedInstance;

    public final Context context;
    public RequestContext requestContext;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    /** Result of a clock update: the signed clock cookie and its id, or an error. */
    public interface TRRtcUpdateCookieDelegate {
        void onComplete(TRError error, byte[] cookie, long cookieId);
    }

    public TRServer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TRServer getInstance() {
        return sharedInstance;
    }

    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    /** The server's base URL, or null before an encryption config was stored. */
    public String baseUrl() {
        TRDatabase db = (TRDatabase) DatabaseHelper.instance;
        TRConfig dns = db != null ? db.getConfig("dns") : null;
        if (dns == null || StringUtils.isNullOrEmpty(dns.stringValue)) {
            return null;
        }
        return dns.stringValue.startsWith("http") ? dns.stringValue : "https://" + dns.stringValue;
    }

    /** POSTs a JSON body; the response carries status, body or the exception. */
    public HttpResponse post(String path, JSONObject body) {
        String base = baseUrl();
        HttpResponse response = new HttpResponse(new HttpResponse.Request("POST", base + path, body.toString()));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(response.request.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            if (requestContext != null) {
                connection.setRequestProperty("X-Request-Id", requestContext.id);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(response.request.body.getBytes(StandardCharsets.UTF_8));
            }
            response.statusCode = connection.getResponseCode();
            InputStream in = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                response.body = bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            response.exception = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /** The error of a failed response, or null for a success. */
    public static TRError errorOf(HttpResponse response, JSONObject body) {
        if (response.exception != null) {
            return TRError.networkFailure(response);
        }
        if (!response.isSuccess()) {
            return TRError.fromServerResponse(body != null ? body : new JSONObject(), response, null);
        }
        return null;
    }

    private JSONObject authorizedBody(TRDatabase db) throws Exception {
        JSONObject body = new JSONObject();
        body.put("AuthorizationId", StringUtils.encodeBytes(db.getAuthorizationId()));
        body.put("SerialNumber", db.getSerialNumber());
        return body;
    }

    /** Downloads the credentials of the sync type into tr_cookie. */
    public TRError sync(TRSyncRequest syncRequest) {
        TRDatabase db = (TRDatabase) DatabaseHelper.instance;
        if (db == null || baseUrl() == null) {
            return new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null);
        }
        HttpResponse response;
        JSONObject body;
        try {
            JSONObject request = authorizedBody(db);
            request.put("SyncType", syncRequest.syncType != null ? syncRequest.syncType.name() : null);
            response = post("/sync", request);
            body = JsonHelper.parseObject(response.body);
        } catch (Exception e) {
            return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null, e, null);
        }
        TRError error = errorOf(response, body);
        if (error != null) {
            return error;
        }
        if (body == null) {
            return TRError.unexpectedResponse("", response, null);
        }
        JSONArray cookies = JsonHelper.getJSONArray(body, "Cookies");
        if (cookies != null) {
            synchronized (db) {
                db.deleteRows("tr_cookie", "type NOT IN (?, ?)", new String[]{"0", "1"});
                db.clearTable("tr_cookie_meta_data");
                for (int i = 0; i < cookies.length(); i++) {
                    JSONObject cookie = cookies.optJSONObject(i);
                    if (cookie != null) {
                        db.insertCookie(db.database, new CookieRecord(), new CookieMetaRecord(),
                                new JsonReader(new StringReader(cookie.toString())));
                    }
                }
            }
        }
        String syncToken = JsonHelper.getString(body, "SyncToken");
        if (syncToken != null) {
            db.storeSyncToken(syncToken);
        }
        return null;
    }

    /** Asks the server for a signed clock cookie for the device. */
    public void updateRtcCookie(long deviceSerial, TRRtcUpdateCookieDelegate delegate) {
        enqueue(() -> {
            TRDatabase db = (TRDatabase) DatabaseHelper.instance;
            try {
                JSONObject request = authorizedBody(db);
                request.put("DeviceSerialNumber", deviceSerial);
                HttpResponse response = post("/rtc", request);
                JSONObject body = JsonHelper.parseObject(response.body);
                TRError error = errorOf(response, body);
                if (error == null) {
                    String data = JsonHelper.getString(body, "Cookie");
                    Long id = JsonHelper.getLong(body, "CookieId");
                    if (data == null || id == null) {
                        error = TRError.missingBodyField(data == null ? "Cookie" : "CookieId", response);
                    } else {
                        delegate.onComplete(null, Base64.decode(data, Base64.NO_WRAP), id);
                        return;
                    }
                }
                delegate.onComplete(error, null, 0L);
            } catch (Exception e) {
                delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null, e, null), null, 0L);
            }
        });
    }
}
