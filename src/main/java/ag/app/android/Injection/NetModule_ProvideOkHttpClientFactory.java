/*
 * Assembles an OkHttpClient for the API services. get() pulls an auth interceptor, an API logger,
 * a cache-control interceptor, the response cache and a host-selection interceptor from their
 * providers, then sets timeouts and chains the interceptors in a fixed order. The host-selection
 * provider is not passed in; the constructor wires in the singleton
 * HostSelectionInterceptor_Factory instance. Each get() builds a fresh client with its own
 * connection pool and dispatcher.
 */
package ag.app.android.Injection;

import ag.app.android.Integration.api.ApiLogger;
import ag.app.android.Integration.api.AuthInterceptor;
import ag.app.android.Integration.api.CacheControlInterceptor;
import ag.app.android.Integration.api.HostSelectionInterceptor;
import ag.app.android.Integration.api.HostSelectionInterceptor_Factory;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  public final NetModule module;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public final Provider<ApiLogger> apiLoggerProvider;

  public final Provider<CacheControlInterceptor> cacheControlInterceptorProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ApiLogger> apiLoggerProvider,
      Provider<CacheControlInterceptor> cacheControlInterceptorProvider,
      Provider<Cache> cacheProvider) {
    // Whatever host-selection provider an injector might hold is not consulted; this singleton
    // factory is always used.
    HostSelectionInterceptor_Factory factory = HostSelectionInterceptor_Factory.InstanceHolder.INSTANCE;
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiLoggerProvider = apiLoggerProvider;
    this.cacheControlInterceptorProvider = cacheControlInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.hostSelectionInterceptorProvider = factory;
  }

  @Override
  public final OkHttpClient get() {
    NetModule module = this.module;
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    ApiLogger apiLogger = apiLoggerProvider.get();
    CacheControlInterceptor cacheControlInterceptor = cacheControlInterceptorProvider.get();
    // Every dependency is fetched before the module null check, so they are constructed even when
    // the module turns out to be null.
    Cache cache = cacheProvider.get();
    HostSelectionInterceptor hostSelectionInterceptor = hostSelectionInterceptorProvider.get();
    Objects.requireNonNull(module);
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // NONE keeps request and response headers and bodies out of the device log.
    loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connecting may take up to 10 seconds; after that, any single socket read or write may stall
    // for up to 30 seconds before the call fails with a timeout.
    builder.connectTimeout(10L, unit);
    builder.writeTimeout(30L, unit);
    builder.readTimeout(30L, unit);
    // Responses are stored in and served from this cache according to HTTP caching headers, which
    // cacheControlInterceptor can alter because application interceptors run before the cache.
    builder.cache(cache);
    // Application interceptors run in list order. apiLogger sees each request first and each
    // response last, so it records the request before auth, cache-control or host
    // selection change it.
    builder.interceptors().addAll(Arrays.asList(new Interceptor[]{apiLogger, loggingInterceptor,
        authInterceptor, cacheControlInterceptor, hostSelectionInterceptor}));
    return builder.build();
  }
}
