/*
 * Holds a type string with images, requests, facilities and base rate information, plus two
 * separate Room lists: additional rooms and sold-out rooms. It is a plain holder. Nothing checks
 * that the rooms in either list match Type, or that the rooms in SoldOutRooms report isSoldOut
 * true. Lists are stored and returned by reference, and the no-argument constructor leaves all of
 * them null.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class RoomType implements Serializable {
    private String Type;
    private List<String> Images;
    private List<String> Requests;
    private List<HotelFacility> Facilities;
    private BaseRateInfo BaseRateInformation;
    private List<Room> AdditionalRooms;
    /**
     * Kept apart from AdditionalRooms, but nothing here stops the same Room from appearing in both
     * lists.
     */
    private List<Room> SoldOutRooms;

    public RoomType() {
    }

    public RoomType(String type, List<String> images, List<String> requests, List<HotelFacility> facilities, BaseRateInfo baseRateInformation, List<Room> additionalRooms, List<Room> soldOutRooms) {
        Type = type;
        Images = images;
        Requests = requests;
        Facilities = facilities;
        BaseRateInformation = baseRateInformation;
        AdditionalRooms = additionalRooms;
        SoldOutRooms = soldOutRooms;
    }

    public List<Room> getAdditionalRooms() {
        return AdditionalRooms;
    }

    public BaseRateInfo getBaseRateInformation() {
        return BaseRateInformation;
    }

    public List<HotelFacility> getFacilities() {
        return Facilities;
    }

    public List<String> getImages() {
        return Images;
    }

    public List<String> getRequests() {
        return Requests;
    }

    public List<Room> getSoldOutRooms() {
        return SoldOutRooms;
    }

    public String getType() {
        return Type;
    }

    public void setAdditionalRooms(List<Room> additionalRooms) {
        AdditionalRooms = additionalRooms;
    }

    public void setBaseRateInformation(BaseRateInfo baseRateInformation) {
        BaseRateInformation = baseRateInformation;
    }

    public void setFacilities(List<HotelFacility> facilities) {
        Facilities = facilities;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public void setRequests(List<String> requests) {
        Requests = requests;
    }

    public void setSoldOutRooms(List<Room> soldOutRooms) {
        SoldOutRooms = soldOutRooms;
    }

    public void setType(String type) {
        Type = type;
    }
}
