/*
 * Groups typed references to the views of one screen rooted at a ConstraintLayout, so calling code
 * can reach each child without its own id lookups. Instances come only from the single
 * constructor, which copies each argument into a matching final field and checks nothing. Whoever
 * builds the object therefore decides which views are wired in. Because every field is final, that
 * set of views stays fixed for the life of the object.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.Components.PhoneInputComponent;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ContactInformationFragmentLayoutBinding {
  /**
   * Root of the layout; the other fields are its descendants when the caller builds this object
   * from one inflated tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addEmailText;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final TextView contactInformationDescription;

  @NonNull
  public final TextView contactInformationTitle;

  @NonNull
  public final AgTextButton deleteAccountButton;

  @NonNull
  public final TextView emailAddressesTitle;

  @NonNull
  public final LinearLayout emailsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final TextView phoneAndPasswordTitle;

  @NonNull
  public final PhoneInputComponent phoneNumberField;

  @NonNull
  public final TextView phoneNumberLabel;

  public ContactInformationFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addEmailText, @NonNull TextView changePasswordText,
      @NonNull TextView contactInformationDescription, @NonNull TextView contactInformationTitle,
      @NonNull AgTextButton deleteAccountButton, @NonNull TextView emailAddressesTitle,
      @NonNull LinearLayout emailsLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull PasswordField passwordField, @NonNull TextView phoneAndPasswordTitle,
      @NonNull PhoneInputComponent phoneNumberField, @NonNull TextView phoneNumberLabel) {
    this.rootView = rootView;
    this.addEmailText = addEmailText;
    this.changePasswordText = changePasswordText;
    this.contactInformationDescription = contactInformationDescription;
    this.contactInformationTitle = contactInformationTitle;
    this.deleteAccountButton = deleteAccountButton;
    this.emailAddressesTitle = emailAddressesTitle;
    this.emailsLayout = emailsLayout;
    this.nestedScrollView = nestedScrollView;
    this.passwordField = passwordField;
    this.phoneAndPasswordTitle = phoneAndPasswordTitle;
    this.phoneNumberField = phoneNumberField;
    this.phoneNumberLabel = phoneNumberLabel;
  }
}
