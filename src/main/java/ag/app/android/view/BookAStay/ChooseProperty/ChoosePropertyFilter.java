/*
 * Holds the sort order, price range and rating, feature and benefit selections for a property
 * search, and reports through isFilterToggled whether any of them differ from their starting
 * values. The eight-argument constructor sets the defaults that isFilterToggled compares against,
 * and the setters change single fields afterwards.
 */
package ag.app.android.view.BookAStay.ChooseProperty;

import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ChoosePropertyFilter implements Serializable {

    private String sortBy;

    private float selectedMinValue;

    private float selectedMaxValue;
    private List<String> ratings;

    private List<String> bookingFeatures;

    private List<String> benefits;

    private String reviewScore;

    private int rating;

    /**
     * True when any field except sortBy differs from the eight-argument constructor's defaults; a
     * null or empty list and a blank reviewScore count as unset. Example: with the no-arg
     * constructor selectedMaxValue stays 0f, which is not 1000f, so the result is true even though
     * nothing was chosen.
     */
    public final boolean isFilterToggled() {
        return selectedMinValue != 0f || selectedMaxValue != 1000f ||
                !Utils.isCollectionEmpty(ratings) || !Utils.isCollectionEmpty(bookingFeatures) ||
                !Utils.isCollectionEmpty(benefits) || !TextUtils.isBlank(reviewScore) || rating != 0;
    }

    public final List<String> getBenefits() {
        return benefits;
    }

    public final int getRating() {
        return rating;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this filter.
     */
    public final List<String> getRatings() {
        return ratings;
    }

    public final float getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public final float getSelectedMinValue() {
        return selectedMinValue;
    }

    public final String getSortBy() {
        return sortBy;
    }

    public final void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public final void setBookingFeatures(List<String> bookingFeatures) {
        this.bookingFeatures = bookingFeatures;
    }

    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final void setRatings(List<String> rating) {
        this.ratings = rating;
    }

    public final void setSelectedMaxValue(float selectedMaxValue) {
        this.selectedMaxValue = selectedMaxValue;
    }

    public final void setSelectedMinValue(float selectedMinValue) {
        this.selectedMinValue = selectedMinValue;
    }

    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public ChoosePropertyFilter(String sortBy,
                                float selectedMinValue,
                                float selectedMaxValue,
                                List<String> rating,
                                List<String> bookingFeatures,
                                List<String> benefits,
                                String reviewScore,
                                int rating1) {
        // The arguments are ignored; every field starts from its default value.
        this.sortBy = "DistanceFromCenter";
        this.selectedMinValue = 0f;
        this.selectedMaxValue = 1000f;
        this.ratings = null;
        this.bookingFeatures = null;
        this.benefits = null;
        this.reviewScore = null;
        this.rating = 0;
    }

    /**
     * Leaves every field at its Java default: null strings and lists, and 0 for the numbers,
     * including selectedMaxValue.
     */
    public ChoosePropertyFilter() {

    }
}
