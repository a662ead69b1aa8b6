package ag.app.android.view.TermsOfService;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.User;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Updated policies are asked for on the home screen; accepting records them, declining
 * logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        User user = app.component.preferences().getCurrentUser();
        user.setPhoneNumber(account.phoneNumber);
        app.component.preferences().setCurrentUser(user);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Publishes new terms, opens home and follows it to the policies screen. */
    private TermsOfServiceFragment newTermsOnHome() throws InterruptedException {
        backend.state.termsVersion = 2;
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("ActionCode", 0));
        TermsOfServiceActivity activity = Robolectric.buildActivity(TermsOfServiceActivity.class, intent).setup().get();
        TermsOfServiceFragment fragment = (TermsOfServiceFragment) activity.getSupportFragmentManager()
                .findFragmentById(ag.app.android.R.id.terms_of_service_container);
        waitFor(() -> fragment.presenter.termsAndConditions != null && fragment.presenter.privacyPolicy != null);
        return fragment;
    }

    @Test
    public void acceptingRecordsTheNewTerms() throws Exception {
        TermsOfServiceFragment fragment = newTermsOnHome();

        fragment.binding.acceptTermsOfServiceButton.binding.agButton.performClick();

        waitFor(() -> fragment.getActivity().isFinishing());
        assertTrue(fragment.getActivity().isFinishing());
        assertEquals(2, account.termsVersion, 0);
        assertEquals(backend.state.privacyVersion, account.privacyVersion, 0);
    }

    @Test
    public void decliningLogsOut() throws Exception {
        TermsOfServiceFragment fragment = newTermsOnHome();

        fragment.binding.signOutButton.performClick();

        Intent login = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        waitFor(() -> backend.state.sessions.isEmpty());
        assertNull(backend.state.accountOfToken(app.component.preferences().getToken()));
        assertEquals(1, account.termsVersion, 0);
    }

    @Test
    public void decliningAfterTheSessionEndedOnTheBackendOpensLoginOnce() throws Exception {
        TermsOfServiceFragment fragment = newTermsOnHome();
        backend.state.sessions.clear();

        fragment.binding.signOutButton.performClick();
        waitFor(() -> false);

        int logins = 0;
        for (Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity(); next != null;
                next = shadowOf(fragment.getActivity()).getNextStartedActivity()) {
            logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }

    @Test
    public void termsFetchedOnATapShowTheirText() throws Exception {
        backend.state.termsText = "<p>Terms of version 2</p>";
        TermsOfServiceFragment fragment = newTermsOnHome();

        fragment.presenter.fetchTermsAndConditions(true);

        waitFor(() -> fragment.getParentFragmentManager().findFragmentById(ag.app.android.R.id.terms_of_service_container) instanceof FullTermsFragment);
        FullTermsFragment text = (FullTermsFragment) fragment.getParentFragmentManager().findFragmentById(ag.app.android.R.id.terms_of_service_container);
        assertEquals("<p>Terms of version 2</p>", text.getArguments().getString("CONTENTKEY"));
    }
}
