/*
 * Groups a sharer name, hotel name, hotel id and PMS booking number as four Strings, set by
 * constructor or setters and read back unchanged. It does not implement Serializable, so Java
 * object serialization of it fails with NotSerializableException.
 */
package ag.app.android.Model.Hotel.Booking;

public class SocialShareRequest {

    private String SharerName;
    private String HotelName;
    private String HotelId;
    private String PMSBookingNumber;

    public SocialShareRequest() {
    }

    /**
     * Order is sharer name, hotel name, hotel id, PMS number; all are Strings, so swapping hotel
     * name and hotel id would compile.
     */
    public SocialShareRequest(String SharerName, String HotelName, String HotelId, String PMSBookingNumber) {
        this.SharerName = SharerName;
        this.HotelName = HotelName;
        this.HotelId = HotelId;
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public String getSharerName() {
        return SharerName;
    }

    public void setHotelId(String HotelId) {
        this.HotelId = HotelId;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public void setPMSBookingNumber(String PMSBookingNumber) {
        this.PMSBookingNumber = PMSBookingNumber;
    }

    public void setSharerName(String SharerName) {
        this.SharerName = SharerName;
    }
}
