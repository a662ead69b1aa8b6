/*
 * A checkbox with a description label that uses the regular font. `setupCheckBox` fills the
 * description from a `CheckBoxRules`, applies error styling, and appends an underlined clickable
 * "read more" link when the rules carry read-more content. Tapping the link casts `listener` to
 * `RegistrationCardFragment`, stores any HTML terms and asks the fragment to show them. The
 * `color` string kept by `setupCheckBox` is the tint used whenever no error is shown.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgCheckBoxBinding;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public class AgCheckBox extends LinearLayout {

    /**
     * Colour string from `setupCheckBox`, parsed by `showError` for the non-error tint; when it is
     * null the tint is left unchanged.
     */
    public String color;

    /**
     * Has no methods; the read-more click casts `listener` to `RegistrationCardFragment`, so only
     * such a fragment may be passed to `setListener`.
     */
    public interface AgCheckBoxListener {
    }

    public AgCheckBoxListener listener;

    public AgCheckBoxBinding binding;

    public AgCheckBox(Context context) {
        this(context, null);
    }

    public AgCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode it returns before inflating, so `binding` stays null in previews.
        if(isInEditMode()) return;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View root = inflater.inflate(R.layout.ag_check_box, this, false);
        addView(root);

        // Bind the inflated views; a missing one is reported by its resource name
        int missingId = R.id.check_box;
        // Same lookup pattern as the button: `missingId` names the first view not found.
        CheckBox checkBox = ViewBindings.findChildViewById(root, R.id.check_box);
        if (checkBox != null) {
            missingId = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(root, R.id.mainText);
            if (mainText != null) {
                binding = new AgCheckBoxBinding(checkBox, mainText);
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
        FontProvider fontProvider = app.component.fontProvider.get();

        fontProvider.setFont(binding.mainText, "Poppins-Regular");
    }

    public void setListener(AgCheckBoxListener listener) {
        this.listener = listener;
    }

    public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * The colour is stored before `showError` runs, so the non-error tint uses the new value.
     */
    public void setupCheckBox(CheckBoxRules checkBoxRules, String color) {
        this.color = color;

        showError(checkBoxRules.isShowError());

        // Stored as spannable text so the appended read-more spans keep working.
        binding.mainText.setText(checkBoxRules.getDescription(), TextView.BufferType.SPANNABLE);

        if (!TextUtils.isBlank(checkBoxRules.getReadMoreAsHTML()) || !TextUtils.isBlank(checkBoxRules.getReadMore())) {
            // A leading space separates the link from the description; the spans start at index 1,
            // so the space is neither underlined nor clickable.
            String checkBoxReadMore = " " + Utils.getString(getContext(), R.string.bookAStay_readMore);
            SpannableString s = new SpannableString(checkBoxReadMore);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        RegistrationCardFragment fragment = (RegistrationCardFragment) listener;
                        // HTML terms are stored under the hotel id before `showTerms` is called;
                        // the plain read-more text is passed to it directly.
                        if (checkBoxRules.getReadMoreAsHTML() != null) {
                            fragment.hotelDb.storeCustomTerms(checkBoxRules.getHotelId(), checkBoxRules.getReadMoreAsHTML());
                        }
                        fragment.showTerms(checkBoxRules.getHotelId(), checkBoxRules.getReadMore(),
                                Utils.getString(fragment.getContext(), R.string.registrationCard_termsTitle),
                                Utils.getString(fragment.getContext(), R.string.bookings_checkIn));
                    }
                }
            };
            s.setSpan(clickableSpan, 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new UnderlineSpan(), 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.mainText.append(s);
        }

        // `LinkMovementMethod` is what lets the `ClickableSpan` receive taps.
        binding.mainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An error turns the text and tint red. Otherwise the text is black and the tint comes from
     * `color`; an unparseable string is printed and the old tint stays.
     */
    public final void showError(boolean showError) {
        if (showError) {
            binding.mainText.setTextColor(Utils.getColor(getContext(), R.color.AG_Red));
            binding.checkBox.setButtonTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Red)));
        } else {
            binding.mainText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
            try {
                if (color != null) binding.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
