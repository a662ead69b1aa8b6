/*
 * Holds typed references to a list item whose root is a card view wrapping one LoyaltyLayout; both
 * are final and set once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.LoyaltyLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class LoyaltyListItemLayoutBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LoyaltyLayout listItemLoyaltyLayout;

  public LoyaltyListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull LoyaltyLayout listItemLoyaltyLayout) {
    this.rootView = rootView;
    this.listItemLoyaltyLayout = listItemLoyaltyLayout;
  }

}
