/*
 * Carries one booking: ids, provider and booking numbers, hotel, dates and expected arrival as raw
 * strings, a room list and a guest map keyed by UUID. Every field is public and also has a getter
 * and setter, so code can write the fields directly and skip the setters; both paths reach the
 * same storage. Java serialization of an instance also needs the list, the map and each GuestModel
 * value to be serializable.
 */
package ag.app.android.Model.Hotel.Booking;

import ag.app.android.Model.Hotel.GuestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BookingResponseModel  implements Serializable {
    public String Id;
    /**
     * Dates stay unparsed strings; format checks and comparisons happen wherever they are read, so
     * a badly formatted value passes through here unnoticed.
     */
    public String StartDate;
    public String EndDate;
    public String ExpectedArrival;
    public String ProviderName;
    public String PMSBookingNumber;
    public String OTABookingNumber;
    public String HotelName;
    public String HotelId;
    /**
     * Rooms and Guests are stored by reference, so changes made through the returned list or map
     * show up in this object.
     */
    public List<String> Rooms;
    //guest id and guest with all details
    public Map<UUID,GuestModel> Guests;


    /**
     * Leaves every field null, including Rooms and Guests, so code iterating them must check for
     * null first.
     */
    public BookingResponseModel() {
    }

    public BookingResponseModel(String id,
                                String startDate,
                                String endDate,
                                String expectedArrival,
                                String providerName,
                                String PMSBookingNumber,
                                String OTABookingNumber,
                                String hotelName,
                                String hotelId,
                                List<String> rooms,
                                Map<UUID,GuestModel> guests) {
        Id = id;
        StartDate = startDate;
        EndDate = endDate;
        ExpectedArrival = expectedArrival;
        ProviderName = providerName;
        // Parameter and field share a name, so this. keeps the value from being assigned to
        // itself; the same holds for OTABookingNumber on the next line.
        this.PMSBookingNumber = PMSBookingNumber;
        this.OTABookingNumber = OTABookingNumber;
        HotelName = hotelName;
        HotelId = hotelId;
        Rooms = rooms;
        Guests = guests;

    }

    public String getEndDate() {
        return EndDate;
    }

    public String getExpectedArrival() {
        return ExpectedArrival;
    }

    public Map<UUID,GuestModel> getGuests() {
        return Guests;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getId() {
        return Id;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public List<String> getRooms() {
        return Rooms;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setExpectedArrival(String expectedArrival) {
        ExpectedArrival = expectedArrival;
    }

    public void setGuests(Map<UUID,GuestModel> guests) {
        Guests = guests;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOTABookingNumber(String OTABookingNumber) {
        this.OTABookingNumber = OTABookingNumber;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public void setRooms(List<String> rooms) {
        Rooms = rooms;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
