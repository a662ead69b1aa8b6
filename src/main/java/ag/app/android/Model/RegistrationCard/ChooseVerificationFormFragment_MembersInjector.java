/*
 * Copies a HotelDb, Preferences and FontProvider into the matching public fields of
 * ChooseVerificationFormFragment. injectMembers takes one value from each provider, hotel database
 * first, then preferences, then fonts, and passes it to the static setter for that field. The
 * fragment also calls these static setters directly with values from the application component.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseVerificationFormFragment_MembersInjector implements MembersInjector<ChooseVerificationFormFragment> {

    private final Provider<HotelDb> hotelDbProvider;
    private final Provider<FontProvider> fontProvider;
    private final Provider<Preferences> preferencesProvider;

    /**
     * Parameter order is hotel database, preferences, font provider, unlike the field order above;
     * the third parameter, named provider, fills fontProvider.
     */
    public ChooseVerificationFormFragment_MembersInjector(Provider<HotelDb> hotelDbProvider,
                                                          Provider<Preferences> preferencesProvider,
                                                          Provider<FontProvider> provider) {
        this.hotelDbProvider = hotelDbProvider;
        this.preferencesProvider = preferencesProvider;
        this.fontProvider = provider;
    }

    public static MembersInjector<ChooseVerificationFormFragment> create(
            Provider<HotelDb> hotelDbProvider,
            Provider<Preferences> preferencesProvider,
            Provider<FontProvider> provider) {
        return new ChooseVerificationFormFragment_MembersInjector(
                hotelDbProvider, preferencesProvider, provider);
    }

    @Override
    public void injectMembers(ChooseVerificationFormFragment instance) {
        injectHotelDb(instance, hotelDbProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectFontProvider(instance, fontProvider.get());
    }

    /**
     * Static and writing the field directly, so it works only while the fragment's fields stay
     * non-private.
     */
    public static void injectHotelDb(ChooseVerificationFormFragment instance, HotelDb hotelDb) {
        instance.hotelDb = hotelDb;
    }

    public static void injectFontProvider(ChooseVerificationFormFragment instance, FontProvider fontProvider) {
        instance.fontProvider = fontProvider;
    }

    public static void injectPreferences(ChooseVerificationFormFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
