package ag.app.android.Injection;

import ag.app.android.view.Hotel.Facilities.FacilitiesFragment;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import ag.app.android.view.Components.AGSelectionSheetComponent;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment;
import ag.app.android.view.Requests.MessagingSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenter;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportRequestPresenter;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.PaymentSelectorItem;
import ag.app.android.view.Components.AGSelectableItem;
import ag.app.android.view.Components.ServiceComponent;
import ag.app.android.view.Components.FloatingButtonComponent;
import ag.app.android.view.UserManagement.LogIn.LoginPresenter;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsPresenter;
import ag.app.android.view.UserManagement.SignUp.CreateUserPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountPresenter;
import ag.app.android.view.UserManagement.SignUp.SignUpPresenter;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;

import com.google.gson.Gson;

/**
 * The application's object graph: what the screens ask of it by hand or have injected.
 */
public interface IApplicationsComponent {
    Preferences preferences();

    OneSignalManager oneSignalManager();

    PhoneNumberController phoneNumberController();

    UpdateUserPresenter updateUserPresenter();

    CountryCodePresenter countryCodePresenter();

    LoginPresenter loginPresenter();

    FontProvider fontProvider();

    Gson provideGson();

    AGLogger providesLogger();

    SignUpPresenter signUpPresenter();

    CreateUserPresenter createUserPresenter();

    FinishAccountPresenter finishAccountPresenter();

    SocialMediaPresenter socialMediaPresenter();

    TermsAndConditionsPresenter termsAndConditionsPresenter();

    SupportRequestPresenter supportRequestPresenter();

    ProminentDisclosureHelper prominentDisclosureHelper();

    BookingNotificationController bookingNotificationController();

    RateAppController rateAppController();

    void inject(ShareBookingFragment fragment);


    void inject(SupportActivity activity);

    void inject(SupportTicketListFragment fragment);

    void inject(BaseActivity activity);

    void inject(StateFragment fragment);

    void inject(PaymentAddressItem item);

    void inject(CreditCardAuthorizationInformationItem item);

    void inject(HotelInformationBlock item);

    void inject(PaymentSelectorItem item);

    void inject(AGSelectableItem item);

    void inject(ServiceComponent item);

    void inject(SignUpFieldsComponent item);

    void inject(FloatingButtonComponent item);

    void inject(OnBoardingFragment target);

    void inject(ChooseRoomFilterSheetFragment target);

    void inject(MessagingSheetFragment target);

    void inject(SpecificRequestFragment target);

    void inject(AGSelectionSheetComponent target);

    void inject(FacilitiesFragment fragment);

    HotelDb hotelDb();

    BookingsDb bookingsDb();

    // ---- part keys ----
    void inject(ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment fragment);
    // ---- end of part keys ----
    // ---- part hotel ----
    void inject(ag.app.android.view.Hotel.MyBookings.Bookings.TripsFragment fragment);
    // ---- end of part hotel ----
    // ---- part commerce ----
    void inject(ag.app.android.Service.AdyenDropInService service);

    void inject(ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment fragment);
    // ---- end of part commerce ----
    // ---- part bookastay ----
    void inject(ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment fragment);
    void inject(ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment fragment);
    void inject(ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment fragment);
    void inject(ag.app.android.view.Map.MapFragment fragment);
    // ---- end of part bookastay ----
    // ---- part session ----
    void inject(ag.app.android.Service.FetchHotelsService service);
    // ---- end of part session ----
    // ---- part users ----
    // ---- end of part users ----
    // ---- part vendored ----
    // ---- end of part vendored ----
    // ---- part push ----
    // ---- end of part push ----
}
