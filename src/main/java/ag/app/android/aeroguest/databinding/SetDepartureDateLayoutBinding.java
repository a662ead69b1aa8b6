package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTextButton;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields use ViewGroup and View so both constructors can assign them, since they take different
 * concrete root and image types.
 */
public final class SetDepartureDateLayoutBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final View arrowImage;

  @NonNull
  public final View departureImage;

  public SetDepartureDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureDateText, @NonNull TextView arrowImage,
      @NonNull AgTextButton departureImage) {
    this.rootView = rootView;
    this.departureDateText = departureDateText;
    this.arrowImage = arrowImage;
    this.departureImage = departureImage;
  }

  /**
   * Argument order differs from the other constructor. Here the arrow image comes second, there
   * the date text does.
   */
  public SetDepartureDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView departureDateText,
      @NonNull ImageView departureImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.departureDateText = departureDateText;
    this.departureImage = departureImage;
  }
}
