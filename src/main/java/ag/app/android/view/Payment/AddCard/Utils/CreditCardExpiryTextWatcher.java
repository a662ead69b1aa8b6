package ag.app.android.view.Payment.AddCard.Utils;

import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the expiry field: keeps it in the form MM/YY (the slash is put in after the month) and
 * shows it on the card.
 */
public final class CreditCardExpiryTextWatcher implements TextWatcher {
    private final MaterialEditText field;
    private final AddCardView view;
    private boolean formatting;

    public CreditCardExpiryTextWatcher(MaterialEditText field, AddCardView view) {
        this.field = field;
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
        if (formatting) {
            return;
        }
        String digits = editable.toString().replaceAll("\\D", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!formatted.equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
        field.removeError();
        view.setExpiry(formatted, formatted.length());
    }
}
