/*
 * Holds a LinearLayout root and the GifImageView inside it, both stored by the constructor;
 * getRoot returns that root so the whole layout can be shown.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import pl.droidsonroids.gif.GifImageView;

public final class DoorunlockSuccessBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GifImageView doorUnlockImageView;

  public DoorunlockSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView doorUnlockImageView) {
    this.rootView = rootView;
    this.doorUnlockImageView = doorUnlockImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
