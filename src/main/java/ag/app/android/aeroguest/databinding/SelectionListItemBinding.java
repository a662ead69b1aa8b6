/*
 * Holds a selection list row: a `ConstraintLayout` root with a divider and a name text view, built
 * through the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectionListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView selectionName;

  /**
   * The divider is kept as a plain `View`, so its concrete class does not matter to this type.
   */
  public SelectionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView selectionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.selectionName = selectionName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
