package ag.app.android.Model.Map;

import com.google.android.gms.maps.model.LatLng;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any field alters the computed id and breaks reading
 * previously serialized instances.
 */
public class LocationSearchPlace implements Serializable {

    /**
     * Item types are compared by string value. SectionItemType's value does not match its constant
     * name, so compare against the constant, not a literal.
     */
    public static final String LocationItemType = "LocationItemType";
    public static final String SectionItemType = "HeaderItemType";
    public static final String MyLocationItemType = "MyLocationItemType";
    /**
     * This is a boxed Integer, and 99999 lies outside the cached -128..127 range, so == against
     * another Integer compares identity. Use equals or unbox.
     */
    public static final Integer RecentIconType = 99999;

    private String Description;
    private String ItemType;
    private String PlaceId;
    private String Address;
    /**
     * The field shares its name with the LatLng type. Inside this class, a bare LatLng in an
     * expression means the field.
     */
    private LatLng LatLng;
    private String DestinationName;
    private String PredictionGroupType;

    private String PredictionType;

    public LocationSearchPlace() {
    }

    /**
     * check if the list contains the item.
     *
     * @param list          list to check.
     * @param placeIdToFind id to find in list.
     * @return boolean containsId.
     */
    public static boolean listContainsPlaceId(ArrayList<LocationSearchPlace> list, String placeIdToFind) {
        // Linear scan that stops at the first exact, case-sensitive match. Null entries and
        // entries with a null PlaceId are skipped. A null placeIdToFind always yields false
        // because String.equals(null) is false, and a null list throws NullPointerException.
        for (LocationSearchPlace place : list) {
            if (place != null && place.getPlaceId() != null) {
                if (place.getPlaceId().equals(placeIdToFind)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param placeId     placeId of this location search place
     * @param destination destination address.
     */
    public LocationSearchPlace(final String placeId, final String destination) {
        // destination is stored as Address, and DestinationName stays null.
        PlaceId = placeId;
        Address = destination;
    }

    /**
     * @param placeId             placeId of this location search place
     * @param destination         destination address.
     * @param predictionGroupType prediction group type
     * @param predictionType      prediction type
     */
    public LocationSearchPlace(final String placeId, final String destination, final String predictionGroupType, final String predictionType) {
        PlaceId = placeId;
        Address = destination;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
    }

    public LocationSearchPlace(List<Integer> items, String Description, String ItemType) {
        this.Description = Description;
        this.ItemType = ItemType;
    }

    /**
     * @param placeId         base place id
     * @param latLng          coordinates of this place
     * @param destinationName destination name
     * @param address         address of this place
     * @param description     description of the item
     * @param itemType        current item type.
     */
    public LocationSearchPlace(final String placeId, final LatLng latLng, final String destinationName, final String address, final String description, final String itemType) {
        // This is the only constructor that sets LatLng and DestinationName. Both prediction types
        // stay null.
        PlaceId = placeId;
        LatLng = latLng;
        DestinationName = destinationName;
        this.Address = address;
        this.Description = description;
        ItemType = itemType;
    }

    public String getAddress() {
        return Address;
    }

    public String getDescription() {
        return Description;
    }

    public String getDestinationName() {
        return DestinationName;
    }

    public String getItemType() {
        return ItemType;
    }

    public LatLng getLatLng() {
        return LatLng;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDestinationName(String destinationName) {
        DestinationName = destinationName;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public void setLatLng(LatLng latLng) {
        LatLng = latLng;
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The map coordinate type is not serializable, so its values are written after the default fields.
        final LatLng latLng = LatLng;
        LatLng = null;
        try {
            out.defaultWriteObject();
        } finally {
            LatLng = latLng;
        }
        out.writeBoolean(latLng != null);
        if (latLng != null) {
            out.writeDouble(latLng.latitude);
            out.writeDouble(latLng.longitude);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            if (in.readBoolean()) {
                final double latitude = in.readDouble();
                final double longitude = in.readDouble();
                LatLng = new LatLng(latitude, longitude);
            }
        } catch (EOFException e) {
            // Streams without trailing coordinate data carry no coordinates.
        }
    }

}
