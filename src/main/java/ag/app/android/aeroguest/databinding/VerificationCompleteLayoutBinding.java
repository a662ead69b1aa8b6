package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the verification-complete screen: a button, the completion text and a Lottie animation
 * view. Animation playback is driven through LottieAnimationView itself.
 */
public final class VerificationCompleteLayoutBinding {
  @NonNull
  public final AgButton button;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final LottieAnimationView lottieDoneView;

  public VerificationCompleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull TextView completeText,
      @NonNull LottieAnimationView lottieDoneView) {
    this.button = button;
    this.completeText = completeText;
    this.lottieDoneView = lottieDoneView;
  }

}
