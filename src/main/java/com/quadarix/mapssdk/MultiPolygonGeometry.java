package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/** A GeoJSON multi-polygon: a list of polygons, each a list of rings of [lng, lat] pairs. */
public class MultiPolygonGeometry extends Geometry {
    @SerializedName("bbox")
    public double[] bbox;
    @SerializedName("coordinates")
    public double[][][][] coordinates = new double[0][][][];

    public MultiPolygonGeometry() {
        this.type = MULTIPOLYGON;
        this.iType = TYPE_MULTIPOLYGON;
    }

    @Override
    public void prepare() {
        if (bbox == null && coordinates.length > 0) {
            double[][][] all = new double[coordinates.length][][];
            for (int i = 0; i < coordinates.length; i++) {
                all[i] = coordinates[i][0];
            }
            bbox = PolygonGeometry.boundingBox(all);
        }
    }

    @Override
    public boolean isInside(LatLng ll) {
        if (ll == null) {
            return false;
        }
        for (double[][][] polygon : coordinates) {
            if (PolygonGeometry.contains(polygon, ll.longitude, ll.latitude)) {
                return true;
            }
        }
        return false;
    }

    public float distanceTo(LatLng position) {
        prepare();
        return bbox == null ? Float.MAX_VALUE : PolygonGeometry.distanceToCentre(bbox, position);
    }

    public double getArea() {
        double area = 0;
        for (double[][][] polygon : coordinates) {
            area += PolygonGeometry.area(polygon);
        }
        return area;
    }
}
