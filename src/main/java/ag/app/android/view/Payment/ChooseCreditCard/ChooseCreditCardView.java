package ag.app.android.view.Payment.ChooseCreditCard;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.mvp.View;

/**
 * A screen that lets the guest pick one of the saved cards to pay with, add one or delete one.
 */
public interface ChooseCreditCardView extends View {
    void onCreditCardClicked(CreditCard creditCard);

    void onAddCardClicked();

    void onDeleteCardClicked(PaymentMethod paymentMethod);
}
