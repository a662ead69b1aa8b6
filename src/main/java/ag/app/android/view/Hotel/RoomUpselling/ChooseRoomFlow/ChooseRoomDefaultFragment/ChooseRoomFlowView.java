/*
 * Lets the choose-room child screens drive their host: they can switch the sheet to the list,
 * room-type or detail screens, reach the shared floor list and sort button, and pass on back
 * presses.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

public interface ChooseRoomFlowView {
    /**
     * ChooseRoomDefaultFragment reads the first argument as a reservation id and the second as an
     * option id.
     */
    public void showListFragment(String start, String end);

    AgSideScrollerRecyclerView getFloorRecyclerView();


    AGToggleButton getSortFilterButton();

    void showRoomTypeFragment();
    void showDetailFragment(AvailableRoomModel availableRoomModel, ReservationModel model);

    public void handleOnBackPressed();
}
