/*
 * Stores just a constraint layout root passed to the constructor; getRoot returns it, and no child
 * views are bound.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NoKeysFoundLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NoKeysFoundLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
