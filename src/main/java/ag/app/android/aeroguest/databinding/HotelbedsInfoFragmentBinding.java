package ag.app.android.aeroguest.databinding;

import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.FacilityComponent.PropertyFacilitiesComponent;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.Hotelbeds.StarRating;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

/**
 * Holds one reference per view of the hotel info screen so callers skip repeated lookups. It only
 * keeps views. It never inflates, shows, hides or fills anything, so content and visibility are
 * set by whoever owns the instance.
 */
public final class HotelbedsInfoFragmentBinding {
  /**
   * Root of the hierarchy. Hand this to the host as the screen's view so that every other field
   * stays inside the displayed tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAStayHotelFrom;

  @NonNull
  public final TextView bookAStayMapPosition;

  @NonNull
  public final TextView bookAStayPosition;

  @NonNull
  public final StarRating bookAStayStarLayout;

  @NonNull
  public final ConstraintLayout cancellationLayout;

  @NonNull
  public final TextView cancellationText;

  /**
   * Typed as CardView despite its name, so only View and CardView methods apply. A click listener
   * has to be set on the card itself.
   */
  @NonNull
  public final CardView changeRoomButton;

  @NonNull
  public final TextView chargeDisclaimer;

  @NonNull
  public final AgButton continueBtn;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView differentDates;

  /**
   * A plain LinearLayout despite its name, so it has no button behaviour of its own.
   */
  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final UnderlinedItem facilitiesButton;

  @NonNull
  public final LinearLayout facilitiesLayout;

  @NonNull
  public final TextView facilityHeader;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TextView firstHotelFeature;

  @NonNull
  public final ImageView firstHotelFeatureImage;

  @NonNull
  public final CheckInOutText hotelCheckInOutLayout;

  @NonNull
  public final TextView hotelDescription;

  @NonNull
  public final ClickableViewPager hotelImages;

  @NonNull
  public final TextView hotelInfoAddress;

  /**
   * Held as a bare View, so only View methods such as visibility apply to it.
   */
  @NonNull
  public final View hotelInfoDivider;

  @NonNull
  public final LinearLayout hotelInfoLocation;

  @NonNull
  public final TextView hotelInfoPhoneNumber;

  /**
   * A MapView draws nothing until its owner forwards the host lifecycle calls to it: onCreate,
   * onStart, onResume, onPause, onStop, onDestroy and onLowMemory. This binding forwards none of
   * them.
   */
  @NonNull
  public final MapView hotelMapLocation;

  @NonNull
  public final TextView hotelName;

  /**
   * Has the same type as rootView but is held in its own field. Do not assume the two are the same
   * view; code that needs the root should use rootView.
   */
  @NonNull
  public final ConstraintLayout hotelbedsFragmentLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout includeTest;

  @NonNull
  public final ProgressBar infoLoadingIndicator;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ConstraintLayout mapPositionLayout;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final PropertyFacilitiesComponent propertyFacilitiesComponent;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final AgRecyclerView roomConfigurationRoomsView;

  @NonNull
  public final TextView roomConfigurationText;

  @NonNull
  public final TextView roomTypeInfo;

  @NonNull
  public final TextView secondHotelFeature;

  @NonNull
  public final ImageView secondHotelFeatureImage;

  @NonNull
  public final CardView soldoutCardView;

  @NonNull
  public final TextView soldoutText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  /**
   * Arguments are positional, and over twenty of them are TextView. Swapping two of them still
   * compiles and silently binds the wrong view, so keep callers in exactly this order. Each
   * argument is marked non-null and is stored as given, without checks.
   */
  public HotelbedsInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookAStayHotelFrom, @NonNull TextView bookAStayMapPosition,
      @NonNull TextView bookAStayPosition, @NonNull StarRating bookAStayStarLayout,
      @NonNull ConstraintLayout cancellationLayout, @NonNull TextView cancellationText,
      @NonNull CardView changeRoomButton, @NonNull TextView chargeDisclaimer,
      @NonNull AgButton continueBtn, @NonNull TextView descriptionTitle,
      @NonNull TextView differentDates, @NonNull LinearLayout editButton,
      @NonNull UnderlinedItem facilitiesButton, @NonNull LinearLayout facilitiesLayout,
      @NonNull TextView facilityHeader, @NonNull LinearLayout featureLayout,
      @NonNull TextView firstHotelFeature, @NonNull ImageView firstHotelFeatureImage,
      @NonNull CheckInOutText hotelCheckInOutLayout, @NonNull TextView hotelDescription,
      @NonNull ClickableViewPager hotelImages, @NonNull TextView hotelInfoAddress,
      @NonNull View hotelInfoDivider, @NonNull LinearLayout hotelInfoLocation,
      @NonNull TextView hotelInfoPhoneNumber, @NonNull MapView hotelMapLocation,
      @NonNull TextView hotelName, @NonNull ConstraintLayout hotelbedsFragmentLayout,
      @NonNull RelativeLayout imageLayout, @NonNull LinearLayout includeTest,
      @NonNull ProgressBar infoLoadingIndicator, @NonNull TextView locationTitle,
      @NonNull ConstraintLayout mapPositionLayout, @NonNull FullScreenNavbar navBar,
      @NonNull PropertyFacilitiesComponent propertyFacilitiesComponent,
      @NonNull CardView ratingCardView, @NonNull TextView ratingText, @NonNull TextView readMore,
      @NonNull AgRecyclerView roomConfigurationRoomsView,
      @NonNull TextView roomConfigurationText, @NonNull TextView roomTypeInfo,
      @NonNull TextView secondHotelFeature, @NonNull ImageView secondHotelFeatureImage,
      @NonNull CardView soldoutCardView, @NonNull TextView soldoutText, @NonNull TextView telText,
      @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    // Every field is final, so each must be assigned exactly once here and can never be replaced
    // afterwards.
    this.rootView = rootView;
    this.bookAStayHotelFrom = bookAStayHotelFrom;
    this.bookAStayMapPosition = bookAStayMapPosition;
    this.bookAStayPosition = bookAStayPosition;
    this.bookAStayStarLayout = bookAStayStarLayout;
    this.cancellationLayout = cancellationLayout;
    this.cancellationText = cancellationText;
    this.changeRoomButton = changeRoomButton;
    this.chargeDisclaimer = chargeDisclaimer;
    this.continueBtn = continueBtn;
    this.descriptionTitle = descriptionTitle;
    this.differentDates = differentDates;
    this.editButton = editButton;
    this.facilitiesButton = facilitiesButton;
    this.facilitiesLayout = facilitiesLayout;
    this.facilityHeader = facilityHeader;
    this.featureLayout = featureLayout;
    this.firstHotelFeature = firstHotelFeature;
    this.firstHotelFeatureImage = firstHotelFeatureImage;
    this.hotelCheckInOutLayout = hotelCheckInOutLayout;
    this.hotelDescription = hotelDescription;
    this.hotelImages = hotelImages;
    this.hotelInfoAddress = hotelInfoAddress;
    this.hotelInfoDivider = hotelInfoDivider;
    this.hotelInfoLocation = hotelInfoLocation;
    this.hotelInfoPhoneNumber = hotelInfoPhoneNumber;
    this.hotelMapLocation = hotelMapLocation;
    this.hotelName = hotelName;
    this.hotelbedsFragmentLayout = hotelbedsFragmentLayout;
    this.imageLayout = imageLayout;
    this.includeTest = includeTest;
    this.infoLoadingIndicator = infoLoadingIndicator;
    this.locationTitle = locationTitle;
    this.mapPositionLayout = mapPositionLayout;
    this.navBar = navBar;
    this.propertyFacilitiesComponent = propertyFacilitiesComponent;
    this.ratingCardView = ratingCardView;
    this.ratingText = ratingText;
    this.readMore = readMore;
    this.roomConfigurationRoomsView = roomConfigurationRoomsView;
    this.roomConfigurationText = roomConfigurationText;
    this.roomTypeInfo = roomTypeInfo;
    this.secondHotelFeature = secondHotelFeature;
    this.secondHotelFeatureImage = secondHotelFeatureImage;
    this.soldoutCardView = soldoutCardView;
    this.soldoutText = soldoutText;
    this.telText = telText;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
  }

}
