/*
 * Binds the room filter sheet under a RelativeLayout root. It holds apply and clear controls, a
 * filter-by label, a rooms-available label, two AgRecyclerViews for features and floors, a top
 * RelativeLayout, a NavBar and a NestedScrollView. inflate builds the tree from
 * choose_room_filter_sheet and hands it to bind, where every check happens. bind looks up nine
 * children in a fixed order and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException that names the first missing one.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/** A view binding for the choose room filter fragment. */
public final class ChooseRoomFilterSheetBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AgButton chooseRoomApplyButton;

  /**
   * Typed as TextView, unlike the apply control, which is an AgButton.
   */
  @NonNull public final TextView chooseRoomClearButton;

  @NonNull public final AgRecyclerView chooseRoomFeaturesRecycleview;

  @NonNull public final TextView chooseRoomFilterBy;

  @NonNull public final TextView chooseRoomFilterRoomsAvailable;

  @NonNull public final AgRecyclerView chooseRoomFloorView;

  @NonNull public final RelativeLayout clearTopLayout;

  @NonNull public final NavBar navBar;

  @NonNull public final NestedScrollView scrollView;

  public ChooseRoomFilterSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AgButton chooseRoomApplyButton, @NonNull TextView chooseRoomClearButton,
      @NonNull AgRecyclerView chooseRoomFeaturesRecycleview, @NonNull TextView chooseRoomFilterBy,
      @NonNull TextView chooseRoomFilterRoomsAvailable, @NonNull AgRecyclerView chooseRoomFloorView,
      @NonNull RelativeLayout clearTopLayout, @NonNull NavBar navBar,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the failing resource to the throw. For
    // example, with choose_room_floor_view missing, five lookups pass, the sixth returns null and
    // that id is reported.
    missingId: {
      id = R.id.choose_room_apply_button;
      AgButton chooseRoomApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomApplyButton == null) {
        break missingId;
      }
      id = R.id.choose_room_clear_button;
      TextView chooseRoomClearButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomClearButton == null) {
        break missingId;
      }
      id = R.id.choose_room_features_recycleview;
      AgRecyclerView chooseRoomFeaturesRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomFeaturesRecycleview == null) {
        break missingId;
      }
      id = R.id.choose_room_filter_by;
      TextView chooseRoomFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomFilterBy == null) {
        break missingId;
      }
      id = R.id.choose_room_filter_rooms_available;
      TextView chooseRoomFilterRoomsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomFilterRoomsAvailable == null) {
        break missingId;
      }
      id = R.id.choose_room_floor_view;
      AgRecyclerView chooseRoomFloorView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoomFloorView == null) {
        break missingId;
      }
      id = R.id.clear_top_layout;
      RelativeLayout clearTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearTopLayout == null) {
        break missingId;
      }
      // BottomMenuBinding and ChooseRoomSheetBinding also look up nav_bar. Each binding searches
      // only under its own root, so the shared id does not clash.
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ChooseRoomFilterSheetBinding((RelativeLayout) rootView, chooseRoomApplyButton, chooseRoomClearButton, chooseRoomFeaturesRecycleview, chooseRoomFilterBy, chooseRoomFilterRoomsAvailable, chooseRoomFloorView, clearTopLayout, navBar, scrollView);
    }
    // getResourceName yields the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseRoomFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet's own root, which bind needs.
    // parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.choose_room_filter_sheet, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
