package ag.app.android.Model.Hotel.Booking;

import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Hotel.HotelRoomModel;

import org.joda.time.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One booking (stay) of the user as the reservation api returns it. The bookings list also uses it
 * for its own rows (headers, fillers), which only carry ListItemType and ListItemHeader.
 */
public class ReservationModel implements Serializable {

    /**
     * The values a guest's Status takes once the guest has checked in.
     */
    public enum GuestStatusType {
        Checkedin
    }

    private String Id;
    private String UserId;
    private String HotelId;
    private String HotelName;
    private String HotelColor;
    private String HotelImageUrl;
    private String HotelCity;
    private String ChainCode;
    private String SiteCode;
    private double Latitude;
    private double Longitude;
    private String ProviderName;
    private String ProductType;
    private String KeyProvider;
    private String PMSBookingNumber;
    private String OTABookingNumber;
    private String ReservationNumber;
    // ISO dates, e.g. 2024-05-01T00:00:00; the times are the hotel's check-in and check-out hours
    private String StartDate;
    private String EndDate;
    private String StartTime;
    private String EndTime;
    private String BookingCardStatus;
    private boolean ChatEnabled;
    private boolean ShareEnabled;
    private boolean Cancelable;
    private HotelRoomModel Room;
    private List<String> RoomImageUrls;
    private List<String> Included;
    private GuestModel PrimaryGuest;
    private List<GuestModel> Guests;
    private List<CheckInFlow> CheckInFlow;
    private BookingHotel BookAStayHotel;

    private int ListItemType;
    private String ListItemHeader;

    public ReservationModel() {
    }

    /**
     * A row of the bookings list that is not a booking.
     */
    public ReservationModel(int listItemType, String listItemHeader) {
        ListItemType = listItemType;
        ListItemHeader = listItemHeader;
    }

    /**
     * The guest entry of this booking that belongs to the user, or null.
     */
    public GuestModel getGuestByUserId(String userId) {
        if (Guests == null || userId == null) {
            return null;
        }
        for (GuestModel guest : Guests) {
            if (guest != null && userId.equals(guest.getUserId())) {
                return guest;
            }
        }
        return null;
    }

    public String getGuestId(String userId) {
        GuestModel guest = getGuestByUserId(userId);
        return guest != null ? guest.getId() : null;
    }

    public String getGuestStatus(String userId) {
        GuestModel guest = getGuestByUserId(userId);
        return guest != null ? guest.getStatus() : null;
    }

    /**
     * The guests the booking is shared with: every guest but the user's own entry.
     */
    public List<GuestModel> cleanGuestListForUser(String userId) {
        List<GuestModel> result = new ArrayList<>();
        if (Guests == null) {
            return result;
        }
        for (GuestModel guest : Guests) {
            if (guest != null && (userId == null || !userId.equals(guest.getUserId()))) {
                result.add(guest);
            }
        }
        return result;
    }

    public Date parseStartDate() {
        return DateTime.parse(StartDate).toDate();
    }

    public Date parseEndDate() {
        return DateTime.parse(EndDate).toDate();
    }

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getHotelColor() {
        return HotelColor;
    }

    public String getHotelImageUrl() {
        return HotelImageUrl;
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        HotelImageUrl = hotelImageUrl;
    }

    public String getChainCode() {
        return ChainCode;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    /**
     * The guest has checked in to this booking.
     */
    public boolean isCheckedIn() {
        return "CHECKEDIN".equalsIgnoreCase(BookingCardStatus);
    }

    public String getHotelCity() {
        return HotelCity;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getKeyProvider() {
        return KeyProvider;
    }

    public void setKeyProvider(String keyProvider) {
        KeyProvider = keyProvider;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public String getReservationNumber() {
        return ReservationNumber;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getBookingCardStatus() {
        return BookingCardStatus;
    }

    public void setBookingCardStatus(String bookingCardStatus) {
        BookingCardStatus = bookingCardStatus;
    }

    public boolean isChatEnabled() {
        return ChatEnabled;
    }

    public boolean isShareEnabled() {
        return ShareEnabled;
    }

    public boolean isCancelable() {
        return Cancelable;
    }

    public HotelRoomModel getRoom() {
        return Room;
    }

    public void setRoom(HotelRoomModel room) {
        Room = room;
    }

    public List<String> getRoomImageUrls() {
        return RoomImageUrls;
    }

    public List<String> getIncluded() {
        return Included;
    }

    public GuestModel getPrimaryGuest() {
        return PrimaryGuest;
    }

    public List<GuestModel> getGuests() {
        return Guests;
    }

    public void setGuests(List<GuestModel> guests) {
        Guests = guests;
    }

    public List<CheckInFlow> getCheckInFlow() {
        return CheckInFlow;
    }

    public BookingHotel getBookAStayHotel() {
        return BookAStayHotel;
    }

    public int getListItemType() {
        return ListItemType;
    }

    public void setListItemType(int listItemType) {
        ListItemType = listItemType;
    }

    public String getListItemHeader() {
        return ListItemHeader;
    }
}
