package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions;

import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The room options page as its presenter's callbacks see it.
 */
public interface ChooseRoomOptionsView extends View, Error {
    /**
     * Either result may be null when its request failed.
     */
    void setupOptions(RoomUpsellingModel roomUpsellingModel, UpgradeRoomOptions upgradeRoomOptions);

    void updateJourney();

    void chooseRoomCompleted();
}
