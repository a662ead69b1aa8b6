/*
 * Holds the card being edited and the payment APIs, and turns a save tap into a V3 request that
 * sets the card's description and primary flag. The fragment sets every field by hand.
 * submitChanges needs creditCard and context set, and a view attached whenever it reports an
 * error.
 */
package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import javax.inject.Inject;

public final class EditCardPresenter extends BasePresenter<EditCardView> {
    @Inject
    public V3PaymentApi v3PaymentApi;
    @Inject
    public V2PaymentApi v2PaymentApi;
    @Inject
    public Context context;
    public CreditCard creditCard;

    @Inject
    public EditCardPresenter() {
    }

    void submitChanges(Editable description, boolean setPrimary) {
        if (creditCard == null) {
            getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
            return;
        }
        // An empty field keeps the stored description, and a card can be turned primary but never
        // turned off here: a primary card saved with the switch off still sends true.
        String desc = TextUtils.isEmpty(description) ? creditCard.getDescription() : description.toString();
        boolean doPrimary = setPrimary || creditCard.getIsPrimary();
        v3PaymentApi.setCardAsPrimary(creditCard.getCardId(), desc, doPrimary).enqueue(new SetPrimaryCallback(this, desc, doPrimary));
    }
}
