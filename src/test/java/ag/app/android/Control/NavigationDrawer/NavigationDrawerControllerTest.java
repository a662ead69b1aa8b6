package ag.app.android.Control.NavigationDrawer;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.badge.BadgeDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The home screen's controller drives the rewards badge, which the rewards tab
 * clears.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerControllerTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static boolean badgeShown(NavigationDrawerActivity home) {
        BadgeDrawable badge = home.binding.bottomNavigationView.getBadge(R.id.action_rewards);
        return badge != null && badge.isVisible();
    }

    @Test
    public void theRewardsTabShowsABadgeUntilTheChangesAreSeen() throws Exception {
        backend.state.unseenLoyaltyChanges.add(account.userId);
        ActivityController<NavigationDrawerActivity> controller = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        NavigationDrawerActivity home = controller.get();
        waitFor(() -> badgeShown(home));
        assertTrue(badgeShown(home));

        // The rewards tab marks the changes seen, and the badge goes at once.
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_rewards);
        waitFor(() -> !badgeShown(home) && backend.state.unseenLoyaltyChanges.isEmpty());
        assertFalse(badgeShown(home));
        assertTrue(backend.state.unseenLoyaltyChanges.isEmpty());
    }
}
