/*
 * Pairs a list of hotels with a markup value; both are null after the no-argument constructor and
 * are stored by reference otherwise.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class AvailabilityResponse implements Serializable {

    private List<BookAStayHotel> hotels;
    /**
     * Boxed, so a missing markup reads as null rather than 0.
     */
    private Double AGMarkUp;

    public AvailabilityResponse() {
    }

    public AvailabilityResponse(List<BookAStayHotel> hotels, Double aGMarkUp) {
        this.hotels = hotels;
        AGMarkUp = aGMarkUp;
    }

    public Double getAGMarkUp() {
        return AGMarkUp;
    }

    public List<BookAStayHotel> getHotels() {
        return hotels;
    }

    public void setAGMarkUp(Double aGMarkUp) {
        AGMarkUp = aGMarkUp;
    }

    public void setHotels(List<BookAStayHotel> hotels) {
        this.hotels = hotels;
    }
}
