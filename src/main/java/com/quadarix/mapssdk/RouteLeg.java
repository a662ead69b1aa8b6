/*
 * One leg of a route: Gson fills distance, duration, steps, endpoints, times and addresses, or the
 * constructors build it from Points or copy another leg. The geometry, LatLng and Point lists are
 * concatenations of the steps' own lists, built lazily on first request and then cached. setSteps
 * clears all three caches, but in-place edits to the step list or its steps after a cache exists
 * are not reflected. Start and end floor names prefer the stored locations and fall back to the
 * first or last step.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteLeg implements MPModelBase {

    private List<LatLng> cachedLatLngList;
    private List<Point> cachedPointList;
    private List<RouteCoordinate> cachecRouteCoordinatesList;
    /**
     * Route.findNearestSegmentPathFromPoint reads this to decide whether to record a step index;
     * no constructor here sets it, so it starts false.
     */
    public boolean isQuadaRix;
    @SerializedName("distance")
    private RouteProperty distance;
    @SerializedName("duration")
    private RouteProperty duration;
    @SerializedName("steps")
    private List<RouteStep> steps;
    @SerializedName("start_location")
    private RouteCoordinate startLocation;
    @SerializedName("end_location")
    private RouteCoordinate endLocation;
    @SerializedName("arrival_time")
    private RouteProperty arrivalTime;
    @SerializedName("departure_time")
    private RouteProperty departureTime;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_address")
    private String endAddress;


    /**
     * Distance and duration get RouteProperty objects with no text or time zone. The Points are
     * copied into new RouteCoordinates, and the caller's steps list is stored as given, not
     * copied.
     */
    public RouteLeg(float distance,
             float duration,
             Point startLocation,
             Point endLocation,
             List<RouteStep> steps) {
        this.distance = new RouteProperty(distance);
        this.duration = new RouteProperty(duration);
        this.startLocation = new RouteCoordinate(startLocation);
        this.endLocation = new RouteCoordinate(endLocation);
        this.arrivalTime = null;
        this.departureTime = null;
        this.steps = steps;
    }

    /**
     * Starts with an empty step list so the step-based getters work on a leg that has no steps
     * yet.
     */
    public RouteLeg() {
        steps = new ArrayList<>();
    }

    /**
     * Start and end come from rl's first and last step points, not from its stored locations. The
     * new steps list holds the same step objects. Times, property text and isQuadaRix are not
     * carried over.
     */
    public RouteLeg(RouteLeg rl) {
        this.distance = new RouteProperty(rl.getDistance());
        this.duration = new RouteProperty(rl.getDuration());
        // A leg with no steps yields null start and end locations in the copy.
        this.startLocation = rl.getStartPoint() != null ? new RouteCoordinate(rl.getStartPoint()) : null;
        this.endLocation = rl.getEndPoint() != null ? new RouteCoordinate(rl.getEndPoint()) : null;
        this.arrivalTime = null;
        this.departureTime = null;
        this.startAddress = rl.getStartAddress();
        this.endAddress = rl.getEndAddress();
        this.steps = new ArrayList<>(rl.getSteps());
    }

    /**
     * Requires distance to be set; a leg parsed from JSON without a distance key has a null
     * distance here, and getDuration has the same requirement.
     */
    public float getDistance() {
        return this.distance.getValue();
    }

    public float getDuration() {
        return this.duration.getValue();
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public RouteCoordinate getEndLocation() {
        return this.endLocation;
    }

    /**
     * Taken from the last step's end point rather than endLocation; null when there are no steps.
     */
    public Point getEndPoint() {
        if (steps.size() > 0) {
            return steps.get(steps.size() - 1).getEndPoint();
        }
        return null;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public RouteCoordinate getStartLocation() {
        return this.startLocation;
    }

    public Point getStartPoint() {
        if (steps.size() > 0) {
            return steps.get(0).getStartPoint();
        }
        return null;
    }

    public List<RouteStep> getSteps() {
        return this.steps;
    }

    /**
     * Clearing all three caches makes the next geometry, LatLng or Point request rebuild from the
     * new steps.
     */
    public void setSteps(List<RouteStep> steps) {
        this.steps = steps;
        this.cachecRouteCoordinatesList = null;
        this.cachedPointList = null;
        this.cachedLatLngList = null;
    }

    /**
     * Skips null steps and null step geometries; getLatLngs and getPoints have no such checks.
     */
    public List<RouteCoordinate> getGeometry() {
        if (cachecRouteCoordinatesList == null) {
            cachecRouteCoordinatesList = new ArrayList<>();
            for (RouteStep step : steps) {
                if (step != null) {
                    List<RouteCoordinate> routeCoordinateList = step.getGeometry();
                    if (routeCoordinateList != null) {
                        cachecRouteCoordinatesList.addAll(routeCoordinateList);
                    }
                }
            }
        }
        return cachecRouteCoordinatesList;
    }

    public List<LatLng> getLatLngs() {
        if (cachedLatLngList == null) {
            // Capacity is the step count, not the coordinate count; the list grows as coordinates
            // are appended.
            cachedLatLngList = new ArrayList<>(steps.size());
            for (RouteStep step : steps) {
                cachedLatLngList.addAll(step.getLatLngs());
            }
        }
        return cachedLatLngList;
    }

    public List<Point> getPoints() {
        if (cachedPointList == null) {
            cachedPointList = new ArrayList<>();
            for (RouteStep step : steps) {
                cachedPointList.addAll(step.getPoints());
            }
        }
        return cachedPointList;
    }

    /**
     * Prefers endLocation, then the last step's end location, and returns "" when neither exists;
     * getStartFloorName mirrors this with the first step.
     */
    public String getEndFloorName() {
        if (endLocation != null) {
            return endLocation.getFloorName();
        } else if (steps != null && steps.size() > 0) {
            return steps.get(steps.size() - 1).getEndLocation().getFloorName();
        }
        return "";
    }

    public String getStartFloorName() {
        if (startLocation != null) {
            return startLocation.getFloorName();
        } else if (steps != null && steps.size() > 0) {
            return steps.get(0).getStartLocation().getFloorName();
        }
        return "";
    }

    public boolean isQuadaRix() {
        return isQuadaRix;
    }

    /**
     * Replaces the whole property, including its text and time zone; there is no cache here to
     * clear.
     */
    public void setDistance(RouteProperty distance) {
        this.distance = distance;
    }

    public void setDuration(RouteProperty duration) {
        this.duration = duration;
    }
}
