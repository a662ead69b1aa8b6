package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.zzbe;

/**
 * Holds the floating button component: button, closeButtonView, drawableImage and imageColor, all
 * final.
 */
public final class FloatingButtonComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final zzbe closeButtonView;

  @NonNull
  public final ImageView drawableImage;

  @NonNull
  public final LinearLayout imageColor;

  public FloatingButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull zzbe closeButtonView, @NonNull ImageView drawableImage,
      @NonNull LinearLayout imageColor) {
    this.rootView = rootView;
    this.button = button;
    this.closeButtonView = closeButtonView;
    this.drawableImage = drawableImage;
    this.imageColor = imageColor;
  }
}
