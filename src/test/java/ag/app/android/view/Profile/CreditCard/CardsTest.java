package ag.app.android.view.Profile.CreditCard;

import static ag.app.android.view.Base.HomeTestSupport.profileTab;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.CardList.CardAdapter;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The guest's saved cards from the backend, one renamed and made primary, one
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private final List<JsonObject> cards = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        cards.add(card("card-1", "Travel card", true));
        cards.add(card("card-2", "Spare card", false));
        backend.state.cards.put(account.userId, cards);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static JsonObject card(String id, String description, boolean primary) {
        JsonObject card = new JsonObject();
        card.addProperty("CardId", id);
        card.addProperty("Brand", "visa");
        card.addProperty("MaskedNumber", "**** 42" + id.substring(5) + "2");
        card.addProperty("CardHolderName", "Ada Guest");
        card.addProperty("Description", description);
        card.addProperty("IsPrimary", primary);
        return card;
    }

    /** The card list, opened from the profile tab's payment methods row, with the backend's cards shown. */
    private AllCardsFragment cardList() throws Exception {
        profileTab().binding.paymentMethodsSection.binding.topLayout.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        waitFor(() -> list(activity) != null && list(activity).cardAdapter != null && list(activity).cardAdapter.getItemCount() == 2
                && list(activity).binding.creditCardList.findViewHolderForAdapterPosition(1) != null);
        return list(activity);
    }

    private static AllCardsFragment list(CardActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        return fragment instanceof AllCardsFragment ? (AllCardsFragment) fragment : null;
    }

    private static EditCardFragment edit(AllCardsFragment list, int position) throws Exception {
        CardAdapter.CardViewHolder holder = (CardAdapter.CardViewHolder) list.binding.creditCardList.findViewHolderForAdapterPosition(position);
        holder.editCardText.performClick();
        waitFor(() -> list.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout) instanceof EditCardFragment);
        return (EditCardFragment) list.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
    }

    @Test
    public void aSavedCardIsRenamedAndMadePrimary() throws Exception {
        AllCardsFragment list = cardList();
        assertEquals("Spare card", list.cardAdapter.creditCards.get(1).getDescription());

        EditCardFragment edit = edit(list, 1);
        edit.binding.descriptionField.setText("Work card");
        edit.binding.primaryCardSwitch.setChecked(true);
        edit.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> cards.get(1).get("IsPrimary").getAsBoolean());

        assertEquals("Work card", cards.get(1).get("Description").getAsString());
        assertFalse(cards.get(0).get("IsPrimary").getAsBoolean());
    }

    @Test
    public void aConfirmedDeleteRemovesTheCard() throws Exception {
        EditCardFragment edit = edit(cardList(), 0);
        edit.binding.deleteCardText.binding.agTextButtonBox.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AgButton) dialog.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        waitFor(() -> cards.size() == 1);

        assertEquals("card-2", cards.get(0).get("CardId").getAsString());
    }
}
