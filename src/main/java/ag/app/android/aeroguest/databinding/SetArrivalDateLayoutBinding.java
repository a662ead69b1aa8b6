package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the layout root and the arrival date label only.
 */
public final class SetArrivalDateLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalDateText;

  public SetArrivalDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalDateText) {
    this.rootView = rootView;
    this.arrivalDateText = arrivalDateText;
  }
}
