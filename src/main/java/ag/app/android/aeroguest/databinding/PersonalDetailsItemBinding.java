package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the personal details item: the guest's details and the button that changes them.
 */
public final class PersonalDetailsItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout personalDetailsButton;

  @NonNull
  public final TextView personalDetailsCity;

  @NonNull
  public final TextView personalDetailsCountry;

  @NonNull
  public final TextView personalDetailsEmail;

  @NonNull
  public final TextView personalDetailsFirstName;

  @NonNull
  public final TextView personalDetailsLastName;

  @NonNull
  public final TextView personalDetailsPhonenumber;

  @NonNull
  public final TextView personalDetailsState;

  @NonNull
  public final TextView personalDetailsStreet;

  @NonNull
  public final TextView personalDetailsStreetNumber;

  @NonNull
  public final TextView personalDetailsStreetNumberUS;

  @NonNull
  public final TextView personalDetailsZipcode;

  public PersonalDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout personalDetailsButton, @NonNull TextView personalDetailsCity, @NonNull TextView personalDetailsCountry, @NonNull TextView personalDetailsEmail, @NonNull TextView personalDetailsFirstName, @NonNull TextView personalDetailsLastName, @NonNull TextView personalDetailsPhonenumber, @NonNull TextView personalDetailsState, @NonNull TextView personalDetailsStreet, @NonNull TextView personalDetailsStreetNumber, @NonNull TextView personalDetailsStreetNumberUS, @NonNull TextView personalDetailsZipcode) {
    this.rootView = rootView;
    this.personalDetailsButton = personalDetailsButton;
    this.personalDetailsCity = personalDetailsCity;
    this.personalDetailsCountry = personalDetailsCountry;
    this.personalDetailsEmail = personalDetailsEmail;
    this.personalDetailsFirstName = personalDetailsFirstName;
    this.personalDetailsLastName = personalDetailsLastName;
    this.personalDetailsPhonenumber = personalDetailsPhonenumber;
    this.personalDetailsState = personalDetailsState;
    this.personalDetailsStreet = personalDetailsStreet;
    this.personalDetailsStreetNumber = personalDetailsStreetNumber;
    this.personalDetailsStreetNumberUS = personalDetailsStreetNumberUS;
    this.personalDetailsZipcode = personalDetailsZipcode;
  }

  @NonNull
  public static PersonalDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_details_button;
      LinearLayout personalDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsButton == null) {
        break missingId;
      }
      id = R.id.personal_details_city;
      TextView personalDetailsCity = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCity == null) {
        break missingId;
      }
      id = R.id.personal_details_country;
      TextView personalDetailsCountry = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCountry == null) {
        break missingId;
      }
      id = R.id.personal_details_email;
      TextView personalDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsEmail == null) {
        break missingId;
      }
      id = R.id.personal_details_first_name;
      TextView personalDetailsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsFirstName == null) {
        break missingId;
      }
      id = R.id.personal_details_last_name;
      TextView personalDetailsLastName = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLastName == null) {
        break missingId;
      }
      id = R.id.personal_details_phonenumber;
      TextView personalDetailsPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsPhonenumber == null) {
        break missingId;
      }
      id = R.id.personal_details_state;
      TextView personalDetailsState = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsState == null) {
        break missingId;
      }
      id = R.id.personal_details_street;
      TextView personalDetailsStreet = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsStreet == null) {
        break missingId;
      }
      id = R.id.personal_details_street_number;
      TextView personalDetailsStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsStreetNumber == null) {
        break missingId;
      }
      id = R.id.personal_details_street_number_u_s;
      TextView personalDetailsStreetNumberUS = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsStreetNumberUS == null) {
        break missingId;
      }
      id = R.id.personal_details_zipcode;
      TextView personalDetailsZipcode = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsZipcode == null) {
        break missingId;
      }

      return new PersonalDetailsItemBinding((ConstraintLayout) rootView, personalDetailsButton, personalDetailsCity, personalDetailsCountry, personalDetailsEmail, personalDetailsFirstName, personalDetailsLastName, personalDetailsPhonenumber, personalDetailsState, personalDetailsStreet, personalDetailsStreetNumber, personalDetailsStreetNumberUS, personalDetailsZipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
