package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for one grab list item. grabItemLayout is kept apart from rootView. The item has an
 * image, a header, information text and availability text.
 */
public final class GrabItemLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final ConstraintLayout grabItemLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * The three TextViews are stored in the order given, so callers must match the parameter order.
   */
  public GrabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityTextView, @NonNull ConstraintLayout grabItemLayout,
      @NonNull TextView headerTextView, @NonNull TextView informationTextView,
      @NonNull ImageView itemImageView) {
    this.rootView = rootView;
    this.availabilityTextView = availabilityTextView;
    this.grabItemLayout = grabItemLayout;
    this.headerTextView = headerTextView;
    this.informationTextView = informationTextView;
    this.itemImageView = itemImageView;
  }
}
