/*
 * Entry activity that prepares app-wide state and then picks the first real screen. onCreate takes
 * its dependencies from the application's Dagger component by hand and builds and attaches an
 * AppUpdatePresenter. It then stores a device id, warms fonts, tags crash reports, runs one-off
 * housekeeping and remote config, and last enqueues the version check. The check's callback calls
 * showNextView, which opens the introduction, login or main navigation screen and finishes this
 * one.
 */
package ag.app.android.view.SplashScreen;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointHealthCacheMessage;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Introduction.IntroductionMainActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LaunchRoutingActivity extends Activity implements AppUpdateView {
    @Inject
    public AppUpdatePresenter presenter;
    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public FontProvider fontProvider;
    @Inject public PhoneNumberController phoneNumberController;

    public boolean hasRendered = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The splash must be installed before super.onCreate. The keep-on-screen condition returns
        // false, so the system splash is dismissed at once instead of waiting for the version
        // check.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        splashScreen.setKeepOnScreenCondition(() -> {
            return false;
        });

        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) getApplication()).component;
        // some provided instances are created but not kept
        component.providesContextProvider.get();
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();

        // The presenter is assembled from component providers rather than injected, so every field
        // it uses must be set here before attachView and the version check.
        AppUpdatePresenter appUpdatePresenter = new AppUpdatePresenter();
        appUpdatePresenter.v2SecurityApi = component.providesSecurityApiProvider.get();
        appUpdatePresenter.v2UserApi = component.providesUserApiV2Provider.get();
        component.providesLoggerProvider.get();
        appUpdatePresenter.context = component.providesContextProvider.get();
        presenter = appUpdatePresenter;
        component.providesLoggerProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        component.userDbProvider.get();

        phoneNumberController = component.phoneNumberController();

        presenter.attachView(this);
        String devId = preferences.getDevId();
        // A device id is generated only when preferences hold none. It is written back on each
        // launch and tagged on crash reports.
        if (devId == null) {
            devId = UUID.randomUUID().toString();
        }
        preferences.setDevId(devId);
        String[] fonts = FontProvider.FONTS;
        // Only the first three entries of FontProvider.FONTS are requested, so that array must
        // hold at least three names.
        for (int i = 0; i < 3; i++) {
            fontProvider.requestFont(fonts[i], null);
        }
        User user = preferences.getCurrentUser();
        if (user != null) {
            FirebaseCrashlytics.getInstance().setUserId(user.getUserId());
            FirebaseCrashlytics.getInstance().setCustomKey("UserId", user.getUserId());
        }
        FirebaseCrashlytics.getInstance().setCustomKey("DeviceId", devId);

        phoneNumberController.updateListOfCountryCodes();
        EventBus.getDefault().post(new UpdateEndpointHealthCacheMessage());
        // This one-time clear of the bookings databases is gated by a preference flag. The flag is
        // set only when a signed-in user with an id exists, so launches without one try again
        // later.
        if (!preferences.sharedPreferences.getBoolean("HasClearedBookingsDatabase2", false)) {
            if (preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null) {
                preferences.sharedPreferences.edit().putBoolean("HasClearedBookingsDatabase2", true).apply();
                bookingsDb.clearAllBookingDbs(preferences.getCurrentUser().getUserId());
            }
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote config is fetched at most once every 7200 seconds. fetchAndActivate runs in the
        // background and launch does not wait for it.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(7200).build();
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
        firebaseRemoteConfig.fetchAndActivate();
        long startTime = System.currentTimeMillis();
        presenter.v2SecurityApi.checkAppVersion(Utils.getAppVersion(presenter.context))
                .enqueue(new AppVersionCallback(presenter, startTime));
    }

    @Override
    public void showNextView() {
        // Any stored "AppLaunched" string marks an earlier launch. On the first launch the flag is
        // stored, the token is emptied and the introduction opens. Later launches go to login when
        // the token is blank or no user is stored, and otherwise to main navigation. Each branch
        // finishes this activity so Back does not return to it.
        boolean appHasLaunched = preferences.sharedPreferences.getString("AppLaunched", null) != null;
        if (!appHasLaunched) {
            preferences.sharedPreferences.edit().putString("AppLaunched", "Launched").apply();
            preferences.setToken("");
            Intent myIntent = new Intent(LaunchRoutingActivity.this, IntroductionMainActivity.class);
            startActivity(myIntent);
            finish();
        } else {
            String token = preferences.getToken();
            User user = preferences.getCurrentUser();
            if (TextUtils.isBlank(token) || user == null) {
                Intent myIntent = new Intent(LaunchRoutingActivity.this, LoginActivity.class);
                startActivity(myIntent);
                finish();
            } else {
                Intent myIntent = new Intent(LaunchRoutingActivity.this, NavigationDrawerActivity.class);
                startActivity(myIntent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching here makes the callbacks' isViewAttached checks fail, so a reply that arrives
        // afterwards does not route from this activity.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasRendered becomes true on the first focus gain and is not reset afterwards.
        if (hasFocus && !hasRendered) {
            hasRendered = true;
        }
    }
}
