package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.IdentityDocumentComponent;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PhoneNumberField;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the registration card form: personal, address, identity, purpose and company fields, the gender and title bubbles, and the views that open the pickers.
 */
public final class ProfileInformationFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText cityField;

  @NonNull
  public final MaterialEditText companyCityField;

  @NonNull
  public final View companyCountryClickableView;

  @NonNull
  public final MaterialEditText companyCountryField;

  @NonNull
  public final MaterialEditText companyCvrField;

  @NonNull
  public final MaterialEditText companyNameField;

  @NonNull
  public final View companyStateClickableView;

  @NonNull
  public final MaterialEditText companyStateField;

  @NonNull
  public final MaterialEditText companyStreetNameField;

  @NonNull
  public final MaterialEditText companyStreetNumberField;

  @NonNull
  public final MaterialEditText companyZipField;

  @NonNull
  public final View countryClickableView;

  @NonNull
  public final MaterialEditText countryField;

  @NonNull
  public final DateField dateOfBirthField;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final SelectableBubbleItem femaleSelectable;

  @NonNull
  public final MaterialEditText firstNameField;

  @NonNull
  public final IdentityDocumentComponent identityComponent;

  @NonNull
  public final MaterialEditText lastNameField;

  @NonNull
  public final SelectableBubbleItem maleSelectable;

  @NonNull
  public final SelectableBubbleItem mrSelectable;

  @NonNull
  public final SelectableBubbleItem mrsSelectable;

  @NonNull
  public final SelectableBubbleItem msSelectable;

  @NonNull
  public final SelectableBubbleItem mxSelectable;

  @NonNull
  public final View nationalityClickableView;

  @NonNull
  public final MaterialEditText nationalityField;

  @NonNull
  public final SelectableBubbleItem nonBinarySelectable;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final View purposeClickableView;

  @NonNull
  public final MaterialEditText purposeField;

  @NonNull
  public final View stateClickableView;

  @NonNull
  public final MaterialEditText stateField;

  @NonNull
  public final MaterialEditText streetField;

  @NonNull
  public final MaterialEditText streetNumberField;

  @NonNull
  public final MaterialEditText zipCodeField;

  public ProfileInformationFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialEditText cityField, @NonNull MaterialEditText companyCityField, @NonNull View companyCountryClickableView, @NonNull MaterialEditText companyCountryField, @NonNull MaterialEditText companyCvrField, @NonNull MaterialEditText companyNameField, @NonNull View companyStateClickableView, @NonNull MaterialEditText companyStateField, @NonNull MaterialEditText companyStreetNameField, @NonNull MaterialEditText companyStreetNumberField, @NonNull MaterialEditText companyZipField, @NonNull View countryClickableView, @NonNull MaterialEditText countryField, @NonNull DateField dateOfBirthField, @NonNull MaterialEditText emailField, @NonNull SelectableBubbleItem femaleSelectable, @NonNull MaterialEditText firstNameField, @NonNull IdentityDocumentComponent identityComponent, @NonNull MaterialEditText lastNameField, @NonNull SelectableBubbleItem maleSelectable, @NonNull SelectableBubbleItem mrSelectable, @NonNull SelectableBubbleItem mrsSelectable, @NonNull SelectableBubbleItem msSelectable, @NonNull SelectableBubbleItem mxSelectable, @NonNull View nationalityClickableView, @NonNull MaterialEditText nationalityField, @NonNull SelectableBubbleItem nonBinarySelectable, @NonNull PhoneNumberField phoneNumberField, @NonNull View purposeClickableView, @NonNull MaterialEditText purposeField, @NonNull View stateClickableView, @NonNull MaterialEditText stateField, @NonNull MaterialEditText streetField, @NonNull MaterialEditText streetNumberField, @NonNull MaterialEditText zipCodeField) {
    this.rootView = rootView;
    this.cityField = cityField;
    this.companyCityField = companyCityField;
    this.companyCountryClickableView = companyCountryClickableView;
    this.companyCountryField = companyCountryField;
    this.companyCvrField = companyCvrField;
    this.companyNameField = companyNameField;
    this.companyStateClickableView = companyStateClickableView;
    this.companyStateField = companyStateField;
    this.companyStreetNameField = companyStreetNameField;
    this.companyStreetNumberField = companyStreetNumberField;
    this.companyZipField = companyZipField;
    this.countryClickableView = countryClickableView;
    this.countryField = countryField;
    this.dateOfBirthField = dateOfBirthField;
    this.emailField = emailField;
    this.femaleSelectable = femaleSelectable;
    this.firstNameField = firstNameField;
    this.identityComponent = identityComponent;
    this.lastNameField = lastNameField;
    this.maleSelectable = maleSelectable;
    this.mrSelectable = mrSelectable;
    this.mrsSelectable = mrsSelectable;
    this.msSelectable = msSelectable;
    this.mxSelectable = mxSelectable;
    this.nationalityClickableView = nationalityClickableView;
    this.nationalityField = nationalityField;
    this.nonBinarySelectable = nonBinarySelectable;
    this.phoneNumberField = phoneNumberField;
    this.purposeClickableView = purposeClickableView;
    this.purposeField = purposeField;
    this.stateClickableView = stateClickableView;
    this.stateField = stateField;
    this.streetField = streetField;
    this.streetNumberField = streetNumberField;
    this.zipCodeField = zipCodeField;
  }

  @NonNull
  public static ProfileInformationFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_field;
      MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }
      id = R.id.company_city_field;
      MaterialEditText companyCityField = ViewBindings.findChildViewById(rootView, id);
      if (companyCityField == null) {
        break missingId;
      }
      id = R.id.company_country_clickable_view;
      View companyCountryClickableView = ViewBindings.findChildViewById(rootView, id);
      if (companyCountryClickableView == null) {
        break missingId;
      }
      id = R.id.company_country_field;
      MaterialEditText companyCountryField = ViewBindings.findChildViewById(rootView, id);
      if (companyCountryField == null) {
        break missingId;
      }
      id = R.id.company_cvr_field;
      MaterialEditText companyCvrField = ViewBindings.findChildViewById(rootView, id);
      if (companyCvrField == null) {
        break missingId;
      }
      id = R.id.company_name_field;
      MaterialEditText companyNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyNameField == null) {
        break missingId;
      }
      id = R.id.company_state_clickable_view;
      View companyStateClickableView = ViewBindings.findChildViewById(rootView, id);
      if (companyStateClickableView == null) {
        break missingId;
      }
      id = R.id.company_state_field;
      MaterialEditText companyStateField = ViewBindings.findChildViewById(rootView, id);
      if (companyStateField == null) {
        break missingId;
      }
      id = R.id.company_street_name_field;
      MaterialEditText companyStreetNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyStreetNameField == null) {
        break missingId;
      }
      id = R.id.company_street_number_field;
      MaterialEditText companyStreetNumberField = ViewBindings.findChildViewById(rootView, id);
      if (companyStreetNumberField == null) {
        break missingId;
      }
      id = R.id.company_zip_field;
      MaterialEditText companyZipField = ViewBindings.findChildViewById(rootView, id);
      if (companyZipField == null) {
        break missingId;
      }
      id = R.id.country_clickable_view;
      View countryClickableView = ViewBindings.findChildViewById(rootView, id);
      if (countryClickableView == null) {
        break missingId;
      }
      id = R.id.country_field;
      MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }
      id = R.id.date_of_birth_field;
      DateField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthField == null) {
        break missingId;
      }
      id = R.id.email_field;
      MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.female_selectable;
      SelectableBubbleItem femaleSelectable = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelectable == null) {
        break missingId;
      }
      id = R.id.first_name_field;
      MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.identity_component;
      IdentityDocumentComponent identityComponent = ViewBindings.findChildViewById(rootView, id);
      if (identityComponent == null) {
        break missingId;
      }
      id = R.id.last_name_field;
      MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.male_selectable;
      SelectableBubbleItem maleSelectable = ViewBindings.findChildViewById(rootView, id);
      if (maleSelectable == null) {
        break missingId;
      }
      id = R.id.mr_selectable;
      SelectableBubbleItem mrSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mrSelectable == null) {
        break missingId;
      }
      id = R.id.mrs_selectable;
      SelectableBubbleItem mrsSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mrsSelectable == null) {
        break missingId;
      }
      id = R.id.ms_selectable;
      SelectableBubbleItem msSelectable = ViewBindings.findChildViewById(rootView, id);
      if (msSelectable == null) {
        break missingId;
      }
      id = R.id.mx_selectable;
      SelectableBubbleItem mxSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mxSelectable == null) {
        break missingId;
      }
      id = R.id.nationality_clickable_view;
      View nationalityClickableView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityClickableView == null) {
        break missingId;
      }
      id = R.id.nationality_field;
      MaterialEditText nationalityField = ViewBindings.findChildViewById(rootView, id);
      if (nationalityField == null) {
        break missingId;
      }
      id = R.id.non_binary_selectable;
      SelectableBubbleItem nonBinarySelectable = ViewBindings.findChildViewById(rootView, id);
      if (nonBinarySelectable == null) {
        break missingId;
      }
      id = R.id.phone_number_field;
      PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }
      id = R.id.purpose_clickable_view;
      View purposeClickableView = ViewBindings.findChildViewById(rootView, id);
      if (purposeClickableView == null) {
        break missingId;
      }
      id = R.id.purpose_field;
      MaterialEditText purposeField = ViewBindings.findChildViewById(rootView, id);
      if (purposeField == null) {
        break missingId;
      }
      id = R.id.state_clickable_view;
      View stateClickableView = ViewBindings.findChildViewById(rootView, id);
      if (stateClickableView == null) {
        break missingId;
      }
      id = R.id.state_field;
      MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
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

      return new ProfileInformationFormBinding((ConstraintLayout) rootView, cityField, companyCityField, companyCountryClickableView, companyCountryField, companyCvrField, companyNameField, companyStateClickableView, companyStateField, companyStreetNameField, companyStreetNumberField, companyZipField, countryClickableView, countryField, dateOfBirthField, emailField, femaleSelectable, firstNameField, identityComponent, lastNameField, maleSelectable, mrSelectable, mrsSelectable, msSelectable, mxSelectable, nationalityClickableView, nationalityField, nonBinarySelectable, phoneNumberField, purposeClickableView, purposeField, stateClickableView, stateField, streetField, streetNumberField, zipCodeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
