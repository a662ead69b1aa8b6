/*
 * Binds a LinearLayout row that holds a header text, a BetterViewPager and a BubblePageIndicator
 * for showing the pager's position. inflate builds R.layout.booking_item_view_pager, attaches it
 * only on request, and then calls bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first id it does not find.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.BetterViewPager;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

public final class BookingItemViewPagerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubblePageIndicator circleIndicator;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as BetterViewPager, so the layout element with this id must be of that class. Otherwise
   * the typed assignment in bind fails.
   */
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

  /**
   * Checks the three ids in order and breaks on the first null. The id variable then still holds
   * that id for the error message.
   */
  @NonNull
  public static BookingItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_indicator;
      BubblePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.view_pager;
      BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The bound view is cast to LinearLayout for the root field. Another root type throws a
      // ClassCastException.
      return new BookingItemViewPagerBinding((LinearLayout) rootView, circleIndicator, headerText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false so parent supplies layout params only. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.booking_item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
