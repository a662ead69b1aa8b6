/*
 * A list holding only the fixed category "hotelroom", returned by the map helper's categories
 * method.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import java.util.ArrayList;

public class HotelRoomList extends ArrayList<String>
{
    private final ChooseRoomMapHelper chooseRoomMapHelper;

    public HotelRoomList(ChooseRoomMapHelper chooseRoomMapHelper)
    {
        this.chooseRoomMapHelper = chooseRoomMapHelper;
        this.add("hotelroom");
    }
}
