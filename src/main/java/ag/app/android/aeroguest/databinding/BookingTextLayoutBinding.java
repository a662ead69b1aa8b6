package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Typed references to the booking text row. BookingInfoLayoutBinding holds it as
 * bookingTextLayout. Fields are final and set once in the constructor.
 */
public final class BookingTextLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bookingDivider;

  @NonNull
  public final TextView bookingText;

  @NonNull
  public final RelativeLayout buttonTextLayout;

  public BookingTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookingDivider, @NonNull TextView bookingText,
      @NonNull RelativeLayout buttonTextLayout) {
    this.rootView = rootView;
    this.bookingDivider = bookingDivider;
    this.bookingText = bookingText;
    this.buttonTextLayout = buttonTextLayout;
  }
}
