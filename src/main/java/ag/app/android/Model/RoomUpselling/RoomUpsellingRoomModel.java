/*
 * Describes one room option: its available rooms, split into now, soon, later and general lists,
 * plus guest counts, price, image and filter data. The list getters, the room counter and the join
 * method tolerate any of the four room lists being null. getFloorFilters narrows the filter list
 * to floor entries, de-duplicates them and sorts them numerically. UpgradeRoomOptions calls
 * getFloorFilters, joinAvailableRoomModelLists and getNumberOfAvailableRooms on each option to
 * merge data across options. Other fields are plain values set through the constructors or
 * setters.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RoomUpsellingRoomModel implements Serializable {

    /**
     * The four room lists may be null independently; code below treats null the same as empty.
     */
    private List<AvailableRoomModel> AvailableNowRooms;
    private List<AvailableRoomModel> AvailableSoonRooms;
    private List<AvailableRoomModel> AvailableLaterRooms;
    private List<RoomFeature> TopRoomFeatures;
    private List<AvailableRoomModel> AvailableRooms;
    private int Adults;
    private int Children;
    private String Image;
    /**
     * MinimumAmount is a string and is copied unchanged into RoomType's price by
     * UpgradeRoomOptions.
     */
    private String MinimumAmount;
    private String Currency;
    private List<Filters> Filters;
    private List<RoomFeature> AppliedFilters;
    private int NumberOfRooms;
    private String RoomType;
    private String Description;
    private String Availability;

    public RoomUpsellingRoomModel() {
    }

    public List<AvailableRoomModel> getAvailableLaterRooms() {
        // When the field is null, a new empty list is returned on every call. Adding to that list
        // does not change this model, while adding to a non-null result changes the stored list.
        return AvailableLaterRooms == null ? new ArrayList<>() : AvailableLaterRooms;
    }

    public List<AvailableRoomModel> getAvailableNowRooms() {
        return AvailableNowRooms == null ? new ArrayList<>() : AvailableNowRooms;
    }

    public List<AvailableRoomModel> getAvailableRooms() {
        return AvailableRooms == null ? new ArrayList<>() : AvailableRooms;
    }

    public List<AvailableRoomModel> getAvailableSoonRooms() {
        return AvailableSoonRooms == null ? new ArrayList<>() : AvailableSoonRooms;
    }


    /**
     * Returns only filters whose category is exactly "Floor", case-sensitive. The HashSet drops
     * repeats as judged by Filters' equals and hashCode. Entries that are null or have no category
     * are skipped, and a null filter list gives an empty list.
     */
    public List<ag.app.android.Model.RoomUpselling.Filters> getFloorFilters()
    {
        HashSet<ag.app.android.Model.RoomUpselling.Filters> floorFiltersSet = new HashSet<>();

        // A null filter list is iterated as an empty list, so the result is then an empty list
        // rather than an exception.
        for (ag.app.android.Model.RoomUpselling.Filters filter : this.Filters != null ? this.Filters : Collections.<ag.app.android.Model.RoomUpselling.Filters>emptyList()) {
            if (filter != null && filter.getCategory() != null) {
                if (filter.getCategory().equals("Floor")) {
                    floorFiltersSet.add(filter);
                }
            }
        }

        // The list starts in HashSet iteration order, which carries no meaning until the sort
        // below runs.
        ArrayList<ag.app.android.Model.RoomUpselling.Filters> floorFiltersList = new ArrayList<>(floorFiltersSet);
        try {
            // Sorts descending by the description read as an integer: descriptions "2", "10", "5"
            // give 10, 5, 2. A description that is null or not a whole number throws inside the
            // sort. That exception is caught and printed, and the list is still returned, in no
            // guaranteed order.
            Collections.sort(floorFiltersList, (a, b) -> Integer.compare(Integer.parseInt(b.getDescription()), Integer.parseInt(a.getDescription())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return floorFiltersList;
    }

    public int getNumberOfAvailableRooms() {
        // Sums the sizes of all four lists, counting null as zero. Two now, one soon, null later
        // and none general give 3. A room that appears in two lists is counted twice.
        return (AvailableNowRooms != null ? AvailableNowRooms.size() : 0)
                + (AvailableSoonRooms != null ? AvailableSoonRooms.size() : 0)
                + (AvailableLaterRooms != null ? AvailableLaterRooms.size() : 0)
                + (AvailableRooms != null ? AvailableRooms.size() : 0);
    }

    /**
     * Concatenates in the order now, soon, later, general, skipping null or empty lists. The
     * returned list is new, but it holds the same room objects, so changing an element changes the
     * stored room.
     */
    public List<AvailableRoomModel> joinAvailableRoomModelLists() {
        List<AvailableRoomModel> items = new ArrayList<>();

        if (AvailableNowRooms != null && AvailableNowRooms.size() > 0) {
            items.addAll(AvailableNowRooms);
        }

        if (AvailableSoonRooms != null && AvailableSoonRooms.size() > 0) {
            items.addAll(AvailableSoonRooms);
        }

        if (AvailableLaterRooms != null && AvailableLaterRooms.size() > 0) {
            items.addAll(AvailableLaterRooms);
        }

        if (AvailableRooms != null && AvailableRooms.size() > 0) {
            items.addAll(AvailableRooms);
        }

        return items;
    }

    /**
     * Leaves the guest counts, price and filter fields at null or zero.
     */
    public RoomUpsellingRoomModel(List<AvailableRoomModel> availableNowRooms, List<AvailableRoomModel> availableSoonRooms, List<AvailableRoomModel> availableLaterRooms, List<AvailableRoomModel> availableRooms, List<RoomFeature> topRoomFeatures) {
        AvailableNowRooms = availableNowRooms;
        AvailableSoonRooms = availableSoonRooms;
        AvailableLaterRooms = availableLaterRooms;
        AvailableRooms = availableRooms;
        TopRoomFeatures = topRoomFeatures;
    }

    /**
     * Same as above but without the general list, which stays null and is treated as empty by the
     * counting and joining methods.
     */
    public RoomUpsellingRoomModel(List<AvailableRoomModel> availableNowRooms, List<AvailableRoomModel> availableSoonRooms, List<AvailableRoomModel> availableLaterRooms, List<RoomFeature> topRoomFeatures) {
        AvailableNowRooms = availableNowRooms;
        AvailableSoonRooms = availableSoonRooms;
        AvailableLaterRooms = availableLaterRooms;
        TopRoomFeatures = topRoomFeatures;
    }

    /**
     * Sets every field in one call, storing each list by reference.
     */
    public RoomUpsellingRoomModel(List<AvailableRoomModel> availableNowRooms, List<AvailableRoomModel> availableSoonRooms, List<AvailableRoomModel> availableLaterRooms, List<AvailableRoomModel> availableRooms, int adults, int children, String image, String minimumAmount, String currency, List<ag.app.android.Model.RoomUpselling.Filters> filters, List<RoomFeature> appliedFilters, List<RoomFeature> topRoomFeatures, int numberOfRooms, String roomType, String description, String availability) {
        AvailableNowRooms = availableNowRooms;
        AvailableSoonRooms = availableSoonRooms;
        AvailableLaterRooms = availableLaterRooms;
        AvailableRooms = availableRooms;
        Adults = adults;
        Children = children;
        Image = image;
        MinimumAmount = minimumAmount;
        Currency = currency;
        Filters = filters;
        AppliedFilters = appliedFilters;
        TopRoomFeatures = topRoomFeatures;
        NumberOfRooms = numberOfRooms;
        RoomType = roomType;
        Description = description;
        Availability = availability;
    }

    public int getAdults() {
        return Adults;
    }

    public List<RoomFeature> getAppliedFilters() {
        // Unlike the room list getters, this returns null when the field is null.
        return AppliedFilters;
    }

    public String getAvailability() {
        return Availability;
    }

    public int getChildren() {
        return Children;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getDescription() {
        return Description;
    }

    public List<ag.app.android.Model.RoomUpselling.Filters> getFilters() {
        // Returns the raw filter list, possibly null and unfiltered; getFloorFilters is the
        // null-tolerant, floor-only view.
        return Filters;
    }

    public String getImage() {
        return Image;
    }

    public String getMinimumAmount() {
        return MinimumAmount;
    }

    public int getNumberOfRooms() {
        return NumberOfRooms;
    }

    public String getRoomType() {
        return RoomType;
    }

    public List<RoomFeature> getTopRoomFeatures() {
        return TopRoomFeatures;
    }

    public void setAdults(int adults) {
        Adults = adults;
    }

    public void setAppliedFilters(List<RoomFeature> appliedFilters) {
        AppliedFilters = appliedFilters;
    }

    public void setAvailability(String availability) {
        Availability = availability;
    }

    public void setAvailableLaterRooms(List<AvailableRoomModel> availableLaterRooms) {
        AvailableLaterRooms = availableLaterRooms;
    }

    public void setAvailableNowRooms(List<AvailableRoomModel> availableNowRooms) {
        AvailableNowRooms = availableNowRooms;
    }

    public void setAvailableRooms(List<AvailableRoomModel> availableRooms) {
        AvailableRooms = availableRooms;
    }

    public void setAvailableSoonRooms(List<AvailableRoomModel> availableSoonRooms) {
        AvailableSoonRooms = availableSoonRooms;
    }

    public void setChildren(int children) {
        Children = children;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFilters(List<ag.app.android.Model.RoomUpselling.Filters> filters) {
        Filters = filters;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setMinimumAmount(String minimumAmount) {
        MinimumAmount = minimumAmount;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        NumberOfRooms = numberOfRooms;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public void setTopRoomFeatures(List<RoomFeature> topRoomFeatures) {
        TopRoomFeatures = topRoomFeatures;
    }
}
