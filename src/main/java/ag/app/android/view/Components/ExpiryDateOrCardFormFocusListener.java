/*
 * Routes focus changes from two kinds of view to a handler chosen by classId. With 0 the target is
 * a PassportExpiryDateField, and the listener repeats that field's own date focus logic through
 * its public binding. With any other id the target is an AddCardContentFragment whose scroll view
 * moves when focus arrives. Both fields are fixed in the constructor, and target is cast again on
 * each call.
 */
package ag.app.android.view.Components;

import ag.app.android.Utils.DateUtils;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;

import android.view.View;

import java.util.Objects;

public final class ExpiryDateOrCardFormFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final Object target;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // classId picks the handler. 0 runs the date field's focus logic; any other value runs
        // the AddCardContentFragment scroll.
        switch (classId) {
            case 0:
                PassportExpiryDateField field = (PassportExpiryDateField) this.target;
                // On gaining focus the typed text is cleared and the full pattern hint is
                // restored, so the date is entered again from empty.
                if (hasFocus) {
                    field.binding.hintTextView.setVisibility(View.VISIBLE);
                    field.binding.dateOfBirthEditText.setTextWithoutHighlight("");
                    field.binding.dateOfBirthEditText.highlight();
                    field.binding.hintTextView.setText("dd / mm / yyyy");
                    return;
                }
                int inputLength = field.binding.dateOfBirthEditText.getText().length();
                if (inputLength == 0) field.binding.hintTextView.setVisibility(View.INVISIBLE);
                // The validity check runs only when something was typed, so an empty field loses
                // focus without an error.
                if (inputLength > 0 && !DateUtils.isFutureStringDateValid(field.getDate())) {
                    field.binding.dateOfBirthEditText.showError(null);
                }
                field.binding.dateOfBirthEditText.removeHighlight();
                return;
            default:
                AddCardContentFragment fragment = (AddCardContentFragment) this.target;
                int i = AddCardContentFragment.$r8$clinit;
                Objects.requireNonNull(fragment);
                if (hasFocus) {
                    // Scrolls 50 pixels down on focus gain; losing focus does nothing.
                    fragment.binding.scrollView.scrollBy(0, 50);
                    return;
                }
                return;
        }
    }

    /**
     * target must match the type cast for the id given here, or the listener throws
     * ClassCastException when called.
     */
    public ExpiryDateOrCardFormFocusListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
