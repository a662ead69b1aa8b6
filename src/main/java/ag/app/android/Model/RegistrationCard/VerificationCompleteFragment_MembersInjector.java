/*
 * Assigns a FontProvider to a VerificationCompleteFragment's public field. An instance holds a
 * Provider and pulls a value from it on each injectMembers call. The static injectFontProvider
 * assigns a given value directly, and the fragment calls it itself.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Fonts.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCompleteFragment_MembersInjector implements MembersInjector<VerificationCompleteFragment> {

    private final Provider<FontProvider> fontProvider;

    public VerificationCompleteFragment_MembersInjector(Provider<FontProvider> fontProvider) {
        this.fontProvider = fontProvider;
    }

    @Override
    public void injectMembers(VerificationCompleteFragment instance) {
        // get() is called on every injection, so each instance receives whatever the provider
        // yields at that moment.
        injectFontProvider(instance, fontProvider.get());
    }

    public static MembersInjector<VerificationCompleteFragment> create(
            Provider<FontProvider> fontProvider) {
        return new VerificationCompleteFragment_MembersInjector(fontProvider);
    }

    public static void injectFontProvider(VerificationCompleteFragment instance,
                                          FontProvider fontProvider) {
        instance.fontProvider = fontProvider;
    }
}
