/*
 * Builds the HotelApi Retrofit service from HotelApiModule's base URL: get() takes a builder,
 * applies baseUrl, builds a Retrofit and creates a proxy, new on each call.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.HotelApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotelApiModule_ProvidesHotelApiFactory implements Provider<HotelApi> {
  public final HotelApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public HotelApiModule_ProvidesHotelApiFactory(HotelApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final HotelApi get() {
    BaseApiModule module = this.module;
    // Converter, client and callback executor come from the builder; only the base URL is set
    // here.
    HotelApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(HotelApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
