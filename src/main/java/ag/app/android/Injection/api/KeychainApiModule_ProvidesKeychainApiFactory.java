/*
 * Builds the KeychainApi Retrofit service: get() takes a builder from builderProvider, applies the
 * module's baseUrl, builds a Retrofit and creates an interface proxy. Each call returns a new
 * proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.KeychainApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KeychainApiModule_ProvidesKeychainApiFactory implements Provider<KeychainApi> {
  public final KeychainApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public KeychainApiModule_ProvidesKeychainApiFactory(KeychainApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final KeychainApi get() {
    BaseApiModule module = this.module;
    KeychainApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(KeychainApi.class);
    // Proxy methods issue their HTTP requests through the OkHttpClient configured on the builder.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
