package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the destination search screen: clear button, loader, result list, no-results layout,
 * search bar, location rows and top bar card.
 */
public final class FindDestinationFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearSearchBtn;

  @NonNull
  public final ProgressBar findDestinationLoader;

  @NonNull
  public final AgRecyclerView listSearch;

  @NonNull
  public final ConstraintLayout noResultsText;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ConstraintLayout searchHotelLocation;

  @NonNull
  public final TextView searchMyLocationDescription;

  @NonNull
  public final ConstraintLayout searchMyLocationLayout;

  @NonNull
  public final CardView topBarSearchLayout;

  /**
   * Four arguments are ConstraintLayout: rootView, noResultsText, searchHotelLocation and
   * searchMyLocationLayout. noResultsText is a layout, not a TextView. A swap among them compiles,
   * so keep this order.
   */
  public FindDestinationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearSearchBtn, @NonNull ProgressBar findDestinationLoader,
      @NonNull AgRecyclerView listSearch, @NonNull ConstraintLayout noResultsText,
      @NonNull EditText searchBarEditText, @NonNull ConstraintLayout searchHotelLocation,
      @NonNull TextView searchMyLocationDescription,
      @NonNull ConstraintLayout searchMyLocationLayout, @NonNull CardView topBarSearchLayout) {
    this.rootView = rootView;
    this.clearSearchBtn = clearSearchBtn;
    this.findDestinationLoader = findDestinationLoader;
    this.listSearch = listSearch;
    this.noResultsText = noResultsText;
    this.searchBarEditText = searchBarEditText;
    this.searchHotelLocation = searchHotelLocation;
    this.searchMyLocationDescription = searchMyLocationDescription;
    this.searchMyLocationLayout = searchMyLocationLayout;
    this.topBarSearchLayout = topBarSearchLayout;
  }
}
