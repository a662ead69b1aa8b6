package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the enable location prompt: root, confirm button, close image and message text.
 */
public final class EnableLocationLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton enableLocationButton;

  @NonNull
  public final ImageView enableLocationCloseButton;

  @NonNull
  public final TextView enableLocationText;

  /**
   * References are set once. No listeners are attached here, so callers wire the button and the
   * close image themselves.
   */
  public EnableLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AgButton enableLocationButton, @NonNull ImageView enableLocationCloseButton,
      @NonNull TextView enableLocationText) {
    this.rootView = rootView;
    this.enableLocationButton = enableLocationButton;
    this.enableLocationCloseButton = enableLocationCloseButton;
    this.enableLocationText = enableLocationText;
  }
}
