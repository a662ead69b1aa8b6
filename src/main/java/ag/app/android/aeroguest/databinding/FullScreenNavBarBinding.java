package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the full-screen nav bar. There is no rootView field, so callers reach the bar
 * only through these child views.
 */
public final class FullScreenNavBarBinding {
  @NonNull
  public final CardView closeButtonView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView closeImageNoBorder;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ImageView shadowBotView;

  @NonNull
  public final ImageView shadowTopView;

  @NonNull
  public final ConstraintLayout supportAction;

  @NonNull
  public final ImageView supportActionIcon;

  @NonNull
  public final TextView textView;

  /**
   * The views are stored by position with no checks. Six parameters are ImageViews, so swapping
   * two of them still compiles but binds the wrong views.
   */
  public FullScreenNavBarBinding(@NonNull CardView closeButtonView,
      @NonNull ImageView closeImage, @NonNull ImageView closeImageNoBorder,
      @NonNull ImageView notificationDot, @NonNull ImageView shadowBotView,
      @NonNull ImageView shadowTopView, @NonNull ConstraintLayout supportAction,
      @NonNull ImageView supportActionIcon, @NonNull TextView textView) {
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
