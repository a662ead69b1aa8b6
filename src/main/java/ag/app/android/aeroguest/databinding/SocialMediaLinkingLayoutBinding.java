package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Exposes only the title and description TextViews. The constructor still requires a LinearLayout
 * root and the social options binding.
 */
public final class SocialMediaLinkingLayoutBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public SocialMediaLinkingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull SocialMediaOptionsLayoutBinding socialOptions,
      @NonNull TextView titleText) {
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

}
