/*
 * Contract for the add-card screen: loading and error display from the shared interfaces, plus
 * showing the card brand and reporting a created card.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

public interface  NewCardView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {
    void setCardType(String cardType);

    void showCardCreated(PaymentMethod paymentMethod, String cvc);
}
