/*
 * Builds the BookingApi Retrofit service on HotelApiModule's base URL: get() takes a builder, sets
 * baseUrl, builds a Retrofit and creates the interface proxy. Each call creates a new Retrofit and
 * proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.BookingApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotelApiModule_ProvidesBookingApiFactory implements Provider<BookingApi> {
  public final HotelApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public HotelApiModule_ProvidesBookingApiFactory(HotelApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final BookingApi get() {
    BaseApiModule module = this.module;
    // A relative endpoint path such as bookings resolves under the URL's final V1/ segment, while
    // a path beginning with a slash would drop the whole base path.
    BookingApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(BookingApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
