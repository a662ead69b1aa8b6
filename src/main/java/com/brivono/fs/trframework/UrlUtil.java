package com.brivono.fs.trframework;

public final class UrlUtil {
    public static String getUrl(HttpResponse response) {
        return response != null && response.request != null ? response.request.url : null;
    }
}
