/*
 * Binds the future_trip_layout card: a CardView root holding a trip image, title and date texts,
 * and a manage reservations text. inflate builds the tree and hands it to bind, which looks up the
 * four children by id in a fixed order. It either returns a binding over them or throws a
 * NullPointerException naming the first one it could not find.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class FutureTripLayoutBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView manageReservationsText;

  @NonNull
  public final TextView tripDateText;

  @NonNull
  public final ImageView tripImage;

  @NonNull
  public final TextView tripTitleText;

  public FutureTripLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView manageReservationsText, @NonNull TextView tripDateText,
      @NonNull ImageView tripImage, @NonNull TextView tripTitleText) {
    this.rootView = rootView;
    this.manageReservationsText = manageReservationsText;
    this.tripDateText = tripDateText;
    this.tripImage = tripImage;
    this.tripTitleText = tripTitleText;
  }

  @NonNull
  public static FutureTripLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it on the failing id; if trip_date_text is absent,
    // id is R.id.trip_date_text and trip_image is never searched.
    int id;
    missingId: {
      id = R.id.manage_reservations_text;
      TextView manageReservationsText = ViewBindings.findChildViewById(rootView, id);
      if (manageReservationsText == null) {
        break missingId;
      }
      id = R.id.trip_date_text;
      TextView tripDateText = ViewBindings.findChildViewById(rootView, id);
      if (tripDateText == null) {
        break missingId;
      }
      id = R.id.trip_image;
      ImageView tripImage = ViewBindings.findChildViewById(rootView, id);
      if (tripImage == null) {
        break missingId;
      }
      id = R.id.trip_title_text;
      TextView tripTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tripTitleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException for a root that
      // is not a CardView.
      return new FutureTripLayoutBinding((CardView) rootView, manageReservationsText, tripDateText, tripImage, tripTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FutureTripLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, which is added to parent only on
    // request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.future_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
