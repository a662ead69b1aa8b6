package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.mvp.View;

/**
 * The room type page as its adapter sees it.
 */
public interface ChooseRoomTypeView extends View {
    void onRoomTypeSelected(RoomType roomType);
}
