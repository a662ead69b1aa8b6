/*
 * Holds a directions result as an ordered list of RouteLeg objects plus Gson-filled metadata under
 * Google-style keys such as overview_polyline and waypoint_order. Distance, duration and the
 * flattened step list are recomputed from the legs on every call, so nothing is cached here.
 * findNearestSegmentPathFromPoint walks legs, then steps, then each step's geometry in order to
 * snap a point onto the closest segment on a given floor. Every method assumes legs is non-null.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route implements MPModelBase {

    @SerializedName("legs")
    private final List<RouteLeg> legs;
    @SerializedName("summary")
    private String summary;
    @SerializedName("overview_polyline")
    private RoutePolyline overview_polyline;
    @SerializedName("copyrights")
    private String copyrights;
    @SerializedName("warnings")
    private String[] warnings;
    @SerializedName("bounds")
    private Object bounds;
    @SerializedName("waypoint_order")
    private int[] waypoint_order;
    @SerializedName("restrictions")
    public String[] restrictions;

    public Route(List<RouteLeg> legs) {
        this.legs = legs;
    }

    /**
     * Brute-force search over every consecutive coordinate pair of each qualifying step: each
     * segment is projected with GeoMath.nearestPointOnSegment and measured with
     * SphericalUtil.distanceTo, and the strictly smallest distance wins. If no step is on zIndex,
     * or every geometry has fewer than two coordinates, the returned RouteSegmentPath keeps the
     * values its constructor gave it.
     */
    public RouteSegmentPath findNearestSegmentPathFromPoint(Point point, int zIndex) {
        RouteSegmentPath routeSegmentPath = new RouteSegmentPath();
        double currentMinimumPathDistance = Double.MAX_VALUE;
        for (int i = 0; i < legs.size(); ++i) {
            RouteLeg leg = legs.get(i);
            for (int j = 0; j < leg.getSteps().size(); ++j) {
                RouteStep step = leg.getSteps().get(j);
                // Only the step's end floor is compared, so a step that starts on zIndex but ends
                // on another floor is skipped entirely.
                if (step.getEndLocation().getZIndex() != zIndex) continue;
                List<RouteCoordinate> geometry = step.getGeometry();
                for (int k = 1; k < geometry.size(); ++k) {
                    RouteCoordinate segmentStart = geometry.get(k - 1);
                    RouteCoordinate segmentEnd = geometry.get(k);
                    LatLng projectedPoint = GeoMath.nearestPointOnSegment(point.getLatLng(), segmentStart.getLatLng(), segmentEnd.getLatLng());
                    double distance = SphericalUtil.distanceTo(point.getLatLng(), projectedPoint);
                    if (distance < currentMinimumPathDistance) {
                        routeSegmentPath.leg = i;
                        // For isQuadaRix legs the step index is left alone, so it may still
                        // hold a step from an earlier, farther leg.
                        if (!leg.isQuadaRix()) {
                            routeSegmentPath.step = j;
                        }
                        routeSegmentPath.projection = projectedPoint;
                        currentMinimumPathDistance = distance;
                    } else if (distance == currentMinimumPathDistance) {
                        routeSegmentPath.projection = projectedPoint;
                    }
                }
            }
        }
        return routeSegmentPath;
    }

    /**
     * Counts all steps first so the list is allocated once, then appends each leg's steps in leg
     * order; the list holds the same step objects as the legs.
     */
    public List<RouteStep> getCollapsedSteps() {
        int totalSteps = 0;
        for (RouteLeg leg : legs) {
            totalSteps += leg.getSteps().size();
        }
        List<RouteStep> steps = new ArrayList<>(totalSteps);
        for (RouteLeg leg : legs) {
            steps.addAll(leg.getSteps());
        }
        return steps;
    }

    /**
     * Each += narrows the float sum back to int, truncating at every step: legs of 12.7 and 3.6
     * give 0+12.7→12, then 12+3.6→15, not 16.
     */
    public int getDistance() {
        int distance = 0;
        for (RouteLeg leg : legs)
            distance += leg.getDistance();
        return distance;
    }

    /**
     * Same per-step truncation as getDistance, applied to leg durations.
     */
    public int getDuration() {
        int duration = 0;
        for (RouteLeg leg : legs)
            duration += leg.getDuration();
        return duration;
    }

    public Object getBounds() {
        return this.bounds;
    }

    public String getCopyrights() {
        return copyrights;
    }

    public List<RouteLeg> getLegs() {
        return legs;
    }

    public RoutePolyline getOverviewPolyline() {
        return overview_polyline;
    }

    public String[] getRestrictions() {
        return restrictions;
    }

    public String getSummary() {
        return summary;
    }

    public String[] getWarnings() {
        return warnings;
    }

    public int[] getWaypoint_order() {
        return waypoint_order;
    }
}
