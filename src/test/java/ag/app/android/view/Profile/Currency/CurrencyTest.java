package ag.app.android.view.Profile.Currency;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.Currency.ChooseCurrency.ChooseCurrencySheetFragment;

import androidx.recyclerview.widget.RecyclerView;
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
 * The preferred currency is shown from the customer record and a currency picked in the
 * sheet is saved on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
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

    @Test
    public void showsThePreferredCurrencyAndSavesAPickedOne() throws Exception {
        backend.state.preferredCurrencies.put(account.userId, "DKK");
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        CurrencyFragment fragment = new CurrencyFragment();
        home.showScreen(fragment, true);
        waitFor(() -> fragment.getView() != null && shows(fragment.getView(), "DKK"));
        assertTrue(shows(fragment.getView(), "DKK"));

        fragment.binding.currencyInputOverlay.performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("currencies") != null);
        ChooseCurrencySheetFragment sheet = (ChooseCurrencySheetFragment) home.getSupportFragmentManager().findFragmentByTag("currencies");
        waitFor(() -> sheet.adapter != null);
        sheet.binding.searchBarEditText.setText("pound");
        waitFor(() -> sheet.adapter.getItemCount() == 1);
        RecyclerView list = sheet.binding.countryCodeList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor(() -> "GBP".equals(backend.state.preferredCurrencies.get(account.userId)));
        assertEquals("GBP", backend.state.preferredCurrencies.get(account.userId));
        assertTrue(shows(fragment.getView(), "GBP"));
    }
}
