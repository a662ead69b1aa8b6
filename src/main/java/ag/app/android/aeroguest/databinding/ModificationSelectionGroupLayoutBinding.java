/*
 * Holds one modification group's views: a title text and a disclaimer text, plus a linear
 * container named for selection items, all under a constraint layout root.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ModificationSelectionGroupLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView modificationGroupDisclaimer;

  @NonNull
  public final TextView modificationGroupTitle;

  /**
   * The binding only references this container and adds no children to it itself.
   */
  @NonNull
  public final LinearLayout selectionItemContainer;

  public ModificationSelectionGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modificationGroupDisclaimer, @NonNull TextView modificationGroupTitle,
      @NonNull LinearLayout selectionItemContainer) {
    this.rootView = rootView;
    this.modificationGroupDisclaimer = modificationGroupDisclaimer;
    this.modificationGroupTitle = modificationGroupTitle;
    this.selectionItemContainer = selectionItemContainer;
  }

}
