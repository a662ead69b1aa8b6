/*
 * Supplies the OkHttp response Cache kept under the application's cache directory. Each get()
 * creates a new Cache object over that same directory.
 */
package ag.app.android.Injection;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Provider<Cache> {
  public final NetModule module;

  public final Provider<Context> applicationProvider;

  public NetModule_ProvideOkHttpCacheFactory(NetModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Cache get() {
    NetModule module = this.module;
    Context context = applicationProvider.get();
    // A null module throws NullPointerException before any Cache is built.
    Objects.requireNonNull(module);
    // 10 MiB response cache in the app's cache directory
    return new Cache(context.getCacheDir(), 10485760);
  }
}
