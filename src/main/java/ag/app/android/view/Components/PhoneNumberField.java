/*
 * A phone input made of a country calling-code prefix and a number field, which validates the
 * number through PhoneNumberController and passes the outcome to one of two listeners. The prefix
 * comes from the stored country code, from a list handed back through the CountryCodeView methods,
 * or from the user's pick in a bottom-sheet CountryCodeFragment, which needs setFragmentManager
 * first. Validation starts either when focus leaves the field or from validatePhoneNumber, and
 * each path sets currentAction first. phoneNumberError and phoneNumberAvailability then turn the
 * outcome into "Invalid", "Available" or "Unavailable" for the matching listener. After a
 * validation, the E.164 and international getters read the controller's latest result.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PhoneInputBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment;
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.CountryCode.CountryCodePresenter;
import ag.app.android.view.Profile.CountryCode.CountryCodeView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhoneNumberField extends LinearLayout implements PhoneNumberController.PhoneNumberValidCallback, CountryCodeAdapter.CountryCodeListener, PhoneNumberController.PhoneNumberAvailabilityCallback, CountryCodeView {

    @Inject
    public FontProvider fontProvider;

    @Inject
    public PhoneNumberController phoneNumberController;

    @Inject
    public Preferences preferences;

    @Inject
    public CountryCodePresenter countryCodePresenter;

    /**
     * Notified only when currentAction is Interaction.
     */
    public PhoneNumberInteractionListener phoneNumberInteractionListener;

    /**
     * Notified for every other action, which means Focus.
     */
    public PhoneNumberFocusListener phoneNumberFocusListener;

    public enum ActionContext {
        Interaction,
        Focus
    }

    /**
     * Used both to show the country sheet and to detect an open sheet during the focus check; when
     * it is null, that check is skipped.
     */
    public FragmentManager fragmentManager;

    /**
     * Decides which listener triggerResponseCallback notifies, so a result goes to whichever path
     * started a validation last.
     */
    public ActionContext currentAction = ActionContext.Focus;
    public final PhoneInputBinding binding;

    /**
     * The number's input field (binding.inputPhoneNumber).
     */
    public EditText etIntlPhoneNumber;

    public PhoneNumberField(Context context) {
        this(context, null);
    }

    public PhoneNumberField(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The two-argument inflate attaches the layout's views directly to this view.
        binding = PhoneInputBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
        etIntlPhoneNumber = binding.inputPhoneNumber;

        // In the layout preview only the inflated views are needed, so injection and setup are
        // skipped and the injected fields stay null.
        if (isInEditMode()) return;

        DaggerIApplicationsComponent.IApplicationsComponentImpl iApplicationsComponent = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = iApplicationsComponent.fontProvider.get();
        phoneNumberController = iApplicationsComponent.phoneNumberController();
        preferences = iApplicationsComponent.preferences();
        countryCodePresenter = iApplicationsComponent.countryCodePresenter();
        // Attaching gives the presenter this view through CountryCodeView, whose methods
        // setupCountryCodePrefix and setDefaultCountryCode fill the prefix.
        countryCodePresenter.attachView(this);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        fontProvider.setFont(binding.inputPhoneNumber, "Poppins-Regular");
        fontProvider.setFont(binding.internationalFormatDisclaimer, "Poppins-Regular");
        fontProvider.setFont(binding.countryCodePrefix, "Poppins-Regular");

        // Validation results are always routed here, but availability results only when the styled
        // attribute below asks for them.
        phoneNumberController.phoneNumberValidCallback = this;
        TypedArray a = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.PhoneNumberField, 0, 0);
        // Attribute index 1: validate the number when focus leaves the field
        if (a.getBoolean(1, true)) {
            setOnFocusListener();
        }
        // Attribute index 0: also report number availability
        if (a.getBoolean(0, false)) {
            phoneNumberController.phoneNumberAvailabilityCallback = this;
        }
        // Null means no list is available yet, so the prefix comes from the stored code, or a
        // fetch is requested.
        setupCountryCodePrefix(null);
        binding.countryCodeTopView.setOnClickListener(v -> {
            binding.countryCodeTopView.setEnabled(false);
            CountryCodeFragment fragment = CountryCodeFragment.newInstance();
            fragment.listener = this;
            // The keyboard is hidden before the sheet opens so it does not stay over the list.
            Utils.hideKeyboard(getContext(), binding.inputPhoneNumber);
            FragmentUtils.showBottomSheetFragment(fragment, fragmentManager);
            // Re-enable after a second so the sheet is not opened twice
            new Handler().postDelayed(() -> binding.countryCodeTopView.setEnabled(true), 1000L);
        });
        // The click listener does not read the attributes, so the array can be recycled once both
        // flags are read.
        a.recycle();
    }

    public void setOnFocusListener() {
        // Public so the focus check can be attached later even when the styled attribute turned it
        // off.
        binding.inputPhoneNumber.setOnFocusChangeListener(validateFormatFocusListener);
    }

    /**
     * Watchers accumulate: each call adds one more and none are removed.
     */
    public void setOnTextChangedListener(TextWatcher textWatcher) {
        binding.inputPhoneNumber.addTextChangedListener(textWatcher);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * On focus gain it only hides the disclaimer and darkens the underline; on focus loss it greys
     * the underline and may start validation.
     */
    public OnFocusChangeListener validateFormatFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // No check while a sheet is shown or the number is empty

            if (fragmentManager != null && fragmentManager.findFragmentByTag("SheetTag") != null)
                return;

            // getPhoneNumber includes the prefix, so with a prefix such as "+44" and no digits
            // this is "+44" and the focus styling below still applies.
            if (getPhoneNumber().isEmpty()) {
                return;
            }

            if (hasFocus) {
                binding.internationalFormatDisclaimer.setVisibility(View.INVISIBLE);
                setUnderlineColor(Utils.getColor(getContext(), R.color.AG_Black));
            } else {
                // Set before validating so that the result reaches the focus listener and not the
                // interaction listener.
                currentAction = ActionContext.Focus;
                setUnderlineColor(Utils.getColor(getContext(), R.color.AG_LightGrey));
                // A prefix such as "+44" without typed digits is not validated.
                if (getPhoneNumberWithoutPrefix().isEmpty()) return;
                phoneNumberController.isValidPhoneNumber(getCountryCode(), getFullPhoneNumber());
            }
        }
    };

    public void setUnderlineColor(int color) {
        binding.phoneNumberUnderline.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public PhoneInputBinding getBinding() {
        return binding;
    }

    public String getCountryCode() {
        return binding.countryCodePrefix.getText().toString();
    }

    public void setCountryCode(String code) {
        binding.countryCodePrefix.setText(code);
    }

    public String getPhoneNumber(){
        // Prefix "+44" and digits "1234" give "+441234", the same value getFullPhoneNumber builds
        // with String.format.
        return binding.countryCodePrefix.getText() + binding.inputPhoneNumber.getText().toString();
    }

    public String getPhoneNumberWithoutPrefix(){
        return binding.inputPhoneNumber.getText().toString();
    }

    public String getFullPhoneNumber() {
        return String.format("%s%s", binding.countryCodePrefix.getText().toString(), binding.inputPhoneNumber.getText().toString());
    }

    public void setPhoneNumber(String phoneNumber) {
        binding.inputPhoneNumber.setText(phoneNumber);
        // Puts the cursor after the last character of the new text.
        binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.getText().length());
    }

    /**
     * Shows the error only while the context is a BaseActivity that is not finishing, but reports
     * "Invalid" to the listener in every case.
     */
    public final void phoneNumberError(String error) {
        // On the share booking screen the activity shows the error, elsewhere a dialog asks to try again
        if (getContext() != null && getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            // Takes the first ShareBookingFragment among the activity's current fragments, or null
            // when none is attached.
            ShareBookingFragment fragment = (ShareBookingFragment) ((BaseActivity) getContext()).getSupportFragmentManager().getFragments().stream().filter(it -> it instanceof ShareBookingFragment).findFirst().orElse(null);
            // instanceof is false for null, so when no such fragment is attached the dialog path
            // runs.
            if (fragment instanceof ShareBookingFragment) {
                ((BaseActivity) getContext()).showError(Utils.getString(getContext(), R.string.shareKey_unable_to_share));
            } else {
                ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
                builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
                builder.title = error;
                builder.confirmationText = Utils.getString(getContext(), R.string.common_tryAgain);
                builder.color = Utils.getColor(getContext(), R.color.AG_Purple);
                builder.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        // "Try again" returns focus to the field with the cursor at the end, while
                        // skipping leaves everything as it is.
                        binding.inputPhoneNumber.requestFocus();
                        binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.getText().length());
                    }

                    @Override
                    public void onActionSkipped() {

                    }
                };
                builder.show();
            }
        }
        triggerResponseCallback("Invalid");
    }

    public final void phoneNumberAvailability(boolean available) {
        triggerResponseCallback(available ? "Available" : "Unavailable");
    }

    public String getE164PhoneNumber() {
        // Full number in E.164 format, empty if nothing was validated yet
        PhoneNumberValidation validation = phoneNumberController.latestValidation;
        if (validation != null) {
            return validation.getE164Number();
        }
        return "";
    }

    public String getE164PhoneNumberNoCountryCode() {
        // E.164 number with the selected country code removed
        String number = getE164PhoneNumber();
        String countryCode = getCountryCode();
        try {
            // Every occurrence of the prefix is removed, not only the leading one: "+441234" with
            // prefix "+44" gives "1234".
            return number.replace(String.format("%s", countryCode), "");
        } catch (Exception exception) {
            return "";
        }
    }

    public String getInternationalPhoneNumber() {
        // Number in international format, empty if nothing was validated yet
        PhoneNumberValidation validation = phoneNumberController.latestValidation;
        if (validation != null) {
            return validation.getInternationalNumber();
        }
        return "";
    }

    public final void triggerResponseCallback(String result) {
        try {
            // Focus is handled by the default branch.
            switch (currentAction) {
                case Interaction:
                    if (phoneNumberInteractionListener != null)
                        phoneNumberInteractionListener.interactionNumberResult(result);
                    break;
                default:
                    if (phoneNumberFocusListener != null)
                        phoneNumberFocusListener.focusNumberResult(result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void validatePhoneNumber() {
        // Set before the call so the outcome goes to the interaction listener.
        currentAction = ActionContext.Interaction;
        phoneNumberController.isValidPhoneNumber(getCountryCode(), getFullPhoneNumber());
    }


    @Override
    public void setupCountryCodePrefix(ArrayList<CountryCode> countryCodes) {
        // With a non-empty list, the controller picks the entry, and the prefix changes only if
        // that entry has at least one calling code.
        if (countryCodes != null && !countryCodes.isEmpty()) {
            CountryCode countryCode = phoneNumberController.getCountryCode(countryCodes);
            if (countryCode != null && countryCode.getCallingCodes() != null && !countryCode.getCallingCodes().isEmpty()) {
                setCountryCode(countryCode.getFirstCallingCodeWithPrefix());
            }
        } else {
            // Without a list, the stored code is used; only when it is missing or has no calling
            // codes is the presenter asked to load the list.
            CountryCode countryCode = preferences.getCurrentCountryCode();
            if (countryCode != null && countryCode.getCallingCodes() != null && !countryCode.getCallingCodes().isEmpty()) {
                setCountryCode(countryCode.getFirstCallingCodeWithPrefix());
            } else {
                countryCodePresenter.retrieveCountryCodes();
            }
        }
    }

    @Override
    public void onCountryCodeListItemClicked(CountryCode countryCode) {
        // Stored so that a later setup without a list reuses this choice.
        preferences.setCurrentCountryCode(countryCode);
        binding.countryCodePrefix.setText(countryCode.getFirstCallingCodeWithPrefix());
    }


    @Override
    public void setDefaultCountryCode(String countryCode) {
        // The presenter's default code is shown as given, without the calling-code checks used for
        // list entries.
        setCountryCode(countryCode);
    }


    public interface PhoneNumberInteractionListener {
        void interactionNumberResult(String result);
    }

    public interface PhoneNumberFocusListener {
        void focusNumberResult(String result);
    }
}
