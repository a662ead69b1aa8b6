/*
 * Builds a FontProvider on each get call and sets its context field directly from the supplied
 * Context provider.
 */
package ag.app.android.Fonts;

import android.content.Context;

import javax.inject.Provider;

public final class FontProvider_Factory implements Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public FontProvider_Factory(javax.inject.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A new instance on every call; the Singleton scope is not enforced here.
        FontProvider fontProvider = new FontProvider();
        fontProvider.context = this.contextProvider.get();
        return fontProvider;
    }
}
