package com.facebook.appevents;

import retrofit2.Retrofit;

/**
 * Builds an API interface of the app on the given base URL.
 */
public final class AppEventsManager$start$1$$ExternalSyntheticLambda0 {

    private AppEventsManager$start$1$$ExternalSyntheticLambda0() {
    }

    public static <T> T m(Retrofit.Builder builder, String baseUrl, Class<T> service) {
        return builder.baseUrl(baseUrl).build().create(service);
    }
}
