package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

/**
 * The web socket message that a Salto key was created for a guest.
 */
public class SaltoKeyMessage implements Serializable {
    private String KeyId;
    private String HotelId;
    private String GuestId;

    public String getKeyId() {
        return KeyId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getGuestId() {
        return GuestId;
    }
}
