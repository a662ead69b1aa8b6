/*
 * Carries a single Link string, filled by the one-argument constructor or setLink and read back
 * unchanged.
 */
package ag.app.android.Model.Hotel.Booking.BookingSearch;

public class SocialShareResponse {

    private String Link;

    public SocialShareResponse() {
    }

    public SocialShareResponse(String link) {
        Link = link;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
