package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.BetterViewPager;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

/**
 * Typed references to a pager item: header text, a pager and a bubble page indicator. Fields are
 * final and set once in the constructor, which checks no argument.
 */
public final class BookingItemViewPagerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubblePageIndicator circleIndicator;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final BetterViewPager viewPager;

  public BookingItemViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull BubblePageIndicator circleIndicator, @NonNull TextView headerText,
      @NonNull BetterViewPager viewPager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.headerText = headerText;
    this.viewPager = viewPager;
  }
}
