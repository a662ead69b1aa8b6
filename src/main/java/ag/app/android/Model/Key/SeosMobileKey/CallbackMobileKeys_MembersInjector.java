/*
 * Dagger-style members injector for CallbackMobileKeys: it holds one provider per injected field,
 * and injectMembers pulls a value from each provider and assigns it through the static inject
 * methods. The static methods also work on their own, which is how the CallbackMobileKeys
 * constructor fills its fields from the application component without a MembersInjector instance.
 */
package ag.app.android.Model.Key.SeosMobileKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.KeychainApi;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallbackMobileKeys_MembersInjector implements MembersInjector<CallbackMobileKeys> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AGLogger> loggerProvider;

  private final Provider<KeychainApi> keychainApiProvider;

  private final Provider<Context> contextProvider;

  public CallbackMobileKeys_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<AGLogger> loggerProvider, Provider<KeychainApi> keychainApiProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.keychainApiProvider = keychainApiProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CallbackMobileKeys> create(
      Provider<Preferences> preferencesProvider, Provider<AGLogger> loggerProvider,
      Provider<KeychainApi> keychainApiProvider, Provider<Context> contextProvider) {
    return new CallbackMobileKeys_MembersInjector(preferencesProvider, loggerProvider, keychainApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(CallbackMobileKeys instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectKeychainApi(instance, keychainApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(CallbackMobileKeys instance, Context context) {
    instance.context = context;
  }

  public static void injectKeychainApi(CallbackMobileKeys instance, KeychainApi keychainApi) {
    instance.keychainApi = keychainApi;
  }

  public static void injectLogger(CallbackMobileKeys instance, AGLogger logger) {
    instance.logger = logger;
  }

  public static void injectPreferences(CallbackMobileKeys instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
