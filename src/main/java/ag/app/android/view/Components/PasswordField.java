/*
 * Builds a password input from an inflated layout of a blocking view, a MaterialEditText and an
 * eye image, and lets the user switch between masked and plain text. passwordIsShowing holds the
 * current mode. The image's click handler flips that flag together with the input type and the
 * icon, and TogglePasswordOrShowScreenshotClickListener with id 0 does the same through this
 * field's public members. The other methods forward to the inner edit text, and disable locks the
 * field; all of them need the binding the constructor sets.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PasswordFieldBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Custom password field with a show/hide toggle.
 */
public class PasswordField extends LinearLayout {

    public final PasswordFieldBinding binding;
    /**
     * Starts false to match the password input type set in the constructor; the flag and the input
     * type must change together.
     */
    public boolean passwordIsShowing = false; // Whether the password is currently shown as plain text

    public PasswordField(Context context) {
        this(context, null);
    }

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.password_field, this,false);
        addView(view);

        View blockingView = ViewBindings.findChildViewById(view, R.id.blocking_view);
        if (blockingView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.blocking_view)));
        }
        MaterialEditText passwordEditText = ViewBindings.findChildViewById(view, R.id.password_edit_text);
        if (passwordEditText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.password_edit_text)));
        }
        ImageView showPasswordImage = ViewBindings.findChildViewById(view, R.id.show_password_image);
        if (showPasswordImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.show_password_image)));
        }
        binding = new PasswordFieldBinding(blockingView, passwordEditText, showPasswordImage);

        // Skip the remaining setup in the layout editor.
        if (isInEditMode()) return;

        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();

        // Construction fails with a NullPointerException if the application component is null.
        Objects.requireNonNull(application.component);

        // Load attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.PasswordField, 0, 0);

        // Updated only if the attribute is set.
        String hint = attributes.getString(0);
        // Index 0 is the first attribute of the PasswordField styleable; when it is absent the
        // layout's own hint stays.
        if (hint != null) {
            binding.passwordEditText.setHint(hint);
        }

        // The password starts hidden.
        binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Light grey is applied once here; callers can replace it later through setHintColor.
        setHintColor(Utils.getColor(getContext(), R.color.AG_LightGrey));

        /**
         * Listener for the show/hide password view. When the show/hide Image is clicked the EditText switches
         * between hidden and plain text password input and the eye icon is swapped accordingly.
         */
        binding.showPasswordImage.setOnClickListener(v -> {
            // Each click flips the mode: masked becomes TYPE_TEXT_VARIATION_NORMAL with the
            // selected eye, and plain returns to TYPE_TEXT_VARIATION_PASSWORD with the unselected
            // eye.
            if (!passwordIsShowing) {
                binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                binding.showPasswordImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_password_eye_selected));

                passwordIsShowing = true;
            } else {
                binding.passwordEditText.setEditTextNonDefault(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.showPasswordImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_password_eye_non_selected));

                passwordIsShowing = false;
            }

            // After each toggle the cursor is placed at the end, so typing continues after the
            // last character.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
        });

        // recycle the TypedArray
        attributes.recycle();
    }

    public void setFocus() {binding.passwordEditText.requestFocus();}

    public String getPassword() {
        return binding.passwordEditText.getText();
    }

    public MaterialEditText getPasswordEditText() {
        return binding.passwordEditText;
    }

    public void setPassword(String string) {
        // Leading and trailing whitespace is stripped before display; a null argument throws
        // NullPointerException.
        binding.passwordEditText.setText(string.trim());
    }

    public void setEditorClickedListener(TextView.OnEditorActionListener onEditorActionListener) {
        binding.passwordEditText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        binding.passwordEditText.setOnTextChangedListener(textWatcher);
    }

    public void setImeOptions(int id) {
        binding.passwordEditText.setImeOption(id);
    }

    public void setCheckForEmptyContent(boolean checkForEmptyContent) {
        binding.passwordEditText.setCheckForEmptyContent(checkForEmptyContent);
    }

    public void setHintColor(int color) {binding.passwordEditText.setHintColor(color);}

    /**
     * Nothing here undoes this. Focus and clicks are turned off, the blocking view is made
     * visible, and the eye is hidden so the mode can no longer change.
     */
    public final void disable() {
        binding.passwordEditText.setFocusable(false);
        binding.passwordEditText.setClickable(false);
        binding.blockingView.setVisibility(View.VISIBLE);
        binding.showPasswordImage.setVisibility(View.GONE);
        binding.passwordEditText.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
    }

}
