package ag.app.android.aeroguest.databinding;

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

/**
 * Binding for the hotel booking screen under a CoordinatorLayout root. Fields are grouped by name
 * prefix: about, bill, cancel booking, location and address, room service, reservation and total
 * cost.
 */
public final class HotelUniverseActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Description, read-more link and title of the about section.
   */
  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutReadMore;

  @NonNull
  public final TextView aboutTitle;

  /**
   * Container, divider and title of the bill section.
   */
  @NonNull
  public final LinearLayout billContainer;

  @NonNull
  public final AGDivider billInfoDivider;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final LinearLayout bookingInfoContentSection;

  @NonNull
  public final AGDivider cancelBookingDivider;

  @NonNull
  public final ConstraintLayout cancelBookingLayout;

  @NonNull
  public final TextView cancelBookingTitle;

  @NonNull
  public final UnderlinedItem contactSupportItem;

  /**
   * Address and contact text shown with the location section.
   */
  @NonNull
  public final TextView country;

  @NonNull
  public final ConstraintLayout experienceSection;

  @NonNull
  public final BetterViewPager experiencesViewpager;

  /**
   * The map card with its container and a view that takes taps over the map.
   */
  @NonNull
  public final CardView googleMapsCardView;

  /**
   * This field is typed only as View, so it exposes no widget-specific methods.
   */
  @NonNull
  public final View googleMapsClickableView;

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
   * The navigation bar drawn above the content.
   */
  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView postal;

  /**
   * Loading indicator, shown separately from the swipeToRefresh gesture.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReservationLayout reservationLayout;

  /**
   * Reservation number row and its section container.
   */
  @NonNull
  public final UnderlinedItem reservationNumberItem;

  @NonNull
  public final LinearLayout reservationNumberSection;

  /**
   * Room service container, image, header, title, description, time and divider.
   */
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

  /**
   * UnderlinedItem rows for receipt, sharing, support and reservation number.
   */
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

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Total amount text with its two enclosing layouts.
   */
  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalCostContainer;

  @NonNull
  public final LinearLayout totalCostLayout;

  /**
   * Takes 45 views by position, rootView first. Many share a type, so any reordering must match
   * the call site exactly.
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
}
