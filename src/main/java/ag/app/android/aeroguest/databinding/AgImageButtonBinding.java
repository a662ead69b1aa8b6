package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Views of the image button: the image, and the layout around it that takes the clicks.
 */
public final class AgImageButtonBinding {
  @NonNull
  public final ImageView agImage;

  @NonNull
  public final LinearLayout agImageButton;

  public AgImageButtonBinding(@NonNull ImageView agImage, @NonNull LinearLayout agImageButton) {
    this.agImage = agImage;
    this.agImageButton = agImageButton;
  }
}
