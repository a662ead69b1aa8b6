/*
 * Builds a sign-up form with a phone number, a password, a terms checkbox and a policy text whose
 * two links report taps to a TermsListener. The constructor inflates the layout and binds each
 * required child by ID. Outside layout previews it then injects fonts, reads the button text
 * attribute and wires the listeners. The sign-up button stays disabled until the checkbox is
 * checked and both fields have text, and the text watcher and the checkbox listener each recompute
 * this. Getters expose the entered values, with the phone number in E.164 form.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignUpFieldComponentLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class SignUpFieldsComponent extends LinearLayout {

	public interface TermsListener {
		void onTermsClicked();

		void onPrivacyPolicyClicked();
	}

	public SignUpFieldComponentLayoutBinding binding;
	public TermsListener listener;

	@Inject
	public FontProvider fontProvider;


	public SignUpFieldComponentLayoutBinding getBinding() {
		return binding;
	}

	public final void showLoading(boolean isLoading) {
		if (isLoading)
			binding.signUpButton.showLoading();
		else
			binding.signUpButton.hideLoading();
	}

	public SignUpFieldsComponent(Context context) {
		this(context, null);
	}

	public SignUpFieldsComponent(Context context, AttributeSet attrs) {
		super(context, attrs);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without attaching and then added, so its root becomes the single
		// child of this LinearLayout.
		final View view = inflater.inflate(R.layout.sign_up_field_component_layout, this, false);
		addView(view);

		final TextView agTerms = requireChildView(view, R.id.ag_terms);
		final PasswordField passwordField = requireChildView(view, R.id.password_field);
		final PhoneNumberField phoneNumberField = requireChildView(view, R.id.phone_number_field);
		final TextView phoneNumberLabel = requireChildView(view, R.id.phone_number_label);
		final AgButton signUpButton = requireChildView(view, R.id.sign_up_button);
		final CheckBox acceptTermsCheckbox = requireChildView(view, R.id.signup_accept_terms_checkbox);
		final TextView wrongPhoneNumberWarn = requireChildView(view, R.id.wrong_phone_number_warn);
		// The binding is built by hand from the found views; any missing ID stops construction
		// with a NullPointerException that names the resource.
		binding = new SignUpFieldComponentLayoutBinding(agTerms, passwordField, phoneNumberField, phoneNumberLabel,
			signUpButton, acceptTermsCheckbox, wrongPhoneNumberWarn);

		// In the layout editor preview the component stops here, with no injection, no attributes
		// and no listeners.
		if (isInEditMode()) return;

		((AeroGuestApplication) context.getApplicationContext()).component.inject(this);

		TypedArray ta = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.SignUpFieldsComponent, 0, 0);

		// Index 0 of the SignUpFieldsComponent styleable is read as the button text; when the
		// attribute is absent, the layout's own text stays.
		String signUpButtonText = ta.getString(0);

		if (signUpButtonText != null)
			binding.signUpButton.setButtonText(signUpButtonText);

		// The button starts disabled, and only the watcher and the checkbox listener below can
		// enable it.
		binding.signUpButton.setEnabled(false);

		fontProvider.setFont(binding.agTerms, "Poppins-Regular");
		fontProvider.setFont(binding.phoneNumberLabel, "Poppins-Regular");
		fontProvider.setFont(binding.wrongPhoneNumberWarn, "Poppins-Regular");
		fontProvider.setFont(binding.agTerms, "Poppins-Regular");

		// textWatcher is a field initializer, and those run before this constructor body, so it is
		// already non-null here.
		binding.phoneNumberField.setOnTextChangedListener(textWatcher);
		binding.passwordField.setTextWatcher(textWatcher);

		final String privacyPolicy = Utils.getString(getContext(), R.string.appPolicies_privacyPolicy);
		final String termsOfService = Utils.getString(getContext(), R.string.profile_support_termsOfService);

		final ClickableSpan termsClick = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				// listener is set only by setOnTermsListener, so it has to be set before the user
				// taps a link.
				listener.onTermsClicked();
			}
		};
		final ClickableSpan privacyPolicyClick = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				listener.onPrivacyPolicyClicked();
			}
		};

		final String privacyPolicyDescription =
			Utils.getString(getContext(), R.string.signUp_acceptingAppPoliciesDescription, privacyPolicy, termsOfService);
		final String termsAndPrivacyPolicy =
			Utils.getString(getContext(), R.string.signUp_acceptingAppPoliciesDescription, privacyPolicy, termsOfService);

		// Both strings come from the same resource call with the same arguments, so offsets found
		// in one are valid in the other.
		final SpannableString spannableString = new SpannableString(termsAndPrivacyPolicy);

		// Spans are added only when both names occur in the text; otherwise the text shows with no
		// links. indexOf uses the first occurrence. For example, with the text "Accept Privacy
		// Policy and Terms" and privacyPolicy "Privacy Policy", the privacy span covers offsets 7
		// to 21.
		if (privacyPolicyDescription.contains(privacyPolicy) && privacyPolicyDescription.contains(termsOfService)) {
			spannableString.setSpan(
				privacyPolicyClick,
				privacyPolicyDescription.indexOf(privacyPolicy),
				privacyPolicyDescription.indexOf(privacyPolicy) + privacyPolicy.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			);

			spannableString.setSpan(
				termsClick,
				privacyPolicyDescription.indexOf(termsOfService),
				privacyPolicyDescription.indexOf(termsOfService) + termsOfService.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			);
		}

		binding.agTerms.setText(spannableString);
		// LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight hides
		// the tap highlight, and the links show in black.
		binding.agTerms.setMovementMethod(LinkMovementMethod.getInstance());
		binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
		binding.agTerms.setHighlightColor(Utils.getColor(getContext(), R.color.transparent));

		// A checkbox change enables the button only when it is checked and neither field is blank,
		// so input made only of spaces keeps it disabled on this path.
		binding.signupAcceptTermsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.signUpButton
			.setEnabled(isChecked && !TextUtils.isBlank(binding.phoneNumberField.getPhoneNumber()) && !TextUtils.isBlank(binding.passwordField.getPassword())));

		// The array is recycled after its only read. The edit-mode return above comes before
		// obtainStyledAttributes, so that path never obtains an array.
		ta.recycle();
	}

	// Looks up a required child of the inflated layout and fails with its resource name when it is missing
	private static <T extends View> T requireChildView(View root, int id) {
		T child = ViewBindings.findChildViewById(root, id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return child;
	}

	/**
	 * This ignores the checkbox and is true when either field is blank according to
	 * TextUtils.isBlank.
	 */
	public final boolean isThereMissingInfo() {
		return TextUtils.isBlank(binding.passwordField.getPassword()) ||
			TextUtils.isBlank(binding.phoneNumberField.getPhoneNumber());
	}

	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// This runs on each change in either field. It checks isEmpty rather than isBlank, so
			// here a field of spaces counts as filled.
			binding.signUpButton.setEnabled(
				!binding.phoneNumberField.getPhoneNumber().isEmpty() &&
					!binding.passwordField.getPassword().isEmpty() &&
					binding.signupAcceptTermsCheckbox.isChecked()
			);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	public void setOnTermsListener(TermsListener listener) {
		this.listener = listener;
	}

	public String getCountryCode() {
		return binding.phoneNumberField.getCountryCode();
	}

	public String getPassword() {
		return binding.passwordField.getPassword();
	}

	/**
	 * The form has no name field: the name comes with the sign-up's arguments.
	 */
	public String getFirstName() {
		return null;
	}

	/**
	 * The form has one password field, so the password is its own confirmation.
	 */
	public String getPasswordConfirmation() {
		return getPassword();
	}

	public String getPhoneNumber() {
		// Returns the field's E.164 form rather than the raw text given to setPhoneNumber.
		return binding.phoneNumberField.getE164PhoneNumber();
	}

	public void setCountryCode(String countryCode) {
		binding.phoneNumberField.setCountryCode(countryCode);
	}

	public void setPhoneNumber(String phoneNumber) {
		binding.phoneNumberField.setPhoneNumber(phoneNumber);
	}

	public PhoneNumberField getPhoneNumberField() {
		return binding.phoneNumberField;
	}

	public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
		// Replaces any click listener already on the sign-up button.
		binding.signUpButton.setOnClickListener(onButtonClickListener);
	}
}
