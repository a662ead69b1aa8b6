package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.CheckMarkWithBubble;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the root ConstraintLayout alongside the button and checkmark, so callers can hand rootView
 * to whatever needs the whole screen.
 */
public final class SupportFeedbackFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  public SupportFeedbackFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull CheckMarkWithBubble checkmark) {
    this.rootView = rootView;
    this.button = button;
    this.checkmark = checkmark;
  }

}
