/*
 * Prepares room-selection data: it merges a room model's availability groups into one list for a
 * floor, labelled with status strings. It also groups room features by category and chooses which
 * entry in a floor list starts selected. filterRoomsByFloor and populateSingleListWithHeader both
 * build on populateSingleList, which changes the room objects it keeps.
 * setupFloorListReturnCurrentFloorIndex works with FloorAdapter: it reads the adapter's current
 * selection and pushes the updated list back to it.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.FeatureModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public final class ChooseRoomSelectionHelper {

    @Inject
    public Context context;

    @Inject
    public ChooseRoomSelectionHelper() {
    }

    /**
     * Output order follows the four groups checked below (now, soon, later, then plain available),
     * each filtered to the given floor. Null or empty groups are skipped.
     */
    public final List<AvailableRoomModel> filterRoomsByFloor(final RoomUpsellingRoomModel room, final String floor) {
        List<AvailableRoomModel> availableRoomModelList = new ArrayList<>();

        if (!Utils.isCollectionEmpty(room.getAvailableNowRooms())) {
            availableRoomModelList.addAll(populateSingleList(room.getAvailableNowRooms(), Utils.getString(context, R.string.common_availableNow), floor));
        }

        if (!Utils.isCollectionEmpty(room.getAvailableSoonRooms())) {
            availableRoomModelList.addAll(populateSingleList(room.getAvailableSoonRooms(), Utils.getString(context, R.string.common_availableSoon), floor));
        }

        if (!Utils.isCollectionEmpty(room.getAvailableLaterRooms())) {
            availableRoomModelList.addAll(populateSingleList(room.getAvailableLaterRooms(), Utils.getString(context, R.string.common_availableLater), floor));
        }

        if (!Utils.isCollectionEmpty(room.getAvailableRooms())) {
            availableRoomModelList.addAll(populateSingleList(room.getAvailableRooms(), Utils.getString(context, R.string.common_available), floor));
        }

        return availableRoomModelList;
    }

    public final List<AvailableRoomModel> populateSingleList(final List<AvailableRoomModel> availableRoomModelList, final String status, final String floor) {
        List<AvailableRoomModel> returnList = new ArrayList<>();

        for (AvailableRoomModel roomModel : availableRoomModelList) {
            // floor is the receiver of equals, so a null floor argument throws, while a room with
            // a null floor simply never matches.
            if (floor.equals(roomModel.getFloor())) {
                // The status is set on the room object itself, so a room kept by two calls carries
                // whichever label was applied last.
                roomModel.setAvailableStatus(status);
                returnList.add(roomModel);
            }
        }

        return returnList;
    }

    public final List<AvailableRoomModel> populateSingleListWithHeader(final List<AvailableRoomModel> availableRoomModelList, final String status, final String floor) {
        List<AvailableRoomModel> returnList = populateSingleList(availableRoomModelList, status, floor);

        if (!Utils.isCollectionEmpty(returnList)) {
            // The header goes at index 0 and is sized from the matching rooms only. For 3 rooms
            // with status "Available" it holds the rooms quantity string for 3, a space and the
            // status, all lowercased. No header is added when no room matches.
            returnList.add(0, new AvailableRoomModel(String.format("%s %s",
                    Utils.getQuantityString(context, R.plurals.rooms, returnList.size()), status).toLowerCase(), true)
            );
        }

        return returnList;
    }

    /**
     * Works in two passes. The first creates one FeatureModel per room feature, each holding just
     * that feature, and relies on how FeatureModel defines equality for the HashSet to merge
     * entries. The second adds each feature to whichever model findAny returns for its category,
     * skipping features it already holds. A room whose feature list is null makes either loop
     * throw.
     */
    public final Set<FeatureModel> setupFeatureSet(final List<AvailableRoomModel> availableRoomModelList) {
        Set<FeatureModel> featureSet = new HashSet<>();
        List<AvailableRoomModel> roomModelList = new ArrayList<>(availableRoomModelList);

        //Initiate the set fields for each category
        for (AvailableRoomModel roomModel : roomModelList) {
            List<RoomFeature> roomFeatureList = roomModel.getRoomFeatures();
            for (RoomFeature roomFeature : roomFeatureList) {
                FeatureModel model = new FeatureModel(
                        roomFeature.getCategory(),
                        new ArrayList<>()
                );
                model.getRoomFeatures().add(roomFeature);
                featureSet.add(model);
            }
        }

        //Assign corresponding roomFeatures for their category
        for (AvailableRoomModel roomModel : roomModelList) {
            List<RoomFeature> roomFeatureList = roomModel.getRoomFeatures();
            for (RoomFeature roomFeature : roomFeatureList) {

                featureSet.stream()
                        .filter(roomFeatureModel -> roomFeatureModel.getCategory().equals(roomFeature.getCategory()))
                        .findAny()
                        .ifPresent(roomFeatureModel -> {
                            if (!roomFeatureModel.getRoomFeatures().contains(roomFeature)) {
                                roomFeatureModel.getRoomFeatures().add(roomFeature);
                            }
                        });
            }
        }

        return featureSet;
    }

    public final int setupFloorListReturnCurrentFloorIndex(final FloorAdapter floorAdapter, List<Filters> floorList) {
        // Starts at index 1 when no adapter is given; in that case floorList needs at least two
        // entries for the lookup below.
        AtomicInteger lastFloorSelectedIndex = new AtomicInteger(1);
        if (floorAdapter != null) {
            lastFloorSelectedIndex.set(floorAdapter.getCurrentFloorPosition());
        }

        // The current selection is kept when it points at a floor with rooms, by marking every
        // entry whose description matches it. Otherwise the code falls through to picking the
        // first floor with rooms.
        if (lastFloorSelectedIndex.get() > -1 && floorList.get(lastFloorSelectedIndex.get()).getNumberOfRooms() > 0) {
            floorList.stream()
                    .forEach(filters -> filters.setSelected(filters.getDescription().equals(floorList.get(lastFloorSelectedIndex.get()).getDescription())));
        } else {
            // All flags are cleared first, so only the first floor with rooms ends up selected. If
            // no floor has rooms, nothing is selected and the index keeps its earlier value: for
            // example, -1 from the adapter leads to 0 being returned.
            floorList.stream()
                    .forEach(filters -> filters.setSelected(false));
            floorList.stream()
                    .filter(filters -> filters.getNumberOfRooms() > 0)
                    .findFirst()
                    .ifPresent(filters -> {
                        filters.setSelected(true);
                        lastFloorSelectedIndex.set(floorList.indexOf(filters));
                    });
        }

        if (floorAdapter != null) {
            // The adapter's list is replaced with the updated one and every row is redrawn.
            floorAdapter.floorList = floorList;
            floorAdapter.notifyDataSetChanged();
        }

        // A negative index maps to 0, so callers always get a non-negative position.
        return lastFloorSelectedIndex.get() > -1 ? lastFloorSelectedIndex.get() : 0;
    }
}
