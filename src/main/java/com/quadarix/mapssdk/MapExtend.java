package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

/** A screen-aligned area of the map, from its south-west to its north-east corner. */
final class MapExtend {
    public final LatLng southWest;
    public final LatLng northEast;

    public MapExtend(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public boolean contains(LatLng ll) {
        return ll.latitude >= southWest.latitude && ll.latitude <= northEast.latitude
                && ll.longitude >= southWest.longitude && ll.longitude <= northEast.longitude;
    }

    /** Area in square metres. */
    public double area() {
        double width = SphericalUtil.distanceTo(southWest, new LatLng(southWest.latitude, northEast.longitude));
        double height = SphericalUtil.distanceTo(southWest, new LatLng(northEast.latitude, southWest.longitude));
        return width * height;
    }
}
