package com.quadarix.mapssdk;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Geometry data object.
 * This is modelled on the geojson geometry definitions. Each geometry is described with an array of 'coordinates' defining the geographic segments of the shape. Each point in the coordinates array represents a latitude,longitude,altitude. The coordinates of a polygon are an array of LinearRing coordinate Lists. The first element in the array represents the exterior ring; Any subsequent elements represent interior rings (or holes).
 */
public abstract class Geometry implements MPModelBase {

    /**
     * Index in the GeoJSON's bbox double array pointing to the SouthWest longitude of the location's bbox.
     */
    public static final int BBOX_SW_LNG = 0;
    /**
     * Index in the GeoJSON's bbox double array pointing to the SouthWest latitude of the location's bbox.
     */
    public static final int BBOX_SW_LAT = 1;
    /**
     * Index in the GeoJSON's bbox double array pointing to the NorthEast longitude of the location's bbox.
     */
    public static final int BBOX_NE_LNG = 2;
    /**
     * Index in the GeoJSON's bbox double array pointing to the NorthEast latitude of the location's bbox.
     */
    public static final int BBOX_NE_LAT = 3;

    /**
     * Area of Point geometry object.
     */
    public static final float POINT_AREA = 0.5f;

    /**
     * Index in a point's coordinates list pointing to its longitude value.
     */
    public static final int LNG = 0;
    /**
     * Index in a point's coordinates list pointing to its latitude value.
     */
    public static final int LAT = 1;
    /**
     * Index in a point's coordinates list pointing to its z-index in pairs of 3 values.
     */
    public static final int Z   = 2;


    /**
     * The TYPE_ values run from 0 to 6. This annotation has source retention only, so lint checks
     * it but any int is accepted at runtime.
     */
    @IntDef({TYPE_POINT, TYPE_MULTIPOINT, TYPE_LINESTRING, TYPE_MULTILINESTRING, TYPE_POLYGON, TYPE_MULTIPOLYGON, TYPE_GEOMETRYCOLLECTION})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface GeometryType{};

    /**
     * Internal type of Point geometry.
     */
    @GeometryType public static final int TYPE_POINT	= 0;
    /**
     * Internal type of MultiPoint geometry.
     */
    @GeometryType public static final int TYPE_MULTIPOINT	= 1;
    /**
     * Internal type of Linestring geometry.
     */
    @GeometryType public static final int TYPE_LINESTRING	= 2;
    /**
     * Internal type of MultiLinestring geometry.
     */
    @GeometryType public static final int TYPE_MULTILINESTRING = 3;

    /**
     * Internal type of Polygon geometry.
     */
    @GeometryType public static final int TYPE_POLYGON = 4;
    /**
     * Internal type of MultiPolygon geometry.
     */
    @GeometryType public static final int TYPE_MULTIPOLYGON = 5;
    /**
     * Internal type of GeometryCollection.
     */
    @GeometryType public static final int TYPE_GEOMETRYCOLLECTION = 6;

    /**
     * Returns GeoPoint specified in QuadaRix as String.
     */
    public static final String POINT = "Point";

    /**
     * Returns GeoMultiPoint specified in QuadaRix as String.
     */
    public static final String MULTIPOINT = "MultiPoint";

    /**
     * Returns GeoLineString specified in QuadaRix as String.
     */
    public static final String LINESTRING = "LineString";

    /**
     * Returns GeoMultiLineString specified in QuadaRix as String.
     */
    public static final String MULTILINESTRING = "MultiLineString";

    /**
     * Returns GeoPolygon specified in QuadaRix as String.
     */
    public static final String POLYGON = "Polygon";

    /**
     * Returns GeoMultiPolygon specified in QuadaRix as String.
     */
    public static final String MULTIPOLYGON = "MultiPolygon";

    /**
     * Returns GeoGeometryCollection specified in QuadaRix as String.
     */
    public static final String GEOMETRYCOLLECTION = "GeometryCollection";


    /**
     * The names use GeoJSON's exact "type" spelling and case. As with GeometryType, only lint
     * enforces this set.
     */
    @StringDef({POINT, MULTIPOINT, LINESTRING, MULTILINESTRING, POLYGON, MULTIPOLYGON, GEOMETRYCOLLECTION})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface GeometryTypeName {};

    /**
     * Raw type of Geometry of the location as specified in QuadaRix.
     */
    @SerializedName("type")
    public String type;
    /**
     * The internal type of the Geometry. One of the following values:
     * <ul>
     * <li><i>TYPE_POINT</i></li>
     * <li><i>TYPE_MULTIPOINT</i></li>
     * <li><i>TYPE_LINESTRING</i></li>
     * <li><i>TYPE_MULTILINESTRING</i></li>
     * <li><i>TYPE_POLYGON</i></li>
     * <li><i>TYPE_MULTIPOLYGON</i></li>
     * <li><i>TYPE_GEOMETRYCOLLECTION</i></li>
     * </ul>
     */
    public int					iType;

    /**
     * Returns a Geometry's internal type as a String.
     * @param geometryType geometry type.
     * @return String representation of internal type.
     */
    public static String        asString(int geometryType) {
        switch(geometryType) {
            case TYPE_POINT:				return POINT;
            case TYPE_MULTIPOINT:			return MULTIPOINT;
            case TYPE_LINESTRING:			return LINESTRING;
            case TYPE_MULTILINESTRING:		return MULTILINESTRING;
            case TYPE_POLYGON:				return POLYGON;
            case TYPE_MULTIPOLYGON:			return MULTIPOLYGON;
            case TYPE_GEOMETRYCOLLECTION:	return GEOMETRYCOLLECTION;
        }
        // Any value outside 0-6, such as 7 or -1, falls back to "Point". The result cannot be told
        // apart from a real TYPE_POINT.
        return POINT;
    }

    /**
     * Returns a Geometry's internal type. Has to be one of the constants described in {@link Geometry},
     * followed by TYPE_ prefix: TYPE_POINT, TYPE_MULTIPOINT, TYPE_POLYGON and so on.
     * @return TYPE_* constant describing the internal type of the location's geometry.
     */
    public int getIType() { return iType; }

    /**
     * Returns raw type of Geometry of the location as it was specified in QuadaRix.
     * @return Raw type of geometry as String.
     */
    public String getType() { return type; }

    /**
     * Per-subclass hook. LineStringGeometry implements it as a no-op.
     */
    public abstract void prepare();

    /**
     * Uses iType, not the raw type string, so the two can disagree. An iType that was never
     * assigned is 0 and yields "Point".
     */
    public String asString() {
        return asString(iType);
    }

    /**
     * Subclasses may not support this. LineStringGeometry always throws
     * UnsupportedOperationException.
     */
    abstract public boolean isInside(LatLng ll);
}
