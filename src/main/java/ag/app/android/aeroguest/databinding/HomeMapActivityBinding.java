/*
 * Binds the home_map_activity layout: a ConstraintLayout root holding filter and list card
 * layouts, location and support buttons, a location icon, a BookAStayHotelItem info card, a
 * loading ProgressBar, and a search this area button inside a CardView. inflate builds the view
 * tree and passes it to bind, which fetches all nine children by id in a fixed order. The first id
 * not found ends the search and becomes a NullPointerException naming it; otherwise every view is
 * stored in one binding.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeMapActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterCardViewLayout;

  @NonNull
  public final LinearLayout listCardViewLayout;

  /**
   * Typed as ConstraintLayout, so the view under location_button must be that class or bind's
   * assignment throws ClassCastException; supportButton below has the same rule.
   */
  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Typed as BookAStayHotelItem, so the view with id map_info_window_card must be that component
   * or a subclass of it.
   */
  @NonNull
  public final BookAStayHotelItem mapInfoWindowCard;

  @NonNull
  public final ProgressBar mapLoadingIndicator;

  @NonNull
  public final AgButton searchThisAreaBtn;

  @NonNull
  public final CardView searchThisAreaLayout;

  @NonNull
  public final ConstraintLayout supportButton;

  public HomeMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterCardViewLayout, @NonNull LinearLayout listCardViewLayout,
      @NonNull ConstraintLayout locationButton, @NonNull ImageView locationIcon,
      @NonNull BookAStayHotelItem mapInfoWindowCard, @NonNull ProgressBar mapLoadingIndicator,
      @NonNull AgButton searchThisAreaBtn, @NonNull CardView searchThisAreaLayout,
      @NonNull ConstraintLayout supportButton) {
    this.rootView = rootView;
    this.filterCardViewLayout = filterCardViewLayout;
    this.listCardViewLayout = listCardViewLayout;
    this.locationButton = locationButton;
    this.locationIcon = locationIcon;
    this.mapInfoWindowCard = mapInfoWindowCard;
    this.mapLoadingIndicator = mapLoadingIndicator;
    this.searchThisAreaBtn = searchThisAreaBtn;
    this.searchThisAreaLayout = searchThisAreaLayout;
    this.supportButton = supportButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMapActivityBinding bind(@NonNull View rootView) {
    // Last id tried; on a miss it names the failing view, for example R.id.location_icon when both
    // card layouts and location_button were found but the icon was not.
    int id;
    missingId: {
      id = R.id.filter_card_view_layout;
      LinearLayout filterCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCardViewLayout == null) {
        break missingId;
      }
      id = R.id.list_card_view_layout;
      LinearLayout listCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listCardViewLayout == null) {
        break missingId;
      }
      id = R.id.location_button;
      ConstraintLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }
      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }
      id = R.id.map_info_window_card;
      // The generic lookup is cast to BookAStayHotelItem at this assignment, so a view of another
      // class with this id throws ClassCastException rather than breaking out.
      BookAStayHotelItem mapInfoWindowCard = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoWindowCard == null) {
        break missingId;
      }
      id = R.id.map_loading_indicator;
      ProgressBar mapLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.search_this_area_btn;
      AgButton searchThisAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaBtn == null) {
        break missingId;
      }
      id = R.id.search_this_area_layout;
      CardView searchThisAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaLayout == null) {
        break missingId;
      }
      id = R.id.support_button;
      ConstraintLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast, so it must be a
      // ConstraintLayout.
      return new HomeMapActivityBinding((ConstraintLayout) rootView, filterCardViewLayout, listCardViewLayout, locationButton, locationIcon, mapInfoWindowCard, mapLoadingIndicator, searchThisAreaBtn, searchThisAreaLayout, supportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the map root itself; it is added to parent only when
    // attachToParent is true, which calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
