package com.adyen.checkout.sepa;

import ag.app.android.Control.RecyclerItemClickListener;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

/**
 * A tap on the room map's floor list: selects the floor at that position.
 */
public final class SepaView$$ExternalSyntheticLambda0 implements RecyclerItemClickListener.OnItemClickListener {
    public final ChooseRoomMapFragment f$0;

    public SepaView$$ExternalSyntheticLambda0(ChooseRoomMapFragment f$0) {
        this.f$0 = f$0;
    }

    @Override
    public void onItemClick(int position) {
        f$0.onFloorClick(f$0.floorAdapter.floorList.get(position).getDescription());
    }
}
