package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PhoneNumberField;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** A view binding for the Fill pay address fragment layout. */
public final class FillPayAddressFragmentBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialEditText firstNameField;

  @NonNull public final MaterialEditText lastNameField;

  @NonNull public final MaterialEditText countryField;

  @NonNull public final View countryClickableView;

  @NonNull public final MaterialEditText streetField;

  @NonNull public final MaterialEditText streetNumberField;

  @NonNull public final MaterialEditText zipCodeField;

  @NonNull public final MaterialEditText cityField;

  @NonNull public final LinearLayout stateFieldLayout;

  @NonNull public final MaterialEditText stateField;

  @NonNull public final View stateClickableView;

  @NonNull public final LinearLayout emailInformationLayout;

  @NonNull public final MaterialEditText emailEditText;

  @NonNull public final LinearLayout phoneNumberLayout;

  @NonNull public final PhoneNumberField phoneNumberField;

  @NonNull public final AgButton button;

  public FillPayAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText firstNameField, @NonNull MaterialEditText lastNameField, @NonNull MaterialEditText countryField, @NonNull View countryClickableView, @NonNull MaterialEditText streetField, @NonNull MaterialEditText streetNumberField, @NonNull MaterialEditText zipCodeField, @NonNull MaterialEditText cityField, @NonNull LinearLayout stateFieldLayout, @NonNull MaterialEditText stateField, @NonNull View stateClickableView, @NonNull LinearLayout emailInformationLayout, @NonNull MaterialEditText emailEditText, @NonNull LinearLayout phoneNumberLayout, @NonNull PhoneNumberField phoneNumberField, @NonNull AgButton button) {
    this.rootView = rootView;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.countryField = countryField;
    this.countryClickableView = countryClickableView;
    this.streetField = streetField;
    this.streetNumberField = streetNumberField;
    this.zipCodeField = zipCodeField;
    this.cityField = cityField;
    this.stateFieldLayout = stateFieldLayout;
    this.stateField = stateField;
    this.stateClickableView = stateClickableView;
    this.emailInformationLayout = emailInformationLayout;
    this.emailEditText = emailEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberField = phoneNumberField;
    this.button = button;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillPayAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_name_field;
      MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.last_name_field;
      MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.country_field;
      MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }
      id = R.id.country_clickable_view;
      View countryClickableView = ViewBindings.findChildViewById(rootView, id);
      if (countryClickableView == null) {
        break missingId;
      }
      id = R.id.street_field;
      MaterialEditText streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }
      id = R.id.street_number_field;
      MaterialEditText streetNumberField = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberField == null) {
        break missingId;
      }
      id = R.id.zip_code_field;
      MaterialEditText zipCodeField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeField == null) {
        break missingId;
      }
      id = R.id.city_field;
      MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }
      id = R.id.state_field_layout;
      LinearLayout stateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldLayout == null) {
        break missingId;
      }
      id = R.id.state_field;
      MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }
      id = R.id.state_clickable_view;
      View stateClickableView = ViewBindings.findChildViewById(rootView, id);
      if (stateClickableView == null) {
        break missingId;
      }
      id = R.id.email_information_layout;
      LinearLayout emailInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInformationLayout == null) {
        break missingId;
      }
      id = R.id.email_edit_text;
      MaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }
      id = R.id.phone_number_field;
      PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FillPayAddressFragmentBinding((LinearLayout) rootView, firstNameField, lastNameField, countryField, countryClickableView, streetField, streetNumberField, zipCodeField, cityField, stateFieldLayout, stateField, stateClickableView, emailInformationLayout, emailEditText, phoneNumberLayout, phoneNumberField, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FillPayAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fill_pay_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
