/*
 * Supplies V7PaymentApi instances: each get pulls a new Retrofit.Builder from builderProvider and
 * pairs it with the baseUrl fixed by V7PaymentApiModule's constructor and the V7PaymentApi class
 * in ApiServiceFactory.create, rejecting a null result.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.V7PaymentApi;

import com.facebook.appevents.ApiServiceFactory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class V7PaymentApiModule_ProvidesV7PaymentApiFactory implements Provider {
   public final V7PaymentApiModule module;
   public final Provider<Retrofit.Builder> builderProvider;

   public V7PaymentApiModule_ProvidesV7PaymentApiFactory(V7PaymentApiModule module, Provider<Retrofit.Builder> builderProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
   }

   @Override
   public final Object get() {
      BaseApiModule baseApiModule = this.module;
      V7PaymentApi v7PaymentApi = ApiServiceFactory.create(this.builderProvider.get(), baseApiModule.baseUrl, V7PaymentApi.class);
      // A null service becomes an immediate NullPointerException carrying this message.
      return Objects.requireNonNull(v7PaymentApi, "Cannot return null from a non-@Nullable @Provides method");
   }
}
