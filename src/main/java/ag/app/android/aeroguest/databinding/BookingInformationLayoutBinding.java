/*
 * Maps the booking information card: a ConstraintLayout root with a logo, a title and text views
 * for booking number, name, email, phone, arrival and departure. Only bind is provided, so the
 * caller must obtain the inflated layout elsewhere and pass in its root. bind checks each required
 * id in a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the same root that was passed
 * to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * When an instance is built through bind, every field refers to a view found under rootView.
 * rootView is public and is also returned by getRoot.
 */
public final class BookingInformationLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalContent;

  @NonNull
  public final TextView bookingNoContent;

  @NonNull
  public final TextView departureContent;

  @NonNull
  public final TextView emailContent;

  @NonNull
  public final ConstraintLayout informationLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameContent;

  @NonNull
  public final TextView phoneNumberContent;

  @NonNull
  public final TextView titleText;

  public BookingInformationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalContent, @NonNull TextView bookingNoContent,
      @NonNull TextView departureContent, @NonNull TextView emailContent,
      @NonNull ConstraintLayout informationLayout, @NonNull ImageView logo,
      @NonNull TextView nameContent, @NonNull TextView phoneNumberContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrivalContent = arrivalContent;
    this.bookingNoContent = bookingNoContent;
    this.departureContent = departureContent;
    this.emailContent = emailContent;
    this.informationLayout = informationLayout;
    this.logo = logo;
    this.nameContent = nameContent;
    this.phoneNumberContent = phoneNumberContent;
    this.titleText = titleText;
  }

  /**
   * The id variable holds the id of the lookup in progress. A null result breaks out of the
   * labeled block, and the following lines turn that id into the error message.
   */
  @NonNull
  public static BookingInformationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when more than one view is missing.
      // Only the first missing view in this sequence is named.
      id = R.id.arrival_content;
      TextView arrivalContent = ViewBindings.findChildViewById(rootView, id);
      if (arrivalContent == null) {
        break missingId;
      }

      id = R.id.booking_no_content;
      TextView bookingNoContent = ViewBindings.findChildViewById(rootView, id);
      if (bookingNoContent == null) {
        break missingId;
      }

      id = R.id.departure_content;
      TextView departureContent = ViewBindings.findChildViewById(rootView, id);
      if (departureContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.email_content;
      TextView emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.hotel_info_layout;
      LinearLayout hotelInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoLayout == null) {
        break missingId;
      }

      id = R.id.information_layout;
      ConstraintLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      CardView logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.name_content;
      TextView nameContent = ViewBindings.findChildViewById(rootView, id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.phone_number_content;
      TextView phoneNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new BookingInformationLayoutBinding((ConstraintLayout) rootView, arrivalContent,
          bookingNoContent, departureContent, emailContent, informationLayout, logo, nameContent,
          phoneNumberContent, titleText);
    }
    // Reached only after a break. getResourceName resolves the numeric id so the message names the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
