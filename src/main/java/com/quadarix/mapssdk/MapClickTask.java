/*
 * Turns a map tap into the indoor locations under it and reports them. run converts the tap to
 * screen space, takes a 48 dp square around it, turns that back into a lat/lng box and queries the
 * location index for the captured floor. Hits are kept only if allowed, large enough and
 * containing the tap, then sorted by distance. The map click listener sees the list first, and
 * unless it consumes the event, the first entry goes to the selection listener.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MapClickTask implements Runnable {
    public LatLng position;
    public Projection projection;
    public OnLocationSelectedListener selectionListener;
    public Context context;
    public int floor;
    /**
     * Keyed by MPLocation.internalId; any queried location without an entry here is ignored.
     */
    public SparseArray<MPLocation> allowedLocations;
    public OnMapClickListener mapClickListener;

    public MapClickTask(LatLng position, Projection projection, OnLocationSelectedListener selectionListener, Context context, int floor, SparseArray<MPLocation> allowedLocations, OnMapClickListener mapClickListener) {
        this.position = position;
        this.projection = projection;
        this.selectionListener = selectionListener;
        this.context = context;
        this.floor = floor;
        this.allowedLocations = allowedLocations;
        this.mapClickListener = mapClickListener;
    }

    @Override
    public final void run() {
        if (context == null)
            return;

        android.graphics.Point centerPoint = projection.toScreenLocation(position);
        // Half the side of the 48 dp hit box; if dpToPx(48) gives 144 px, the corners sit 72 px
        // from the tap on each axis.
        int shift = DensityUtil.dpToPx(48) >> 1;

        android.graphics.Point topRightPoint = new android.graphics.Point(centerPoint.x + shift, centerPoint.y - shift);
        android.graphics.Point bottomLeftPoint = new android.graphics.Point(centerPoint.x - shift, centerPoint.y + shift);

        LatLng targetLatLngTR = projection.fromScreenLocation(topRightPoint);
        LatLng targetLatLngBL = projection.fromScreenLocation(bottomLeftPoint);

        // If either corner fails to map back to a lat/lng, the method returns without calling any
        // listener.
        if (targetLatLngTR == null || targetLatLngBL == null)
            return;

        MapExtend extend = new MapExtend(targetLatLngBL, targetLatLngTR);

        List<MPLocation> queryResult = QuadaRix.getLocationIndex().getLocations(extend, floor);
        // Locations whose geometry area is at most 0.3402778 of the hit box area are dropped; for
        // a box area of 1000 the cutoff is about 340.3.
        float minSearchArea = (float) extend.area() * 0.3402778f;
        List<MPLocation> filteredLocations = new ArrayList<>(queryResult.size());
        if (!queryResult.isEmpty()) {
            // Iterates the query result backwards, and the stable sort below keeps that reversed
            // order among equal distances.
            for (int i = queryResult.size() - 1; 0 <= i; --i) {
                MPLocation location = queryResult.get(i);

                if (this.allowedLocations.get(location.internalId) == null) {
                    continue;
                }

                Geometry geometry = location.getGeometry();

                if (location.getGeometryArea() <= minSearchArea)
                    continue; ///  Dont return too small areas

                if (geometry.isInside(position)) ///  The touch position must be inside the footprint
                    filteredLocations.add(location);
            }
        }

        if (!filteredLocations.isEmpty()) {
            // Sort the list: locations containing the click position first, then by ascending distance value
            Collections.sort(filteredLocations, (arg0, arg1) -> {
                Geometry g0 = arg0.getGeometry();
                Geometry g1 = arg1.getGeometry();

                boolean s0 = g0.isInside(position);
                boolean s1 = g1.isInside(position);

                if (s0 != s1) {
                    return s0 ? -1 : 1;
                }

                float f0;
                float f1;

                if (g0 instanceof  MultiPolygonGeometry) {
                    f0 = ((MultiPolygonGeometry)g0).distanceTo(position);
                } else {
                    f0 = ((PolygonGeometry)g0).distanceTo(position);
                }
                if (g1 instanceof  MultiPolygonGeometry) {
                    f1 = ((MultiPolygonGeometry)g1).distanceTo(position);
                } else {
                    f1 = ((PolygonGeometry)g1).distanceTo(position);
                }

                if (f0 < f1) {
                    return -1;
                }
                if (f0 > f1) {
                    return 1;
                }
                return 0;
            });
        }

        if (mapClickListener != null) {

            // The listener receives null, not an empty list, when nothing was hit, and returning
            // true skips selection.
            List<MPLocation> tmpLocations = filteredLocations.isEmpty() ? null : filteredLocations;
            if (mapClickListener.onMapClick(position, tmpLocations)) {
                //click event was fully consumed, do nothing else
                return;
            }
        }


        if (filteredLocations.isEmpty()) {
            return;
        }

        MPLocation location = filteredLocations.get(0);
        if (location != null)
            selectionListener.onLocationSelected(location);
    }
}
