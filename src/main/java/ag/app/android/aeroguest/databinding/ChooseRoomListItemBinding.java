/*
 * Wraps a LinearLayout row that contains one ChooseRoomItem. bind finds that child under the given
 * root and throws a NullPointerException naming choose_room_item if it is absent.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.ChooseRoomItem;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** A view binding for a list item room in choose room fragment. */
public final class ChooseRoomListItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ChooseRoomItem chooseRoomItem;

  public ChooseRoomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseRoomItem chooseRoomItem) {
    this.rootView = rootView;
    this.chooseRoomItem = chooseRoomItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child is searched below rootView, so a root that is itself the ChooseRoomItem is not
      // matched.
      id = R.id.choose_room_item;
      ChooseRoomItem chooseRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChooseRoomListItemBinding((LinearLayout) rootView, chooseRoomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
