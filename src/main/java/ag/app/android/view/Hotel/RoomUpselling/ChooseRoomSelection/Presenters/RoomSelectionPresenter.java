/*
 * Holds state and helpers shared by presenters bound to a ChooseRoomSelectionView. Subclasses fill
 * chooseRoomOptions and upgradeRoomOptions from API callbacks, and getAllAvailableRooms merges
 * whichever of the two has loaded. Each subclass decides how rooms are fetched, how floor filters
 * are built and which room options count as relevant.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RoomSelectionPresenter extends BasePresenter<ChooseRoomSelectionView>
{
    public RoomUpsellingModel chooseRoomOptions;
    public UpgradeRoomOptions upgradeRoomOptions;

    /**
     * Only ever grows through addRoomOnSpecificFloor; nothing here clears it.
     */
    public final ArrayList<AvailableRoomModel> roomsOnSpecificFloor = new ArrayList<>();

    public Set<FeatureModel> featureList = new HashSet<>();

    /** Combines the rooms of both variants into one list */
    public final List<AvailableRoomModel> getAllAvailableRooms()
    {
        // Upselling rooms come first and then upgrade rooms; a source that has not loaded adds
        // nothing.
        List<AvailableRoomModel> roomList = new ArrayList<>();
        if (chooseRoomOptions != null)
            roomList.addAll(chooseRoomOptions.getRoomOptions().joinAvailableRoomModelLists());

        if (upgradeRoomOptions != null)
            roomList.addAll(upgradeRoomOptions.getAllRooms());
        return roomList;
    }

    /**
     * Maps each feature to its code in list order, so features with codes "A" and "B" give {"A",
     * "B"}. A null list gives an empty array.
     */
    public final String[] parseFeaturesToArray(List<RoomFeature> featureList)
    {
        String[] featuresArray;
        List<String> features = new ArrayList<>();

        if (featureList != null)
        {
            for (RoomFeature feature : featureList)
            {
                features.add(feature.getCode());
            }
        }
        featuresArray = features.toArray(new String[features.size()]);
        return  featuresArray;
    }

    public final void addRoomOnSpecificFloor(List<AvailableRoomModel> roomSpecificModelList)
    {
        roomsOnSpecificFloor.addAll(roomSpecificModelList);
    }

    public abstract RoomUpsellingRoomModel getRelevantRoomOptions();

    public abstract List<Filters> getFloorFilters();

    public abstract void getRoomsWithFilter(String bookingId, List<RoomFeature> featureList, String floorFilter);
}
