package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Location based hotel fragment layout layout. */
public final class LocationBasedHotelFragmentLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView yourHotelTitle;

  @NonNull public final ImageView hotelImage;

  @NonNull public final TextView hotelNameText;

  @NonNull public final TextView hotelLocationDescription;

  @NonNull public final LinearLayout locationLayout;

  @NonNull public final TextView locationText;

  @NonNull public final TextView distanceText;

  @NonNull public final AgButton yesButton;

  @NonNull public final TextView notMyHotelText;

  public LocationBasedHotelFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView yourHotelTitle, @NonNull ImageView hotelImage, @NonNull TextView hotelNameText, @NonNull TextView hotelLocationDescription, @NonNull LinearLayout locationLayout, @NonNull TextView locationText, @NonNull TextView distanceText, @NonNull AgButton yesButton, @NonNull TextView notMyHotelText) {
    this.rootView = rootView;
    this.yourHotelTitle = yourHotelTitle;
    this.hotelImage = hotelImage;
    this.hotelNameText = hotelNameText;
    this.hotelLocationDescription = hotelLocationDescription;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.distanceText = distanceText;
    this.yesButton = yesButton;
    this.notMyHotelText = notMyHotelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBasedHotelFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.your_hotel_title;
      TextView yourHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourHotelTitle == null) {
        break missingId;
      }
      id = R.id.hotel_image;
      ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }
      id = R.id.hotel_name_text;
      TextView hotelNameText = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameText == null) {
        break missingId;
      }
      id = R.id.hotel_location_description;
      TextView hotelLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (hotelLocationDescription == null) {
        break missingId;
      }
      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }
      id = R.id.yes_button;
      AgButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }
      id = R.id.not_my_hotel_text;
      TextView notMyHotelText = ViewBindings.findChildViewById(rootView, id);
      if (notMyHotelText == null) {
        break missingId;
      }

      return new LocationBasedHotelFragmentLayoutBinding((LinearLayout) rootView, yourHotelTitle, hotelImage, hotelNameText, hotelLocationDescription, locationLayout, locationText, distanceText, yesButton, notMyHotelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationBasedHotelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_based_hotel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
