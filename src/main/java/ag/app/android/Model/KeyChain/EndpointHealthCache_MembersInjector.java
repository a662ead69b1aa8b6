/*
 * Sets the Gson field of an EndpointHealthCache from a Provider. injectMembers asks the provider
 * for an instance on every call and hands it to injectGson, which assigns the public field
 * directly.
 */
package ag.app.android.Model.KeyChain;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndpointHealthCache_MembersInjector implements MembersInjector<EndpointHealthCache> {
  private final Provider<Gson> gsonProvider;

  public EndpointHealthCache_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EndpointHealthCache> create(Provider<Gson> gsonProvider) {
    return new EndpointHealthCache_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(EndpointHealthCache instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(EndpointHealthCache instance, Gson gson) {
    instance.gson = gson;
  }
}
