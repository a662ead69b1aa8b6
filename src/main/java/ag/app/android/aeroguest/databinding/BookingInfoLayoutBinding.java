/*
 * Binds the booking information block of the booking screen: the hotel name and image, an image
 * pager with count and size indicators, a status label, check-in and check-out text, shared
 * guests, a message icon and two included sub-layouts. The layout is inflated directly into a
 * parent, and bind then searches that parent by id. The included button and text layouts are each
 * wrapped by their own binding's bind. Any missing view, whether at this level or inside an
 * include, causes a NullPointerException naming the missing id.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import ag.app.android.aeroguest.R;
import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.view.Components.AGLabel;
import ag.app.android.view.Components.BookingSharedGuests;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.MessageIcon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Keeps no root reference and has no getRoot, because after inflate the views belong to the
 * caller's parent. The caller keeps that parent itself.
 */
public final class BookingInfoLayoutBinding {
  @NonNull
  public final BookingButtonLayoutBinding bookingButton;

  @NonNull
  public final BookingSharedGuests bookingSharedGuestsLayout;

  @NonNull
  public final AGLabel bookingStatus;

  @NonNull
  public final BookingTextLayoutBinding bookingTextLayout;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final CheckInOutText checkInOutText;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final ClickableViewPager hotelImages;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MessageIcon messageIcon;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView viewPagerCountIndicator;

  @NonNull
  public final TextView viewPagerSizeIndicator;

  public BookingInfoLayoutBinding(@NonNull BookingButtonLayoutBinding bookingButton,
      @NonNull BookingSharedGuests bookingSharedGuestsLayout,
      @NonNull AGLabel bookingStatus, @NonNull BookingTextLayoutBinding bookingTextLayout,
      @NonNull LinearLayout button, @NonNull CheckInOutText checkInOutText,
      @NonNull ImageView hotelImage, @NonNull ClickableViewPager hotelImages,
      @NonNull TextView hotelName, @NonNull RelativeLayout imageLayout,
      @NonNull MessageIcon messageIcon, @NonNull TextView roomDescription,
      @NonNull TextView viewPagerCountIndicator, @NonNull TextView viewPagerSizeIndicator) {
    this.bookingButton = bookingButton;
    this.bookingSharedGuestsLayout = bookingSharedGuestsLayout;
    this.bookingStatus = bookingStatus;
    this.bookingTextLayout = bookingTextLayout;
    this.button = button;
    this.checkInOutText = checkInOutText;
    this.hotelImage = hotelImage;
    this.hotelImages = hotelImages;
    this.hotelName = hotelName;
    this.imageLayout = imageLayout;
    this.messageIcon = messageIcon;
    this.roomDescription = roomDescription;
    this.viewPagerCountIndicator = viewPagerCountIndicator;
    this.viewPagerSizeIndicator = viewPagerSizeIndicator;
  }

  /**
   * The layout is a merge: parent is the view that the booking views were inflated into.
   */
  @NonNull
  public static BookingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate adds the inflated views to parent. bind then searches parent's
    // subtree, so a view with the same id that is already elsewhere in parent could be matched in
    // place of the new one.
    inflater.inflate(R.layout.booking_info_layout, parent);
    return bind(parent);
  }

  /**
   * When called directly, rootView must be a view that contains the merged booking views, such as
   * the parent they were inflated into.
   */
  @NonNull
  public static BookingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booking_button;
      // Fetched as a plain View so that a missing include is reported with this id. The nested
      // bind on the next step can still throw for ids inside the button layout.
      View bookingButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bookingButtonView == null) {
        break missingId;
      }
      // BookingButtonLayoutBinding.bind casts the included view to LinearLayout and checks its own
      // children. A failure there throws before the remaining lookups at this level run.
      BookingButtonLayoutBinding bookingButton = BookingButtonLayoutBinding.bind(bookingButtonView);
      id = R.id.booking_shared_guests_layout;
      BookingSharedGuests bookingSharedGuestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingSharedGuestsLayout == null) {
        break missingId;
      }
      id = R.id.booking_status;
      AGLabel bookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatus == null) {
        break missingId;
      }
      id = R.id.booking_text_layout;
      // Checked by the same two-step pattern: first whether the include exists, then its inner
      // views through BookingTextLayoutBinding.bind.
      View bookingTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTextLayoutView == null) {
        break missingId;
      }
      BookingTextLayoutBinding bookingTextLayout = BookingTextLayoutBinding.bind(bookingTextLayoutView);
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.check_in_out_text;
      CheckInOutText checkInOutText = ViewBindings.findChildViewById(rootView, id);
      if (checkInOutText == null) {
        break missingId;
      }
      id = R.id.hotel_image;
      ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }
      id = R.id.hotel_images;
      ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
      if (hotelImages == null) {
        break missingId;
      }
      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      id = R.id.message_icon;
      MessageIcon messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }
      id = R.id.room_description;
      TextView roomDescription = ViewBindings.findChildViewById(rootView, id);
      if (roomDescription == null) {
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
      // Argument order must match the constructor's parameter list. Several parameters share the
      // TextView type, so a swap would compile silently.
      return new BookingInfoLayoutBinding(bookingButton, bookingSharedGuestsLayout, bookingStatus, bookingTextLayout, button, checkInOutText, hotelImage, hotelImages, hotelName, imageLayout, messageIcon, roomDescription, viewPagerCountIndicator, viewPagerSizeIndicator);
    }
    // Reached only through a break. The name of the last id checked is what the exception message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
