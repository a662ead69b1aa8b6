package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one section header row of the destination search list: a divider and the header text.
 */
public final class FindDestinationSearchSectionHeaderItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View chooseRoomItemDivider;

  @NonNull
  public final TextView findDestinationSectionHeader;

  public FindDestinationSearchSectionHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseRoomItemDivider, @NonNull TextView findDestinationSectionHeader) {
    this.rootView = rootView;
    this.chooseRoomItemDivider = chooseRoomItemDivider;
    this.findDestinationSectionHeader = findDestinationSectionHeader;
  }
}
