package ag.app.android.view.Loyalty;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.LoyaltyLayout;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
 * The rewards list, a program's page, joining it and the membership's activity,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        JsonObject program = new JsonObject();
        program.addProperty("ProgramName", "Harbour Friends");
        program.addProperty("ProgramTitle", "Stay more, get more");
        program.addProperty("ProgramDescription", "Every tenth night is on us.");
        program.addProperty("ProgramRewardColor", "#7B5EA7");
        program.addProperty("RewardType", "Discount");
        program.addProperty("DiscountRatio", 10);
        program.addProperty("Terms", "Members agree to receive offers.");
        backend.state.loyaltyPrograms.put("program-1", program);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The rewards list with its rows laid out; the pending program is row 1, under its header. */
    private RecyclerView showList() throws InterruptedException {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        LoyaltyListFragment list = new LoyaltyListFragment();
        home.showScreen(list, false);
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() > 1);
        RecyclerView rows = list.binding.rewardsRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static LoyaltyLayout card(RecyclerView rows) {
        return rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_loyalty_layout);
    }

    @Test
    public void theListShowsTheProgramsAndOpensOne() throws Exception {
        RecyclerView rows = showList();
        assertTrue(shows(rows, "Stay more, get more"));

        card(rows).getBinding().rewardsCardLayout.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoyaltyUniverseActivity.class.getName(), opened.getComponent().getClassName());
        LoyaltyUniverseActivity universe = Robolectric.buildActivity(LoyaltyUniverseActivity.class, opened).setup().get();
        assertTrue(shows(universe.getWindow().getDecorView(), "Every tenth night is on us."));
        assertEquals(View.GONE, universe.binding.bottomOptionsLayout.getVisibility());
    }

    @Test
    public void aStampProgramsCardsAreSwipedThrough() throws Exception {
        JsonObject program = backend.state.loyaltyPrograms.get("program-1");
        program.addProperty("RewardType", "StampCard");
        JsonArray stampCards = new JsonArray();
        for (int i = 0; i < 6; i++) {
            JsonObject stampCard = new JsonObject();
            stampCard.addProperty("CurrentValue", i);
            stampCard.addProperty("MaximumValue", 10);
            stampCards.add(stampCard);
        }
        program.add("StampCards", stampCards);
        card(showList()).getBinding().rewardsCardLayout.performClick();
        LoyaltyUniverseActivity universe = Robolectric.buildActivity(LoyaltyUniverseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ViewPager pager = universe.binding.loyaltyLayout.getBinding().loyaltyStampsLayout.stampCardViewpager;
        assertEquals(6, pager.getAdapter().getCount());
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        for (int i = 1; i < 6; i++) {
            pager.setCurrentItem(i, false);
        }
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void aJoinedStampProgramShowsTheMembershipsStampCards() throws Exception {
        JsonObject program = backend.state.loyaltyPrograms.get("program-1");
        program.addProperty("RewardType", "StampCard");
        program.add("StampCards", new JsonArray());
        card(showList()).getBinding().myRewardsCardButton.binding.agButton.performClick();
        LoyaltyUniverseActivity universe = Robolectric.buildActivity(LoyaltyUniverseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the membership's card comes with its first stamp card
        JsonObject stampCard = new JsonObject();
        stampCard.addProperty("CurrentValue", 1);
        stampCard.addProperty("MaximumValue", 10);
        program.getAsJsonArray("StampCards").add(stampCard);
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();

        ViewPager pager = universe.binding.loyaltyLayout.getBinding().loyaltyStampsLayout.stampCardViewpager;
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void joiningAProgramMakesTheGuestAMemberWithItsFirstActivity() throws Exception {
        RecyclerView rows = showList();
        card(rows).getBinding().myRewardsCardButton.binding.agButton.performClick();
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals("Join", join.getStringExtra("Action"));
        LoyaltyUniverseActivity universe = Robolectric.buildActivity(LoyaltyUniverseActivity.class, join).setup().get();
        // the program's terms are shown for consent; agreeing signs the registration card
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(shows(terms.getWindow().getDecorView(), "Members agree to receive offers."));
        ((AgButton) terms.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        waitFor(() -> !backend.state.loyaltyMembers.get(account.userId).isEmpty());
        JsonObject member = backend.state.loyaltyMembers.get(account.userId).get(0);
        assertEquals("Active", member.get("MemberStatus").getAsString());

        waitFor(() -> universe.binding.yourActivityLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, universe.binding.bottomOptionsLayout.getVisibility());
        assertEquals(1, universe.binding.activitiesParentLayout.getChildCount());
    }
}
