package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the personal details summary: the header, the text fields and the change button.
 */
public final class PersonalDetailsComponentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeButtonLayout;

  @NonNull
  public final TextView changeButtonText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView streetAddressText;

  @NonNull
  public final LinearLayout textFieldsLayout;

  public PersonalDetailsComponentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout changeButtonLayout, @NonNull TextView changeButtonText, @NonNull TextView cityText, @NonNull TextView countryText, @NonNull TextView emailText, @NonNull TextView header, @NonNull TextView nameText, @NonNull TextView phoneNumberText, @NonNull TextView streetAddressText, @NonNull LinearLayout textFieldsLayout) {
    this.rootView = rootView;
    this.changeButtonLayout = changeButtonLayout;
    this.changeButtonText = changeButtonText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.header = header;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.streetAddressText = streetAddressText;
    this.textFieldsLayout = textFieldsLayout;
  }

  @NonNull
  public static PersonalDetailsComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_button_layout;
      LinearLayout changeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeButtonLayout == null) {
        break missingId;
      }
      id = R.id.change_button_text;
      TextView changeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (changeButtonText == null) {
        break missingId;
      }
      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }
      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }
      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.phone_number_text;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }
      id = R.id.street_address_text;
      TextView streetAddressText = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressText == null) {
        break missingId;
      }
      id = R.id.text_fields_layout;
      LinearLayout textFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldsLayout == null) {
        break missingId;
      }

      return new PersonalDetailsComponentLayoutBinding((ConstraintLayout) rootView, changeButtonLayout, changeButtonText, cityText, countryText, emailText, header, nameText, phoneNumberText, streetAddressText, textFieldsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
