/*
 * Wraps one credit-card list row: a LinearLayout root and the CreditCardItem inside it, both
 * stored by the constructor as given.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.CreditCardItem;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class CreditCardListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CreditCardItem creditCardItem;

  public CreditCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CreditCardItem creditCardItem) {
    this.rootView = rootView;
    this.creditCardItem = creditCardItem;
  }
}
