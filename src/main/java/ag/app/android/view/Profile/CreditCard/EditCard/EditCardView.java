package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.mvp.View;

/**
 * One saved card: renamed, made primary or deleted. Errors reach it through the Error interface.
 */
public interface EditCardView extends View, ag.app.android.view.GenericInterfaces.Error {
    void showCardAsPrimary();

    void showCardRemoved();
}
