/*
 * Pairs a LinearLayout root with the IconWithDescription component inside it. There is no bind or
 * inflate here, so callers find both views themselves and pass them to the constructor; getRoot
 * returns the root unchanged.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.IconWithDescription;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class IconWithDescriptionListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconWithDescription iconWithDescription;

  public IconWithDescriptionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconWithDescription iconWithDescription) {
    this.rootView = rootView;
    this.iconWithDescription = iconWithDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
