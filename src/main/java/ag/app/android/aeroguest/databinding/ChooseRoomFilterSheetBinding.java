package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/** A view binding for the choose room filter fragment. */
public final class ChooseRoomFilterSheetBinding {
  @NonNull public final AgButton chooseRoomApplyButton;

  /**
   * The clear button is a plain TextView, not an AgButton, so only TextView methods are available
   * on it.
   */
  @NonNull public final TextView chooseRoomClearButton;

  @NonNull public final AgRecyclerView chooseRoomFeaturesRecycleview;

  @NonNull public final TextView chooseRoomFilterBy;

  @NonNull public final TextView chooseRoomFilterRoomsAvailable;

  @NonNull public final AgRecyclerView chooseRoomFloorView;

  @NonNull public final RelativeLayout clearTopLayout;

  @NonNull public final NavBar navBar;

  @NonNull public final NestedScrollView scrollView;

  /**
   * The two AgRecyclerView arguments (features, then floor) and the three TextView arguments can
   * be swapped without a compile error. Keep the order of the parameter list.
   */
  public ChooseRoomFilterSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AgButton chooseRoomApplyButton, @NonNull TextView chooseRoomClearButton,
      @NonNull AgRecyclerView chooseRoomFeaturesRecycleview, @NonNull TextView chooseRoomFilterBy,
      @NonNull TextView chooseRoomFilterRoomsAvailable, @NonNull AgRecyclerView chooseRoomFloorView,
      @NonNull RelativeLayout clearTopLayout, @NonNull NavBar navBar,
      @NonNull NestedScrollView scrollView) {
    this.chooseRoomApplyButton = chooseRoomApplyButton;
    this.chooseRoomClearButton = chooseRoomClearButton;
    this.chooseRoomFeaturesRecycleview = chooseRoomFeaturesRecycleview;
    this.chooseRoomFilterBy = chooseRoomFilterBy;
    this.chooseRoomFilterRoomsAvailable = chooseRoomFilterRoomsAvailable;
    this.chooseRoomFloorView = chooseRoomFloorView;
    this.clearTopLayout = clearTopLayout;
    this.navBar = navBar;
    this.scrollView = scrollView;
  }
}
