/*
 * Pairs a LinearLayout root with a single see-more TextView. The caller passes both views in, as
 * there is no lookup or getRoot here.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LoyaltyDefaultLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView seeMoreText;

  public LoyaltyDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seeMoreText) {
    this.rootView = rootView;
    this.seeMoreText = seeMoreText;
  }

}
