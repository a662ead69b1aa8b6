/*
 * A list holding just one building id, made by the map helper's rooms method, which also keeps a
 * reference to that helper.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import java.util.ArrayList;

public class BuildingIdList extends ArrayList<String>
{
    private final String buildingId;

    private final ChooseRoomMapHelper chooseRoomMapHelper;

    public BuildingIdList(ChooseRoomMapHelper chooseRoomMapHelper, String buildingId)
    {
        this.chooseRoomMapHelper = chooseRoomMapHelper;
        this.buildingId = buildingId;
        this.add(buildingId);
    }
}
