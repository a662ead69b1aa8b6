package ag.app.android.view.Components;

import ag.app.android.Utils.DateUtils;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;

import android.view.View;

import java.util.Objects;

public final /* synthetic */ class PassportExpiryDateField$$ExternalSyntheticLambda2 implements View.OnFocusChangeListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // $r8$classId picks the handler. 0 runs the date field's focus logic; any other value runs
        // the AddCardContentFragment scroll.
        switch ($r8$classId) {
            case 0:
                PassportExpiryDateField field = (PassportExpiryDateField) this.f$0;
                // On focus, the text is cleared and the full mask is shown again. On losing focus,
                // a non-empty date that fails isFutureStringDateValid is marked with an error.
                if (z) {
                    field.binding.hintTextView.setVisibility(View.VISIBLE);
                    field.binding.dateOfBirthEditText.setTextWithoutHighlight("");
                    field.binding.dateOfBirthEditText.highlight();
                    field.binding.hintTextView.setText("dd / mm / yyyy");
                    return;
                }
                int inputLength = field.binding.dateOfBirthEditText.getText().length();
                if (inputLength == 0) field.binding.hintTextView.setVisibility(View.INVISIBLE);
                if (inputLength > 0 && !DateUtils.isFutureStringDateValid(field.getDate())) {
                    field.binding.dateOfBirthEditText.showError(null);
                }
                field.binding.dateOfBirthEditText.removeHighlight();
                return;
            default:
                AddCardContentFragment fragment = (AddCardContentFragment) this.f$0;
                int i = AddCardContentFragment.$r8$clinit;
                Objects.requireNonNull(fragment);
                // Gaining focus scrolls the card form down by 50 pixels; losing focus does
                // nothing.
                if (z) {
                    fragment.binding.scrollView.scrollBy(0, 50);
                    return;
                }
                return;
        }
    }

    /**
     * f$0 must match the type cast for the id given here, or the listener throws
     * ClassCastException when called.
     */
    public /* synthetic */ PassportExpiryDateField$$ExternalSyntheticLambda2(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
