/*
 * Holds the single image view of a screenshot item, with no root field or factory method.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ScreenShotItemLayoutBinding {
  @NonNull
  public final ImageView screenShotImage;

  /**
   * The image view is the only reference kept.
   */
  public ScreenShotItemLayoutBinding(@NonNull ImageView screenShotImage) {
    this.screenShotImage = screenShotImage;
  }
}
