/*
 * Holds typed references to the views of the book-a-stay screen, whose root is a CoordinatorLayout
 * containing an app bar, a date filter, a room filter preview, a recycler list, a swipe-to-refresh
 * container and an included search bar. inflate builds the view tree from
 * R.layout.book_a_stay_fragment and passes it to bind. bind looks up each required child by id and
 * returns a fully populated binding, or throws an exception naming the first id it could not find.
 * The search bar is wrapped in its own SearchBarTextLayoutBinding, so the lookups inside it run in
 * that class's bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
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
 * When an instance comes from bind, each field refers to a view found under the bound root, and
 * none of them is null.
 */
public final class BookAStayFragmentBinding {
  /**
   * Private, and exposed only through getRoot, so callers can attach or return the screen's
   * top-level view without reaching into the fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;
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
   * A nested binding rather than a raw view, so the children of the included search bar are
   * reached through its own fields.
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
    this.rootView = rootView;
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

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the nine children in a fixed order. The id variable always holds the id being looked
   * up, so when a lookup returns null, the break leaves the labeled block and the code after it
   * reports exactly that id. When several views are missing, only the first in this order is
   * named.
   */
  @NonNull
  public static BookAStayFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value is still readable after a
    // break.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.check_in_out_filter;
      DateFilter checkInOutFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkInOutFilter == null) {
        break missingId;
      }
      id = R.id.filter_activation_indicator;
      ImageView filterActivationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterActivationIndicator == null) {
        break missingId;
      }
      id = R.id.filter_card_view_layout;
      ConstraintLayout filterCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCardViewLayout == null) {
        break missingId;
      }
      id = R.id.map_card_view_layout;
      LinearLayout mapCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewLayout == null) {
        break missingId;
      }
      id = R.id.recently_visited_hotels;
      AgRecyclerView recentlyVisitedHotels = ViewBindings.findChildViewById(rootView, id);
      if (recentlyVisitedHotels == null) {
        break missingId;
      }
      id = R.id.room_filter;
      RoomFilterPreview roomFilter = ViewBindings.findChildViewById(rootView, id);
      if (roomFilter == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      id = R.id.top_search_bar;
      // Fetched first as a plain View so that a missing include is reported with this id. Only
      // after this check does SearchBarTextLayoutBinding.bind run, and it can throw for ids inside
      // the search bar.
      View topSearchBarView = ViewBindings.findChildViewById(rootView, id);
      if (topSearchBarView == null) {
        break missingId;
      }
      SearchBarTextLayoutBinding topSearchBar = SearchBarTextLayoutBinding.bind(topSearchBarView);

      // The cast requires the layout's root element to be a CoordinatorLayout. Any other root type
      // fails with a ClassCastException instead of the missing-view error.
      return new BookAStayFragmentBinding((CoordinatorLayout) rootView, appBar, checkInOutFilter, filterActivationIndicator, filterCardViewLayout, mapCardViewLayout, recentlyVisitedHotels, roomFilter, swipeToRefresh, topSearchBar);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its
    // resource name, so the message identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent supplies layout params but the inflater does
    // not add the view. Attaching is done explicitly below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.book_a_stay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
