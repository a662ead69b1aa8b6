/*
 * Stores the four stepper views passed to its constructor and does no lookup of its own.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A view binding for the ag single stepper layout, bound by AgSingleStepper itself. */
public final class AgSingleStepperBinding {
  @NonNull public final ImageView agSingleStepperMinusSign;

  @NonNull public final TextView agSingleStepperNumber;

  @NonNull public final ImageView agSingleStepperPlusSign;

  @NonNull public final TextView agSingleStepperTextView;

  /**
   * The NonNull marks are annotations only; nothing here checks them at run time, so a null
   * argument is stored as it is. The two icons share a type and can be swapped without a compile
   * error.
   */
  public AgSingleStepperBinding(@NonNull ImageView agSingleStepperMinusSign,
      @NonNull TextView agSingleStepperNumber, @NonNull ImageView agSingleStepperPlusSign,
      @NonNull TextView agSingleStepperTextView) {
    this.agSingleStepperMinusSign = agSingleStepperMinusSign;
    this.agSingleStepperNumber = agSingleStepperNumber;
    this.agSingleStepperPlusSign = agSingleStepperPlusSign;
    this.agSingleStepperTextView = agSingleStepperTextView;
  }
}
