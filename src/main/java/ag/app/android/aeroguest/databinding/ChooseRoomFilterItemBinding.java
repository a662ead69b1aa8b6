package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding for the list item that holds the dataset name and it's datapoints in choose room.
 */
public final class ChooseRoomFilterItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView filterList;

  @NonNull
  public final TextView filterName;

  public ChooseRoomFilterItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AgSideScrollerRecyclerView filterList,
      @NonNull TextView filterName
  ) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.filterName = filterName;
  }

}
