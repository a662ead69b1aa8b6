/*
 * Binds a search screen made of an EditText search bar inside a CardView, a clear control, a
 * ProgressBar, an AgRecyclerView for results, a no-results block and two ConstraintLayout rows.
 * inflate creates the tree from R.layout.find_destination_fragment and calls bind. bind looks up
 * nine children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Only after all nine are found is the root cast to
 * ConstraintLayout and the object built; getRoot then returns that root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgRecyclerView;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FindDestinationFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearSearchBtn;

  @NonNull
  public final ProgressBar findDestinationLoader;

  @NonNull
  public final AgRecyclerView listSearch;

  /**
   * A ConstraintLayout, not a TextView, so no text can be set on it directly; its own children
   * hold any content.
   */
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id first, so the throw below always names the lookup that failed. For
   * example, with search_bar_edit_text absent, the first four lookups succeed and the error names
   * search_bar_edit_text.
   */
  @NonNull
  public static FindDestinationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_search_btn;
      LinearLayout clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtn == null) {
        break missingId;
      }
      id = R.id.find_destination_loader;
      ProgressBar findDestinationLoader = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationLoader == null) {
        break missingId;
      }
      id = R.id.list_search;
      AgRecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }
      id = R.id.no_results_text;
      ConstraintLayout noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }
      id = R.id.search_bar_edit_text;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }
      id = R.id.search_hotel_location;
      ConstraintLayout searchHotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchHotelLocation == null) {
        break missingId;
      }
      id = R.id.search_my_location_description;
      TextView searchMyLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationDescription == null) {
        break missingId;
      }
      id = R.id.search_my_location_layout;
      ConstraintLayout searchMyLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationLayout == null) {
        break missingId;
      }
      id = R.id.top_bar_search_layout;
      CardView topBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarSearchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new FindDestinationFragmentBinding((ConstraintLayout) rootView, clearSearchBtn, findDestinationLoader, listSearch, noResultsText, searchBarEditText, searchHotelLocation, searchMyLocationDescription, searchMyLocationLayout, topBarSearchLayout);
    }
    // getResourceName yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is told not to attach, so
   * parent only lends layout parameters, and addView attaches the view before bind runs.
   */
  @NonNull
  public static FindDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_destination_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, a bind failure here leaves the view already attached to
    // parent.
    return bind(root);
  }
}
