/*
 * Holds a list of venues with lookups by id, graph id and name, a selected current venue and a
 * default venue. The constructor calls rebuildIndex to fill the id and name maps, and rebuildIndex
 * must be called again after the venues list changes, or getVenueByName will serve stale entries.
 * getVenuesInBounds fills one reused in-view list, ordered with the venue that overlaps the
 * viewport most at the front. getVenueClosestToCameraTarget works on any list of venues, such as
 * that result.
 */
package com.quadarix.mapssdk;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VenueCollection implements MPModelBase {

    public List<Venue> venues;
    /**
     * Index into venues used by getCurrentVenue; changed only by selectVenue.
     */
    private int currentVenueIndex = 0;

    public HashMap<String, Venue> venuesIds;
    /**
     * Keyed by the lower-cased venue name so getVenueByName can look names up case-insensitively.
     */
    private HashMap<String, Venue> venuesNameHash;
    /**
     * Reused by every getVenuesInBounds call, so a list returned earlier changes on the next call.
     */
    private List<Venue> mVenuesInView;
    private Venue defaultVenue;
    private final AtomicBoolean updatingCollection = new AtomicBoolean();


    /**
     * venues must not be null, since its size sizes the maps.
     */
    public VenueCollection(final List<Venue> venues) {
        this.venues = venues;
        final int maxVenues = venues.size();
        this.mVenuesInView = new ArrayList<>();
        this.venuesIds = new HashMap<>(maxVenues);
        this.venuesNameHash = new HashMap<>(maxVenues);
        this.rebuildIndex();
    }

    /**
     * Rebuilds both maps from venues; for a duplicate id or name the later venue wins.
     */
    public final void rebuildIndex() {
        final HashMap<String, Venue> venuesIds = this.venuesIds;
        final HashMap<String, Venue> venuesNameHash = this.venuesNameHash;
        venuesIds.clear();
        venuesNameHash.clear();
        for (Venue v : venues) {
            // Empty alias arrays and field maps become null, so later null checks also cover the
            // empty case.
            if (v.venueInfo.aliases != null && v.venueInfo.aliases.length == 0) {
                v.venueInfo.aliases = null;
            }

            if (v.venueInfo.fields != null && v.venueInfo.fields.size() == 0) {
                v.venueInfo.fields = null;
            }

            venuesIds.put(v.getId(), v);
            // Uses the same default-locale toLowerCase as getVenueByName, so the keys match.
            venuesNameHash.put(v.getName().toLowerCase(), v);
        }

        if (!this.mVenuesInView.isEmpty()) {
            int i = mVenuesInView.size();
            // Walks backwards so that removing an entry does not shift the ones not yet checked;
            // venues whose id is no longer indexed are dropped from the in-view list.
            while (--i >= 0) {
                Venue v = mVenuesInView.get(i);
                if (v != null && venuesIds.get(v.getId()) == null) {
                    mVenuesInView.remove(v);
                }    
            }
        }
    }

    /**
     * Clears only the status bits, setting every venue to STATUS_NO_CHANGES and keeping any other
     * flag bits.
     */
    public final void clearFlags() {
        for (Venue v : venues) {
            v.flags &= ~Venue.STATUS_FIELDS_MASK;
        }
    }

    /**
     * Linear, case-insensitive search that returns the first venue whose graph id matches.
     */
    public final Venue getVenueByGraphId(String graphId) {
        if (venues == null || TextUtils.isEmpty(graphId)) {
            return null;
        }

        int i = 0, ni = venues.size();
        for (; i < ni; i++) {
            Venue venue = venues.get(i);
            if (venue != null && venue.getGraphId().equalsIgnoreCase(graphId)) {
                return venue;
            }
        }
        return null;

    }

    public Venue getVenueById(String venueId) {
        if (venues == null || TextUtils.isEmpty(venueId)) {
            return null;
        }

        int i = 0, ni = venues.size();
        for (; i < ni; i++) {
            Venue venue = venues.get(i);
            if (venue != null && venue.getId().equalsIgnoreCase(venueId)) {
                return venue;
            }
        }
        return null;
    }

    /**
     * Searches from the end, so among venues with the same name the last one in the list is
     * returned.
     */
    @Deprecated
    public Venue getVenue(String venueName) {
        if (venues == null || TextUtils.isEmpty(venueName)) {
            return null;
        }

        int i = venues.size();
        while (--i >= 0) {
            Venue v = venues.get(i);
            if (v != null && v.getName().equalsIgnoreCase(venueName)) {
                return v;
            }
        }

        return null;
    }

    /**
     * Selects the first venue whose id contains venueId as a substring; on no match the current
     * index is left unchanged.
     */
    public boolean selectVenue(String venueId) {
        if(venues == null || TextUtils.isEmpty(venueId)) {
            return false;
        }

        int i = 0;
        for(int ni = venues.size(); i < ni; i++) {
            Venue empty = venues.get(i);
            if(empty != null && empty.getId().contains(venueId)) {
                currentVenueIndex = i;
                return true;
            }
        }
        return false;
    }

    public Venue getVenueByName(String venueName) {
        if (TextUtils.isEmpty(venueName)) {
            return null;
        }

        return venuesNameHash.get(venueName.toLowerCase());
    }

    /**
     * Collects every venue whose bounding box overlaps the viewport, remembers the one with the
     * largest intersection area, and moves it to index 0. The overlap test treats shared edges as
     * overlapping.
     */
    public List<Venue> getVenuesInBounds(LatLngBounds latLngBounds) {
        if (venues == null) {
            return null;
        }

        mVenuesInView.clear();

        double maxOverlapArea = 0.0;
        int tempOverlappedVenue;
        Venue tempMaxOverlappedVenue = null;

        List<Venue> mapsdkVenuesInViewArray = mVenuesInView;

        double mapsdkCurrentViewportMinLongitude = latLngBounds.southwest.longitude;
        double mapsdkCurrentViewportMaxLongitude = latLngBounds.northeast.longitude;
        double mapsdkCurrentViewportMinLatitude = latLngBounds.southwest.latitude;
        double mapsdkCurrentViewportMaxLatitude = latLngBounds.northeast.latitude;

        for (Venue v : venues) {
            // The bounding box array is read as [minLng, minLat, maxLng, maxLat].
            double[] coords = v.getBoundingBoxAsArray();

            double mapsdkVenueMinLongitude, mapsdkVenueMaxLongitude, mapsdkVenueMinLatitude, mapsdkVenueMaxLatitude;
            mapsdkVenueMinLongitude = coords[0];
            mapsdkVenueMaxLongitude = coords[2];
            mapsdkVenueMinLatitude = coords[1];
            mapsdkVenueMaxLatitude = coords[3];

            if (!(mapsdkCurrentViewportMaxLongitude < mapsdkVenueMinLongitude)
                    && !(mapsdkCurrentViewportMinLongitude > mapsdkVenueMaxLongitude)) {
                if (!(mapsdkCurrentViewportMaxLatitude < mapsdkVenueMinLatitude)
                        && !(mapsdkCurrentViewportMinLatitude > mapsdkVenueMaxLatitude)) {
                    double maxOverlapAreaForFloor = intersectionArea(coords, latLngBounds);

                    // With >= a later venue wins ties, and a venue with zero area (only touching
                    // the viewport) can still be picked while the maximum is 0.
                    if (maxOverlapAreaForFloor >= maxOverlapArea ) {
                        tempMaxOverlappedVenue = v;
                        maxOverlapArea = maxOverlapAreaForFloor;
                    }
                    mapsdkVenuesInViewArray.add(v);
                }
            }
        }

        // Move the venue with the largest overlap to the front
        tempOverlappedVenue = mapsdkVenuesInViewArray.indexOf(tempMaxOverlappedVenue);
        // Example: the in-view list [A, B, C] with B largest becomes [B, A, C].
        if (mapsdkVenuesInViewArray.size() > 1 && tempOverlappedVenue > 0) {
            Collections.swap(mapsdkVenuesInViewArray, 0, tempOverlappedVenue);
        }

        return mVenuesInView;
    }

    /**
     * @param bbox           double array with Venue bounding box
     * @param viewportBounds LatLngBounds object with current viewport bounds
     * @return intersectionArea double number. The area reflecting the intersection between the bbox and the currentViewPort
     */
    public static double intersectionArea(final double[] bbox, final LatLngBounds viewportBounds) {
        double minX = Math.min(bbox[2], viewportBounds.northeast.longitude);
        double maxX = Math.max(bbox[0], viewportBounds.southwest.longitude);
        double minY = Math.min(bbox[3], viewportBounds.northeast.latitude);
        double maxY = Math.max(bbox[1], viewportBounds.southwest.latitude);

        //width and height
        double x = minX - maxX;
        double y = minY - maxY;

        double intersectionArea = 0.0;
        //if the height or width is negative then the venue and the viewport do not intersect
        if (!(x < 0) && !(y < 0)) {
            intersectionArea = x * y;
        }
        return intersectionArea;
    }

    /**
     * Finds the venue with the ring edge nearest the camera target, comparing squared distances,
     * which rank the same as real distances. Returns null for a null target or a null or empty
     * list.
     */
    public static Venue getVenueClosestToCameraTarget(LatLng cameraTarget, List<Venue> venues) {
        if (cameraTarget == null || venues == null || venues.isEmpty()) {
            return null;
        }

        Venue closestVenue = null;
        double closestDistance = Double.MAX_VALUE;
        double tempDistance = 0;
        double cameraTargetLat, cameraTargetLng;
        cameraTargetLat = cameraTarget.latitude;
        cameraTargetLng = cameraTarget.longitude;

        for (Venue venue : venues) {

            for (double[][] coordinate : venue.getCoordinates()) {
                double[] prevPoint, currPoint;
                prevPoint = coordinate[coordinate.length - 1];

                // Pairs consecutive points from the end of the ring backwards: (last, last-1),
                // then (last-1, last-2), down to (1, 0).
                for (int i = coordinate.length - 1; --i >= 0; prevPoint = currPoint) {
                    currPoint = coordinate[i];
                    // Arguments are passed longitude first, and each point array is read as [lng,
                    // lat].
                    tempDistance = FastSphericalUtils.getSquaredDistanceToLine(cameraTargetLng, cameraTargetLat,
                            prevPoint[0], prevPoint[1],
                            currPoint[0], currPoint[1]);
                    if (tempDistance < closestDistance) {
                        closestDistance = tempDistance;
                        closestVenue = venue;
                    }
                }
            }
        }

        return closestVenue;
    }

    /**
     * Returns null when the list is null or the index is out of range, for example after the list
     * has shrunk.
     */
    public Venue getCurrentVenue() {
        if (venues != null && venues.size() > currentVenueIndex) {
            return venues.get(currentVenueIndex);
        }
        return null;
    }

    /**
     * Cached after the first non-null result. Otherwise it looks for the venue whose id equals the
     * "defaultVenue" app setting, then falls back to the first venue. With no venues it stays null
     * and the lookup runs again on the next call.
     */
    public Venue getDefaultVenue() {
        if (defaultVenue == null) {
            AppConfig appConfig = QuadaRix.getAppConfig();
            if (appConfig != null) {
                HashMap<String, String> mapsdkAppSettings = appConfig.getAppSettings();

                if (mapsdkAppSettings != null) {
                    String defaultVenueId = mapsdkAppSettings.get("defaultVenue");
                    if (defaultVenueId != null) {
                        try {
                            for (Venue venue : venues) {
                                if (defaultVenueId.equals(venue.getId())) {
                                    defaultVenue = venue;
                                    break;
                                }
                            }
                        }
                        catch (Exception e) {
                            dbglog.isDeveloperMode();
                        }
                    }
                }
            }

            if (defaultVenue == null && venues != null && venues.size() > 0) {
                defaultVenue = venues.get(0);
            }
        }

        return defaultVenue;
    }

    public final void setUpdatingCollection(boolean updating) {
        updatingCollection.set(updating);
    }

    /**
     * Returns a read-only view of the live list, so later changes to venues show through it.
     */
    public List<Venue> getVenues() {
        return Utils.unmodifiableList(venues);
    }
}
