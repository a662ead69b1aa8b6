package com.quadarix.mapssdk;

public class JSONUtil {
    /** True for null, blank, or an empty JSON object or array. */
    public static boolean isEmpty(String json) {
        if (json == null) {
            return true;
        }
        String s = json.trim();
        return s.isEmpty() || s.equals("{}") || s.equals("[]") || s.equals("null");
    }
}
