package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the calendar settings fragment. */
public final class CalendarSettingsContentLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView calendarsRecyclerview;

  @NonNull public final AgButton confirmButton;

  @NonNull public final TextView descriptionText;

  @NonNull public final SwitchCompat enableFutureTripsSwitch;

  @NonNull public final TextView enableFutureTripsText;

  @NonNull public final View fillerView;

  @NonNull public final TextView futureTripsTitle;

  /**
   * Stores the views as given, without lookups or null checks. The three TextView arguments can be
   * swapped without a compile error, so keep the parameter order.
   */
  public CalendarSettingsContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarsRecyclerview, @NonNull AgButton confirmButton,
      @NonNull TextView descriptionText, @NonNull SwitchCompat enableFutureTripsSwitch,
      @NonNull TextView enableFutureTripsText, @NonNull View fillerView,
      @NonNull TextView futureTripsTitle) {
    this.rootView = rootView;
    this.calendarsRecyclerview = calendarsRecyclerview;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.enableFutureTripsSwitch = enableFutureTripsSwitch;
    this.enableFutureTripsText = enableFutureTripsText;
    this.fillerView = fillerView;
    this.futureTripsTitle = futureTripsTitle;
  }

}
