/*
 * Holds hotel details for a booking: colour, id, name, coordinates, an image URL, a BookingHotel,
 * a ready flag and locker reservation details. Three constructors fill different subsets, and
 * every field has a setter; nothing is derived. Serializing an instance also serializes the
 * BookingHotel and LockerReservationDetails it references, so writing succeeds only if those types
 * are serializable whenever the fields are non-null.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Hotel.Booking.Locker.LockerReservationDetails;

import java.io.Serializable;

public class GrabBookingResponseModel implements Serializable {

    private String HotelColor;

    private String HotelId;

    private double Latitude;

    private double Longitude;

    private BookingHotel BookAStayHotel;

    private String HotelName;

    private String GrabImageUrl;

    private boolean AeroGuestReady;

    /**
     * The field shares its type's name, so inside this class a bare LockerReservationDetails in an
     * expression means the field, which hides the type for static member access.
     */
    private LockerReservationDetails LockerReservationDetails;

    /**
     * Full form, in which latitude precedes longitude; both are doubles, so swapping them
     * compiles.
     */
    public GrabBookingResponseModel(String hotelColor, String hotelId, double latitude, double longitude, BookingHotel bookAStayHotel, String hotelName,
                                    String grabImageUrl, boolean aeroGuestReady, LockerReservationDetails lockerReservationDetails) {
        HotelColor = hotelColor;
        HotelId = hotelId;
        Latitude = latitude;
        Longitude = longitude;
        BookAStayHotel = bookAStayHotel;
        HotelName = hotelName;
        GrabImageUrl = grabImageUrl;
        AeroGuestReady = aeroGuestReady;
        LockerReservationDetails = lockerReservationDetails;
    }

    public GrabBookingResponseModel() {
    }

    /**
     * Sets only colour, id, name and image URL; the coordinates stay 0.0, AeroGuestReady stays
     * false and both object references stay null.
     */
    public GrabBookingResponseModel(String hotelColor, String hotelId, String hotelName, String grabImageUrl) {
        HotelColor = hotelColor;
        HotelId = hotelId;
        HotelName = hotelName;
        GrabImageUrl = grabImageUrl;
    }

    public BookingHotel getBookAStayHotel() {
        return BookAStayHotel;
    }

    public String getGrabImageUrl() {
        return GrabImageUrl;
    }

    public String getHotelColor() {
        return HotelColor;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public LockerReservationDetails getLockerReservationDetails() {
        return LockerReservationDetails;
    }

    public double getLongitude() {
        return Longitude;
    }

    public boolean isAeroGuestReady() {
        return AeroGuestReady;
    }

    public void setAeroGuestReady(boolean aeroGuestReady) {
        AeroGuestReady = aeroGuestReady;
    }

    public void setBookAStayHotel(BookingHotel model) {
        BookAStayHotel = model;
    }

    public void setGrabImageUrl(String grabImageUrl) {
        GrabImageUrl = grabImageUrl;
    }

    public void setHotelColor(String hotelColor) {
        HotelColor = hotelColor;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLockerReservationDetails(LockerReservationDetails lockerReservationDetails) {
        LockerReservationDetails = lockerReservationDetails;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
