/*
 * Provider that builds a new KibanaApiLogger on every get call. It runs the no-argument
 * constructor, then fills preferences, context and gson from the three providers given to the
 * constructor.
 */
package ag.app.android.Control.Logging;

import ag.app.android.Control.Preferences;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class KibanaApiLogger_Factory implements Provider<KibanaApiLogger> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public KibanaApiLogger_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final KibanaApiLogger get() {
    // No instance is cached here, and broadcastApi stays unset, so callers must assign it.
    KibanaApiLogger instance = new KibanaApiLogger();
    instance.preferences = preferencesProvider.get();
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
    return instance;
  }
}
