/*
 * Holds the sign-up form's views (terms text, password field, phone number field and label,
 * sign-up button, terms checkbox and phone warning text). There is no root field or factory
 * method, so callers supply every view to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.Components.PhoneNumberField;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SignUpFieldComponentLayoutBinding {
  @NonNull
  public final TextView agTerms;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final AgButton signUpButton;

  @NonNull
  public final CheckBox signupAcceptTermsCheckbox;

  @NonNull
  public final TextView wrongPhoneNumberWarn;

  /**
   * Stores the seven given references unchanged; none is looked up here.
   */
  public SignUpFieldComponentLayoutBinding(@NonNull TextView agTerms,
      @NonNull PasswordField passwordField, @NonNull PhoneNumberField phoneNumberField,
      @NonNull TextView phoneNumberLabel, @NonNull AgButton signUpButton,
      @NonNull CheckBox signupAcceptTermsCheckbox, @NonNull TextView wrongPhoneNumberWarn) {
    this.agTerms = agTerms;
    this.passwordField = passwordField;
    this.phoneNumberField = phoneNumberField;
    this.phoneNumberLabel = phoneNumberLabel;
    this.signUpButton = signUpButton;
    this.signupAcceptTermsCheckbox = signupAcceptTermsCheckbox;
    this.wrongPhoneNumberWarn = wrongPhoneNumberWarn;
  }

}
