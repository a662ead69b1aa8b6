/*
 * Describes one hotel site as a Serializable bean. It holds identity and organisation, contact
 * details, address, coordinates, primary image, colour, a hotel code, and a check-in target with
 * its on/off flag. Values pass through the fourteen-argument constructor or the setters and come
 * back unchanged. No field is checked against another, so the check-in target is kept even while
 * its flag is false.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.Hotel.Address;
import ag.app.android.Model.Hotel.PrimaryHotelImage;

import java.io.Serializable;

public class Site implements Serializable {
    /**
     * Defaults to false after the no-argument constructor, while CheckInTarget defaults to 0. The
     * two are independent fields, and setting one does not change the other.
     */
    private boolean CheckInTargetEnabled;
    private int CheckInTarget;
    private int HotelBedsCode;
    private PrimaryHotelImage PrimaryImage;
    private String HotelColor;
    private String Website;
    private String Phonenumber;
    private String Email;
    /**
     * The field shares its name with the imported Address type; the constructor and setter write
     * it through this.Address.
     */
    private Address Address;
    private double Latitude;
    private double Longitude;
    private String Name;
    private String OrganizationId;
    private String Id;

    public Site() {
    }

    /**
     * Parameters are positional: latitude comes before longitude, and website, phonenumber and
     * email are consecutive Strings, so arguments must follow this exact order.
     */
    public Site(boolean checkInTargetEnabled, int checkInTarget, int hotelBedsCode, PrimaryHotelImage primaryImage, String hotelColor, String website, String phonenumber, String email, Address address, double latitude, double longitude, String name, String organizationId, String id) {
        CheckInTargetEnabled = checkInTargetEnabled;
        CheckInTarget = checkInTarget;
        HotelBedsCode = hotelBedsCode;
        PrimaryImage = primaryImage;
        HotelColor = hotelColor;
        Website = website;
        Phonenumber = phonenumber;
        Email = email;
        this.Address = address;
        Latitude = latitude;
        Longitude = longitude;
        Name = name;
        OrganizationId = organizationId;
        Id = id;
    }

    public Address getAddress() {
        return Address;
    }

    public int getCheckInTarget() {
        return CheckInTarget;
    }

    /**
     * Named with get rather than is; there is no isCheckInTargetEnabled method, so callers must
     * use this name.
     */
    public boolean getCheckInTargetEnabled() {
        return CheckInTargetEnabled;
    }

    public String getEmail() {
        return Email;
    }

    public int getHotelBedsCode() {
        return HotelBedsCode;
    }

    public String getHotelColor() {
        return HotelColor;
    }

    public String getId() {
        return Id;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public String getPhonenumber() {
        return Phonenumber;
    }

    public PrimaryHotelImage getPrimaryImage() {
        return PrimaryImage;
    }

    public String getWebsite() {
        return Website;
    }

    public void setAddress(Address address) {
        this.Address = address;
    }

    public void setCheckInTarget(int checkInTarget) {
        this.CheckInTarget = checkInTarget;
    }

    public void setCheckInTargetEnabled(boolean checkInTargetEnabled) {
        this.CheckInTargetEnabled = checkInTargetEnabled;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setHotelBedsCode(int hotelBedsCode) {
        this.HotelBedsCode = hotelBedsCode;
    }

    public void setHotelColor(String hotelColor) {
        HotelColor = hotelColor;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public void setPhonenumber(String phonenumber) {
        Phonenumber = phonenumber;
    }

    public void setPrimaryImage(PrimaryHotelImage primaryImage) {
        PrimaryImage = primaryImage;
    }

    public void setWebsite(String website) {
        Website = website;
    }
}
