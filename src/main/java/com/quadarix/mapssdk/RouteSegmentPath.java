package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

/** Where on a route a point is nearest: the leg, the step, and the point on the route. */
public class RouteSegmentPath {
    public int leg = -1;
    public int step = -1;
    public LatLng projection;
}
