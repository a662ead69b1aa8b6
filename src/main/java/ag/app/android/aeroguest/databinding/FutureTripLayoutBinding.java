package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Binding for a future trip card. rootView is the CardView itself, and the other fields are views
 * inside it.
 */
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

  /**
   * The views are passed in already found and are stored unchecked.
   */
  public FutureTripLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView manageReservationsText, @NonNull TextView tripDateText,
      @NonNull ImageView tripImage, @NonNull TextView tripTitleText) {
    this.rootView = rootView;
    this.manageReservationsText = manageReservationsText;
    this.tripDateText = tripDateText;
    this.tripImage = tripImage;
    this.tripTitleText = tripTitleText;
  }
}
