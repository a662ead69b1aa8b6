/*
 * Serializable nearby place given by a Name, a Code and an int distance in meters, each read and
 * set through a plain getter and setter.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class NearbyLocation implements Serializable {

    private String Name;
    /**
     * Whole meters only, since an int holds no fractions; it defaults to 0.
     */
    private int DistanceInmeters;
    private String Code;


    public NearbyLocation() {
    }

    public NearbyLocation(String name, int distanceInmeters, String code) {
        this.Name = name;
        this.DistanceInmeters = distanceInmeters;
        this.Code = code;
    }

    public String getCode() {
        return Code;
    }

    public int getDistanceInmeters() {
        return DistanceInmeters;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDistanceInmeters(int distanceInmeters) {
        DistanceInmeters = distanceInmeters;
    }

    public void setName(String name) {
        Name = name;
    }

}
