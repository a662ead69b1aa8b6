package ag.app.android.view.Navigation;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Loyalty.LoyaltyListFragment;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * The home screen's tabs each open their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theRewardsTabOpensTheLoyaltyList() throws Exception {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_rewards);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.navigation_content) != null);

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_content) instanceof LoyaltyListFragment);
        assertEquals(R.id.action_rewards, home.binding.bottomNavigationView.getSelectedItemId());
        assertEquals(home.getString(R.string.navigation_rewards), home.binding.navBar.getActivityTitle());
    }

    @Test
    public void theBookTabOpensBookAStay() throws Exception {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_book);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.navigation_content)
                instanceof ag.app.android.view.BookAStay.BookAStay.BookAStayFragment);
        assertEquals(R.id.action_book, home.binding.bottomNavigationView.getSelectedItemId());
    }
}
