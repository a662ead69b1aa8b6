/*
 * Provider that creates a new AuthInterceptor on each get() and assigns its preferences and
 * context fields from the two wrapped providers.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences;

import android.content.Context;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Preferences> preferencesProvider;

    /**
     * The first argument supplies Preferences and the second supplies Context. The generic types
     * keep the two from being swapped at compile time.
     */
    public AuthInterceptor_Factory(Provider<Preferences> provider, Provider<Context> provider2) {
        this.preferencesProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        AuthInterceptor authInterceptor = new AuthInterceptor();
        authInterceptor.preferences = this.preferencesProvider.get();
        authInterceptor.context = this.contextProvider.get();
        return authInterceptor;
    }
}
