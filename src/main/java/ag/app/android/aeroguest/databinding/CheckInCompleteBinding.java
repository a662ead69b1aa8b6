package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.ExtendedNumberPicker;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the checkin complete layout. */
public final class CheckInCompleteBinding {
  @NonNull public final ExtendedNumberPicker arrivalTimePicker;

  @NonNull public final TextView descriptionText;

  @NonNull public final ConstraintLayout myBookingsLayout;

  @NonNull public final TextView myBookingsText;

  @NonNull public final LinearLayout notificationsLayout;

  @NonNull public final TextView notificationsText;

  @NonNull public final TextView roomReadyDisclaimer;

  @NonNull public final TextView roomReadyInformDescription;

  @NonNull public final TextView titleText;

  public CheckInCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedNumberPicker arrivalTimePicker, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout myBookingsLayout, @NonNull TextView myBookingsText,
      @NonNull LinearLayout notificationsLayout, @NonNull TextView notificationsText,
      @NonNull TextView roomReadyDisclaimer, @NonNull TextView roomReadyInformDescription,
      @NonNull TextView titleText) {
    this.arrivalTimePicker = arrivalTimePicker;
    this.descriptionText = descriptionText;
    this.myBookingsLayout = myBookingsLayout;
    this.myBookingsText = myBookingsText;
    this.notificationsLayout = notificationsLayout;
    this.notificationsText = notificationsText;
    this.roomReadyDisclaimer = roomReadyDisclaimer;
    this.roomReadyInformDescription = roomReadyInformDescription;
    this.titleText = titleText;
  }
}
