package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.Hotelbeds.Filters.DateFilter;
import ag.app.android.view.Components.RoomFilterPreview;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the book-a-stay screen's views as typed fields, so callers need no findViewById lookups.
 * Every field is final and is assigned once in the constructor.
 */
public final class BookAStayFragmentBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DateFilter checkInOutFilter;

  @NonNull
  public final ImageView filterActivationIndicator;

  @NonNull
  public final ConstraintLayout filterCardViewLayout;

  @NonNull
  public final LinearLayout mapCardViewLayout;

  @NonNull
  public final AgRecyclerView recentlyVisitedHotels;

  @NonNull
  public final RoomFilterPreview roomFilter;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * This is a nested binding, not a view. The search bar's child views are reached through its own
   * fields.
   */
  @NonNull
  public final SearchBarTextLayoutBinding topSearchBar;

  public BookAStayFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull DateFilter checkInOutFilter,
      @NonNull ImageView filterActivationIndicator,
      @NonNull ConstraintLayout filterCardViewLayout, @NonNull LinearLayout mapCardViewLayout,
      @NonNull AgRecyclerView recentlyVisitedHotels, @NonNull RoomFilterPreview roomFilter,
      @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull SearchBarTextLayoutBinding topSearchBar) {
    // The constructor only assigns fields and checks no argument, so the @NonNull contract rests
    // on whoever calls it.
    this.appBar = appBar;
    this.checkInOutFilter = checkInOutFilter;
    this.filterActivationIndicator = filterActivationIndicator;
    this.filterCardViewLayout = filterCardViewLayout;
    this.mapCardViewLayout = mapCardViewLayout;
    this.recentlyVisitedHotels = recentlyVisitedHotels;
    this.roomFilter = roomFilter;
    this.swipeToRefresh = swipeToRefresh;
    this.topSearchBar = topSearchBar;
  }
}
