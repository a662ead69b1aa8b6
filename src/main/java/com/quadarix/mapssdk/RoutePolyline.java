package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** A route's outline in encoded polyline form. */
public class RoutePolyline {
    @SerializedName("points")
    public String points;
}
