package ag.app.android.view.UserManagement.LogIn;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.SignUp.SignUpActivity;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.AccessToken;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Log in with phone or e-mail and password, with Facebook and with LinkedIn, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        // A log in starts the user's web socket: the service is bound as Android would.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                Robolectric.buildService(WebSocketService.class).create().get().onBind(null));
        account = backend.state.addAccount("Ada", "Guest", "+31612345678", "ada@example.org", "secret");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> false);
    }

    @After
    public void tearDown() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        backend.stop();
    }

    private void type(String number, String password) {
        login.binding.phoneNumberInput.setCountryCode("+31");
        login.binding.phoneNumberInput.setPhoneNumber(number);
        login.binding.passwordField.setPassword(password);
        login.binding.login.binding.agButton.performClick();
    }

    private Intent next() throws InterruptedException {
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void logsInWithPhoneNumberAndPassword() throws Exception {
        type("0612345678", "secret");

        assertEquals(NavigationDrawerActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(account.userId, app.component.preferences().getCurrentUser().getUserId());
        assertEquals(account, backend.state.accountOfToken(app.component.preferences().getToken()));
    }

    @Test
    public void logsInWithTheEmailAddressTypedForTheNumber() throws Exception {
        type("Ada@example.org", "secret");

        assertEquals(NavigationDrawerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aStoredUsersPasswordIsNotKeptAsItsPlainHash() throws Exception {
        type("0612345678", "secret");
        next();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> false);
        type("0612345678", "secret");
        next();

        Object stored = app.component.userDbProvider.get().db.getData("PASS" + account.userId, String.class);
        assertNotNull(stored);
        assertNotEquals(Hashing.sha256().hashString("secret", StandardCharsets.UTF_8).toString(), stored);
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheError() throws Exception {
        String error = login.getString(R.string.login_wrongCredentials);
        type("612345678", "");
        waitFor(() -> shows(login.getWindow().getDecorView(), error));
        assertTrue(shows(login.getWindow().getDecorView(), error));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> false);
        type("612345678", "wrong");
        waitFor(() -> shows(login.getWindow().getDecorView(), error));
        assertTrue(shows(login.getWindow().getDecorView(), error));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(app.component.preferences().getCurrentUser());
    }

    @Test
    public void logsInWithALinkedFacebookAccount() throws Exception {
        account.facebookId = "fb-7";
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-7", new Date(System.currentTimeMillis() + 60000)));

        login.binding.loginFacebookButton.performClick();

        assertEquals(NavigationDrawerActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(account.userId, app.component.preferences().getCurrentUser().getUserId());
        waitFor(() -> login.binding.loginFacebookButton.isEnabled());
        assertTrue(login.binding.loginLinkedInButton.isEnabled());
    }

    @Test
    public void aFacebookAccountThatNoGuestLinkedGoesOnToSignUp() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-new", new Date(System.currentTimeMillis() + 60000)));

        login.binding.loginFacebookButton.performClick();

        Intent signUp = next();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("fb-new", signUp.getStringExtra("FacebookKey"));
        assertNull(app.component.preferences().getCurrentUser());
    }

    @Test
    public void logsInWithALinkedLinkedInAccount() throws Exception {
        account.linkedInId = "li-3";
        login.binding.loginLinkedInButton.performClick();
        waitFor(() -> false);
        LinkedInSheetFragment sheet = (LinkedInSheetFragment) login.getSupportFragmentManager().findFragmentByTag("SheetTag");

        // A redirect of another sign-in (another state) asks for no token and closes the sheet.
        assertTrue(sheet.handleRedirect(login.getString(R.string.linkedIn_redirectUri) + "?code=c&state=other"));
        assertNull(sheet.token);

        LinkedInProfile profile = new LinkedInProfile();
        profile.setId("li-3");
        sheet.linkedInResultListener.handleProfileResult(profile, "li-token");

        assertEquals(NavigationDrawerActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(app.component.preferences().getToken().isEmpty());
    }
}
