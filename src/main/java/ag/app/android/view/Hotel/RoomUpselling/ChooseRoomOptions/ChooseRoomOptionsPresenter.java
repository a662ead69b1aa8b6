/*
 * Holds the state that the room-options callbacks share: the injected context, the hotel API, the
 * bookings store, and the two models those callbacks fill in. RoomUpsellingCallback sets
 * roomUpsellingModel and UpgradeRoomOptionsCallback sets upgradeRoomOptions. The two checks below
 * read these fields to decide which actions are possible.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class ChooseRoomOptionsPresenter extends BasePresenter<ChooseRoomOptionsView> {

    @Inject
    public Context context;

    @Inject
    public HotelApi hotelApi;

    @Inject
    public BookingsDb bookingsDb;

    /**
     * Both fields stay null until the matching callback succeeds, so before then each check
     * returns false.
     */
    public RoomUpsellingModel roomUpsellingModel;
    public UpgradeRoomOptions upgradeRoomOptions;

    @Inject
    public ChooseRoomOptionsPresenter() {
    }

    @Override
    public final void attachView(ChooseRoomOptionsView mvpView) {
        super.attachView(mvpView);
    }

    public final boolean isChooseRoomPossible() {
        // True only when at least one room is available; a null model or null room options both
        // give false.
        return roomUpsellingModel != null && roomUpsellingModel.getRoomOptions() != null && roomUpsellingModel.getRoomOptions().getNumberOfAvailableRooms() > 0;
    }

    public final boolean isUpgradeRoomPossible() {
        // Unlike the choose check, this takes the count from upgradeRoomOptions itself, although
        // its room options must still be non-null.
        return upgradeRoomOptions != null && upgradeRoomOptions.getRoomOptions() != null && upgradeRoomOptions.getAvailableRoomCount() > 0;
    }
}
