/*
 * Provider that creates a new CacheControlInterceptor on each get() and sets its preferences field
 * from the wrapped provider before returning it.
 */
package ag.app.android.Integration.api;

import ag.app.android.Control.Preferences;

import javax.inject.Provider;

public final class CacheControlInterceptor_Factory implements Provider {
    public final Provider<Preferences> preferencesProvider;

    public CacheControlInterceptor_Factory(Provider<Preferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public final Object get() {
        CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor();
        cacheControlInterceptor.preferences = this.preferencesProvider.get();
        return cacheControlInterceptor;
    }
}
