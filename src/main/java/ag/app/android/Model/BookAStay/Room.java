/*
 * Describes one room offer: name, sleeps and rooms-left counts, type, images, minimum rate in two
 * forms, facilities, comment, requests, a sold-out flag, base rate information and a list of
 * available rate strings. It is a plain holder with one getter and setter per field. No method
 * derives one value from another, so SoldOut is not computed from RoomsLeft and ConvertedMinRate
 * is not computed from MinRate. Lists are stored and returned by reference.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class Room implements Serializable {
    private String Name;
    private int Sleeps;
    private int RoomsLeft;
    private String Type;
    private List<String> Images;
    /**
     * Paired with ConvertedMinRate. Both doubles are set independently, and each is 0 when never
     * set.
     */
    private double MinRate;
    private double ConvertedMinRate;
    private List<HotelFacility> Facilities;
    private String Comment;
    private List<String> Requests;
    /**
     * Kept separate from RoomsLeft. A room with RoomsLeft 0 and SoldOut false, or RoomsLeft 3 and
     * SoldOut true, is held exactly as given, so callers must decide which field they rely on.
     */
    private boolean SoldOut;
    private BaseRateInfo BaseRateInformation;
    private List<String> RateAvailableList;


    /**
     * Leaves counts and rates at 0, SoldOut false and every reference null.
     */
    public Room() {
    }

    /**
     * Stores every argument as given, with no copying, range checks or null checks.
     */
    public Room(String name, int sleeps, int roomsLeft, String type, List<String> images, double minRate, double convertedMinRate, List<HotelFacility> facilities, String comment, List<String> requests, boolean soldOut, BaseRateInfo baseRateInformation, List<String> rateAvailableList) {
        Name = name;
        Sleeps = sleeps;
        RoomsLeft = roomsLeft;
        Type = type;
        Images = images;
        MinRate = minRate;
        ConvertedMinRate = convertedMinRate;
        Facilities = facilities;
        Comment = comment;
        Requests = requests;
        SoldOut = soldOut;
        BaseRateInformation = baseRateInformation;
        RateAvailableList = rateAvailableList;
    }

    public BaseRateInfo getBaseRateInformation() {
        return BaseRateInformation;
    }

    public String getComment() {
        return Comment;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public List<HotelFacility> getFacilities() {
        return Facilities;
    }

    public List<String> getImages() {
        return Images;
    }

    public double getMinRate() {
        return MinRate;
    }

    public String getName() {
        return Name;
    }

    public List<String> getRateAvailableList() {
        return RateAvailableList;
    }

    public List<String> getRequests() {
        return Requests;
    }

    public int getRoomsLeft() {
        return RoomsLeft;
    }

    public int getSleeps() {
        return Sleeps;
    }

    public String getType() {
        return Type;
    }

    /**
     * Uses the isSoldOut form, unlike the other getters.
     */
    public boolean isSoldOut() {
        return SoldOut;
    }

    public void setBaseRateInformation(BaseRateInfo baseRateInformation) {
        BaseRateInformation = baseRateInformation;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public void setFacilities(List<HotelFacility> facilities) {
        Facilities = facilities;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRateAvailableList(List<String> rateAvailableList) {
        RateAvailableList = rateAvailableList;
    }

    public void setRequests(List<String> requests) {
        Requests = requests;
    }

    public void setRoomsLeft(int roomsLeft) {
        RoomsLeft = roomsLeft;
    }

    public void setSleeps(int sleeps) {
        Sleeps = sleeps;
    }

    public void setSoldOut(boolean soldOut) {
        SoldOut = soldOut;
    }

    public void setType(String type) {
        Type = type;
    }
}
