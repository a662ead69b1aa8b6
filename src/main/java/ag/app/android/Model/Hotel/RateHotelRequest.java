/*
 * Carries a hotel rating from a guest: the guest id, an integer rating and a comment. It does no
 * range or null checks, so any int is accepted. It does not implement Serializable, unlike most
 * models in this package.
 */
package ag.app.android.Model.Hotel;

public class RateHotelRequest {
    private String GuestId;
    /**
     * Primitive int, so the no-argument constructor leaves it at 0 rather than null, and an unset
     * rating cannot be told apart from a rating of 0.
     */
    private int Rating;
    private String Comment;

    public RateHotelRequest() {
    }

    public RateHotelRequest(String guestId, int rating, String comment) {
        GuestId = guestId;
        Rating = rating;
        Comment = comment;
    }

    public String getComment() {
        return Comment;
    }

    public String getGuestId() {
        return GuestId;
    }

    public int getRating() {
        return Rating;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }
}
