/*
 * Holds a discount row's LinearLayout root and two TextViews, one for the percentage and one for
 * the text. Callers pass all three in; both texts share the type TextView, so swapping them would
 * still compile.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LoyaltyDiscountLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountPercentText;

  @NonNull
  public final TextView discountText;

  public LoyaltyDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountPercentText, @NonNull TextView discountText) {
    this.rootView = rootView;
    this.discountPercentText = discountPercentText;
    this.discountText = discountText;
  }

}
