package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.CardList.CardAdapter;

import android.view.View;

/**
 * Click handler shared by several screens. classId 3: target is the card list's CardAdapter; its
 * "add a card" row opens the add-card form of the list.
 */
public final class AddCardRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int classId;

    public AddCardRowClickListener(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 3) {
            ((AllCardsFragment) ((CardAdapter) target).listener).onAddCardClicked();
        }
    }
}
