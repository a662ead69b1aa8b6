/*
 * Holds the arrow image and section title of the choose-room expandable view. It only has a
 * constructor, so the caller finds both views and passes them in together with the root
 * LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A view binding for the expandable view in choose room fragment. */
public final class ChooseRoomExpandViewBinding {
  @NonNull public final ImageView roomExpandExpandArrow;

  @NonNull public final TextView roomExpandSectionTitle;

  public ChooseRoomExpandViewBinding(@NonNull ImageView roomExpandExpandArrow,
      @NonNull TextView roomExpandSectionTitle, @NonNull LinearLayout rootView) {
    this.roomExpandExpandArrow = roomExpandExpandArrow;
    this.roomExpandSectionTitle = roomExpandSectionTitle;
  }
}
