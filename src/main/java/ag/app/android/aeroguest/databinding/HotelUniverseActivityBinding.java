/*
 * Binds the hotel_universe_activity screen: a CoordinatorLayout root with 44 bound views. They
 * cover an about section, a bill and total cost area, booking cancellation, contact, receipt and
 * share items, address and phone texts, a map area, experiences, room service, a reservation area,
 * a nav bar, a progress bar and a pull to refresh layout. bind looks up all 44 children by id in
 * ascending order of their id names inside one labeled block, and the first miss breaks out and
 * throws a NullPointerException with that id's resource name. inflate builds the tree and
 * delegates to bind, and the one-argument inflate does the same with no parent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.BetterViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HotelUniverseActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutReadMore;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final LinearLayout billContainer;

  /**
   * billInfoDivider, cancelBookingDivider and roomServiceDivider are all AGDivider, so each of
   * those ids must name a view of that component class, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AGDivider billInfoDivider;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final LinearLayout bookingInfoContentSection;

  @NonNull
  public final AGDivider cancelBookingDivider;

  /**
   * cancelBookingLayout, experienceSection, locationSection and roomServiceContainer are typed as
   * ConstraintLayout; a layout that declares another container class under these ids fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cancelBookingLayout;

  @NonNull
  public final TextView cancelBookingTitle;

  /**
   * contactSupportItem, reservationNumberItem, seeReceiptItem and shareBookingItem are
   * UnderlinedItem components, and each is bound as one view without its inner children.
   */
  @NonNull
  public final UnderlinedItem contactSupportItem;

  @NonNull
  public final TextView country;

  @NonNull
  public final ConstraintLayout experienceSection;

  /**
   * Held by its own BetterViewPager type, so the layout must declare that class for
   * experiences_viewpager.
   */
  @NonNull
  public final BetterViewPager experiencesViewpager;

  @NonNull
  public final CardView googleMapsCardView;

  /**
   * Typed as plain View, so any view class under google_maps_clickable_view satisfies bind; only
   * its absence fails the lookup.
   */
  @NonNull
  public final View googleMapsClickableView;

  /**
   * A FrameLayout under google_maps_container; this binding fixes only its type and holds none of
   * its contents.
   */
  @NonNull
  public final FrameLayout googleMapsContainer;

  @NonNull
  public final TextView included;

  @NonNull
  public final TextView includedLabel;

  @NonNull
  public final ConstraintLayout locationSection;

  @NonNull
  public final TextView locationTitle;

  /**
   * A FullScreenNavbar component bound as a single view; its inner views are not fields of this
   * binding.
   */
  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView postal;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ReservationLayout component, likewise bound as one view without its children.
   */
  @NonNull
  public final ReservationLayout reservationLayout;

  @NonNull
  public final UnderlinedItem reservationNumberItem;

  @NonNull
  public final LinearLayout reservationNumberSection;

  @NonNull
  public final ConstraintLayout roomServiceContainer;

  @NonNull
  public final TextView roomServiceDescription;

  @NonNull
  public final AGDivider roomServiceDivider;

  @NonNull
  public final TextView roomServiceHeader;

  @NonNull
  public final ImageView roomServiceImage;

  @NonNull
  public final TextView roomServiceTime;

  @NonNull
  public final TextView roomServiceTitle;

  @NonNull
  public final UnderlinedItem seeReceiptItem;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final UnderlinedItem shareBookingItem;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView street;

  /**
   * Found among the root's descendants; since the root is a CoordinatorLayout, this
   * SwipeRefreshLayout is always a separate view from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalCostContainer;

  @NonNull
  public final LinearLayout totalCostLayout;

  /**
   * Stores all 45 references as passed, without null or type checks; bind is the path that
   * guarantees each one was found in the tree.
   */
  public HotelUniverseActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutDescription, @NonNull TextView aboutReadMore,
      @NonNull TextView aboutTitle, @NonNull LinearLayout billContainer,
      @NonNull AGDivider billInfoDivider, @NonNull TextView billTitle,
      @NonNull LinearLayout bookingInfoContentSection, @NonNull AGDivider cancelBookingDivider,
      @NonNull ConstraintLayout cancelBookingLayout, @NonNull TextView cancelBookingTitle,
      @NonNull UnderlinedItem contactSupportItem, @NonNull TextView country,
      @NonNull ConstraintLayout experienceSection, @NonNull BetterViewPager experiencesViewpager,
      @NonNull CardView googleMapsCardView, @NonNull View googleMapsClickableView,
      @NonNull FrameLayout googleMapsContainer, @NonNull TextView included,
      @NonNull TextView includedLabel, @NonNull ConstraintLayout locationSection,
      @NonNull TextView locationTitle, @NonNull FullScreenNavbar navBar, @NonNull TextView phone,
      @NonNull TextView postal, @NonNull ProgressBar progressBar,
      @NonNull ReservationLayout reservationLayout,
      @NonNull UnderlinedItem reservationNumberItem,
      @NonNull LinearLayout reservationNumberSection,
      @NonNull ConstraintLayout roomServiceContainer, @NonNull TextView roomServiceDescription,
      @NonNull AGDivider roomServiceDivider, @NonNull TextView roomServiceHeader,
      @NonNull ImageView roomServiceImage, @NonNull TextView roomServiceTime,
      @NonNull TextView roomServiceTitle, @NonNull UnderlinedItem seeReceiptItem,
      @NonNull LinearLayout servicesLayout, @NonNull UnderlinedItem shareBookingItem,
      @NonNull LinearLayout shareContainer, @NonNull TextView street,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView totalAmount,
      @NonNull LinearLayout totalCostContainer, @NonNull LinearLayout totalCostLayout) {
    this.rootView = rootView;
    this.aboutDescription = aboutDescription;
    this.aboutReadMore = aboutReadMore;
    this.aboutTitle = aboutTitle;
    this.billContainer = billContainer;
    this.billInfoDivider = billInfoDivider;
    this.billTitle = billTitle;
    this.bookingInfoContentSection = bookingInfoContentSection;
    this.cancelBookingDivider = cancelBookingDivider;
    this.cancelBookingLayout = cancelBookingLayout;
    this.cancelBookingTitle = cancelBookingTitle;
    this.contactSupportItem = contactSupportItem;
    this.country = country;
    this.experienceSection = experienceSection;
    this.experiencesViewpager = experiencesViewpager;
    this.googleMapsCardView = googleMapsCardView;
    this.googleMapsClickableView = googleMapsClickableView;
    this.googleMapsContainer = googleMapsContainer;
    this.included = included;
    this.includedLabel = includedLabel;
    this.locationSection = locationSection;
    this.locationTitle = locationTitle;
    this.navBar = navBar;
    this.phone = phone;
    this.postal = postal;
    this.progressBar = progressBar;
    this.reservationLayout = reservationLayout;
    this.reservationNumberItem = reservationNumberItem;
    this.reservationNumberSection = reservationNumberSection;
    this.roomServiceContainer = roomServiceContainer;
    this.roomServiceDescription = roomServiceDescription;
    this.roomServiceDivider = roomServiceDivider;
    this.roomServiceHeader = roomServiceHeader;
    this.roomServiceImage = roomServiceImage;
    this.roomServiceTime = roomServiceTime;
    this.roomServiceTitle = roomServiceTitle;
    this.seeReceiptItem = seeReceiptItem;
    this.servicesLayout = servicesLayout;
    this.shareBookingItem = shareBookingItem;
    this.shareContainer = shareContainer;
    this.street = street;
    this.swipeToRefresh = swipeToRefresh;
    this.totalAmount = totalAmount;
    this.totalCostContainer = totalCostContainer;
    this.totalCostLayout = totalCostLayout;
  }

  @NonNull
  public static HotelUniverseActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the first missing view; with every
    // view present except phone, the 22 lookups before it succeed, id is R.id.phone, and postal
    // through total_cost_layout are never searched.
    int id;
    // A labeled block lets any of the 44 checks jump straight to the shared throw below with a
    // single break, skipping the return.
    missingId: {
      id = R.id.about_description;
      TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescription == null) {
        break missingId;
      }
      id = R.id.about_read_more;
      TextView aboutReadMore = ViewBindings.findChildViewById(rootView, id);
      if (aboutReadMore == null) {
        break missingId;
      }
      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }
      id = R.id.bill_container;
      LinearLayout billContainer = ViewBindings.findChildViewById(rootView, id);
      if (billContainer == null) {
        break missingId;
      }
      id = R.id.bill_info_divider;
      AGDivider billInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (billInfoDivider == null) {
        break missingId;
      }
      id = R.id.bill_title;
      TextView billTitle = ViewBindings.findChildViewById(rootView, id);
      if (billTitle == null) {
        break missingId;
      }
      id = R.id.booking_info_content_section;
      LinearLayout bookingInfoContentSection = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoContentSection == null) {
        break missingId;
      }
      id = R.id.cancel_booking_divider;
      AGDivider cancelBookingDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingDivider == null) {
        break missingId;
      }
      id = R.id.cancel_booking_layout;
      ConstraintLayout cancelBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingLayout == null) {
        break missingId;
      }
      id = R.id.cancel_booking_title;
      TextView cancelBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingTitle == null) {
        break missingId;
      }
      id = R.id.contact_support_item;
      UnderlinedItem contactSupportItem = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportItem == null) {
        break missingId;
      }
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.experience_section;
      ConstraintLayout experienceSection = ViewBindings.findChildViewById(rootView, id);
      if (experienceSection == null) {
        break missingId;
      }
      id = R.id.experiences_viewpager;
      // The lookup result is assigned to BetterViewPager, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      BetterViewPager experiencesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (experiencesViewpager == null) {
        break missingId;
      }
      id = R.id.google_maps_card_view;
      CardView googleMapsCardView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsCardView == null) {
        break missingId;
      }
      id = R.id.google_maps_clickable_view;
      // Typed as View, this lookup succeeds for any view class; only a missing id fails it.
      View googleMapsClickableView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsClickableView == null) {
        break missingId;
      }
      id = R.id.google_maps_container;
      FrameLayout googleMapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsContainer == null) {
        break missingId;
      }
      id = R.id.included;
      TextView included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      id = R.id.included_label;
      TextView includedLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedLabel == null) {
        break missingId;
      }
      id = R.id.location_section;
      ConstraintLayout locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }
      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      // nav_bar must name a FullScreenNavbar; it is found by the same child search as every other
      // view here.
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.postal;
      TextView postal = ViewBindings.findChildViewById(rootView, id);
      if (postal == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.reservation_layout;
      // reservation_layout must be a ReservationLayout, or this assignment throws
      // ClassCastException before the null check.
      ReservationLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }
      id = R.id.reservation_number_item;
      UnderlinedItem reservationNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (reservationNumberItem == null) {
        break missingId;
      }
      id = R.id.reservation_number_section;
      LinearLayout reservationNumberSection = ViewBindings.findChildViewById(rootView, id);
      if (reservationNumberSection == null) {
        break missingId;
      }
      id = R.id.room_service_container;
      ConstraintLayout roomServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceContainer == null) {
        break missingId;
      }
      id = R.id.room_service_description;
      TextView roomServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceDescription == null) {
        break missingId;
      }
      id = R.id.room_service_divider;
      AGDivider roomServiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceDivider == null) {
        break missingId;
      }
      id = R.id.room_service_header;
      TextView roomServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceHeader == null) {
        break missingId;
      }
      id = R.id.room_service_image;
      ImageView roomServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceImage == null) {
        break missingId;
      }
      id = R.id.room_service_time;
      TextView roomServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceTime == null) {
        break missingId;
      }
      id = R.id.room_service_title;
      TextView roomServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomServiceTitle == null) {
        break missingId;
      }
      id = R.id.see_receipt_item;
      UnderlinedItem seeReceiptItem = ViewBindings.findChildViewById(rootView, id);
      if (seeReceiptItem == null) {
        break missingId;
      }
      id = R.id.services_layout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }
      id = R.id.share_booking_item;
      UnderlinedItem shareBookingItem = ViewBindings.findChildViewById(rootView, id);
      if (shareBookingItem == null) {
        break missingId;
      }
      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }
      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }
      id = R.id.swipe_to_refresh;
      // swipe_to_refresh is searched among the root's descendants and cast to SwipeRefreshLayout
      // at this assignment.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }
      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }
      id = R.id.total_cost_container;
      LinearLayout totalCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalCostContainer == null) {
        break missingId;
      }
      // total_cost_layout is the last lookup, so it appears in the error only when all 43 earlier
      // views were found.
      id = R.id.total_cost_layout;
      LinearLayout totalCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLayout == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null; the root is cast to CoordinatorLayout
      // and throws ClassCastException for any other root type.
      return new HotelUniverseActivityBinding((CoordinatorLayout) rootView, aboutDescription, aboutReadMore, aboutTitle, billContainer, billInfoDivider, billTitle, bookingInfoContentSection, cancelBookingDivider, cancelBookingLayout, cancelBookingTitle, contactSupportItem, country, experienceSection, experiencesViewpager, googleMapsCardView, googleMapsClickableView, googleMapsContainer, included, includedLabel, locationSection, locationTitle, navBar, phone, postal, progressBar, reservationLayout, reservationNumberItem, reservationNumberSection, roomServiceContainer, roomServiceDescription, roomServiceDivider, roomServiceHeader, roomServiceImage, roomServiceTime, roomServiceTitle, seeReceiptItem, servicesLayout, shareBookingItem, shareContainer, street, swipeToRefresh, totalAmount, totalCostContainer, totalCostLayout);
    }
    // Converts the saved id to its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelUniverseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout root instead of parent; the
    // root goes into parent afterward only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.hotel_universe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same CoordinatorLayout that bind cast from its argument.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelUniverseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is inflated without parent layout params and
    // left unattached, with the same lookups and failure rules as the three-argument form.
    return inflate(inflater, null, false);
  }
}
