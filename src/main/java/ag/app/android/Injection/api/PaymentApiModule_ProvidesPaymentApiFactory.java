/*
 * Builds the PaymentApi Retrofit service: get() takes a builder from builderProvider, applies the
 * module's baseUrl, builds a Retrofit and creates an interface proxy. Each call creates a new
 * Retrofit.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.PaymentApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentApiModule_ProvidesPaymentApiFactory implements Provider<PaymentApi> {
  public final PaymentApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public PaymentApiModule_ProvidesPaymentApiFactory(PaymentApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final PaymentApi get() {
    BaseApiModule module = this.module;
    // Endpoint paths in PaymentApi resolve against this base URL, which must end in a slash or
    // Retrofit throws IllegalArgumentException.
    PaymentApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(PaymentApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
