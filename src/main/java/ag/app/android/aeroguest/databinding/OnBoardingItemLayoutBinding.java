/*
 * Holds one onboarding item's image view and its title and description texts. The three final
 * references are set once by the constructor, and the binding keeps no root view field.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class OnBoardingItemLayoutBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView onBoardingItemImageView;

  @NonNull
  public final TextView titleText;

  public OnBoardingItemLayoutBinding(@NonNull TextView descriptionText,
      @NonNull ImageView onBoardingItemImageView, @NonNull TextView titleText) {
    this.descriptionText = descriptionText;
    this.onBoardingItemImageView = onBoardingItemImageView;
    this.titleText = titleText;
  }

}
