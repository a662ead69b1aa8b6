/*
 * Compares hotels by star rating, or grab responses by booking state, chosen by the classId given
 * at construction; the two shared instances use 0 and 1.
 */
package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;

import java.util.Comparator;

public final class ChoosePropertyComparators implements Comparator {

    public static final ChoosePropertyComparators STAR_RATING = new ChoosePropertyComparators(0);
    public static final ChoosePropertyComparators BOOKING_STATE = new ChoosePropertyComparators(1);

    /**
     * 0 selects star rating, and every other value falls to the booking-state comparison.
     */
    public final int classId;

    public ChoosePropertyComparators(int classId) {
        this.classId = classId;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (classId) {
            case 0: // STAR_RATING
                BookAStayHotel h1 = (BookAStayHotel) o1;
                BookAStayHotel h2 = (BookAStayHotel) o2;

                // Sorts ascending by the integers Utils.fetchStarRatingInteger derives from each
                // hotel's type.
                return Integer.compare(Utils.fetchStarRatingInteger(h1.getType()), Utils.fetchStarRatingInteger(h2.getType()));
            default: // BOOKING_STATE
                    // Booking states compare by enum declaration order; a state string that names
                    // no constant makes valueOf throw.
                    DetermineGrabResponseModel.BookingStates bookingState1 = DetermineGrabResponseModel.BookingStates.valueOf(((DetermineGrabResponseModel) o1).getBookingState());
                    DetermineGrabResponseModel.BookingStates bookingState2 = DetermineGrabResponseModel.BookingStates.valueOf(((DetermineGrabResponseModel) o2).getBookingState());
                    return bookingState1.compareTo(bookingState2);
        }
    }
}
