/*
 * Builds the V6PaymentApi service on request: get takes a fresh Retrofit.Builder from the injected
 * provider and passes it, with the module's baseUrl and the V6PaymentApi interface, to
 * ApiServiceFactory.create, then returns the result only if it is not null.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V6PaymentApi;

import com.facebook.appevents.ApiServiceFactory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class V6PaymentApiModule_ProvidesV6PaymentApiFactory implements Provider {
   public final V6PaymentApiModule module;
   public final Provider<Retrofit.Builder> builderProvider;

   public V6PaymentApiModule_ProvidesV6PaymentApiFactory(V6PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
   }

   @Override
   public final Object get() {
      BaseApiModule baseApiModule = this.module;
      V6PaymentApi v6PaymentApi = ApiServiceFactory.create(this.builderProvider.get(), baseApiModule.baseUrl, V6PaymentApi.class);
      // A null from create fails here as a NullPointerException with this message instead of
      // reaching the injection site.
      return Objects.requireNonNull(v6PaymentApi, "Cannot return null from a non-@Nullable @Provides method");
   }
}
