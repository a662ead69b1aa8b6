/*
 * Wraps a list of room options plus an IndoorMapRules value and derives combined views across all
 * options. These views are a flat list of rooms, the floor filters, a total room count and one
 * RoomType summary per option. Every method except the constructors and setters walks RoomOptions,
 * which must be non-null. getAllRooms and getRoomOptions set each room's type to "Upgrade" on the
 * shared room objects, so the stored rooms are changed, not copies.
 */
package ag.app.android.Model.RoomUpselling;

import ag.app.android.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class UpgradeRoomOptions implements Serializable {

    private List<RoomUpsellingRoomModel> RoomOptions;

    private IndoorMapRules QuadaRix;

    public UpgradeRoomOptions() {}

    public RoomFeature findTopRoomFeature(int position) {
        // Takes the first option, in list order, whose top feature list is not empty, and returns
        // its feature at position. If no option has features, get(0) throws
        // IndexOutOfBoundsException; a position outside that option's list also throws.
        return RoomOptions.stream().filter(room -> !Utils.isCollectionEmpty(room.getTopRoomFeatures())).collect(Collectors.toList()).get(0).getTopRoomFeatures().get(position);
    }

    public List<Filters> getAllRoomFilters() {
        List<Filters> result = new ArrayList<>();
        // Keeps duplicates: the same floor filter found in two options appears twice. The sort
        // below is numeric and descending, with the same catch-and-print behaviour as
        // getFloorFilters.
        RoomOptions.stream().forEach(x -> result.addAll(x.getFloorFilters()));

        //sort result
        try {
            Collections.sort(result, (a, b) -> Integer.compare(Integer.parseInt(b.getDescription()), Integer.parseInt(a.getDescription())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public List<Filters> getAllRoomFiltersNoDuplicates() {
        HashSet<Filters> resultSet = new HashSet<>();
        // Same as getAllRoomFilters, except the set drops filters that are equal across options
        // before sorting.
        RoomOptions.stream().forEach(x -> resultSet.addAll(x.getFloorFilters()));

        List<Filters> resultList = new ArrayList<>(resultSet);
        //sort result
        try {
            Collections.sort(resultList, (a, b) -> Integer.compare(Integer.parseInt(b.getDescription()), Integer.parseInt(a.getDescription())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultList;
    }

    public List<AvailableRoomModel> getAllRooms() {
        List<AvailableRoomModel> items = new ArrayList<>();
        RoomOptions.stream().forEach(room -> items.addAll(room.joinAvailableRoomModelLists()));
        // Tags each collected room with "Upgrade". The rooms are the ones stored in the options,
        // so this change persists in them.
        items.stream().forEach(i -> i.setType("Upgrade"));
        return items;
    }

    public int getAvailableRoomCount() {
        int count = 0;
        for (RoomUpsellingRoomModel roomUpsellingRoomModel : RoomOptions) {
            count += roomUpsellingRoomModel.getNumberOfAvailableRooms();
        }
        return count;
    }

    public List<RoomUpsellingRoomModel> getRoomOptions() {
        for (RoomUpsellingRoomModel roomOption : RoomOptions) {
            // Tags every room in each option with "Upgrade" before returning the stored list
            // itself, not a copy.
            roomOption.joinAvailableRoomModelLists().stream().forEach(x->x.setType("Upgrade"));
        }
        return RoomOptions;
    }

    public List<RoomType> getRoomTypes() {
        // Builds one RoomType per option in list order. MinimumAmount becomes the price,
        // Availability the status and Image the image URL.
        return RoomOptions.stream().map(room -> new RoomType(room.getDescription(), room.getRoomType(), room.getTopRoomFeatures(), room.getMinimumAmount(), room.getCurrency(), room.getAvailability(), room.getImage())).collect(Collectors.toList());
    }

    public UpgradeRoomOptions(List<RoomUpsellingRoomModel> roomOptions, IndoorMapRules quadaRix) {
        RoomOptions = roomOptions;
        QuadaRix = quadaRix;
    }

    public IndoorMapRules getQuadaRix() {
        return QuadaRix;
    }

    public void setQuadaRix(IndoorMapRules quadaRix) {
        QuadaRix = quadaRix;
    }

    public void setRoomOptions(List<RoomUpsellingRoomModel> roomOptions) {
        RoomOptions = roomOptions;
    }
}
