/*
 * Builds a date input from an inflated layout holding a MaterialEditText and a hint TextView, and
 * shapes typed digits into dd / mm / yyyy. The shared textWatcher adds or removes the " / "
 * separators at fixed lengths and redraws the hint as the typed part followed by the rest of the
 * pattern. The constructor wires a character filter, a length cap, focus handling that clears and
 * validates, and a click handler that keeps the cursor at the end. Every method reads binding,
 * which the constructor sets.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.DateOfBirthFieldBinding;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Date field for the passport expiry date.
 * For this a EditText field and a Hint TextView need to be maintained.
 */
public class PassportExpiryDateField extends LinearLayout {

    @Inject public FontProvider fontProvider;
    public final DateOfBirthFieldBinding binding;
    /**
     * Set by beforeTextChanged before each edit and read in onTextChanged to tell deletions from
     * insertions.
     */
    public boolean backspacePressed = false;
    public final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // An edit counts as a backspace when it inserts nothing (after is 0) into non-empty
            // text, as when one character is deleted from "12 / ".
            backspacePressed = !(after != 0 || s.length() == 0);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if(backspacePressed){
                // Backspace on "12 / " leaves "12 /" of length 4, and substring(0, 1) cuts it to
                // "1", so the separator goes together with the digit before it; from "12 / 05 / "
                // the result is "12 / 0".
                if (length == 4 || length == 9){
                    String text = binding.dateOfBirthEditText.getText().substring(0, length - 3);
                    binding.dateOfBirthEditText.setText(text);
                    binding.dateOfBirthEditText.setSelection(text.length());
                }
            } else {
                // Typing the second day digit (length 2) or the second month digit ("12 / 05",
                // length 7) appends " / ", giving lengths 5 and 10, and the cursor moves after it.
                if (length == 2 || length == 7){
                    String text = String.format("%s%s", binding.dateOfBirthEditText.getText(), " / ");
                    binding.dateOfBirthEditText.setText(text);
                    binding.dateOfBirthEditText.setSelection(text.length());
                }
            }
            // With "12 / 0" (length 6), substring(6) of the 14-character pattern is "m / yyyy", so
            // the hint reads "12 / 0m / yyyy". The length cap of 14 keeps typed input within the
            // pattern, so the substring start stays in range.
            if(binding.dateOfBirthEditText.getText() != null){
                String hint = binding.dateOfBirthEditText.getText();
                String hintTxt = "dd / mm / yyyy";
                String remainingHint = hintTxt.substring(binding.dateOfBirthEditText.getText().length());
                binding.hintTextView.setText(String.format("%s%s", hint, remainingHint));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.dateOfBirthEditText.binding.checkmark.setVisibility(View.GONE);
        }
    };

    public PassportExpiryDateField(Context context) {
        this(context, null);
    }

    public PassportExpiryDateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand as a child of this LinearLayout.
        View view = layoutInflater.inflate(R.layout.date_of_birth_field, this,false);
        addView(view);

        MaterialEditText dateOfBirthEditText = ViewBindings.findChildViewById(view, R.id.date_of_birth_edit_text);
        if (dateOfBirthEditText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.date_of_birth_edit_text)));
        }
        TextView hintTextView = ViewBindings.findChildViewById(view, R.id.hint_text_view);
        if (hintTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.hint_text_view)));
        }
        binding = new DateOfBirthFieldBinding(dateOfBirthEditText, hintTextView);

        // Skip the remaining setup in the layout editor.
        if (isInEditMode()) return;

        // The application context must be an AeroGuestApplication; the font provider is taken from
        // its component and assigned here directly.
        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = application.component.fontProvider.get();

        fontProvider.setFont(binding.dateOfBirthEditText, "Poppins-Regular"); //PoppinsRegular
        fontProvider.setFont(binding.hintTextView, "Poppins-Regular"); //PoppinsRegular

        /**
         * Only accepts digits, spaces and slashes.
         * Surrogates (e.g. emojis) and other symbols are rejected.
         */
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One character that is not in this list, or that is a surrogate or other symbol,
                // rejects the whole inserted chunk by returning empty. Pasting "12a" therefore
                // inserts nothing, while null keeps the input unchanged.
                char[] accepted = {'1','2','3','4','5','6','7','8','9','0',' ','/'};

                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    boolean onlyLettersDigitsSpaceAndSlash = new String(accepted).contains(String.valueOf(source.charAt(i)));

                    if (!onlyLettersDigitsSpaceAndSlash || type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                        return (CharSequence) "";
                }

                return null;
            }
        };

        binding.dateOfBirthEditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(14)});
        binding.dateOfBirthEditText.setEditTextType(InputType.TYPE_CLASS_NUMBER);
        binding.dateOfBirthEditText.setBackground(null);
        binding.dateOfBirthEditText.setHint(Utils.getString(getContext(),R.string.registrationCard_passportExpiry)); //registrationCard_passportExpiry
        binding.dateOfBirthEditText.setSelectAllOnFocus(true);
        binding.hintTextView.setText("dd / mm / yyyy");

        binding.dateOfBirthEditText.setOnTextChangedListener(textWatcher);
        // The validation passes getDate, so "12 / 05 / 2030" is checked as "12-05-2030".
        binding.dateOfBirthEditText.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus){
                binding.hintTextView.setVisibility(View.VISIBLE);
                binding.dateOfBirthEditText.setTextWithoutHighlight("");
                binding.dateOfBirthEditText.highlight();
                binding.hintTextView.setText("dd / mm / yyyy");
            } else {
                int inputLength = binding.dateOfBirthEditText.getText().length();
                if (inputLength == 0) binding.hintTextView.setVisibility(View.INVISIBLE);
                if (inputLength > 0 && !DateUtils.isFutureStringDateValid(getDate())){
                    binding.dateOfBirthEditText.showError(null);
                }
                binding.dateOfBirthEditText.removeHighlight();
            }

        });
        // The cursor is hidden and clicks pin it to the end, because the watcher decides on total
        // length alone and not on where the edit happened.
        binding.dateOfBirthEditText.setCursorVisible(false);
        binding.dateOfBirthEditText.setOnClickListener(v -> {
            // Keep the cursor at the end of the text.
            binding.dateOfBirthEditText.setSelection(binding.dateOfBirthEditText.getText().length());
        });

    }

    public void setText(String dateString) {
        // Only text already in display form, such as "12 / 05 / 2030", is accepted. Blank or other
        // strings are ignored without notice, including the dash form that getDate returns.
        if (TextUtils.isBlank(dateString) || !dateString.matches("\\d{2} / \\d{2} / \\d{4}")) return;
        binding.dateOfBirthEditText.setText(dateString);
    }

    public void setImeOption(int id) {
        binding.dateOfBirthEditText.setImeOption(id);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        binding.dateOfBirthEditText.setOnTextChangedListener(textWatcher);
    }

    public void setupCheckmark(int resource, int gone) {binding.dateOfBirthEditText.setupCheckmark(resource, gone);}

    public String getDate() {return binding.dateOfBirthEditText.getText().replaceAll("\\s+", "").replace('/', '-');}
    public MaterialEditText getMaterialEditText() {return binding.dateOfBirthEditText;}

}
