/*
 * Builds the PoSApi Retrofit service: get() takes a builder, applies the module's baseUrl, builds
 * a Retrofit and creates an interface proxy, new on each call.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.PoSApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PoSApiModule_ProvidesPoSApiFactory implements Provider<PoSApi> {
  public final PoSApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public PoSApiModule_ProvidesPoSApiFactory(PoSApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final PoSApi get() {
    BaseApiModule module = this.module;
    // The request path comes from each PoSApi method, appended to this base URL.
    PoSApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(PoSApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
