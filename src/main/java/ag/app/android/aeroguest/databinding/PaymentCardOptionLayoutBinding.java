package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;

/**
 * Views of a payment card option: the card brand icon.
 */
public final class PaymentCardOptionLayoutBinding {
  @NonNull
  public final ImageView icon;

  public PaymentCardOptionLayoutBinding(@NonNull ImageView icon) {
    this.icon = icon;
  }
}
