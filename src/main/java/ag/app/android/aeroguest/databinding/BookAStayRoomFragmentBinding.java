package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.Hotelbeds.Stepper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Book a stay room fragment layout. */
public final class BookAStayRoomFragmentBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final LinearLayout fragmentContent;

  @NonNull public final RelativeLayout imageLayout;

  @NonNull public final ag.app.android.Utils.ClickableViewPager hotelImages;

  @NonNull public final TextView viewPagerCountIndicator;

  @NonNull public final TextView viewPagerSizeIndicator;

  @NonNull public final TextView roomDetailsHeader;

  @NonNull public final TextView roomDetailsRoomNumber;

  @NonNull public final CheckInOutText roomCheckInOutLayout;

  @NonNull public final Stepper roomCountStepper;

  @NonNull public final TextView roomIncluded;

  @NonNull public final TextView bookAStayRoomBreakfastIncluded;

  @NonNull public final TextView bookAStayRoomBreakfastAvailable;

  @NonNull public final TextView bookAStayRoomCancellationAvailable;

  @NonNull public final TextView bookAStayRoomRateCancellation;

  @NonNull public final View availableDivider;

  @NonNull public final LinearLayout roomAvailabilityLayout;

  @NonNull public final TextView roomAvailable;

  @NonNull public final TextView bubbleText;

  @NonNull public final RecyclerView roomDetailList;

  @NonNull public final LinearLayout roomFacilitiesPoliciesLayout;

  @NonNull public final LinearLayout roomCancellationPolicies;

  @NonNull public final TextView roomCancellationPoliciesText;

  @NonNull public final LinearLayout bookingConditionsLayout;

  @NonNull public final TextView roomBookingConditionsText;

  @NonNull public final ProgressBar roomBookingConditionsLoader;

  @NonNull public final TextView chooseRoomPrice;

  @NonNull public final CardView hotelBookRoomButton;

  @NonNull public final TextView bookingButtonTopText;

  @NonNull public final TextView bookingButtonBotText;

  @NonNull public final ProgressBar bookingButtonLoader;

  public BookAStayRoomFragmentBinding(@NonNull FrameLayout rootView, @NonNull FullScreenNavbar navBar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout fragmentContent, @NonNull RelativeLayout imageLayout, @NonNull ag.app.android.Utils.ClickableViewPager hotelImages, @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator, @NonNull TextView roomDetailsHeader, @NonNull TextView roomDetailsRoomNumber, @NonNull CheckInOutText roomCheckInOutLayout, @NonNull Stepper roomCountStepper, @NonNull TextView roomIncluded, @NonNull TextView bookAStayRoomBreakfastIncluded, @NonNull TextView bookAStayRoomBreakfastAvailable, @NonNull TextView bookAStayRoomCancellationAvailable, @NonNull TextView bookAStayRoomRateCancellation, @NonNull View availableDivider, @NonNull LinearLayout roomAvailabilityLayout, @NonNull TextView roomAvailable, @NonNull TextView bubbleText, @NonNull RecyclerView roomDetailList, @NonNull LinearLayout roomFacilitiesPoliciesLayout, @NonNull LinearLayout roomCancellationPolicies, @NonNull TextView roomCancellationPoliciesText, @NonNull LinearLayout bookingConditionsLayout, @NonNull TextView roomBookingConditionsText, @NonNull ProgressBar roomBookingConditionsLoader, @NonNull TextView chooseRoomPrice, @NonNull CardView hotelBookRoomButton, @NonNull TextView bookingButtonTopText, @NonNull TextView bookingButtonBotText, @NonNull ProgressBar bookingButtonLoader) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.fragmentContent = fragmentContent;
    this.imageLayout = imageLayout;
    this.hotelImages = hotelImages;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
    this.roomDetailsHeader = roomDetailsHeader;
    this.roomDetailsRoomNumber = roomDetailsRoomNumber;
    this.roomCheckInOutLayout = roomCheckInOutLayout;
    this.roomCountStepper = roomCountStepper;
    this.roomIncluded = roomIncluded;
    this.bookAStayRoomBreakfastIncluded = bookAStayRoomBreakfastIncluded;
    this.bookAStayRoomBreakfastAvailable = bookAStayRoomBreakfastAvailable;
    this.bookAStayRoomCancellationAvailable = bookAStayRoomCancellationAvailable;
    this.bookAStayRoomRateCancellation = bookAStayRoomRateCancellation;
    this.availableDivider = availableDivider;
    this.roomAvailabilityLayout = roomAvailabilityLayout;
    this.roomAvailable = roomAvailable;
    this.bubbleText = bubbleText;
    this.roomDetailList = roomDetailList;
    this.roomFacilitiesPoliciesLayout = roomFacilitiesPoliciesLayout;
    this.roomCancellationPolicies = roomCancellationPolicies;
    this.roomCancellationPoliciesText = roomCancellationPoliciesText;
    this.bookingConditionsLayout = bookingConditionsLayout;
    this.roomBookingConditionsText = roomBookingConditionsText;
    this.roomBookingConditionsLoader = roomBookingConditionsLoader;
    this.chooseRoomPrice = chooseRoomPrice;
    this.hotelBookRoomButton = hotelBookRoomButton;
    this.bookingButtonTopText = bookingButtonTopText;
    this.bookingButtonBotText = bookingButtonBotText;
    this.bookingButtonLoader = bookingButtonLoader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStayRoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.fragment_content;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      id = R.id.hotel_images;
      ag.app.android.Utils.ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
      if (hotelImages == null) {
        break missingId;
      }
      id = R.id.view_pager_count_indicator;
      TextView viewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountIndicator == null) {
        break missingId;
      }
      id = R.id.view_pager_size_indicator;
      TextView viewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSizeIndicator == null) {
        break missingId;
      }
      id = R.id.room_details_header;
      TextView roomDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsHeader == null) {
        break missingId;
      }
      id = R.id.room_details_room_number;
      TextView roomDetailsRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsRoomNumber == null) {
        break missingId;
      }
      id = R.id.room_check_in_out_layout;
      CheckInOutText roomCheckInOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomCheckInOutLayout == null) {
        break missingId;
      }
      id = R.id.room_count_stepper;
      Stepper roomCountStepper = ViewBindings.findChildViewById(rootView, id);
      if (roomCountStepper == null) {
        break missingId;
      }
      id = R.id.room_included;
      TextView roomIncluded = ViewBindings.findChildViewById(rootView, id);
      if (roomIncluded == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_breakfast_included;
      TextView bookAStayRoomBreakfastIncluded = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomBreakfastIncluded == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_breakfast_available;
      TextView bookAStayRoomBreakfastAvailable = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomBreakfastAvailable == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_cancellation_available;
      TextView bookAStayRoomCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomCancellationAvailable == null) {
        break missingId;
      }
      id = R.id.book_a_stay_room_rate_cancellation;
      TextView bookAStayRoomRateCancellation = ViewBindings.findChildViewById(rootView, id);
      if (bookAStayRoomRateCancellation == null) {
        break missingId;
      }
      id = R.id.available_divider;
      View availableDivider = ViewBindings.findChildViewById(rootView, id);
      if (availableDivider == null) {
        break missingId;
      }
      id = R.id.room_availability_layout;
      LinearLayout roomAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomAvailabilityLayout == null) {
        break missingId;
      }
      id = R.id.room_available;
      TextView roomAvailable = ViewBindings.findChildViewById(rootView, id);
      if (roomAvailable == null) {
        break missingId;
      }
      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }
      id = R.id.room_detail_list;
      RecyclerView roomDetailList = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailList == null) {
        break missingId;
      }
      id = R.id.room_facilities_policies_layout;
      LinearLayout roomFacilitiesPoliciesLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomFacilitiesPoliciesLayout == null) {
        break missingId;
      }
      id = R.id.room_cancellation_policies;
      LinearLayout roomCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
      if (roomCancellationPolicies == null) {
        break missingId;
      }
      id = R.id.room_cancellation_policies_text;
      TextView roomCancellationPoliciesText = ViewBindings.findChildViewById(rootView, id);
      if (roomCancellationPoliciesText == null) {
        break missingId;
      }
      id = R.id.booking_conditions_layout;
      LinearLayout bookingConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingConditionsLayout == null) {
        break missingId;
      }
      id = R.id.room_booking_conditions_text;
      TextView roomBookingConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (roomBookingConditionsText == null) {
        break missingId;
      }
      id = R.id.room_booking_conditions_loader;
      ProgressBar roomBookingConditionsLoader = ViewBindings.findChildViewById(rootView, id);
      if (roomBookingConditionsLoader == null) {
        break missingId;
      }
      id = R.id.choose_room_price;
      TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomPrice == null) {
        break missingId;
      }
      id = R.id.hotel_book_room_button;
      CardView hotelBookRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (hotelBookRoomButton == null) {
        break missingId;
      }
      id = R.id.booking_button_top_text;
      TextView bookingButtonTopText = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonTopText == null) {
        break missingId;
      }
      id = R.id.booking_button_bot_text;
      TextView bookingButtonBotText = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonBotText == null) {
        break missingId;
      }
      id = R.id.booking_button_loader;
      ProgressBar bookingButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonLoader == null) {
        break missingId;
      }

      return new BookAStayRoomFragmentBinding((FrameLayout) rootView, navBar, scrollView, fragmentContent, imageLayout, hotelImages, viewPagerCountIndicator, viewPagerSizeIndicator, roomDetailsHeader, roomDetailsRoomNumber, roomCheckInOutLayout, roomCountStepper, roomIncluded, bookAStayRoomBreakfastIncluded, bookAStayRoomBreakfastAvailable, bookAStayRoomCancellationAvailable, bookAStayRoomRateCancellation, availableDivider, roomAvailabilityLayout, roomAvailable, bubbleText, roomDetailList, roomFacilitiesPoliciesLayout, roomCancellationPolicies, roomCancellationPoliciesText, bookingConditionsLayout, roomBookingConditionsText, roomBookingConditionsLoader, chooseRoomPrice, hotelBookRoomButton, bookingButtonTopText, bookingButtonBotText, bookingButtonLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_a_stay_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
