package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;

/** A GeoJSON polygon: the first ring is the outline, further rings are holes ([lng, lat] pairs). */
public class PolygonGeometry extends Geometry {
    @SerializedName("bbox")
    public double[] bbox;
    @SerializedName("coordinates")
    public double[][][] coordinates;

    public PolygonGeometry() {
        this.type = POLYGON;
        this.iType = TYPE_POLYGON;
    }

    @Override
    public void prepare() {
        if (bbox == null && coordinates != null) {
            bbox = boundingBox(coordinates);
        }
    }

    static double[] boundingBox(double[][][] rings) {
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[][] ring : rings) {
            for (double[] c : ring) {
                box[BBOX_SW_LNG] = Math.min(box[BBOX_SW_LNG], c[LNG]);
                box[BBOX_SW_LAT] = Math.min(box[BBOX_SW_LAT], c[LAT]);
                box[BBOX_NE_LNG] = Math.max(box[BBOX_NE_LNG], c[LNG]);
                box[BBOX_NE_LAT] = Math.max(box[BBOX_NE_LAT], c[LAT]);
            }
        }
        return box;
    }

    static boolean ringContains(double[][] ring, double lng, double lat) {
        boolean inside = false;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            double xi = ring[i][LNG], yi = ring[i][LAT], xj = ring[j][LNG], yj = ring[j][LAT];
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    static boolean contains(double[][][] rings, double lng, double lat) {
        if (rings == null || rings.length == 0 || !ringContains(rings[0], lng, lat)) {
            return false;
        }
        for (int i = 1; i < rings.length; i++) {
            if (ringContains(rings[i], lng, lat)) {
                return false;
            }
        }
        return true;
    }

    /** Area of the outline less its holes, in square metres. */
    static double area(double[][][] rings) {
        double total = 0;
        for (int r = 0; r < rings.length; r++) {
            double[][] ring = rings[r];
            if (ring.length < 3) {
                continue;
            }
            double cos = Math.cos(Math.toRadians(ring[0][LAT]));
            double sum = 0;
            for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
                sum += (ring[j][LNG] * cos) * ring[i][LAT] - (ring[i][LNG] * cos) * ring[j][LAT];
            }
            double a = Math.abs(sum) / 2 * 111320.0 * 110540.0;
            total += r == 0 ? a : -a;
        }
        return total;
    }

    /** Distance in metres from the given position to the centre of the bounding box. */
    static float distanceToCentre(double[] box, LatLng position) {
        LatLng centre = new LatLng((box[BBOX_SW_LAT] + box[BBOX_NE_LAT]) / 2, (box[BBOX_SW_LNG] + box[BBOX_NE_LNG]) / 2);
        return (float) SphericalUtil.distanceTo(position, centre);
    }

    @Override
    public boolean isInside(LatLng ll) {
        return ll != null && contains(coordinates, ll.longitude, ll.latitude);
    }

    public boolean isInside(Point point) {
        return point != null && contains(coordinates, point.getLng(), point.getLat());
    }

    public float distanceTo(LatLng position) {
        prepare();
        return distanceToCentre(bbox, position);
    }

    public double getArea() {
        return coordinates == null ? 0 : area(coordinates);
    }

    public LatLngBounds getLatLngBounds() {
        prepare();
        return new LatLngBounds(new LatLng(bbox[BBOX_SW_LAT], bbox[BBOX_SW_LNG]), new LatLng(bbox[BBOX_NE_LAT], bbox[BBOX_NE_LNG]));
    }
}
