/*
 * Dagger members injector for ScanVerificationFragment. It holds seven providers. On injectMembers
 * it takes one value from each in turn and writes it straight into the fragment's fields for the
 * disclosure helper, bookings and user stores, preferences, the ScanPassportPresenter, fonts and
 * the logger. The create factory mirrors the constructor. Each public static inject method sets
 * one field on its own, and injectMembers uses only those methods. Compared with the image
 * fragment's injector, it adds a user store and a logger and has no hotel store.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.view.Hotel.Passport.ScanPassportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanVerificationFragment_MembersInjector implements MembersInjector<ScanVerificationFragment> {
  /**
   * Providers rather than instances are kept, so values are fetched only at injection time. Every
   * fragment injected triggers a new get() on each provider.
   */
  private final Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider;

  private final Provider<BookingsDb> bookingsDbProvider;

  private final Provider<UserDb> userDbProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ScanPassportPresenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<AGLogger> loggerProvider;

  /**
   * Parameter order must match create. It begins with the disclosure helper, so callers passing
   * providers positionally must follow this exact sequence.
   */
  public ScanVerificationFragment_MembersInjector(
      Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider,
      Provider<BookingsDb> bookingsDbProvider, Provider<UserDb> userDbProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ScanPassportPresenter> presenterProvider, Provider<FontProvider> fontProvider,
      Provider<AGLogger> loggerProvider) {
    this.prominentDisclosureHelperProvider = prominentDisclosureHelperProvider;
    this.bookingsDbProvider = bookingsDbProvider;
    this.userDbProvider = userDbProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(ScanVerificationFragment instance) {
    // Assignments run in this fixed sequence. A get() that throws leaves the earlier fields set
    // and the later ones untouched.
    injectProminentDisclosureHelper(instance, prominentDisclosureHelperProvider.get());
    injectBookingsDb(instance, bookingsDbProvider.get());
    injectUserDb(instance, userDbProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The presenter is the ScanPassportPresenter from the view package, not the
    // VerificationFormPresenter used by the image fragment.
    injectPresenter(instance, presenterProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static MembersInjector<ScanVerificationFragment> create(
      Provider<ProminentDisclosureHelper> prominentDisclosureHelperProvider,
      Provider<BookingsDb> bookingsDbProvider, Provider<UserDb> userDbProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ScanPassportPresenter> presenterProvider, Provider<FontProvider> fontProvider,
      Provider<AGLogger> loggerProvider) {
    return new ScanVerificationFragment_MembersInjector(prominentDisclosureHelperProvider, bookingsDbProvider, userDbProvider, preferencesProvider, presenterProvider, fontProvider, loggerProvider);
  }

  public static void injectBookingsDb(ScanVerificationFragment instance, BookingsDb bookingsDb) {
    instance.bookingsDb = bookingsDb;
  }

  public static void injectFontProvider(ScanVerificationFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  /**
   * Each static setter writes one field with no null check. This lets a caller supply a single
   * dependency, such as a different logger, directly.
   */
  public static void injectLogger(ScanVerificationFragment instance, AGLogger logger) {
    instance.logger = logger;
  }

  public static void injectPreferences(ScanVerificationFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(ScanVerificationFragment instance,
      ScanPassportPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProminentDisclosureHelper(ScanVerificationFragment instance,
      ProminentDisclosureHelper prominentDisclosureHelper) {
    instance.prominentDisclosureHelper = prominentDisclosureHelper;
  }

  public static void injectUserDb(ScanVerificationFragment instance, UserDb userDb) {
    instance.userDb = userDb;
  }
}
