/*
 * Dagger members injector for ImageVerificationFragment. It keeps one Provider for each of six
 * dependencies. When injectMembers runs, it takes a value from every provider and stores it
 * directly in the matching field of the fragment. The static create method builds an injector from
 * the same six providers. Each public static inject method sets a single field, and injectMembers
 * is just those six setters called in sequence. Because the fragment's fields are written from
 * this class, they are not private.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageVerificationFragment_MembersInjector implements MembersInjector<ImageVerificationFragment> {
  /**
   * Providers are held rather than values, so no dependency is fetched until injectMembers runs.
   * Every fragment injected triggers a fresh get() on each provider.
   */
  private final Provider<HotelDb> hotelDbProvider;

  private final Provider<BookingsDb> bookingsDbProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VerificationFormPresenter> presenterProvider;

  public ImageVerificationFragment_MembersInjector(Provider<HotelDb> hotelDbProvider,
      Provider<BookingsDb> bookingsDbProvider, Provider<FontProvider> fontProvider,
      Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<VerificationFormPresenter> presenterProvider) {
    this.hotelDbProvider = hotelDbProvider;
    this.bookingsDbProvider = bookingsDbProvider;
    this.fontProvider = fontProvider;
    this.prominentDisclosureHelperProvider = prominentDisclosureHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageVerificationFragment instance) {
    // Each get() is called at injection time in this order. If one throws, the fields assigned
    // before it keep their values and the later ones are left as they were, since nothing here
    // rolls back.
    injectHotelDb(instance, hotelDbProvider.get());
    injectBookingsDb(instance, bookingsDbProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectProminentDisclosureHelper(instance, prominentDisclosureHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The presenter type here is VerificationFormPresenter. The scan fragment's injector supplies
    // a ScanPassportPresenter instead.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order. It
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ImageVerificationFragment> create(Provider<HotelDb> hotelDbProvider,
      Provider<BookingsDb> bookingsDbProvider, Provider<FontProvider> fontProvider,
      Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<VerificationFormPresenter> presenterProvider) {
    return new ImageVerificationFragment_MembersInjector(hotelDbProvider, bookingsDbProvider, fontProvider, prominentDisclosureHelperProvider, preferencesProvider, presenterProvider);
  }

  /**
   * Each public static setter assigns one dependency without going through the providers, for
   * example to place a substitute into a fragment. It writes the field directly with no null
   * check.
   */
  public static void injectBookingsDb(ImageVerificationFragment instance, BookingsDb bookingsDb) {
    instance.bookingsDb = bookingsDb;
  }

  public static void injectFontProvider(ImageVerificationFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectHotelDb(ImageVerificationFragment instance, HotelDb hotelDb) {
    instance.hotelDb = hotelDb;
  }

  public static void injectPreferences(ImageVerificationFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(ImageVerificationFragment instance,
      VerificationFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProminentDisclosureHelper(ImageVerificationFragment instance,
      ProminentDisclosureHelper prominentDisclosureHelper) {
    instance.prominentDisclosureHelper = prominentDisclosureHelper;
  }
}
