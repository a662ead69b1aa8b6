package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the show more row. Only the row layout and its text are exposed, not the two dividers.
 */
public final class FindDestinationSearchShowMoreBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout findDestinationShowMoreRow;

  @NonNull
  public final TextView showMoreText;

  public FindDestinationSearchShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseRoomItemDivider1, @NonNull View chooseRoomItemDivider2,
      @NonNull ConstraintLayout findDestinationShowMoreRow, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.findDestinationShowMoreRow = findDestinationShowMoreRow;
    this.showMoreText = showMoreText;
  }
}
