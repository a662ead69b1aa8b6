package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Gson-bound model of one route layer, a polygon region within a graph plus the rooms it covers.
 */
final class RouteLayer {
    public static final String TAG = "RouteLayer";

    /**
     * The graph Id to which this route layer belongs to.
     */
    @SerializedName("graphId")
    public String graphId;

    /**
     * The polygon geometry for the route layer. Contains coordinates.
     */
    @SerializedName("geometry")
    public PolygonGeometry geometry;

    /**
     * The list of room id's included in this region/layer.
     */
    @SerializedName("roomIdList")
    public List<String> roomIds;

    /**
     * Source retention, so this annotation is gone after compilation and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public RouteLayer() {
    }
}
