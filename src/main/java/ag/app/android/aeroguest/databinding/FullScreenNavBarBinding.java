/*
 * Groups nine views of a full screen nav bar: a close button card with two close images, a
 * notification dot, top and bottom shadow images, a support action layout with its icon, and a
 * text view. It has no root field and no inflate or bind, so whoever builds the view tree must
 * find each view and pass it to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the full screen nav bar layout, bound by FullScreenNavbar itself. */
public final class FullScreenNavBarBinding {
  @NonNull public final CardView closeButtonView;

  @NonNull public final ImageView closeImage;

  @NonNull public final ImageView closeImageNoBorder;

  @NonNull public final ImageView notificationDot;

  @NonNull public final ImageView shadowBotView;

  @NonNull public final ImageView shadowTopView;

  @NonNull public final ConstraintLayout supportAction;

  @NonNull public final ImageView supportActionIcon;

  @NonNull public final TextView textView;

  /**
   * Stores each argument as given, with no null or type checks, so callers must honor the NonNull
   * annotations themselves.
   */
  public FullScreenNavBarBinding(@NonNull CardView closeButtonView, @NonNull ImageView closeImage,
      @NonNull ImageView closeImageNoBorder, @NonNull ImageView notificationDot,
      @NonNull ImageView shadowBotView, @NonNull ImageView shadowTopView,
      @NonNull ConstraintLayout supportAction, @NonNull ImageView supportActionIcon,
      @NonNull TextView textView) {
    this.closeButtonView = closeButtonView;
    this.closeImage = closeImage;
    this.closeImageNoBorder = closeImageNoBorder;
    this.notificationDot = notificationDot;
    this.shadowBotView = shadowBotView;
    this.shadowTopView = shadowTopView;
    this.supportAction = supportAction;
    this.supportActionIcon = supportActionIcon;
    this.textView = textView;
  }
}
