/*
 * Creates VerifyHotelApi services: on each get the builder provider is asked for a
 * Retrofit.Builder, which ApiServiceFactory.create combines with the base URL set by
 * VerifyHotelApiModule and the VerifyHotelApi interface.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.VerifyHotelApi;

import com.facebook.appevents.ApiServiceFactory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyHotelApiModule_ProvidesVerifyHotelApiFactory implements Provider {
   public final VerifyHotelApiModule module;
   public final Provider<Retrofit.Builder> builderProvider;

   public VerifyHotelApiModule_ProvidesVerifyHotelApiFactory(VerifyHotelApiModule module, Provider<Retrofit.Builder> builderProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
   }

   @Override
   public final Object get() {
      BaseApiModule baseApiModule = this.module;
      VerifyHotelApi verifyHotelApi = ApiServiceFactory.create(this.builderProvider.get(), baseApiModule.baseUrl, VerifyHotelApi.class);
      // A null from create is not passed on; it fails here with a NullPointerException that names
      // the @Provides contract.
      return Objects.requireNonNull(verifyHotelApi, "Cannot return null from a non-@Nullable @Provides method");
   }
}
