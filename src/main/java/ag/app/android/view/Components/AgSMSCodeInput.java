/*
 * Wraps one ConfirmationEditText and an underline view in a LinearLayout, inflating the layout and
 * building the binding by hand in the two-argument constructor. Text, focus, selection and enabled
 * state are forwarded to the field, while alpha and colour go to the underline, and setTintColor
 * colours both. The one-argument constructor never inflates, so binding stays null and any
 * accessor called on such an instance throws NullPointerException. At runtime the view also sets
 * the field's font and registers itself as the field's delete listener.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.ConfirmationEditText;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgSmsCodeInputBinding;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public class AgSMSCodeInput extends LinearLayout implements ConfirmationEditText.deleteFieldListener {

    /**
     * Assigned only by the two-argument constructor; null after the one-argument constructor.
     */
    public AgSmsCodeInputBinding binding;

    public AgSMSCodeInput(Context context) {
        super(context);
    }

    public AgSMSCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this layout's single child.
        View rootView = layoutInflater.inflate(R.layout.ag_sms_code_input, this, false);
        addView(rootView);

        // Fails fast with the missing resource name if the layout lacks the field, instead of
        // failing later on a null binding.
        View findViewById = ViewBindings.findChildViewById(rootView, R.id.number);
        if (findViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.number)
            ));
        }

        View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.number_underscore);
        if (findViewById2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.number_underscore)
            ));
        }

        binding = new AgSmsCodeInputBinding((LinearLayout) rootView, (ConfirmationEditText) findViewById, findViewById2);

        // In the layout editor preview the application component is not reached, so font and
        // listener setup only happen at runtime.
        if (isInEditMode()) {
            return;
        }

        ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get()
                .setPoppinsRegular((ConfirmationEditText) binding.number);

        ((ConfirmationEditText) binding.number).setListener(this);
    }

    public ConfirmationEditText getNumberEditText() {
        return (ConfirmationEditText) binding.number;
    }

    public String getText() {
        // Surrounding whitespace is trimmed, so a field holding " 1234 " returns "1234".
        return ((ConfirmationEditText) binding.number).getText().toString().trim();
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return ((ConfirmationEditText) binding.number).requestFocus();
    }

    /**
     * Only the underline fades; super is not called, so the wrapper and the typed text keep their
     * alpha.
     */
    @Override
    public void setAlpha(float alpha) {
        ((View) binding.numberUnderscore).setAlpha(alpha);
    }

    /**
     * Only the field is disabled; super is not called, so the layout's own enabled state does not
     * change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ((ConfirmationEditText) binding.number).setEnabled(enabled);
    }

    public void setSelection(int index) {
        ((ConfirmationEditText) binding.number).setSelection(index);
    }

    public void setText(CharSequence charSequence) {
        ((ConfirmationEditText) binding.number).setText(charSequence);
    }

    /**
     * Takes a colour resource id, resolved through Utils.getColor, not a packed colour int.
     */
    public void setUnderscoreColor(int colorRes) {
        ((View) binding.numberUnderscore).setBackground(new ColorDrawable(Utils.getColor(getContext(), colorRes)));
    }

    public void setTintColor(int colorRes) {
        // The underline and the text colour resolve the same resource, so they always match after
        // this call.
        setUnderscoreColor(colorRes);
        ((ConfirmationEditText) binding.number).setTextColor(Utils.getColor(getContext(), colorRes));
    }
}
