/*
 * Narrows a hotel list to the hotels that pass every active filter in a ChoosePropertyFilter, then
 * sorts the result by the filter's sort key. Each hotel starts with all four checks passing, and a
 * check runs only when its part of the filter is set. A null or empty list, or a null filter,
 * yields an empty list. The context string must name a FilterContexts constant, and it decides
 * whether hotels without a type are kept.
 */
package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChoosePropertyFilterUtil {
    public static List<BookAStayHotel> getFilteredHotelList(ChoosePropertyFilter choosePropertyFilter, List<BookAStayHotel> hotelList, String context) {
        List<BookAStayHotel> filteredList = new ArrayList<>();
        if(!Utils.isCollectionEmpty(hotelList) && choosePropertyFilter != null){
            for(BookAStayHotel hotel : hotelList){
                // Null entries are skipped.
                if(hotel != null){
                    boolean isRtAmenitiesValid = true,
                    isRatingsValid = true,
                    isPriceValid = true,
                    isStarsValid = true;

                    //For RTAmenities
                    if(!Utils.isCollectionEmpty(choosePropertyFilter.getBenefits())){
                        // A hotel passes if any selected benefit equals any of its benefits,
                        // ignoring case, and a hotel with no benefits fails. The break leaves only
                        // the inner loop, but the flag stays true once set.
                        isRtAmenitiesValid = false;
                        if(!Utils.isCollectionEmpty(hotel.getAeroGuestBenefits()))
                        for(String rtAmenities : choosePropertyFilter.getBenefits()){
                            for(String hotelRtAmenities : hotel.getAeroGuestBenefits())
                                if(rtAmenities != null && rtAmenities.equalsIgnoreCase(hotelRtAmenities)){
                                    isRtAmenitiesValid = true;
                                    break;
                                }
                        }
                    }

                    //For Ratings
                    if(!Utils.isCollectionEmpty(choosePropertyFilter.getRatings())){
                        // The hotel's type must equal one of the selected ratings, ignoring case,
                        // and a null type fails.
                        isRatingsValid = false;
                        for(String ratings : choosePropertyFilter.getRatings())
                            if(ratings != null && hotel.getType() != null && ratings.equalsIgnoreCase(hotel.getType())){
                                isRatingsValid = true;
                                break;
                            }

                    }

                    //For Average nightly Price
                    if(choosePropertyFilter.getSelectedMaxValue()-choosePropertyFilter.getSelectedMinValue() != 1000)
                        if(choosePropertyFilter.getSelectedMinValue() <= hotel.getPrioritizedMinRate()
                                && choosePropertyFilter.getSelectedMaxValue() >= hotel.getPrioritizedMinRate())
                            isPriceValid = true;
                        else isPriceValid = false;

                    //For Stars
                    if(choosePropertyFilter.getRating() != 0 && !TextUtils.isBlank(hotel.getRating())){
                        // A filter rating of 0 means unset. A hotel passes only when its rating is
                        // at or above the filter rating, and that rating must
                        // parse as an integer.
                        if(choosePropertyFilter.getRating() <= Integer.valueOf(hotel.getRating()))
                            isStarsValid = true;
                        else isStarsValid = false;
                    }

                    // The price check is skipped when the selected range spans exactly 1000.
                    // Otherwise the prioritized minimum rate must lie in the inclusive range, so
                    // with 50 to 300 a rate of 120 passes and 350 fails. A hotel with a blank
                    // rating skips the star check.
                    if(isPriceValid && isRatingsValid && isStarsValid && isRtAmenitiesValid){
                        // valueOf throws for a context string that names no FilterContexts
                        // constant; Map keeps only hotels that have a type, while List keeps all
                        // passing hotels.
                        switch (FilterContexts.valueOf(context)){
                            case Map:
                                if(hotel.getType() != null) filteredList.add(hotel);
                                break;
                            case List:
                                filteredList.add(hotel);
                                break;
                        }
                    }
                }
            }

            // An unknown or blank sort key leaves the input order, and Collections.sort is stable,
            // so equal keys keep their filtered order.
            if(!TextUtils.isBlank(choosePropertyFilter.getSortBy()))
            switch (choosePropertyFilter.getSortBy()){
                case "StarsLowToHigh":
                    Collections.sort(filteredList, ChoosePropertyComparators.STAR_RATING);
                    break;

                case "StarsHighToLow":
                    //inbuilt descending
                    Collections.sort(filteredList, (o1, o2) -> Integer.compare(Utils.fetchStarRatingInteger(o2.getType()), Utils.fetchStarRatingInteger(o1.getType())));
                    break;

                case "PriceLowToHigh":
                    Collections.sort(filteredList, (o1, o2) -> Double.compare(o1.getPrioritizedMinRate(), o2.getPrioritizedMinRate()));
                    break;

                case "PriceHighToLow":
                    Collections.sort(filteredList, (o1, o2) -> Double.compare(o2.getPrioritizedMinRate(), o1.getPrioritizedMinRate()));
                    break;

                case "DistanceFromCenter":
                    // A hotel with no positive distance is treated as 20000.0 away, so it sorts
                    // after any hotel closer than that.
                    Collections.sort(filteredList, (o1, o2) -> Double.compare(
                            o1.getDistanceFromCentreInMeters() > 0 ? o1.getDistanceFromCentreInMeters() : 20000.0,
                            o2.getDistanceFromCentreInMeters()> 0 ? o2.getDistanceFromCentreInMeters() : 20000.0));
                    break;
            }

        }

        return filteredList;
    }

    /**
     * The constant names must match the context string passed to getFilteredHotelList exactly.
     */
    public enum FilterContexts{Map, List}
}
