package ag.app.android.view.Payment.AddCard.Utils;

import ag.app.android.Utils.TextUtils;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the card number field: shows the digits in groups of four on the card, asks for the
 * brand once four digits are there, and moves on to the next field when the number is complete.
 */
public final class CreditCardFormattingTextWatcher implements TextWatcher {
    private final AddCardView view;

    public CreditCardFormattingTextWatcher(AddCardView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String digits = editable.toString().replaceAll("\\D", "");
        String formatted = TextUtils.insertPeriodically(digits);
        view.setNumber(formatted, formatted.length());
        view.validateCardType(digits);
        if (digits.length() >= view.getCardMaxLength()) {
            view.focusNext();
        }
    }
}
