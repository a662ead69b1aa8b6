package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** One step of a route leg, from its start to its end through its geometry. */
public class RouteStep implements MPModelBase {
    @SerializedName("start_location")
    private RouteCoordinate startLocation;
    @SerializedName("end_location")
    private RouteCoordinate endLocation;
    @SerializedName("geometry")
    private List<RouteCoordinate> geometry;

    public RouteCoordinate getStartLocation() {
        return startLocation;
    }

    public RouteCoordinate getEndLocation() {
        return endLocation;
    }

    public List<RouteCoordinate> getGeometry() {
        return geometry;
    }

    public Point getStartPoint() {
        return startLocation == null ? null : new Point(startLocation.getLat(), startLocation.getLng(), startLocation.getZIndex());
    }

    public Point getEndPoint() {
        return endLocation == null ? null : new Point(endLocation.getLat(), endLocation.getLng(), endLocation.getZIndex());
    }

    public List<LatLng> getLatLngs() {
        List<LatLng> list = new ArrayList<>();
        if (geometry != null) {
            for (RouteCoordinate c : geometry) {
                list.add(c.getLatLng());
            }
        }
        return list;
    }

    public List<Point> getPoints() {
        List<Point> list = new ArrayList<>();
        if (geometry != null) {
            for (RouteCoordinate c : geometry) {
                list.add(new Point(c.getLat(), c.getLng(), c.getZIndex()));
            }
        }
        return list;
    }
}
