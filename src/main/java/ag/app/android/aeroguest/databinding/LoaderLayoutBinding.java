package ag.app.android.aeroguest.databinding;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The animation view is the whole layout; this binding has no separate root field.
 */
public final class LoaderLayoutBinding {
  @NonNull
  public final LottieAnimationView loaderView;

  public LoaderLayoutBinding(@NonNull LottieAnimationView loaderView) {
    this.loaderView = loaderView;
  }

}
