package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the choose room default fragment layout, bound by the fragment itself. */
public final class ChooseRoomDefaultFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AgSideScrollerRecyclerView floorList;

  @NonNull public final ConstraintLayout listOptionsLayout;

  @NonNull public final AGToggleButton sortFilterButton;

  public ChooseRoomDefaultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgSideScrollerRecyclerView floorList, @NonNull ConstraintLayout listOptionsLayout,
      @NonNull AGToggleButton sortFilterButton) {
    this.rootView = rootView;
    this.floorList = floorList;
    this.listOptionsLayout = listOptionsLayout;
    this.sortFilterButton = sortFilterButton;
  }
}
