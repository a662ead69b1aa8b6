package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The room details step as its presenter and callbacks see it.
 */
public interface ChooseRoomDetailsView extends View, Error {
    void continueFlow(Boolean autoCharge);

    void showRoomImages(PropertyImages images);

    void chooseRoomCompleted();
}
