package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the map screen's overlay controls: filter and list cards, the location and support
 * buttons, the info window card, the loading indicator and the search-this-area controls.
 */
public final class HomeMapActivityBinding {
  @NonNull
  public final LinearLayout filterCardViewLayout;

  @NonNull
  public final LinearLayout listCardViewLayout;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ImageView locationIcon;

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

  /**
   * Every view is required and is stored without checks. locationButton and supportButton share a
   * type, so their order matters.
   */
  public HomeMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterCardViewLayout, @NonNull LinearLayout listCardViewLayout,
      @NonNull ConstraintLayout locationButton, @NonNull ImageView locationIcon,
      @NonNull BookAStayHotelItem mapInfoWindowCard, @NonNull ProgressBar mapLoadingIndicator,
      @NonNull AgButton searchThisAreaBtn, @NonNull CardView searchThisAreaLayout,
      @NonNull ConstraintLayout supportButton) {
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
}
