/*
 * Holds a linear layout root and the ViewPager inside it for stamp cards; both references are
 * final and set once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class LoyaltyStampsLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager stampCardViewpager;

  public LoyaltyStampsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager stampCardViewpager) {
    this.rootView = rootView;
    this.stampCardViewpager = stampCardViewpager;
  }

}
