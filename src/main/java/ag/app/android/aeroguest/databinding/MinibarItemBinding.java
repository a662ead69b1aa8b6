/*
 * Holds the views of one minibar product entry: name, description, price and image texts and
 * image, an add control made of a card and its label, a single-step quantity stepper, and the
 * MotionLayout at the top level. All eight references are final and set once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgSingleStepper;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MinibarItemBinding {
  @NonNull
  public final CardView addItem;

  @NonNull
  public final TextView addItemText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AgSingleStepper stepper;

  @NonNull
  public final MotionLayout topLevelLayout;

  /**
   * The parameters are positional, and price, productDescription and productName share the
   * TextView type, so swapped arguments still compile.
   */
  public MinibarItemBinding(@NonNull CardView addItem, @NonNull TextView addItemText,
      @NonNull TextView price, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull AgSingleStepper stepper, @NonNull MotionLayout topLevelLayout) {
    this.addItem = addItem;
    this.addItemText = addItemText;
    this.price = price;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.stepper = stepper;
    this.topLevelLayout = topLevelLayout;
  }

}
