/*
 * Builds the BookAStayApi Retrofit service: get() takes a builder from builderProvider, sets the
 * module's baseUrl, builds a Retrofit and creates an interface proxy. Each call produces a new
 * Retrofit and proxy.
 */
package ag.app.android.Injection.api;

import ag.app.android.Integration.api.BookAStayApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookAStayApiModule_ProvidesBookAStayApiFactory implements Provider<BookAStayApi> {
  public final BookAStayApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public BookAStayApiModule_ProvidesBookAStayApiFactory(BookAStayApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public final BookAStayApi get() {
    BaseApiModule module = this.module;
    // create throws IllegalArgumentException if BookAStayApi is not an interface, so endpoint
    // declarations must stay on an interface type.
    BookAStayApi api = builderProvider.get().baseUrl(module.baseUrl).build()
        .create(BookAStayApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
