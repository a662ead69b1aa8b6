package ag.app.android.view.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.User.User;
import ag.app.android.view.Introduction.IntroductionMainActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * Launch routing and the forced update, from the launcher activity against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {
    private Backend backend;
    private AeroGuestApplication app;
    private Preferences preferences;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        preferences = app.component.preferences();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Starts the launcher and waits for the activity it goes on to. */
    private Intent launch() throws InterruptedException {
        Robolectric.buildActivity(LaunchRoutingActivity.class).setup();
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void routesByFirstLaunchTokenAndUser() throws Exception {
        Intent first = launch();
        assertEquals(IntroductionMainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("", preferences.getToken());

        Intent noToken = launch();
        assertEquals(LoginActivity.class.getName(), noToken.getComponent().getClassName());

        preferences.setToken("a-token");
        Intent noUser = launch();
        assertEquals(LoginActivity.class.getName(), noUser.getComponent().getClassName());

        User user = new User("Ada", "Guest");
        user.setUserId("user-1");
        preferences.setCurrentUser(user);
        Intent signedIn = launch();
        assertEquals(NavigationDrawerActivity.class.getName(), signedIn.getComponent().getClassName());
    }

    @Test
    public void forcedUpdateStopsRoutingAndLogsOut() throws Exception {
        backend.state.minimumVersion = "999";
        Intent next = launch();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Upgrade Required", next.getStringExtra("LogoutReason"));
        assertNull(preferences.sharedPreferences.getString("AppLaunched", null));
    }
}
