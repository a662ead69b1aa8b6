/*
 * Builds the GuestApi Retrofit service from HotelApiModule's base URL: get() takes a builder,
 * applies baseUrl, builds a Retrofit and creates the interface proxy, new on every call.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.GuestApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotelApiModule_ProvidesGuestApiFactory implements Provider<GuestApi> {
  public final HotelApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public HotelApiModule_ProvidesGuestApiFactory(HotelApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final GuestApi get() {
    BaseApiModule module = this.module;
    // Shares the base URL with BookingApi and HotelApi, so all three interfaces address endpoints
    // under the same root.
    GuestApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(GuestApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
