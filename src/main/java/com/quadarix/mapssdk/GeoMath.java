/*
 * Finds the point on a segment nearest to a coordinate by projecting all three points to Mercator
 * world coordinates, clamping the projection parameter to the segment, and converting the result
 * back to latitude and longitude.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

final class GeoMath
{
    /**
     * Returns the point on the segment s0-s1 that is closest to mpt.
     */
    public static LatLng nearestPointOnSegment(LatLng mpt, LatLng s0, LatLng s1)
    {
        MercatorProjection mc = new MercatorProjection();

        PointD point_g = mc.toWorldPoint(mpt);
        PointD s0_g = mc.toWorldPoint(s0);
        PointD s1_g = mc.toWorldPoint(s1);

        PointD length_g = new PointD(s1_g.x - s0_g.x, s1_g.y - s0_g.y);

        // A zero-length segment would make the division below divide by zero, so its start point
        // is returned.
        if (length_g.x == 0 && length_g.y == 0)
            return s0;

        // u is the dot product of (point minus s0) with the segment vector, divided by the squared
        // segment length; 0 means s0, 1 means s1, and a point level with the midpoint gives 0.5.
        double u = point_g.x * length_g.x;
        u -= s0_g.x * length_g.x;
        u += length_g.y * point_g.y;
        u -= length_g.y * s0_g.y;
        u /= length_g.y * length_g.y + length_g.x * length_g.x;

        // Clamping keeps the result on the segment, so a point beyond s1 returns s1 itself.
        if (u < 0)
            u = 0;
        else if (u > 1)
            u = 1;

        PointD x = new PointD(length_g.x * u + s0_g.x, length_g.y * u + s0_g.y);

        // Inverse Mercator using the projection's scale to turn world x and y back into degrees.
        double lat = 90.0 - Math.toDegrees(2.0 * Math.atan(Math.exp(-(0.5 - x.y * mc.scale) * 2.0 * Math.PI)));
        double lon = 360.0 * (x.x * mc.scale - 0.5);

        return new LatLng(lat, lon);
    }
}
