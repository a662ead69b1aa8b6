/*
 * Builds the LoyaltyApi Retrofit service: get() takes a builder from builderProvider, applies the
 * module's baseUrl, builds a Retrofit and creates an interface proxy, anew on each call.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.LoyaltyApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyApiModule_LoyaltyApiFactory implements Provider<LoyaltyApi> {
  public final LoyaltyApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public LoyaltyApiModule_LoyaltyApiFactory(LoyaltyApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final LoyaltyApi get() {
    BaseApiModule module = this.module;
    // create throws IllegalArgumentException if LoyaltyApi is not an interface.
    LoyaltyApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(LoyaltyApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
