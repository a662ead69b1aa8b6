/*
 * Serializable geographic result for a prediction: a center point plus the north-west and
 * south-east corners of a bounding box, all as double latitude and longitude values. The class
 * stores what it is given and derives nothing; no check keeps latitudes within -90 to 90 or the
 * north-west corner north and west of the south-east one.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class PredictionCoordinatesResponse implements Serializable {
    /**
     * Two corners fix an axis-aligned box, e.g. north-west (10.0, 20.0) and south-east (5.0, 25.0)
     * span latitudes 5 to 10 and longitudes 20 to 25.
     */
    private double CenterLatitude;
    private double CenterLongitude;
    private double NorthWestLatitude;
    private double NorthWestLongitude;
    private double SouthEastLatitude;
    private double SouthEastLongitude;


    public PredictionCoordinatesResponse() {
    }

    /**
     * Arguments come in latitude-longitude pairs in the order center, north-west, south-east;
     * since all six are doubles, a swapped pair still compiles.
     */
    public PredictionCoordinatesResponse(double centerLatitude, double centerLongitude,
                                         double northWestLatitude, double northWestLongitude,
                                         double southEastLatitude, double southEastLongitude) {
        CenterLatitude = centerLatitude;
        CenterLongitude = centerLongitude;
        NorthWestLatitude = northWestLatitude;
        NorthWestLongitude = northWestLongitude;
        SouthEastLatitude = southEastLatitude;
        SouthEastLongitude = southEastLongitude;
    }

    public double getCenterLatitude() {
        return CenterLatitude;
    }

    public double getCenterLongitude() {
        return CenterLongitude;
    }

    public double getNorthWestLatitude() {
        return NorthWestLatitude;
    }

    public double getNorthWestLongitude() {
        return NorthWestLongitude;
    }

    public double getSouthEastLatitude() {
        return SouthEastLatitude;
    }

    public double getSouthEastLongitude() {
        return SouthEastLongitude;
    }

    public void setCenterLatitude(double centerLatitude) {
        CenterLatitude = centerLatitude;
    }

    public void setCenterLongitude(double centerLongitude) {
        CenterLongitude = centerLongitude;
    }

    public void setNorthWestLatitude(double northWestLatitude) {
        NorthWestLatitude = northWestLatitude;
    }

    public void setNorthWestLongitude(double northWestLongitude) {
        NorthWestLongitude = northWestLongitude;
    }

    public void setSouthEastLatitude(double southEastLatitude) {
        SouthEastLatitude = southEastLatitude;
    }

    public void setSouthEastLongitude(double southEastLongitude) {
        SouthEastLongitude = southEastLongitude;
    }
}
