/*
 * Holds the header text and nested recycler view of a room service category row, under a
 * `ConstraintLayout` root; instances are built only through the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgRecyclerView;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomServiceCategoryItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final AgRecyclerView recyclerView;

  /**
   * All three views must already exist; the constructor only stores the references it is given.
   */
  public RoomServiceCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull AgRecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

}
