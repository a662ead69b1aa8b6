package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * The image urls of one room, kept between the room list and the room's booking screen.
 */
public class RoomImageContainer implements Serializable {
    private List<String> RoomImages;

    public RoomImageContainer(List<String> roomImages) {
        RoomImages = roomImages;
    }

    public List<String> getRoomImages() {
        return RoomImages;
    }
}
