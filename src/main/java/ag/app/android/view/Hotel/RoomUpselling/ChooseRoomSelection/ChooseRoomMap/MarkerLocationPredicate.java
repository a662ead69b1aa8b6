/*
 * Matches a room to a map location when the room number equals the location's name exactly, case
 * included. A room with a null number throws.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

import com.quadarix.mapssdk.MPLocation;

import java.util.function.Predicate;

public class MarkerLocationPredicate implements Predicate<AvailableRoomModel>
{
    private final MPLocation location;

    public MarkerLocationPredicate(MPLocation location)
    {
        this.location = location;
    }

    public boolean test(AvailableRoomModel roomModel)
    {
        return roomModel.getNumber().equals(location.getName());
    }
}
