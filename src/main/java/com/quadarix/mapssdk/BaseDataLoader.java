package com.quadarix.mapssdk;

import com.google.gson.JsonParseException;
import com.quadarix.mapssdk.errors.MIError;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Loads one kind of data from the QuadaRix API, parses it and keeps it per cache key.
 * Subclasses name the data (cachePrefix) and parse it.
 */
abstract class BaseDataLoader {
    protected static final HashMap<String, Object> cache = new HashMap<>();

    protected String cacheKey;
    protected boolean cacheEnabled;
    protected String cachePrefix;
    protected int parseErrorCode;
    protected int fetchErrorCode;

    public abstract void storeData(Object data);

    public abstract void loadData(OnMPDataReadyListener listener);

    public abstract Object parseJson(String data) throws IOException;

    public abstract Object parseStream(InputStream data) throws IOException;

    public abstract Object getData();

    /** Drops what is held for the current key. */
    public final void clearCache() {
        cache.remove(cacheKey);
    }

    private String url() {
        return "https://api.quadarix.com/" + QuadaRix.getAPIKey() + "/api/" + cachePrefix.replace("_", "")
                + "?lr=" + LanguageManager.getInstance().getLanguage();
    }

    /** Fetches the data, falling back to what is held for the key when the fetch fails. */
    @SuppressWarnings("unchecked")
    protected final void loadWithKey(String key, OnMPDataReadyListener listener) {
        ApiRequest.Builder builder = new ApiRequest.Builder(url());
        HttpClient.send(builder.build(), (call, url, statusCode, body) -> {
            if (statusCode != 200 || body == null) {
                Object held = cacheEnabled ? cache.get(key) : null;
                listener.onDataReady(held, held != null ? null : new MIError(fetchErrorCode));
                return;
            }
            try {
                Object data = parseJson(body);
                if (cacheEnabled && key.equals(cacheKey)) {
                    storeData(data);
                }
                listener.onDataReady(data, null);
            } catch (IOException | JsonParseException e) {
                listener.onDataReady(null, new MIError(parseErrorCode));
            }
        });
    }
}
