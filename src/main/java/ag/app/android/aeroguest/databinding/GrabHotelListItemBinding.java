package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.GrabHotelItem;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Wraps a single GrabHotelItem inside its LinearLayout root.
 */
public final class GrabHotelListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GrabHotelItem grabHotelItem;

  public GrabHotelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull GrabHotelItem grabHotelItem) {
    this.rootView = rootView;
    this.grabHotelItem = grabHotelItem;
  }
}
