package com.facebook.appevents;

import retrofit2.Retrofit;

/**
 * Builds an API interface of the app on the given base URL.
 */
public final class ApiServiceFactory {

    private ApiServiceFactory() {
    }

    public static <T> T create(Retrofit.Builder builder, String baseUrl, Class<T> service) {
        return builder.baseUrl(baseUrl).build().create(service);
    }
}
