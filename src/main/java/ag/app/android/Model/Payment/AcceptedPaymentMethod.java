/*
 * Serializable description of one payment type for a hotel: an enabled flag, a type string, an
 * image URL and the hotel id. Bill keeps a list of these as its accepted cards. The no-argument
 * constructor leaves Enabled false and the strings null.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class AcceptedPaymentMethod implements Serializable {
    private boolean Enabled;
    private String ImageUrl;
    private String Type;
    private String HotelId;


    public AcceptedPaymentMethod() {
    }

    public AcceptedPaymentMethod(boolean enabled, String imageUrl, String type, String hotelId) {
        Enabled = enabled;
        ImageUrl = imageUrl;
        Type = type;
        HotelId = hotelId;
    }

    public boolean getEnabled() {
        return Enabled;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getType() {
        return Type;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setType(String type) {
        Type = type;
    }
}
