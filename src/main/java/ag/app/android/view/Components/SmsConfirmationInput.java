/*
 * Wraps one SmsEditText and six underscore views into a single code-entry widget. The constructor
 * inflates the layout, checks each required child and then wires the font, focus and text
 * listeners. In layout-editor preview it stops once binding is built. The underscores list drives
 * highlighting: one underscore is fully opaque and the others are dimmed. The watcher can trim
 * text after an insertion so that typing overwrites digits instead of lengthening the code, and
 * once the text reaches six characters it asks the listener to confirm.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.SmsEditText;
import ag.app.android.aeroguest.databinding.SmsConfirmationEditTextLayoutBinding;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/**
 * Helper class to group all of the confirmation edit text fields and underscore into one view
 */
public class SmsConfirmationInput extends LinearLayout implements SmsEditText.ConfirmationEditTextListener {

    /**
     * Assigned only when every lookup succeeds; if any lookup fails, the constructor throws
     * instead.
     */
    public final SmsConfirmationEditTextLayoutBinding binding;
    /**
     * When set, this must be a ConfirmationCodeFragment, because the watcher casts it to that type
     * on a six-character code; null turns the callback off.
     */
    public ConfirmSmsCodeListener listener;
    /**
     * Filled in order from underscore 1 to 6 by the constructor. It stays empty in edit mode, so
     * the highlight methods then do nothing.
     */
    public ArrayList<View> underscores = new ArrayList<>();
    /**
     * Turns on overwrite trimming in the watcher. It is false until setupTextListener is called.
     */
    public boolean checkLength = false;

    public SmsConfirmationInput(Context context) {
        this(context, null);
    }

    public SmsConfirmationInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sms_confirmation_edit_text_layout, this, false);
        addView(view);
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.input;
        // Each nested step sets missingId before its lookup, so the exception at the end names the
        // first view that was absent. For example, if number_3_underscore is missing, missingId
        // still holds its id when the chain falls through.
        SmsEditText mTyping_et = (SmsEditText) ViewBindings.findChildViewById(view, R.id.input);
        if (mTyping_et != null) {
            missingId = R.id.number_1_underscore;
            View number1Underscore = ViewBindings.findChildViewById(view, R.id.number_1_underscore);
            if (number1Underscore != null) {
                missingId = R.id.number_2_underscore;
                View number2Underscore = ViewBindings.findChildViewById(view, R.id.number_2_underscore);
                if (number2Underscore != null) {
                    missingId = R.id.number_3_underscore;
                    View number3Underscore = ViewBindings.findChildViewById(view, R.id.number_3_underscore);
                    if (number3Underscore != null) {
                        missingId = R.id.number_4_underscore;
                        View number4Underscore = ViewBindings.findChildViewById(view, R.id.number_4_underscore);
                        if (number4Underscore != null) {
                            missingId = R.id.number_5_underscore;
                            View number5Underscore = ViewBindings.findChildViewById(view, R.id.number_5_underscore);
                            if (number5Underscore != null) {
                                missingId = R.id.number_6_underscore;
                                View number6Underscore = ViewBindings.findChildViewById(view, R.id.number_6_underscore);
                                if (number6Underscore != null) {
                                    missingId = R.id.under_score_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.under_score_layout) != null) {
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        binding = new SmsConfirmationEditTextLayoutBinding(mTyping_et, number1Underscore,
                                                number2Underscore, number3Underscore, number4Underscore,
                                                number5Underscore, number6Underscore);
                                        // In edit mode, only binding is set; the
                                        // AeroGuestApplication cast, the font and all listeners
                                        // are skipped.
                                        if (isInEditMode()) {
                                            return;
                                        }
                                        ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider
                                                .get().setFont(mTyping_et, "Poppins-Regular");

                                        // Order matters here: the first entry is the first digit's
                                        // underscore, which the focus listener highlights.
                                        underscores.add(binding.number1Underscore);
                                        underscores.add(binding.number2Underscore);
                                        underscores.add(binding.number3Underscore);
                                        underscores.add(binding.number4Underscore);
                                        underscores.add(binding.number5Underscore);
                                        underscores.add(binding.number6Underscore);

                                        mTyping_et.setListener(this);
                                        mTyping_et.addTextChangedListener(watcher);

                                        mTyping_et.setOnFocusChangeListener(new OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View view, boolean b) {
                                                // Gaining focus with empty text highlights the first
                                                // underscore. Losing focus, or gaining it with text
                                                // present, leaves the highlight unchanged.
                                                if (b && binding.input.getText() != null && binding.input.getText().length() == 0) {
                                                    highlightUnderScore(binding.number1Underscore);
                                                }
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public TextWatcher watcher = new TextWatcher() {

        private int mStart;
        private int mEnd;
        // True while the watcher edits the text itself, so the nested callback that replace
        // triggers skips both the trimming and the length check.
        private boolean formatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (checkLength) {
                // -1 marks deletions and replacements, which are left untouched.
                mStart = -1;
                // Only pure insertions mark a range, covering up to count characters right after
                // the inserted text. Example: typing "9" at index 1 of "123" gives s "1923", start
                // 1 and count 1, so mStart is 2 and mEnd is min(3, 4) = 3.
                if (before == 0) {
                    mStart = start + count;
                    mEnd = Math.min(mStart + count, s.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!formatting) {
                if (mStart >= 0 && checkLength) {  //Only when typing in the middle
                    formatting = true;
                    // Removes the marked range, so "1923" becomes "193" and the typed digit
                    // replaces the next one. At the end of the text, mStart equals the length and
                    // nothing is removed: "1234" gives mStart 4 and mEnd min(5, 4) = 4.
                    s.replace(mStart, mEnd, "");
                    formatting = false;
                }
                // Runs after any trimming, so the count reflects the final text; every change that
                // leaves exactly six characters fires confirmation.
                if (s.length() == 6) {
                    if (listener != null) {
                        ((ConfirmationCodeFragment) listener).confirmVerificationCode();
                    }
                }
            }
        }
    };

    public String getConfirmationCode() {
        // Returns the raw text, which may be shorter than six characters.
        return binding.input.getText().toString();
    }

    public ConfirmSmsCodeListener getListener() {
        return listener;
    }

    public void setListener(ConfirmSmsCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect from the next text change onward.
     */
    public void setupTextListener() {
        checkLength = true;
    }

    /**
     * Compares with equals, so passing a view that is not in underscores dims all of them.
     */
    public final void highlightUnderScore(View view) {
        for (View v : underscores) {
            if (v.equals(view)) {
                v.setAlpha(1);
            } else {
                v.setAlpha(0.2f);
            }
        }
    }

    public final void clearHighlights() {
        for (View v : underscores) {
            v.setAlpha(0.2f);
        }
    }


    /**
     * Declares no methods; the watcher depends on the concrete ConfirmationCodeFragment type
     * instead.
     */
    public interface ConfirmSmsCodeListener {

    }

}
