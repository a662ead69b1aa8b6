/*
 * Describes one facility rule of a hotel as a Serializable bean: type, name, description, image
 * URL, permission access, ids and an availability count. Its values pass through unchanged.
 */
package ag.app.android.Model.Hotel.Booking.Locker;

import java.io.Serializable;

public class HotelFacilityRules implements Serializable {

    /**
     * The only constructor that sets AvailabilityCount. It also fills Id, HotelId and
     * PermissionAccess, which the four-argument form leaves null.
     */
    public HotelFacilityRules(String permissionAccess, String type, String name, String description, String imageUrl, String id, String hotelId, int availabilityCount) {
        PermissionAccess = permissionAccess;
        Type = type;
        Name = name;
        Description = description;
        ImageUrl = imageUrl;
        Id = id;
        HotelId = hotelId;
        AvailabilityCount = availabilityCount;
    }

    /**
     * Takes name, description, imageUrl, type, an order that differs from the eight-argument form,
     * where type comes second. AvailabilityCount keeps -1.
     */
    public HotelFacilityRules(String name, String description, String imageUrl, String type) {
        Name = name;
        Description = description;
        ImageUrl = imageUrl;
        Type = type;
    }

    public HotelFacilityRules() {
    }

    /**
     * Field initializers run before any constructor body, even though these declarations come
     * after the constructors, so every instance starts at -1. Only the eight-argument constructor
     * or setAvailabilityCount replaces that value, so -1 stays apart from a real count of 0.
     */
    private int AvailabilityCount = -1;
    private String PermissionAccess;
    private String Type;
    private String Name;
    private String Description;
    private String ImageUrl;
    private String Id;
    private String HotelId;

    public int getAvailabilityCount() {
        return AvailabilityCount;
    }

    public String getDescription() {
        return Description;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public String getPermissionAccess() {
        return PermissionAccess;
    }

    public String getType() {
        return Type;
    }

    public void setAvailabilityCount(int availabilityCount) {
        AvailabilityCount = availabilityCount;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPermissionAccess(String permissionAccess) {
        PermissionAccess = permissionAccess;
    }

    public void setType(String type) {
        Type = type;
    }
}
