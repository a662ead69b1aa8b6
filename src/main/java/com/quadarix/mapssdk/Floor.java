package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describes individual entity which is a Floor for a Building. Contains WGS84 polygon describing its bounds.
 */
public class Floor extends GeoData implements MPModelBase {
    /**
     * The status values below are not independent bits. STATUS_DELETED (0x03) is ADDED|UPDATED, so
     * masking a value with STATUS_FIELDS_MASK gives exactly one of the four states.
     */
    public static final String TAG = "Floor";

    // Required by parser.
    @SerializedName("id")
    private String      mId;

    private String      mCurrentStyle;
    private TileOverlay tileOverlay;

    @SerializedName("name")
    private String                      mDisplayName;

    private String                      mBuildingId;
    private String                      mBuildingAdminID;

    @SerializedName("geometry")
    private MultiPolygonGeometry        mGeometry;
    private List<List<List<LatLng>>>    geometryCoordinatesAsLatLngList;

    @SerializedName("aliases")
    private String[]                    mFloorAliases;

    private int                         mZIndex;

    private int                         parentId;

    private int                         flags;
    public static final int STATUS_NO_CHANGES   = 0x00;
    public static final int STATUS_ADDED        = 0x01;
    public static final int STATUS_UPDATED      = 0x02;
    public static final int STATUS_DELETED      = 0x03;
    @SuppressWarnings("unused")
    public static final int STATUS_FIELDS_MASK  = 0x03;

    /**
     * @ignore
     * Default Floor ZIndex.
     */
    public static final int DEFAULT_GROUND_FLOOR_INDEX = 0;
    /**
     * @ignore
     * Invalid Floor ZIndex.
     */
    public static final int NO_FLOOR_INDEX = Integer.MAX_VALUE;

    private MPLocation                  mpLocation;

    /**
     *
     * @param zIndex Floor's z-index.
     * @param displayName Floor's display name.
     * @param building Id of the building where the floor belongs to.
     */
    public Floor(int zIndex, String displayName, String building) {
        // Starts with an empty geometry, so getMPLocation, getOutline and getOutlineAsLatLngList
        // have a non-null geometry to read.
        this.mGeometry = new MultiPolygonGeometry();
        this.mBuildingId = building;
        this.mDisplayName = displayName;
        this.mZIndex = zIndex;
    }

    /**
     * Used by the parser. Every field stays null or 0 until deserialization fills it, including
     * mGeometry.
     */
    public Floor() {}

    /**
     * Built once and cached. venueId only affects the first call, and later calls return the same
     * MPLocation whatever venue is passed. Requires mGeometry to be non-null.
     */
    public final MPLocation getMPLocation(String venueId) {
        if (this.mpLocation == null) {
            MPLocation.Builder builder = new MPLocation.Builder(this.mId);
            MPLocation.Builder locationBuilder = builder
                                                        .setName(this.mDisplayName)
                                                        .setCategories(Collections.singletonList("floor"))
                                                        .setVenue(venueId)
                                                        .setBuilding(this.mBuildingAdminID)
                                                        .setFloor(this.mZIndex)
                                                        ;
            // Attaches this floor's own geometry object by reference, so the location and the
            // floor share it.
            locationBuilder.location.geometry = this.mGeometry;
            this.mGeometry.getIType();
            locationBuilder.setLocationType("floor");
            locationBuilder.setFloor(this.mZIndex);
            locationBuilder.setStatus(this.status);
            locationBuilder.setAliases(this.mFloorAliases);

            this.mpLocation = builder.build();
        }
        return this.mpLocation;
    }

    /**
     * Orders floors by z-index, ascending. It compares instead of subtracting, because subtraction
     * overflows with NO_FLOOR_INDEX: Integer.MAX_VALUE - (-1) wraps to a negative number. Two
     * floors with equal z-index compare as 0, even when their ids differ.
     */
    public int compareTo(Floor another) {
        int zIndex = another.getZIndex();
        if (this.mZIndex != zIndex) {
            return this.mZIndex < zIndex ? -1 : +1;
        }
        return 0;
    }

    /**
     * @return the floor's {@link MultiPolygonGeometry} object.
     */
    public MultiPolygonGeometry getGeometry() {
        return mGeometry;
    }

    /**
     * @return Floor {@link MultiPolygonGeometry#coordinates}.
     */
    public double[][][][]           getOutline() {
        // Returns the geometry's array itself, so changes made by the caller alter this floor.
        return this.mGeometry.coordinates;
    }

    /**
     * Returns a raw floor's polygon geometry but in the Google-specific {@link LatLng} format. This field is lazy. Is created only when requested first time.
     * @return Floor polygon as {@link List} of {@link LatLng}.
     */
    public List<List<List<LatLng>>> getOutlineAsLatLngList() {
        // Computed on the first call only. Later changes to mGeometry.coordinates are not
        // reflected in the cached list.
        if (this.geometryCoordinatesAsLatLngList == null) {
            double[][][][] geometryCoordinates = this.mGeometry.coordinates;

            this.geometryCoordinatesAsLatLngList = new ArrayList<>(geometryCoordinates.length);
            int mainIdx = geometryCoordinates.length;
            // Walks the polygons backwards, so the result lists them in reverse: polygons A,B,C
            // come out as C,B,A. Rings and points inside each polygon keep their order.
            while (--mainIdx >= 0) {
                double[][][] dListOfCoordinates = geometryCoordinates[mainIdx];
                List<List<LatLng>> listListOfCoordinates = new ArrayList<>(dListOfCoordinates.length);

                for (double[][] dCoordinates : dListOfCoordinates) {
                    List<LatLng> listCoordinates = new ArrayList<>(dCoordinates.length);

                    for (double[] coordinate : dCoordinates) {
                        // Coordinates are stored longitude first, so they are swapped for LatLng.
                        // For example, [12.5, 55.7] becomes LatLng(55.7, 12.5). Each point needs
                        // at least two values.
                        LatLng ll = new LatLng(coordinate[Geometry.LAT], coordinate[Geometry.LNG]);
                        listCoordinates.add(ll);
                    }

                    listListOfCoordinates.add(listCoordinates);
                }

                this.geometryCoordinatesAsLatLngList.add(listListOfCoordinates);
            }
        }
        return this.geometryCoordinatesAsLatLngList;
    }

    /**
     * Returns Floor name as specified in QuadaRix.
     */
    public String     getDisplayName() {
        return mDisplayName;
    }

    /**
     * Returns Id of the location's building.
     * @return location's building id.
     */
    public String     getBuildingId() {
        return mBuildingId;
    }

    /**
     * Sets Bulding Id.
     * @param buildingId New building Id for this object.
     */
    public void       setBuildingId(String buildingId) { mBuildingId = buildingId; }

    /**
     * @ignore
     * Sets BuildingAdminID.
     * @param id Administrative Id.
     */
    public void       setBuildingAdminID(String id) { mBuildingAdminID = id; }

    /**
     * Gets Floor aliases.
     * @return Floor aliases.
     */
    public String[] getFloorAliases() {
        return this.mFloorAliases;
    }

    /**
     * Sets Floor's ZIndex.
     * @param index ZIndex for the floor.
     */
    public void             setZIndex(int index) { this.mZIndex = index; }

    /**
     * Returns Floor ZIndex as specified in QuadaRix.
     * @return zIndex.
     */
    public int              getZIndex() { return this.mZIndex; }

    /**
     * Returns Id of the floor as specified in QuadaRix.
     */
    public String           getFloorId() {
        return mId;
    }

    // Internal
    public boolean isVisible() {
        // A floor without an overlay always reports false.
        return tileOverlay != null && tileOverlay.isVisible();
    }

    /**
     * The previous overlay reference is replaced here without being hidden or removed.
     */
    public void setOverlay(String stylesheetUrl, TileOverlay overlay) {
        this.tileOverlay = overlay;

        setCurrentStyle(stylesheetUrl);
    }

    /**
     * Does nothing without an overlay, and the requested visibility is not remembered for an
     * overlay set later.
     */
    public void setVisible(boolean isVisible) {
        if (tileOverlay != null) {
            tileOverlay.setVisible(isVisible);
        }
    }

    public String getCurrentStyle() {
        return mCurrentStyle;
    }
    public void setCurrentStyle(String stylesheetUrl) {
        mCurrentStyle = stylesheetUrl;
    }

    public TileOverlay getTileOverlay() {
        return tileOverlay;
    }


    @Override
    public String toString() {
        return dbglog.isDeveloperMode() ?
                "Floor" + "{" +
                        ", buildingId='" + mBuildingId + '\'' +
                        "displayName='" + mDisplayName + '\'' +
                        ", zIndex=" + mZIndex +
                        '\'' +
                        '}'
                :
                super.toString();
    }
}
