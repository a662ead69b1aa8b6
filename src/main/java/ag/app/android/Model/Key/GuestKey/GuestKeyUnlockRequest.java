/*
 * Carries a guest id and a user id as a serializable request pair, filled either by the
 * two-argument constructor or by the no-argument constructor followed by the setters.
 */
package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

public class GuestKeyUnlockRequest implements Serializable {

    private String GuestId;

    private String UserId;


    public GuestKeyUnlockRequest(String guestId, String userId) {
        GuestId = guestId;
        UserId = userId;
    }

    public GuestKeyUnlockRequest() {
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


}
