/*
 * Binds the hotel info screen's layout to typed fields, one for each view id the screen needs, so
 * that screen code reads views from fields instead of searching the view tree. inflate builds
 * R.layout.hotelbeds_info_fragment, adds it to a parent if asked, and always passes the root to
 * bind. bind looks up all 48 child ids in a fixed alphabetical order. If every id is found, bind
 * hands the views and the root to the constructor; otherwise it throws, naming the first id that
 * was absent. The fields are final and set once, so a binding never reflects views that are added
 * or replaced after bind ran.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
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
 * Instances only hold references into the inflated tree. They register no listeners and keep no
 * state beyond these final fields. Holding an instance keeps every referenced view, and so the
 * tree around them, reachable.
 */
public final class HotelbedsInfoFragmentBinding {
  /**
   * This is the layout's top view. bind casts whatever root it is given to ConstraintLayout, so a
   * layout whose root has another type fails at that cast with ClassCastException and never
   * reaches the missing-id message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAStayHotelFrom;

  @NonNull
  public final TextView bookAStayMapPosition;

  @NonNull
  public final TextView bookAStayPosition;

  /**
   * Custom component from the app's view package. The lookup succeeds only if the view under
   * book_a_stay_star_layout is a StarRating or a subclass of it.
   */
  @NonNull
  public final StarRating bookAStayStarLayout;

  @NonNull
  public final ConstraintLayout cancellationLayout;

  @NonNull
  public final TextView cancellationText;

  /**
   * Declared as CardView, so only CardView and View methods are reachable through this field,
   * whatever the card contains.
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

  /**
   * ClickableViewPager from the app's Utils package. The binding only locates it and attaches
   * nothing to it.
   */
  @NonNull
  public final ClickableViewPager hotelImages;

  @NonNull
  public final TextView hotelInfoAddress;

  /**
   * Typed as plain View, so any view class placed under hotel_info_divider passes the cast in the
   * lookup.
   */
  @NonNull
  public final View hotelInfoDivider;

  @NonNull
  public final LinearLayout hotelInfoLocation;

  @NonNull
  public final TextView hotelInfoPhoneNumber;

  /**
   * A MapView draws its map only when the host forwards lifecycle calls such as onCreate, onResume
   * and onDestroy to it. Nothing in this binding forwards those calls.
   */
  @NonNull
  public final MapView hotelMapLocation;

  @NonNull
  public final TextView hotelName;

  /**
   * Looked up by id under the root like the other views, so this is a view inside the tree. The
   * room-types binding works differently: there the root itself fills the field of the same name.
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

  /**
   * Custom list component from the app's view package. The binding only finds it and sets nothing
   * on it.
   */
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

  /**
   * Returns the same object that bind received as rootView, typed as ConstraintLayout. Callers
   * that need the top view can use it directly without looking it up again.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Maps an already inflated tree to this binding. Each step first stores the id in id and then
   * searches for it. When a search returns null, the labelled block is left with id still holding
   * that view's id, and all later lookups are skipped. The root is cast only after every child has
   * been found.
   */
  @NonNull
  public static HotelbedsInfoFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after the block can still read the
    // last id that was tried.
    int id;
    // Any break out of this block skips the return and falls through to the exception below. The
    // only normal way out is the return at the block's end.
    missingId: {
      // Lookups run in alphabetical order of id name. For example, if both cancellation_text and
      // hotel_name are absent, the message names cancellation_text, because it is tried first.
      id = R.id.book_a_stay_hotel_from;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of an unrelated class under this id throws ClassCastException here
      // instead of taking the missing-id path.
      TextView bookAStayHotelFrom = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayHotelFrom == null) {
        break missingId;
      }
      id = R.id.book_a_stay_map_position;
      TextView bookAStayMapPosition = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayMapPosition == null) {
        break missingId;
      }
      id = R.id.book_a_stay_position;
      TextView bookAStayPosition = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayPosition == null) {
        break missingId;
      }
      id = R.id.book_a_stay_star_layout;
      StarRating bookAStayStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayStarLayout == null) {
        break missingId;
      }
      id = R.id.cancellation_layout;
      ConstraintLayout cancellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationLayout == null) {
        break missingId;
      }
      id = R.id.cancellation_text;
      TextView cancellationText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationText == null) {
        break missingId;
      }
      id = R.id.change_room_button;
      CardView changeRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRoomButton == null) {
        break missingId;
      }
      id = R.id.charge_disclaimer;
      TextView chargeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (chargeDisclaimer == null) {
        break missingId;
      }
      id = R.id.continue_btn;
      // AgButton is the app's own button component. A stock Button under continue_btn would fail
      // this cast.
      AgButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }
      id = R.id.different_dates;
      TextView differentDates = ViewBindings.findChildViewById(rootView, id);
      if (differentDates == null) {
        break missingId;
      }
      id = R.id.edit_button;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.facilities_button;
      UnderlinedItem facilitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesButton == null) {
        break missingId;
      }
      id = R.id.facilities_layout;
      LinearLayout facilitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesLayout == null) {
        break missingId;
      }
      id = R.id.facility_header;
      TextView facilityHeader = ViewBindings.findChildViewById(rootView, id);
      if (facilityHeader == null) {
        break missingId;
      }
      id = R.id.feature_layout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }
      id = R.id.first_hotel_feature;
      TextView firstHotelFeature = ViewBindings.findChildViewById(rootView, id);
      if (firstHotelFeature == null) {
        break missingId;
      }
      id = R.id.first_hotel_feature_image;
      ImageView firstHotelFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (firstHotelFeatureImage == null) {
        break missingId;
      }
      id = R.id.hotel_check_in_out_layout;
      // CheckInOutText is a custom component. Only the view itself is required here, not any of
      // its content.
      CheckInOutText hotelCheckInOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInOutLayout == null) {
        break missingId;
      }
      id = R.id.hotel_description;
      TextView hotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (hotelDescription == null) {
        break missingId;
      }
      id = R.id.hotel_images;
      ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
      if (hotelImages == null) {
        break missingId;
      }
      id = R.id.hotel_info_address;
      TextView hotelInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoAddress == null) {
        break missingId;
      }
      id = R.id.hotel_info_divider;
      View hotelInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoDivider == null) {
        break missingId;
      }
      id = R.id.hotel_info_location;
      LinearLayout hotelInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoLocation == null) {
        break missingId;
      }
      id = R.id.hotel_info_phone_number;
      TextView hotelInfoPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoPhoneNumber == null) {
        break missingId;
      }
      id = R.id.hotel_map_location;
      // This only finds the MapView; no map is created or loaded at this point.
      MapView hotelMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (hotelMapLocation == null) {
        break missingId;
      }
      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }
      // The id is searched below the root, so the root's own id does not satisfy this lookup even
      // if it matched.
      id = R.id.hotelbeds_fragment_layout;
      ConstraintLayout hotelbedsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelbedsFragmentLayout == null) {
        break missingId;
      }
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      id = R.id.include_test;
      LinearLayout includeTest = ViewBindings.findChildViewById(rootView, id);
      if (includeTest == null) {
        break missingId;
      }
      id = R.id.info_loading_indicator;
      ProgressBar infoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }
      id = R.id.map_position_layout;
      ConstraintLayout mapPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPositionLayout == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      // Typed as FullScreenNavbar, unlike the NavBar used by several sibling bindings, so a layout
      // that uses NavBar under nav_bar fails this cast.
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.property_facilities_component;
      // The facilities component comes from a nested package of the app's view components and is
      // required like every other view.
      PropertyFacilitiesComponent propertyFacilitiesComponent = ViewBindings.findChildViewById(rootView, id);
      if (propertyFacilitiesComponent == null) {
        break missingId;
      }
      id = R.id.rating_card_view;
      CardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }
      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }
      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }
      id = R.id.room_configuration_rooms_view;
      AgRecyclerView roomConfigurationRoomsView = ViewBindings.findChildViewById(rootView, id);
      if (roomConfigurationRoomsView == null) {
        break missingId;
      }
      id = R.id.room_configuration_text;
      TextView roomConfigurationText = ViewBindings.findChildViewById(rootView, id);
      if (roomConfigurationText == null) {
        break missingId;
      }
      id = R.id.room_type_info;
      TextView roomTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeInfo == null) {
        break missingId;
      }
      id = R.id.second_hotel_feature;
      TextView secondHotelFeature = ViewBindings.findChildViewById(rootView, id);
      if (secondHotelFeature == null) {
        break missingId;
      }
      id = R.id.second_hotel_feature_image;
      ImageView secondHotelFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (secondHotelFeatureImage == null) {
        break missingId;
      }
      id = R.id.soldout_card_view;
      CardView soldoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (soldoutCardView == null) {
        break missingId;
      }
      id = R.id.soldout_text;
      TextView soldoutText = ViewBindings.findChildViewById(rootView, id);
      if (soldoutText == null) {
        break missingId;
      }
      id = R.id.tel_text;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }
      id = R.id.view_pager_count_indicator;
      TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountIndicator == null) {
        break missingId;
      }
      // This is the last lookup. If only this id is absent, all 47 views found before it are
      // discarded along with the exception.
      id = R.id.view_pager_size_indicator;
      TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSizeIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens here, after all
      // ids were found.
      return new HotelbedsInfoFragmentBinding((ConstraintLayout) rootView, bookAStayHotelFrom, bookAStayMapPosition, bookAStayPosition, bookAStayStarLayout, cancellationLayout, cancellationText, changeRoomButton, chargeDisclaimer, continueBtn, descriptionTitle, differentDates, editButton, facilitiesButton, facilitiesLayout, facilityHeader, featureLayout, firstHotelFeature, firstHotelFeatureImage, hotelCheckInOutLayout, hotelDescription, hotelImages, hotelInfoAddress, hotelInfoDivider, hotelInfoLocation, hotelInfoPhoneNumber, hotelMapLocation, hotelName, hotelbedsFragmentLayout, imageLayout, includeTest, infoLoadingIndicator, locationTitle, mapPositionLayout, navBar, propertyFacilitiesComponent, ratingCardView, ratingText, readMore, roomConfigurationRoomsView, roomConfigurationText, roomTypeInfo, secondHotelFeature, secondHotelFeatureImage, soldoutCardView, soldoutText, telText, viewPagerCountIndicator, viewPagerSizeIndicator);
    }
    // getResourceName returns the full package:type/entry form; for example, the message ends in
    // id/tel_text when tel_text is the missing view. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds the layout and binds it in one call. parent may be null only while attachToParent is
   * false, because a true value with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static HotelbedsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the root to it yet.
    View root = inflater.inflate(R.layout.hotelbeds_info_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child with the layout params made during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }
}
