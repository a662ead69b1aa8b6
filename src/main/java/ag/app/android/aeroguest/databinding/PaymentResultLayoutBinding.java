package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a payment result screen under a ConstraintLayout root. There is no inflate here, so every
 * view must be found before the constructor is called. All fields are final and must not be null.
 */
public final class PaymentResultLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton paymentResultButton;

  @NonNull
  public final TextView paymentResultDescription;

  @NonNull
  public final ImageView paymentResultImage;

  @NonNull
  public final LinearLayoutCompat paymentResultImageContainer;

  @NonNull
  public final TextView paymentResultTitle;

  public PaymentResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton paymentResultButton, @NonNull TextView paymentResultDescription,
      @NonNull ImageView paymentResultImage,
      @NonNull LinearLayoutCompat paymentResultImageContainer,
      @NonNull TextView paymentResultTitle) {
    this.rootView = rootView;
    this.paymentResultButton = paymentResultButton;
    this.paymentResultDescription = paymentResultDescription;
    this.paymentResultImage = paymentResultImage;
    this.paymentResultImageContainer = paymentResultImageContainer;
    this.paymentResultTitle = paymentResultTitle;
  }
}
