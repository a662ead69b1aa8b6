package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The list of the guest's saved cards. Errors reach it through the Error interface.
 */
public interface AllCardsView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {
    void showContent(List<CreditCard> list);
}
