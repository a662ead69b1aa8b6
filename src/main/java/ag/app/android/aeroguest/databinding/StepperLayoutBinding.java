/*
 * Pairs the amount and type text views of a stepper row so both can be set through one object;
 * instances are built directly from views the caller has already found.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StepperLayoutBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView type;

  public StepperLayoutBinding(@NonNull TextView amount, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView type) {
    this.amount = amount;
    this.type = type;
  }

}
