/*
 * Holds one distance in two units. Nothing links the fields: setting 1.5 kilometres leaves the
 * metres value untouched, so a caller must set both, for example 1.5 and 1500.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class DistanceFromLocation implements Serializable {

    private double distanceInKilometers;
    /**
     * Whole metres as an int, so fractions are lost; 1.2345 km can only be stored as 1234 or 1235.
     */
    private int distanceInMeters;

    public DistanceFromLocation() {
    }

    public DistanceFromLocation(double distanceInKilometers, int distanceInMeters) {
        this.distanceInKilometers = distanceInKilometers;
        this.distanceInMeters = distanceInMeters;
    }

    public double getDistanceInKilometers() {
        return distanceInKilometers;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInKilometers(double distanceInKilometers) {
        this.distanceInKilometers = distanceInKilometers;
    }

    public void setDistanceInMeters(int distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }
}
