/*
 * Bundles the inputs and labels of one contact-person entry: three MaterialEditText fields, a
 * PhoneNumberField and three TextViews. No root view is kept, so only these children are exposed
 * and the caller must track the container they live in.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PhoneNumberField;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContactPersonItemBinding {
  @NonNull
  public final MaterialEditText emailEditText;

  @NonNull
  public final MaterialEditText firstNameEditText;

  @NonNull
  public final MaterialEditText lastNameEditText;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final TextView roomContactPerson;

  @NonNull
  public final TextView roomDescriptionText;

  @NonNull
  public final TextView roomNumberText;

  /**
   * Assigns each argument to its field in order; nothing is looked up or validated here.
   */
  public ContactPersonItemBinding(@NonNull MaterialEditText emailEditText,
      @NonNull MaterialEditText firstNameEditText, @NonNull MaterialEditText lastNameEditText,
      @NonNull PhoneNumberField phoneNumberField, @NonNull TextView roomContactPerson,
      @NonNull TextView roomDescriptionText, @NonNull TextView roomNumberText) {
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneNumberField = phoneNumberField;
    this.roomContactPerson = roomContactPerson;
    this.roomDescriptionText = roomDescriptionText;
    this.roomNumberText = roomNumberText;
  }
}
