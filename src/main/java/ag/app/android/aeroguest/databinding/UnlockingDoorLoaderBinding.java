/*
 * Wraps the LinearLayout root of an unlocking-door loader layout, which has no required children,
 * so the root is the only reference held and getRoot returns it.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class UnlockingDoorLoaderBinding {
  @NonNull
  public final LinearLayout rootView;

  public UnlockingDoorLoaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
