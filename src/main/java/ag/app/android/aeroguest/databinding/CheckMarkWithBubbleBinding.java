package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for checkmark with bubble. */
public final class CheckMarkWithBubbleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView checkmark;

  /**
   * Stores both views as given. Nothing checks that checkmark lies inside rootView.
   */
  public CheckMarkWithBubbleBinding(
      @NonNull LinearLayout rootView,
      @NonNull CircleImageView checkmark
  ) {
    this.rootView = rootView;
    this.checkmark = checkmark;
  }
}
