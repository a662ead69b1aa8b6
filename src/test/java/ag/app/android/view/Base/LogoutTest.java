package ag.app.android.view.Base;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.NoKeychainEvent;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Logging out, here because the keychain is missing: the guest confirms, the session ends
 * on the backend and in the app, and log in opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private Backend backend;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void aMissingKeychainLogsOutOnceConfirmed() throws Exception {
        State.Account account = signIn(backend, app);
        ag.app.android.Model.User.User user = app.component.preferences().getCurrentUser();
        user.setPhoneNumber(account.phoneNumber);
        app.component.preferences().setCurrentUser(user);
        Robolectric.buildActivity(NavigationDrawerActivity.class).setup();

        EventBus.getDefault().post(new NoKeychainEvent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AgButton) dialog.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();

        // The drawer's own start-up calls may still be under way; once the session has ended they
        // are refused and log out as "Not Authorized" too, so the log in this logout opens is sought.
        Intent[] login = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("No keychain".equals(next.getStringExtra("LogoutReason"))) {
                    login[0] = next;
                }
            }
            return login[0] != null;
        });
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals("", app.component.preferences().getToken());
        assertNull(app.component.preferences().getCurrentUser());
        assertEquals(0, backend.state.sessions.size());
    }
}
