/*
 * Describes a hotel room by type, number, id, internal number, hotel id, floor, image, locker
 * number and description, all kept as text. equals and hashCode cover all nine fields, so two
 * rooms are equal only when every field matches, with nulls matching nulls. The fields are private
 * but have setters, so changing a room stored in a hash-based collection changes its hash and can
 * make it unfindable.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.Objects;

public class HotelRoomModel implements Serializable {
    /**
     * All nine fields share one declaration, and all are Strings, including Number and Floor, so
     * they are compared as text rather than numerically.
     */
    private String RoomType, Number, Id, InternalNumber, HotelId, Floor, RoomImage, LockerNumber, Description;

    public HotelRoomModel() {
    }

    /**
     * The negated chain of "not equal" checks is true only when every one of the nine fields
     * matches, which is the same as joining nine equality checks with "and".
     */
    @Override

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HotelRoomModel hotelRoomModel = (HotelRoomModel) o;
        return !(!Objects.equals(Id, hotelRoomModel.Id) || !Objects.equals(Number, hotelRoomModel.Number) || !Objects.equals(InternalNumber, hotelRoomModel.InternalNumber) || !Objects.equals(Floor, hotelRoomModel.Floor) || !Objects.equals(RoomType, hotelRoomModel.RoomType) || !Objects.equals(RoomImage, hotelRoomModel.RoomImage) || !Objects.equals(HotelId, hotelRoomModel.HotelId) || !Objects.equals(LockerNumber, hotelRoomModel.LockerNumber) || !Objects.equals(Description, hotelRoomModel.Description));
    }

    /**
     * Sets only Number and leaves the other eight fields null, so two rooms built this way with
     * the same number are equal and hash alike.
     */
    public HotelRoomModel(String number) {
        this.Number = number;
    }

    /**
     * RoomType is not among these parameters, so it stays null until setRoomType is called; the
     * remaining arguments follow the field order shown.
     */
    public HotelRoomModel(String id, String number, String internalNumber, String hotelId, String floor, String roomImage, String lockerNumber, String description) {
        this.Id = id;
        this.Number = number;
        this.InternalNumber = internalNumber;
        this.HotelId = hotelId;
        this.Floor = floor;
        this.RoomImage = roomImage;
        this.LockerNumber = lockerNumber;
        this.Description = description;
    }

    public String getDescription() {
        return Description;
    }

    public String getFloor() {
        return Floor;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getId() {
        return Id;
    }

    public String getInternalNumber() {
        return InternalNumber;
    }

    public String getLockerNumber() {
        return LockerNumber;
    }

    public String getNumber() {
        return Number;
    }

    public String getRoomImage() {
        return RoomImage;
    }

    public String getRoomType() {
        return RoomType;
    }

    /**
     * Hashes the same nine fields that equals compares, keeping equal rooms consistent in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Id, Number, InternalNumber, Floor, RoomType, RoomImage, HotelId, LockerNumber, Description);
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInternalNumber(String internalNumber) {
        InternalNumber = internalNumber;
    }

    public void setLockerNumber(String lockerNumber) {
        LockerNumber = lockerNumber;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setRoomImage(String roomImage) {
        RoomImage = roomImage;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }
}
