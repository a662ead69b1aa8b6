/*
 * Holds a single guest id string, which is null until it is set through the one-argument
 * constructor or setGuestId.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

public class ShareResponse implements Serializable {
    private String GuestId;

    public ShareResponse() {
    }

    public ShareResponse(String guestId) {
        GuestId = guestId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }
}
