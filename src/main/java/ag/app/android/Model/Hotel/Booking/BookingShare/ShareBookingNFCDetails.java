/*
 * Pairs an Id string with a Code string, both stored and returned unchanged, and the no-argument
 * constructor leaves both null; Serializable lets the pair be written by Java object
 * serialization.
 */
package ag.app.android.Model.Hotel.Booking.BookingShare;

import java.io.Serializable;

public class ShareBookingNFCDetails implements Serializable {

    private String Id;
    private String Code;

    public ShareBookingNFCDetails() {
    }

    public ShareBookingNFCDetails(String Id, String Code) {
        this.Id = Id;
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public String getId() {
        return Id;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setId(String id) {
        Id = id;
    }
}
