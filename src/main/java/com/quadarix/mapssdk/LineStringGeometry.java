package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class LineStringGeometry extends Geometry {
    /**
     * GeoJSON's BBOX array.
     */
    @SerializedName("bbox")
    public double[]     bbox;
    /**
     * Geometry coordinates, i.e. list of points describing location's geometry.
     * Points (coordinates) in geometry are composed of lng, lat and z-index double values.
     */
    @SerializedName("coordinates")
    public double[][]    coordinates;

    /**
     * Both type fields are set so that getType and asString agree on objects built in code.
     */
    public LineStringGeometry() {
        super();
        this.type = LINESTRING;
        this.iType = TYPE_LINESTRING;
    }

    /**
     * Returns the array itself, or null when the data had no bbox.
     */
    public double[] getBBox() { return this.bbox; }

    public double[][] getCoordinates() { return this.coordinates; }

    /**
     * Lines need no preparation. It is final, so subclasses cannot add any.
     */
    @Override
    public final void prepare() {

    }

    /**
     * A line string has no interior, so every call throws.
     */
    @Override
    public boolean isInside(LatLng ll) {
        throw new UnsupportedOperationException();
    }
}
