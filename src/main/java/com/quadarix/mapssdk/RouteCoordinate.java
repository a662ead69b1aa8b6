/*
 * A route point made of latitude, longitude and a floor value (zLevel), filled by Gson or built
 * from a Point or raw numbers, with great-circle bearing and distance helpers. getLatLng caches a
 * LatLng that only setLat and setLng clear; code that writes the public latitude or longitude
 * fields directly must also reset cachedLatLng. getFloorName falls back from a stored name to a
 * floor lookup through QuadaRix buildings and finally to the raw number as text.
 */
package com.quadarix.mapssdk;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class RouteCoordinate implements MPModelBase {
    /**
     * Mean Earth radius in metres, so distanceTo returns metres.
     */
    private static final double EARTH_MEAN_RADIUS = 6371E3;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;

    @SerializedName("zLevel")
    private double zLevel;

    @SerializedName("floor_name")
    private String floorName;

    public String label;
    public LatLng cachedLatLng;

    public RouteCoordinate() {
    }

    public RouteCoordinate(double latitude, double longitude, double zIndex) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zLevel = zIndex;
    }

    public RouteCoordinate(Point point) {
        this.latitude = point.getLat();
        this.longitude = point.getLng();
        this.zLevel = point.getZIndex();
    }

    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    public static double getRad(double x) {
        return x * (Math.PI / 180);
    }

    /**
     * Initial great-circle bearing from this point to dest, in degrees clockwise from north. atan2
     * yields −180..180, and adding 360 before the modulo maps it into [0, 360): −90 becomes 270
     * (west), and due east on the equator gives 90.
     */
    public double bearing(RouteCoordinate dest) {
        double lat1 = this.latitude * (Math.PI / 180);
        double lat2 = dest.getLat() * (Math.PI / 180);
        double dLng = (dest.getLng() - this.longitude) * (Math.PI / 180);

        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) -
                Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);

        double bearing = Math.atan2(y, x);
        bearing = ((bearing * (180 / Math.PI)) + 360) % 360;
        return bearing;
    }

    /**
     * Haversine formula on the sphere of EARTH_MEAN_RADIUS; one degree of latitude apart gives
     * about 111,195 m. Halving with the float 0.5f is exact.
     */
    public double distanceTo(RouteCoordinate location) {
        double f1 = getRad(location.getLat() - latitude);
        double f2 = getRad(location.getLng() - longitude);

        double s_lat = Math.sin(f1 * 0.5f);
        double s_lng = Math.sin(f2 * 0.5f);

        double x = s_lat * s_lat +
                Math.cos(getRad(latitude)) * Math.cos(getRad(location.latitude)) *
                        s_lng * s_lng;

        double y = 2 * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
        return y * EARTH_MEAN_RADIUS;
    }

    /**
     * A non-empty stored name wins. Otherwise the building containing this point is looked up and
     * its floor is found by zLevel truncated to int (2.7 becomes 2). Failing that, zLevel itself
     * is returned as text, e.g. "2.0".
     */
    public String getFloorName() {
        if (floorName != null && !TextUtils.isEmpty(floorName)) {
            return floorName;
        }

        if (QuadaRix.getBuildings() != null) {
            Building building = QuadaRix.getBuildings().getBuilding(getLatLng());
            if (building != null) {
                Floor floor = building.getFloorByZIndex((int) zLevel);
                if (floor != null && floor.getDisplayName() != null) {
                    return floor.getDisplayName();
                }
            }
        }
        return Double.toString(zLevel);
    }

    /**
     * Built lazily and reused until setLat or setLng clears it.
     */
    public LatLng getLatLng() {
        if (cachedLatLng == null)
            cachedLatLng = new LatLng(latitude, longitude);

        return cachedLatLng;
    }

    public void setLat(double latitude) {
        this.latitude = latitude;
        cachedLatLng = null;
    }

    public void setLng(double longitude) {
        this.longitude = longitude;
        cachedLatLng = null;
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    public double getZIndex() {
        return zLevel;
    }

    @Deprecated
    public double getzIndex() {
        return zLevel;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setZIndex(double zIndex) {
        this.zLevel = zIndex;
    }

    @Deprecated
    public void setzIndex(double zIndex) {
        this.zLevel = zIndex;
    }

    /**
     * Yields Object's default class-name-and-hash form, not the coordinates.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
