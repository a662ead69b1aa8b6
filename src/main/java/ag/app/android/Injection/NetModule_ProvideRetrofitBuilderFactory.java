/*
 * Prepares a Retrofit.Builder that converts bodies with Gson, sends calls through the injected
 * OkHttpClient and delivers callbacks on the main thread. No base URL is set, so each API factory
 * must add one before build(); otherwise Retrofit throws IllegalStateException.
 */
package ag.app.android.Injection;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetModule_ProvideRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  public final NetModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideRetrofitBuilderFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final Retrofit.Builder get() {
    NetModule module = this.module;
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    // A default Gson is created here, so JSON keys must match Java field names exactly as written,
    // without upper-camel-case renaming.
    Gson gson = new Gson();
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.client(okHttpClient);
    // Callbacks on the main thread, as Retrofit does by itself on an Android VM (not on the JVM host).
    builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
    return builder;
  }
}
