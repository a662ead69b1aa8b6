package ag.app.android.Injection;

/**
 * Provides Gson, the OkHttp cache and client, and the Retrofit builder (see the NetModule_*
 * factories).
 */
public final class NetModule {
}
