package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A view binding for the payment billing address item layout. */
public final class PaymentBillingAddressItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout button;

  @NonNull public final TextView buttonText;

  @NonNull public final TextView city;

  @NonNull public final TextView country;

  @NonNull public final View dim;

  @NonNull public final TextView firstName;

  @NonNull public final TextView lastName;

  @NonNull public final TextView state;

  @NonNull public final TextView street;

  @NonNull public final TextView streetNumber;

  @NonNull public final TextView streetNumberUS;

  @NonNull public final TextView zipcode;

  public PaymentBillingAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull TextView city,
      @NonNull TextView country, @NonNull View dim, @NonNull TextView firstName,
      @NonNull TextView lastName, @NonNull TextView state, @NonNull TextView street,
      @NonNull TextView streetNumber, @NonNull TextView streetNumberUS, @NonNull TextView zipcode) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.city = city;
    this.country = country;
    this.dim = dim;
    this.firstName = firstName;
    this.lastName = lastName;
    this.state = state;
    this.street = street;
    this.streetNumber = streetNumber;
    this.streetNumberUS = streetNumberUS;
    this.zipcode = zipcode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBillingAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }
      id = R.id.street_number;
      TextView streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }
      id = R.id.street_number_u_s;
      TextView streetNumberUS = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberUS == null) {
        break missingId;
      }
      id = R.id.zipcode;
      TextView zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      return new PaymentBillingAddressItemBinding((LinearLayout) rootView, button, buttonText, city, country, dim, firstName, lastName, state, street, streetNumber, streetNumberUS, zipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
