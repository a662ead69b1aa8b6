package com.adyen.checkout.sepa;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

/**
 * A tap on the room map's floor list: selects the floor at that position.
 */
public final class FloorItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final ChooseRoomMapFragment fragment;

    public FloorItemClickListener(ChooseRoomMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.onFloorClick(fragment.floorAdapter.floorList.get(position).getDescription());
    }
}
