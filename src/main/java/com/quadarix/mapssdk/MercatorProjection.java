package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

/** Web Mercator: world points on a square of side 1 / scale, origin top left. */
final class MercatorProjection {
    public final double scale = 1.0 / 256;

    public PointD toWorldPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new PointD(x / scale, y / scale);
    }
}
