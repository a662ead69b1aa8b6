package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;

import java.util.List;

public final class AeroGuestUtils {
    /**
     * True when the hotel lists at least one of the given benefit names.
     */
    public static boolean containsAnyBenefits(BookAStayHotel hotel, List<String> benefits) {
        if (hotel == null || hotel.getAeroGuestBenefits() == null || benefits == null) {
            return false;
        }
        for (String benefit : benefits) {
            if (hotel.getAeroGuestBenefits().contains(benefit)) {
                return true;
            }
        }
        return false;
    }
}
