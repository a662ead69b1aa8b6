package com.brivono.fs.trframework;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Null-safe reads and writes of JSONObject values. Reads give null for a missing key, a JSON null
 * or a value of another type; writes skip a null key or value.
 */
public final class JsonHelper {

    public static Object get(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.opt(key);
    }

    public static String getString(JSONObject json, String key) {
        Object o = get(json, key);
        return o != null ? o.toString() : null;
    }

    public static Long getLong(JSONObject json, String key) {
        Object o = get(json, key);
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o != null ? Long.valueOf(o.toString()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer getInteger(JSONObject json, String key) {
        Long l = getLong(json, key);
        return l != null ? l.intValue() : null;
    }

    public static Double getDouble(JSONObject json, String key) {
        Object o = get(json, key);
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o != null ? Double.valueOf(o.toString()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A missing value reads as false. */
    public static boolean getBoolean(JSONObject json, String key) {
        Object o = get(json, key);
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            return ((Number) o).intValue() != 0;
        }
        return o != null && Boolean.parseBoolean(o.toString());
    }

    /** Base64 text as bytes. */
    public static byte[] getBytes(JSONObject json, String key) {
        String s = getString(json, key);
        try {
            return s != null ? Base64.decode(s, Base64.NO_WRAP) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A timestamp given as milliseconds or as ISO-8601 text. */
    public static Long getTimestamp(JSONObject json, String key) {
        Object o = get(json, key);
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        return o != null ? DateFormatter.parseIsoString(o.toString()) : null;
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        Object o = get(json, key);
        return o instanceof JSONArray ? (JSONArray) o : null;
    }

    public static JSONArray getArray(JSONObject json, String key) {
        return getJSONArray(json, key);
    }

    public static <T> T getObject(Class<T> type, JSONObject json, String key) {
        Object o = get(json, key);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    public static Object parseObject(Class<?> type, JSONObject json, String key) {
        return getObject(type, json, key);
    }

    public static JSONObject parseObject(String text) {
        try {
            return text != null ? new JSONObject(text) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject parseJsonObject(String text) {
        return parseObject(text);
    }

    /** Each object of the array filled into a new T; null for a null array. */
    public static <T extends JsonSerializable> ArrayList<T> parseList(Class<T> type, JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (JSONObject o : toList(array)) {
            try {
                T item = type.newInstance();
                item.fillFromJson(o);
                list.add(item);
            } catch (Exception e) {
                ErrorLog.ex(e);
            }
        }
        return list;
    }

    /** The array's objects; other entries are skipped. */
    public static ArrayList<JSONObject> toList(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    public static void put(JSONObject json, Object key, Object value) {
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            json.put(key.toString(), value instanceof Enum && !(key instanceof Enum) ? value.toString() : value);
        } catch (Exception e) {
            ErrorLog.ex(e);
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        put(json, key, value);
    }
}
