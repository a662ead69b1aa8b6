/*
 * Builds the RegistrationCardApi Retrofit service: get() takes a builder from builderProvider,
 * applies the module's baseUrl, builds a Retrofit and creates an interface proxy. Each call yields
 * a new proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.RegistrationCardApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationCardApiModule_RegistrationCardApiFactory implements Provider<RegistrationCardApi> {
  public final RegistrationCardApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public RegistrationCardApiModule_RegistrationCardApiFactory(RegistrationCardApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final RegistrationCardApi get() {
    BaseApiModule module = this.module;
    // The base URL matches HotelApiModule's, so these endpoints resolve under the same root as the
    // hotel services.
    RegistrationCardApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(RegistrationCardApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
