/*
 * Dagger members injector for SpecificVerificationFormFragment that fills only its hotel and
 * bookings stores. injectMembers fetches one value from each stored provider and assigns it
 * through the two static inject methods. create builds the same injector from the two providers.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecificVerificationFormFragment_MembersInjector implements MembersInjector<SpecificVerificationFormFragment> {
  private final Provider<HotelDb> hotelDbProvider;

  private final Provider<BookingsDb> bookingsDbProvider;

  public SpecificVerificationFormFragment_MembersInjector(Provider<HotelDb> hotelDbProvider,
      Provider<BookingsDb> bookingsDbProvider) {
    this.hotelDbProvider = hotelDbProvider;
    this.bookingsDbProvider = bookingsDbProvider;
  }

  @Override
  public void injectMembers(SpecificVerificationFormFragment instance) {
    // The hotel store is assigned first. If its provider throws, bookingsDb is never set.
    injectHotelDb(instance, hotelDbProvider.get());
    injectBookingsDb(instance, bookingsDbProvider.get());
  }

  public static MembersInjector<SpecificVerificationFormFragment> create(
      Provider<HotelDb> hotelDbProvider, Provider<BookingsDb> bookingsDbProvider) {
    return new SpecificVerificationFormFragment_MembersInjector(hotelDbProvider, bookingsDbProvider);
  }

  public static void injectBookingsDb(SpecificVerificationFormFragment instance,
      BookingsDb bookingsDb) {
    instance.bookingsDb = bookingsDb;
  }

  public static void injectHotelDb(SpecificVerificationFormFragment instance, HotelDb hotelDb) {
    instance.hotelDb = hotelDb;
  }
}
