/*
 * Builds the ApexxFintechApi Retrofit service: get() takes a Retrofit.Builder from
 * builderProvider, sets the module's baseUrl, builds a Retrofit and creates a proxy implementing
 * the interface. Each call yields a new Retrofit and proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.ApexxFintechApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApexxFintechApiModule_ProvidesApexxFintechApiFactory implements Provider<ApexxFintechApi> {
  public final ApexxFintechApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public ApexxFintechApiModule_ProvidesApexxFintechApiFactory(ApexxFintechApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final ApexxFintechApi get() {
    BaseApiModule module = this.module;
    // Retrofit rejects a base URL whose path lacks a trailing slash with IllegalArgumentException;
    // the module URL ends with one.
    ApexxFintechApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(ApexxFintechApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
