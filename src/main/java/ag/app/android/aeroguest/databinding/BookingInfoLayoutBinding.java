package ag.app.android.aeroguest.databinding;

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
 * Typed references to the booking info views. bookingButton and bookingTextLayout are nested
 * bindings, so their child views are reached through those objects rather than directly here.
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

  /**
   * Both pager indicators are plain TextViews. The binding sets no text and no format on them;
   * that is left to callers.
   */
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
    // Assignments only, with no argument checked. The @NonNull contract is the caller's to keep.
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
}
