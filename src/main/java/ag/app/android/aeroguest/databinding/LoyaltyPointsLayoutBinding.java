/*
 * Holds a linear layout root and the two text views named for a points total and its label; all
 * three references are final and never reassigned after the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LoyaltyPointsLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totalPointsContent;

  @NonNull
  public final TextView totalPointsText;

  public LoyaltyPointsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalPointsContent, @NonNull TextView totalPointsText) {
    this.rootView = rootView;
    this.totalPointsContent = totalPointsContent;
    this.totalPointsText = totalPointsText;
  }

}
