/*
 * Supplies a new Preferences on every get() call and fills its sharedPreferences field from the
 * wrapped provider, because the Preferences constructor leaves that field unset.
 */
package ag.app.android.Control;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class Preferences_Factory implements Provider {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public Preferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {

        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Object get() {

        Preferences preferences = new Preferences();
        preferences.sharedPreferences = sharedPreferencesProvider.get();
        return preferences;
    }
}
