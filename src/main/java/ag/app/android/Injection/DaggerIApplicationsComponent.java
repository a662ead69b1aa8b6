package ag.app.android.Injection;

import ag.app.android.view.Hotel.Facilities.FacilitiesFragment;
import ag.app.android.Injection.api.V7PaymentApiModule;
import ag.app.android.Integration.api.V7PaymentApi;
import ag.app.android.Injection.api.V6PaymentApiModule;
import ag.app.android.Integration.api.V6PaymentApi;
import ag.app.android.Injection.api.ApexxFintechApiModule;
import ag.app.android.Integration.api.ApexxFintechApi;
import ag.app.android.Injection.api.V2PaymentApiModule;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Injection.api.V3PaymentApiModule;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import ag.app.android.view.Components.AGSelectionSheetComponent;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestPresenter;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment;
import ag.app.android.view.Requests.RequestsPresenter;
import ag.app.android.view.Requests.MessagingSheetFragment;
import ag.app.android.Injection.api.V3BookingApiModule;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.BookingsDb_Factory;
import ag.app.android.Control.Database.Database;
import ag.app.android.Injection.api.StatisticsApiModule;
import ag.app.android.Integration.api.StatisticsApi;
import ag.app.android.Injection.api.V3HotelApiModule;
import ag.app.android.Integration.api.V3HotelApi;
import ag.app.android.Injection.api.V2HotelApiModule;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Injection.api.V2GuestApiModule;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Injection.api.VerifyHotelApiModule;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Injection.api.RegistrationCardApiModule;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Injection.api.PoSApiModule;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.HotelDb_Factory;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Database.PaymentDb_Factory;
import ag.app.android.Injection.api.HotelApiModule;
import ag.app.android.Injection.api.HotelApiModule_ProvidesHotelApiFactory;
import ag.app.android.Injection.api.PaymentApiModule;
import ag.app.android.Injection.api.PaymentApiModule_ProvidesPaymentApiFactory;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Database.KeyDb_Factory;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Database.UserDb_Factory;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.KibanaApiLogger;
import ag.app.android.Control.Logging.KibanaApiLogger_Factory;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.Preferences_Factory;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Fonts.FontProvider_Factory;
import ag.app.android.Injection.api.BaseApiModule;
import ag.app.android.Injection.api.KeychainApiModule;
import ag.app.android.Injection.api.KeychainApiModule_ProvidesKeychainApiFactory;
import ag.app.android.Injection.api.LoyaltyApiModule;
import ag.app.android.Injection.api.LoyaltyApiModule_LoyaltyApiFactory;
import ag.app.android.Injection.api.SupportApiModule;
import ag.app.android.Injection.api.V2BroadcastApiModule;
import ag.app.android.Injection.api.V2SecurityApiModule;
import ag.app.android.Injection.api.V2UserApiModule;
import ag.app.android.Integration.api.ApiLogger;
import ag.app.android.Integration.api.ApiLogger_Factory;
import ag.app.android.Integration.api.AuthInterceptor;
import ag.app.android.Integration.api.AuthInterceptor_Factory;
import ag.app.android.Integration.api.CacheControlInterceptor;
import ag.app.android.Integration.api.CacheControlInterceptor_Factory;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportRequestPresenter;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListPresenter;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.PaymentSelectorItem;
import ag.app.android.view.Components.AGSelectableItem;
import ag.app.android.view.Components.ServiceComponent;
import ag.app.android.view.Components.FloatingButtonComponent;
import ag.app.android.view.UserManagement.LogIn.LoginPresenter;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsPresenter;
import ag.app.android.view.UserManagement.SignUp.CreateUserPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountPresenter;
import ag.app.android.view.UserManagement.SignUp.SignUpPresenter;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;
import ag.app.android.Injection.api.V2VerifyUserApiModule;
import ag.app.android.Injection.api.V3UserApiModule;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenter;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.BookAStayDb_Factory;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Injection.api.BookAStayApiModule;
import ag.app.android.Injection.api.BookAStayApiModule_ProvidesBookAStayApiFactory;
import ag.app.android.Injection.api.RequestApiModule;
import ag.app.android.Injection.api.V3ServiceApiModule;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V3ServiceApi;
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment;
import ag.app.android.view.HomeScreen.Connect.ShareBookingPresenter;
import ag.app.android.view.HomeScreen.Connect.NFCSharing.NFCSharingPresenter;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The application component, written in the form that Dagger generates: the application builds
 * it once (builder().contextModule(...).build()) and the screens read its providers and call its
 * methods directly. Singletons are wrapped in DoubleCheck.
 */
public final class DaggerIApplicationsComponent {

    private DaggerIApplicationsComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContextModule contextModule;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Objects.requireNonNull(contextModule);
            return this;
        }

        public IApplicationsComponentImpl build() {
            Objects.requireNonNull(contextModule, "ContextModule must be set");
            return new IApplicationsComponentImpl(contextModule);
        }
    }

    public static final class IApplicationsComponentImpl implements IApplicationsComponent {
        // ---- fields of part keys ----
        public Provider<ag.app.android.Control.KeyChain.SeosKeyIntegration> seosKeyIntegrationProvider;
        // ---- end of fields of part keys ----
        // ---- fields of part hotel ----
        // ---- end of fields of part hotel ----
        // ---- fields of part commerce ----
        // ---- end of fields of part commerce ----
        // ---- fields of part bookastay ----
        public final Provider<ag.app.android.Integration.api.V2BookAStayApi> providesBookAStayApiProvider2;
        // ---- end of fields of part bookastay ----
        // ---- fields of part users ----
        // ---- end of fields of part users ----
        // ---- fields of part vendored ----
        // ---- end of fields of part vendored ----
        // ---- fields of part push ----
        // ---- end of fields of part push ----

        // application services
        public final Provider<Context> providesContextProvider;
        public final Provider<SharedPreferences> sharedPreferencesProvider;
        public final Provider<Preferences> preferencesProvider;
        public final Provider<Gson> provideGsonProvider;
        public final Provider<FontProvider> fontProvider;
        public final Provider<KibanaApiLogger> kibanaApiLoggerProvider;
        public final Provider<AGLogger> providesLoggerProvider;

        // databases
        public final Provider<Database> databaseProvider;
        public final Provider<BookingsDb> bookingsDbProvider;
        public final Provider<UserDb> userDbProvider;
        public final Provider<PaymentDb> paymentDbProvider;
        public final Provider<HotelDb> hotelDbProvider;
        public final Provider<KeyDb> keyDbProvider;

        // network
        public final Provider<OkHttpClient> provideOkHttpClientProvider;
        public final Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

        // APIs
        public final Provider<V2UserApi> providesUserApiV2Provider;
        public final Provider<V2SecurityApi> providesSecurityApiProvider;
        public final Provider<V2BroadcastApi> providesBroadcastApiV2Provider;
        public final Provider<V3UserApi> providesUserApiV3Provider;
        public final Provider<V2VerifyUserApi> providesVerifyUserApiProvider;
        public final Provider<KeychainApi> providesKeychainApiProvider;
        public final Provider<V7PaymentApi> providesV7PaymentApiProvider;
        public final Provider<V6PaymentApi> providesV6PaymentApiProvider;
        public final Provider<ApexxFintechApi> providesApexxFintechApiProvider;
        public final Provider<V2PaymentApi> providesPaymentApiProvider3;
        public final Provider<V3PaymentApi> providesPaymentApiProvider2;
        public final Provider<V3BookingApi> providesV3BookingApiProvider;
        public final Provider<StatisticsApi> providesStatisticsApiProvider;
        public final Provider<V3HotelApi> providesV3HotelApiProvider;
        public final Provider<V2HotelApi> providesV2HotelApiProvider;
        public final Provider<V2GuestApi> providesV2GuestApiProvider;
        public final Provider<VerifyHotelApi> providesVerifyHotelApiProvider;
        public final Provider<BookingApi> providesBookingApiProvider;
        public final Provider<GuestApi> providesGuestApiProvider;
        public final Provider<RegistrationCardApi> registrationCardApiProvider;
        public final Provider<PoSApi> providesPoSApiProvider;
        public final Provider<PaymentApi> providesPaymentApiProvider;
        public final Provider<HotelApi> providesHotelApiProvider;
        public final Provider<SupportApi> providesSupportApiProvider;
        public final Provider<LoyaltyApi> loyaltyApiProvider;
        public final Provider<V2HotelApi> providesShareBookingApiProvider;
        public final Provider<BookAStayApi> providesBookAStayApiProvider;
        public final Provider<RequestApi> providesRequestApiProvider;
        public final Provider<V3ServiceApi> providesV3ServiceApiProvider;
        public final Provider<BookAStayDb> bookAStayDbProvider;

        @SuppressWarnings("unchecked")
        IApplicationsComponentImpl(ContextModule contextModule) {
            NetModule netModule = new NetModule();
            providesContextProvider = new ContextModule_ProvidesContextFactory(contextModule);
            sharedPreferencesProvider = DoubleCheck.provider(() -> providesContextProvider.get()
                    .getSharedPreferences("AeroGuest.Preferences", Context.MODE_PRIVATE));
            preferencesProvider = new Preferences_Factory(sharedPreferencesProvider);
            provideGsonProvider = DoubleCheck.provider((Provider<Gson>) (Provider<?>) new NetModule_ProvideGsonFactory(netModule, 0));
            fontProvider = DoubleCheck.provider(new FontProvider_Factory(providesContextProvider));
            kibanaApiLoggerProvider = new KibanaApiLogger_Factory(preferencesProvider, providesContextProvider, provideGsonProvider);
            providesLoggerProvider = DoubleCheck.provider(new AGLoggerModule_ProvidesLoggerFactory(new AGLoggerModule(), providesContextProvider));

            databaseProvider = DoubleCheck.provider((Provider<Database>) (Provider<?>) new DatabaseModule_ProvidesSnappeDatabaseHandlerFactory(new DatabaseModule(), providesContextProvider));
            bookingsDbProvider = new BookingsDb_Factory(databaseProvider, provideGsonProvider);
            userDbProvider = new UserDb_Factory(databaseProvider);
            paymentDbProvider = (Provider<PaymentDb>) (Provider<?>) new PaymentDb_Factory(databaseProvider);
            hotelDbProvider = (Provider<HotelDb>) (Provider<?>) new HotelDb_Factory(databaseProvider);
            keyDbProvider = new KeyDb_Factory(databaseProvider);

            Provider<Cache> cacheProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpCacheFactory(netModule, providesContextProvider));
            provideOkHttpClientProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpClientFactory(netModule,
                    new AuthInterceptor_Factory(preferencesProvider, providesContextProvider),
                    new ApiLogger_Factory(providesLoggerProvider),
                    new CacheControlInterceptor_Factory(preferencesProvider),
                    cacheProvider));
            provideRetrofitBuilderProvider = new NetModule_ProvideRetrofitBuilderFactory(netModule, provideOkHttpClientProvider);

            providesUserApiV2Provider = api(new V2UserApiModule(), V2UserApi.class);
            providesSecurityApiProvider = api(new V2SecurityApiModule(), V2SecurityApi.class);
            providesBroadcastApiV2Provider = api(new V2BroadcastApiModule(), V2BroadcastApi.class);
            providesUserApiV3Provider = api(new V3UserApiModule(), V3UserApi.class);
            providesVerifyUserApiProvider = api(new V2VerifyUserApiModule(), V2VerifyUserApi.class);
            providesHotelApiProvider = DoubleCheck.provider(new HotelApiModule_ProvidesHotelApiFactory(new HotelApiModule(), provideRetrofitBuilderProvider));
            providesPaymentApiProvider = DoubleCheck.provider(new PaymentApiModule_ProvidesPaymentApiFactory(new PaymentApiModule(), provideRetrofitBuilderProvider));
            providesPoSApiProvider = api(new PoSApiModule(), PoSApi.class);
            registrationCardApiProvider = api(new RegistrationCardApiModule(), RegistrationCardApi.class);
            providesGuestApiProvider = api(new HotelApiModule(), GuestApi.class);
            providesBookingApiProvider = api(new HotelApiModule(), BookingApi.class);
            providesVerifyHotelApiProvider = api(new VerifyHotelApiModule(), VerifyHotelApi.class);
            providesV2GuestApiProvider = api(new V2GuestApiModule(), V2GuestApi.class);
            providesV2HotelApiProvider = api(new V2HotelApiModule(), V2HotelApi.class);
            providesV3HotelApiProvider = api(new V3HotelApiModule(), V3HotelApi.class);
            providesStatisticsApiProvider = api(new StatisticsApiModule(), StatisticsApi.class);
            providesV3BookingApiProvider = api(new V3BookingApiModule(), V3BookingApi.class);
            providesPaymentApiProvider2 = api(new V3PaymentApiModule(), V3PaymentApi.class);
            providesPaymentApiProvider3 = api(new V2PaymentApiModule(), V2PaymentApi.class);
            providesApexxFintechApiProvider = api(new ApexxFintechApiModule(), ApexxFintechApi.class);
            providesV6PaymentApiProvider = api(new V6PaymentApiModule(), V6PaymentApi.class);
            providesV7PaymentApiProvider = api(new V7PaymentApiModule(), V7PaymentApi.class);
            providesKeychainApiProvider = DoubleCheck.provider(new KeychainApiModule_ProvidesKeychainApiFactory(new KeychainApiModule(), provideRetrofitBuilderProvider));
            providesSupportApiProvider = api(new SupportApiModule(), SupportApi.class);
            loyaltyApiProvider = DoubleCheck.provider(new LoyaltyApiModule_LoyaltyApiFactory(new LoyaltyApiModule(), provideRetrofitBuilderProvider));
            providesShareBookingApiProvider = providesV2HotelApiProvider;
            providesBookAStayApiProvider = DoubleCheck.provider(new BookAStayApiModule_ProvidesBookAStayApiFactory(new BookAStayApiModule(), provideRetrofitBuilderProvider));
            providesRequestApiProvider = api(new RequestApiModule(), RequestApi.class);
            providesV3ServiceApiProvider = api(new V3ServiceApiModule(), V3ServiceApi.class);
            bookAStayDbProvider = new BookAStayDb_Factory(databaseProvider);
            // ---- providers of part keys ----
            seosKeyIntegrationProvider = DoubleCheck.provider((Provider<ag.app.android.Control.KeyChain.SeosKeyIntegration>) (Provider<?>) new ag.app.android.Control.KeyChain.SeosKeyIntegration_Factory(providesLoggerProvider, providesContextProvider, preferencesProvider, (Provider<ag.app.android.Control.KeyChain.DoorUnlockCounter>) (Provider<?>) ag.app.android.Control.KeyChain.DoorUnlockCounter_Factory.InstanceHolder.INSTANCE));
            // ---- end of providers of part keys ----
            // ---- providers of part hotel ----
            // ---- end of providers of part hotel ----
            // ---- providers of part commerce ----
            // ---- end of providers of part commerce ----
            // ---- providers of part bookastay ----
            providesBookAStayApiProvider2 = api(new ag.app.android.Injection.api.V2BookAStayApiModule(), ag.app.android.Integration.api.V2BookAStayApi.class);
            // ---- end of providers of part bookastay ----
            // ---- providers of part users ----
            // ---- end of providers of part users ----
            // ---- providers of part vendored ----
            // ---- end of providers of part vendored ----
            // ---- providers of part push ----
            // ---- end of providers of part push ----
        }

        /**
         * One API proxy per component, on the module's base URL.
         */
        private <T> Provider<T> api(BaseApiModule module, Class<T> type) {
            return DoubleCheck.provider(() -> provideRetrofitBuilderProvider.get().baseUrl(module.baseUrl).build().create(type));
        }

        @Override
        public Preferences preferences() {
            return preferencesProvider.get();
        }

        @Override
        public OneSignalManager oneSignalManager() {
            OneSignalManager manager = new OneSignalManager();
            manager.preferences = preferences();
            manager.v2BroadcastApi = providesBroadcastApiV2Provider.get();
            return manager;
        }

        @Override
        public UpdateUserPresenter updateUserPresenter() {
            UpdateUserPresenter presenter = new UpdateUserPresenter();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.preferences = preferences();
            presenter.context = providesContextProvider.get();
            return presenter;
        }

        @Override
        public PhoneNumberController phoneNumberController() {
            PhoneNumberController controller = new PhoneNumberController();
            controller.context = providesContextProvider.get();
            controller.logger = providesLoggerProvider.get();
            controller.preferences = preferences();
            controller.v2SecurityApi = providesSecurityApiProvider.get();
            controller.v2UserApi = providesUserApiV2Provider.get();
            return controller;
        }

        @Override
        public CountryCodePresenter countryCodePresenter() {
            CountryCodePresenter presenter = new CountryCodePresenter();
            presenter.logger = providesLoggerProvider.get();
            presenter.phoneNumberController = phoneNumberController();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            return presenter;
        }

        @Override
        public ProminentDisclosureHelper prominentDisclosureHelper() {
            ProminentDisclosureHelper helper = new ProminentDisclosureHelper();
            helper.fontProvider = fontProvider.get();
            helper.context = providesContextProvider.get();
            return helper;
        }

        @Override
        public SupportRequestPresenter supportRequestPresenter() {
            SupportRequestPresenter presenter = new SupportRequestPresenter();
            presenter.supportApi = providesSupportApiProvider.get();
            presenter.userDb = userDbProvider.get();
            presenter.preferences = preferences();
            return presenter;
        }

        @Override
        public void inject(SupportActivity activity) {
            inject((BaseActivity) activity);
            activity.presenter = supportRequestPresenter();
        }

        @Override
        public void inject(SupportTicketListFragment fragment) {
            SupportTicketListPresenter presenter = new SupportTicketListPresenter();
            presenter.supportApi = providesSupportApiProvider.get();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.userDb = userDbProvider.get();
            presenter.preferences = preferences();
            presenter.context = providesContextProvider.get();
            fragment.presenter = presenter;
            fragment.fontProvider = fontProvider.get();
            fragment.userDb = userDbProvider.get();
            fragment.preferences = preferences();
        }

        @Override
        public BookingNotificationController bookingNotificationController() {
            BookingNotificationController controller = new BookingNotificationController();
            controller.preferences = preferences();
            controller.hotelDb = hotelDbProvider.get();
            controller.context = providesContextProvider.get();
            return controller;
        }

        @Override
        public RateAppController rateAppController() {
            RateAppController controller = new RateAppController();
            controller.logger = providesLoggerProvider.get();
            controller.userDb = userDbProvider.get();
            return controller;
        }

        @Override
        public void inject(ShareBookingFragment fragment) {
            ShareBookingPresenter presenter = new ShareBookingPresenter();
            presenter.context = providesContextProvider.get();
            presenter.logger = providesLoggerProvider.get();
            presenter.shareBookingApi = providesShareBookingApiProvider.get();
            presenter.bookingApi = providesBookingApiProvider.get();
            presenter.preferences = preferences();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            NFCSharingPresenter nfcSharingPresenter = new NFCSharingPresenter();
            nfcSharingPresenter.logger = providesLoggerProvider.get();
            nfcSharingPresenter.context = providesContextProvider.get();
            nfcSharingPresenter.shareBookingApi = providesShareBookingApiProvider.get();
            nfcSharingPresenter.bookingsDb = bookingsDbProvider.get();
            fragment.presenter = presenter;
            fragment.nfcSharingPresenter = nfcSharingPresenter;
            fragment.bookingsDb = bookingsDbProvider.get();
            fragment.preferences = preferences();
            fragment.fontProvider = fontProvider.get();
        }

        @Override
        public FontProvider fontProvider() {
            return fontProvider.get();
        }

        @Override
        public Gson provideGson() {
            return provideGsonProvider.get();
        }

        @Override
        public AGLogger providesLogger() {
            return providesLoggerProvider.get();
        }

        @Override
        public SignUpPresenter signUpPresenter() {
            SignUpPresenter presenter = new SignUpPresenter();
            presenter.logger = providesLoggerProvider.get();
            presenter.context = providesContextProvider.get();
            presenter.preferences = preferences();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.v3UserApi = providesUserApiV3Provider.get();
            presenter.v2VGUserApi = providesVerifyUserApiProvider.get();
            return presenter;
        }

        @Override
        public CreateUserPresenter createUserPresenter() {
            CreateUserPresenter presenter = new CreateUserPresenter();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.v2VGUserApi = providesVerifyUserApiProvider.get();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.oneSignalManager = oneSignalManager();
            presenter.preferences = preferences();
            presenter.logger = providesLoggerProvider.get();
            presenter.context = providesContextProvider.get();
            return presenter;
        }

        @Override
        public FinishAccountPresenter finishAccountPresenter() {
            FinishAccountPresenter presenter = new FinishAccountPresenter();
            presenter.context = providesContextProvider.get();
            presenter.preferences = preferences();
            presenter.logger = providesLoggerProvider.get();
            presenter.userApi = providesUserApiV2Provider.get();
            presenter.v3UserApi = providesUserApiV3Provider.get();
            presenter.v2VGUserApi = providesVerifyUserApiProvider.get();
            presenter.securityApi = providesSecurityApiProvider.get();
            return presenter;
        }

        @Override
        public SocialMediaPresenter socialMediaPresenter() {
            SocialMediaPresenter presenter = new SocialMediaPresenter();
            presenter.context = providesContextProvider.get();
            presenter.preferences = preferences();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.oneSignalManager = oneSignalManager();
            return presenter;
        }

        @Override
        public TermsAndConditionsPresenter termsAndConditionsPresenter() {
            TermsAndConditionsPresenter presenter = new TermsAndConditionsPresenter();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.context = providesContextProvider.get();
            return presenter;
        }

        @Override
        public LoginPresenter loginPresenter() {
            LoginPresenter presenter = new LoginPresenter();
            presenter.context = providesContextProvider.get();
            presenter.v2UserApi = providesUserApiV2Provider.get();
            presenter.v2SecurityApi = providesSecurityApiProvider.get();
            presenter.oneSignalManager = oneSignalManager();
            presenter.preferences = preferences();
            presenter.keychainApi = providesKeychainApiProvider.get();
            presenter.userDb = userDbProvider.get();
            return presenter;
        }

        @Override
        public void inject(StateFragment fragment) {
            fragment.fontProvider = fontProvider.get();
            fragment.context = providesContextProvider.get();
        }

        @Override
        public void inject(BaseActivity activity) {
            activity.oneSignalManager = oneSignalManager();
            activity.agLogger = providesLoggerProvider.get();
            activity.v2UserApi = providesUserApiV2Provider.get();
            // through the setters: a screen that overrides these properties keeps its own fields
            activity.setUserDb(userDbProvider.get());
            activity.setPreferences(preferences());
            activity.fontProvider = fontProvider.get();
            activity.v2SecurityApi = providesSecurityApiProvider.get();
        }

        @Override
        public void inject(SignUpFieldsComponent item) {
            item.fontProvider = fontProvider.get();
        }

        @Override
        public void inject(PaymentAddressItem item) {
        }

        @Override
        public void inject(CreditCardAuthorizationInformationItem item) {
            item.fontProvider = fontProvider.get();
        }

        @Override
        public void inject(HotelInformationBlock item) {
        }

        @Override
        public void inject(PaymentSelectorItem item) {
        }

        @Override
        public void inject(AGSelectableItem item) {
        }

        @Override
        public void inject(ServiceComponent item) {
            item.fontProvider = fontProvider.get();
            item.logger = providesLoggerProvider.get();
        }

        @Override
        public void inject(FloatingButtonComponent item) {
        }

        @Override
        public void inject(OnBoardingFragment target) {
            target.logger = providesLoggerProvider.get();
            target.hotelDb = hotelDbProvider.get();
            target.bookingsDb = bookingsDbProvider.get();
            target.fontProvider = fontProvider.get();
        }

        @Override
        public void inject(ChooseRoomFilterSheetFragment target) {
            target.fontProvider = fontProvider.get();
            target.bookingsDb = bookingsDbProvider.get();
        }

        @Override
        public void inject(MessagingSheetFragment target) {
            RequestsPresenter presenter = new RequestsPresenter();
            presenter.requestApi = providesRequestApiProvider.get();
            presenter.bookingApi = providesBookingApiProvider.get();
            presenter.preferences = preferences();
            presenter.v2HotelApi = providesV2HotelApiProvider.get();
            presenter.logger = providesLoggerProvider.get();
            presenter.context = providesContextProvider.get();
            target.presenter = presenter;
            target.preferences = preferences();
            target.hotelDb = hotelDbProvider.get();
            target.bookingsDb = bookingsDbProvider.get();
            target.bookingNotificationController = bookingNotificationController();
            target.fontProvider = fontProvider.get();
        }

        @Override
        public void inject(SpecificRequestFragment target) {
            SpecificRequestPresenter presenter = new SpecificRequestPresenter();
            presenter.requestApi = providesRequestApiProvider.get();
            presenter.bookingApi = providesV3BookingApiProvider.get();
            presenter.bookingNotificationController = bookingNotificationController();
            presenter.hotelDb = hotelDbProvider.get();
            presenter.context = providesContextProvider.get();
            presenter.oneSignalManager = oneSignalManager();
            presenter.bookingsDb = bookingsDbProvider.get();
            target.presenter = presenter;
            target.fontProvider = fontProvider.get();
            target.requestApi = providesRequestApiProvider.get();
            target.logger = providesLoggerProvider.get();
            target.context = providesContextProvider.get();
            target.preferences = preferences();
        }

        @Override
        public void inject(AGSelectionSheetComponent target) {
            target.fontProvider = fontProvider.get();
        }

        @Override
        public void inject(FacilitiesFragment fragment) {
            fragment.fontProvider = fontProvider.get();
            fragment.bookAStayDb = bookAStayDbProvider.get();
        }

        @Override
        public HotelDb hotelDb() {
            return hotelDbProvider.get();
        }

        @Override
        public BookingsDb bookingsDb() {
            return bookingsDbProvider.get();
        }

        // ---- part keys ----
        @Override
        public void inject(ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment fragment) {
            fragment.presenter = roomKeyPresenter();
            fragment.prominentDisclosureHelper = prominentDisclosureHelper();
            fragment.fontProvider = fontProvider.get();
            fragment.preferences = preferences();
            fragment.rateAppController = rateAppController();
            fragment.logger = providesLoggerProvider.get();
            fragment.bookingsDb = bookingsDbProvider.get();
        }

        /** The key sheet's presenter with one presenter per lock provider. */
        public ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyPresenter roomKeyPresenter() {
            ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyPresenter presenter = new ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyPresenter();
            presenter.logger = providesLoggerProvider.get();
            presenter.keychainApi = providesKeychainApiProvider.get();
            presenter.db = hotelDbProvider.get();
            presenter.preferences = preferences();
            presenter.context = providesContextProvider.get();

            ag.app.android.view.Hotel.Dashboard.RoomKey.AssaAbloyKeyPresenter assaAbloy = new ag.app.android.view.Hotel.Dashboard.RoomKey.AssaAbloyKeyPresenter();
            assaAbloy.keychainApi = providesKeychainApiProvider.get();
            assaAbloy.logger = providesLoggerProvider.get();
            assaAbloy.preferences = preferences();
            assaAbloy.gson = provideGsonProvider.get();
            assaAbloy.db = hotelDbProvider.get();
            assaAbloy.keyDb = keyDbProvider.get();
            assaAbloy.seosKeyIntegration = seosKeyIntegrationProvider.get();
            presenter.assaAbloyKeyPresenter = assaAbloy;

            ag.app.android.view.Hotel.Dashboard.RoomKey.SaltoKeyPresenter salto = new ag.app.android.view.Hotel.Dashboard.RoomKey.SaltoKeyPresenter();
            salto.logger = providesLoggerProvider.get();
            salto.context = providesContextProvider.get();
            salto.keychainApi = providesKeychainApiProvider.get();
            salto.preferences = preferences();
            salto.keyDb = keyDbProvider.get();
            salto.helper = prominentDisclosureHelper();
            presenter.saltoKeyPresenter = salto;

            ag.app.android.view.Hotel.Dashboard.RoomKey.DormaKabaKeyPresenter dormaKaba = new ag.app.android.view.Hotel.Dashboard.RoomKey.DormaKabaKeyPresenter();
            dormaKaba.context = providesContextProvider.get();
            dormaKaba.preferences = preferences();
            dormaKaba.keychainApi = providesKeychainApiProvider.get();
            dormaKaba.keyDb = keyDbProvider.get();
            dormaKaba.gson = provideGsonProvider.get();
            presenter.dormaKabaKeyPresenter = dormaKaba;

            ag.app.android.view.Hotel.Dashboard.RoomKey.TesaPresenter tesa = new ag.app.android.view.Hotel.Dashboard.RoomKey.TesaPresenter();
            tesa.context = providesContextProvider.get();
            tesa.gson = provideGsonProvider.get();
            tesa.preferences = preferences();
            tesa.db = hotelDbProvider.get();
            tesa.keyDb = keyDbProvider.get();
            tesa.keychainApi = providesKeychainApiProvider.get();
            tesa.logger = providesLoggerProvider.get();
            presenter.tesaKeyPresenter = tesa;

            ag.app.android.view.Hotel.Dashboard.RoomKey.OnityKeyPresenter onity = new ag.app.android.view.Hotel.Dashboard.RoomKey.OnityKeyPresenter();
            onity.context = providesContextProvider.get();
            onity.keyDb = keyDbProvider.get();
            onity.keychainApi = providesKeychainApiProvider.get();
            onity.preferences = preferences();
            onity.logger = providesLoggerProvider.get();
            presenter.onityKeyPresenter = onity;

            ag.app.android.view.Hotel.Dashboard.RoomKey.GuestKeyPresenter guestKey = new ag.app.android.view.Hotel.Dashboard.RoomKey.GuestKeyPresenter();
            guestKey.context = providesContextProvider.get();
            guestKey.preferences = preferences();
            guestKey.keychainApi = providesKeychainApiProvider.get();
            guestKey.logger = providesLoggerProvider.get();
            guestKey.gson = provideGsonProvider.get();
            guestKey.keyDb = keyDbProvider.get();
            presenter.guestKeyPresenter = guestKey;
            return presenter;
        }
        // ---- end of part keys ----
        // ---- part hotel ----
        @Override
        public void inject(ag.app.android.view.Hotel.MyBookings.Bookings.TripsFragment fragment) {
            ag.app.android.view.Hotel.MyBookings.Bookings.BookingsPresenter presenter = new ag.app.android.view.Hotel.MyBookings.Bookings.BookingsPresenter();
            presenter.bookingApi = providesBookingApiProvider.get();
            presenter.guestApi = providesGuestApiProvider.get();
            presenter.hotelApi = providesHotelApiProvider.get();
            presenter.requestApi = providesRequestApiProvider.get();
            presenter.bookingNotificationController = bookingNotificationController();
            presenter.paymentApi = providesPaymentApiProvider.get();
            presenter.registrationCardApi = registrationCardApiProvider.get();
            presenter.preferences = preferences();
            presenter.bookingsdb = bookingsDbProvider.get();
            presenter.keychainApi = providesKeychainApiProvider.get();
            presenter.v2HotelApi = providesV2HotelApiProvider.get();
            presenter.context = providesContextProvider.get();
            presenter.db = hotelDbProvider.get();
            fragment.presenter = presenter;
            fragment.fontProvider = fontProvider.get();
            fragment.bookingNotificationController = presenter.bookingNotificationController;
            fragment.bookingsDb = presenter.bookingsdb;
            fragment.prominentDisclosureHelper = prominentDisclosureHelper();
            fragment.preferences = preferences();
        }
        // ---- end of part hotel ----
        // ---- part commerce ----
        // ---- part session ----
        @Override
        public void inject(ag.app.android.Service.FetchHotelsService service) {
            service.hotelDb = hotelDbProvider.get();
            service.hotelApi = providesV2HotelApiProvider.get();
        }
        // ---- end of part session ----
        @Override
        public void inject(ag.app.android.Service.AdyenDropInService service) {
            service.preferences = preferencesProvider.get();
            service.logger = providesLoggerProvider.get();
            service.adyenApi = providesPaymentApiProvider.get();
            service.paymentApi = providesV6PaymentApiProvider.get();
            service.userApi = providesUserApiV2Provider.get();
            service.v7paymentApi = providesV7PaymentApiProvider.get();
        }

        @Override
        public void inject(ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment fragment) {
            ag.app.android.view.Profile.CreditCard.CardList.AllCardsPresenter presenter = new ag.app.android.view.Profile.CreditCard.CardList.AllCardsPresenter();
            presenter.context = providesContextProvider.get();
            presenter.paymentApi = providesPaymentApiProvider2.get();
            presenter.v2PaymentApi = providesPaymentApiProvider3.get();
            presenter.preferences = preferencesProvider.get();
            presenter.db = userDbProvider.get();
            fragment.presenter = presenter;
            fragment.fontProvider = fontProvider.get();
            fragment.userDb = userDbProvider.get();
        }
        // ---- end of part commerce ----
        // ---- part bookastay ----
        @Override
        public void inject(ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment fragment) {
            ag.app.android.view.BookAStay.FindDestination.FindDestinationPresenter presenter = new ag.app.android.view.BookAStay.FindDestination.FindDestinationPresenter();
            presenter.logger = providesLoggerProvider.get();
            presenter.bookAStayApi = providesBookAStayApiProvider.get();
            presenter.context = providesContextProvider.get();
            fragment.presenter = presenter;
            fragment.context = providesContextProvider.get();
            fragment.preferences = preferences();
            fragment.fontProvider = fontProvider.get();
            fragment.bookAStayDb = bookAStayDbProvider.get();
            fragment.logger = providesLoggerProvider.get();
            fragment.hotelDb = hotelDbProvider.get();
            fragment.prominentDisclosureHelper = prominentDisclosureHelper();
        }
        @Override
        public void inject(ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment fragment) {
            ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomPresenter presenter = new ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomPresenter();
            presenter.bookingApi = providesV3BookingApiProvider.get();
            presenter.paymentApi = providesPaymentApiProvider.get();
            presenter.bookAStayApi = providesBookAStayApiProvider.get();
            fragment.presenter = presenter;
            fragment.context = providesContextProvider.get();
            fragment.preferences = preferences();
            fragment.fontProvider = fontProvider.get();
            fragment.bookAStayDb = bookAStayDbProvider.get();
            fragment.hotelDb = hotelDbProvider.get();
        }
        public ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesPresenter roomTypesPresenter() {
            ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesPresenter presenter = new ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesPresenter();
            presenter.bookAStayApi = providesBookAStayApiProvider.get();
            presenter.v2BookAStayApi = providesBookAStayApiProvider2.get();
            return presenter;
        }
        @Override
        public void inject(ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment fragment) {
            ag.app.android.view.Grab.DetermineBookingFragment.DetermineBookingFragmentPresenter presenter = new ag.app.android.view.Grab.DetermineBookingFragment.DetermineBookingFragmentPresenter();
            presenter.hotelApi = providesHotelApiProvider.get();
            presenter.v2hotelApi = providesV2HotelApiProvider.get();
            presenter.gson = provideGsonProvider.get();
            presenter.logger = providesLoggerProvider.get();
            fragment.presenter = presenter;
            fragment.fontProvider = fontProvider.get();
            fragment.userDb = userDbProvider.get();
            fragment.bookingsDb = bookingsDbProvider.get();
            fragment.logger = providesLoggerProvider.get();
            fragment.preferences = preferencesProvider.get();
        }
        @Override
        public void inject(ag.app.android.view.Map.MapFragment fragment) {
            ag.app.android.view.Map.MapPresenter presenter = new ag.app.android.view.Map.MapPresenter();
            presenter.v2BookAStayApi = providesBookAStayApiProvider2.get();
            presenter.bookAStayApi = providesBookAStayApiProvider.get();
            presenter.context = providesContextProvider.get();
            presenter.preferences = preferences();
            fragment.mapPresenter = presenter;
            fragment.logger = providesLoggerProvider.get();
            fragment.preferences = preferences();
            fragment.bookAStayDb = bookAStayDbProvider.get();
            fragment.fontProvider = fontProvider.get();
            fragment.prominentDisclosureHelper = prominentDisclosureHelper();
        }
        // ---- end of part bookastay ----
        // ---- part users ----
        // ---- end of part users ----
        // ---- part vendored ----
        // ---- end of part vendored ----
        // ---- part push ----
        // ---- end of part push ----
    }
}
