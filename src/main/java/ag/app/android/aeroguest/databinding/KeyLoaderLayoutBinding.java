/*
 * Holds five loader views under a ConstraintLayout root. Their names end in 0, 25, 50, 75 and 100.
 * The two end views are GifImageView, from the pl.droidsonroids.gif library, and the middle three
 * are plain ImageView. Callers pass in every view, and getRoot returns the root.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class KeyLoaderLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GifImageView keyLoader0;

  @NonNull
  public final GifImageView keyLoader100;

  @NonNull
  public final ImageView keyLoader25;

  @NonNull
  public final ImageView keyLoader50;

  @NonNull
  public final ImageView keyLoader75;

  /**
   * keyLoader0 and keyLoader100 must be GifImageView instances, while the other three accept any
   * ImageView.
   */
  public KeyLoaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView keyLoader0, @NonNull GifImageView keyLoader100,
      @NonNull ImageView keyLoader25, @NonNull ImageView keyLoader50,
      @NonNull ImageView keyLoader75) {
    this.rootView = rootView;
    this.keyLoader0 = keyLoader0;
    this.keyLoader100 = keyLoader100;
    this.keyLoader25 = keyLoader25;
    this.keyLoader50 = keyLoader50;
    this.keyLoader75 = keyLoader75;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
