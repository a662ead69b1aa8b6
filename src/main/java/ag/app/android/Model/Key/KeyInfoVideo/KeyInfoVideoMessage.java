package ag.app.android.Model.Key.KeyInfoVideo;

import java.io.Serializable;

/**
 * The payload of the web socket message that a hotel sent its key info video: the hotel, and the
 * video that its key site now carries.
 */
public class KeyInfoVideoMessage implements Serializable {
    private String HotelId;
    private KeyInfoVideo KeyInfoVideo;

    public String getHotelId() {
        return HotelId;
    }

    public KeyInfoVideo getKeyInfoVideo() {
        return KeyInfoVideo;
    }
}
