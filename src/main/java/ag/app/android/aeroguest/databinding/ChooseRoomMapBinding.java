package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ChooseRoomItem;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the room map screen's controls over the map: the floor list, the filter toggle, the list
 * button, the support button, the room card and the disclaimer card.
 */
public final class ChooseRoomMapBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView disclaimerCard;

  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final AgButton listViewButton;

  @NonNull
  public final ChooseRoomItem mapInfoWindowCard;

  @NonNull
  public final AGToggleButton sortFilterToggle;

  @NonNull
  public final ConstraintLayout supportButton;

  public ChooseRoomMapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView disclaimerCard,
      @NonNull RecyclerView floorList, @NonNull AgButton listViewButton,
      @NonNull ChooseRoomItem mapInfoWindowCard, @NonNull AGToggleButton sortFilterToggle,
      @NonNull ConstraintLayout supportButton) {
    this.rootView = rootView;
    this.disclaimerCard = disclaimerCard;
    this.floorList = floorList;
    this.listViewButton = listViewButton;
    this.mapInfoWindowCard = mapInfoWindowCard;
    this.sortFilterToggle = sortFilterToggle;
    this.supportButton = supportButton;
  }

  @NonNull
  public static ChooseRoomMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer_card;
      CardView disclaimerCard = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCard == null) {
        break missingId;
      }
      id = R.id.floor_list;
      RecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
      if (floorList == null) {
        break missingId;
      }
      id = R.id.list_view_button;
      AgButton listViewButton = ViewBindings.findChildViewById(rootView, id);
      if (listViewButton == null) {
        break missingId;
      }
      id = R.id.map_info_window_card;
      ChooseRoomItem mapInfoWindowCard = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoWindowCard == null) {
        break missingId;
      }
      id = R.id.sort_filter_toggle;
      AGToggleButton sortFilterToggle = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterToggle == null) {
        break missingId;
      }
      id = R.id.support_button;
      ConstraintLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      return new ChooseRoomMapBinding((ConstraintLayout) rootView, disclaimerCard, floorList, listViewButton, mapInfoWindowCard, sortFilterToggle, supportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseRoomMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
