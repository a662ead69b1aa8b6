package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.ChooseRoomItem;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** A view binding for a list item room in choose room fragment. */
public final class ChooseRoomListItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ChooseRoomItem chooseRoomItem;

  /**
   * Stores both views as given. Nothing checks that chooseRoomItem sits inside rootView.
   */
  public ChooseRoomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseRoomItem chooseRoomItem) {
    this.rootView = rootView;
    this.chooseRoomItem = chooseRoomItem;
  }

}
