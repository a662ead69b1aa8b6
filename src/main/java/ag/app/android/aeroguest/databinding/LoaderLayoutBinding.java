/*
 * The loader layout's root is itself a LottieAnimationView. bind casts the given view directly
 * with no child lookups, so a root of any other type throws ClassCastException.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class LoaderLayoutBinding {
  @NonNull
  public final LottieAnimationView loaderView;

  public LoaderLayoutBinding(@NonNull LottieAnimationView loaderView) {
    this.loaderView = loaderView;
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    return new LoaderLayoutBinding((LottieAnimationView) rootView);
  }
}
