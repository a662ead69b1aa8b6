/*
 * Holds a top and a bottom LinearLayout that are passed in by the caller; nothing here looks up
 * views or keeps a root reference.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class PaymentCardOptionsLayoutBinding {
  @NonNull
  public final LinearLayout bottomOptions;

  @NonNull
  public final LinearLayout topOptions;

  public PaymentCardOptionsLayoutBinding(@NonNull LinearLayout bottomOptions,
      @NonNull LinearLayout topOptions) {
    this.bottomOptions = bottomOptions;
    this.topOptions = topOptions;
  }
}
