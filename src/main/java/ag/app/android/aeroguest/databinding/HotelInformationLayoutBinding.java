package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of the hotel information block: logo, name, address and phone number.
 */
public final class HotelInformationLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView streetname;

  @NonNull
  public final TextView zipcode;

  public HotelInformationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView country, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView phoneNumber, @NonNull TextView streetname, @NonNull TextView zipcode) {
    this.rootView = rootView;
    this.country = country;
    this.logo = logo;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.streetname = streetname;
    this.zipcode = zipcode;
  }

  @NonNull
  public static HotelInformationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.streetname;
      TextView streetname = ViewBindings.findChildViewById(rootView, id);
      if (streetname == null) {
        break missingId;
      }
      id = R.id.zipcode;
      TextView zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      return new HotelInformationLayoutBinding((LinearLayout) rootView, country, logo, name, phoneNumber, streetname, zipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
