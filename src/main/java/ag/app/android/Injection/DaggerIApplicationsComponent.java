package ag.app.android.Injection;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.BookingsDb_Factory;
import ag.app.android.Control.Database.Database;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Database.UserDb_Factory;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.KibanaApiLogger;
import ag.app.android.Control.Logging.KibanaApiLogger_Factory;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.Preferences_Factory;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Fonts.FontProvider_Factory;
import ag.app.android.Injection.api.BaseApiModule;
import ag.app.android.Injection.api.KeychainApiModule;
import ag.app.android.Injection.api.KeychainApiModule_ProvidesKeychainApiFactory;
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
import ag.app.android.Integration.api.V2BroadcastApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.UserManagement.LogIn.LoginPresenter;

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

        // network
        public final Provider<OkHttpClient> provideOkHttpClientProvider;
        public final Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

        // APIs
        public final Provider<V2UserApi> providesUserApiV2Provider;
        public final Provider<V2SecurityApi> providesSecurityApiProvider;
        public final Provider<V2BroadcastApi> providesBroadcastApiV2Provider;
        public final Provider<KeychainApi> providesKeychainApiProvider;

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
            providesKeychainApiProvider = DoubleCheck.provider(new KeychainApiModule_ProvidesKeychainApiFactory(new KeychainApiModule(), provideRetrofitBuilderProvider));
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
        public void inject(BaseActivity activity) {
            activity.oneSignalManager = oneSignalManager();
            activity.agLogger = providesLoggerProvider.get();
            activity.v2UserApi = providesUserApiV2Provider.get();
            activity.userDb = userDbProvider.get();
            activity.preferences = preferences();
            activity.fontProvider = fontProvider.get();
            activity.v2SecurityApi = providesSecurityApiProvider.get();
        }
    }
}
