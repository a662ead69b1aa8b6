package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The Venue class defines a venue.
 */
public class Venue extends GeoData implements MPModelBase {
    public static final String TAG = "Venue";

    /**
     * Status lives in the two lowest bits of flags (values 0 to 3); setStatus2 and
     * VenueCollection.clearFlags change only these bits.
     */
    public static final int STATUS_FIELDS_MASK = 0x00000003;

    /**
     * Venue status: no changes.
     */
    public static final int STATUS_NO_CHANGES = 0;

    /**
     * Venue status: added.
     */
    public static final int STATUS_ADDED = 1;

    /**
     * Venue status: updated.
     */
    public static final int STATUS_UPDATED = 2;

    /**
     * Venue status: deleted.
     */
    public static final int STATUS_DELETED = 3;

    @SerializedName("id")
    private String id;

    @SerializedName("externalId")
    public String externalId;

    @SerializedName("name")
    public String name;

    @SerializedName("venueInfo")
    public VenueInfo venueInfo;

    @SerializedName("graphId")
    public String graphId;

    @SerializedName("geometry")
    public PolygonGeometry geometry;

    @SerializedName("anchor")
    public Point anchor;

    @SerializedName("entryPoints")
    public Point[] entryPoints;

    @SerializedName("floorNames")
    public HashMap<String, String> floorNames;

    @SerializedName("defaultFloor")
    public Integer defaultFloor;

    @SerializedName("styles")
    public List<MapStyle> styles;

    @SerializedName("tilesUrl")
    public String tilesUrl;

    private List<Point> mEntryPointsList;

    private String customerId;

    public MPLocation mpLocation;

    public int internalId;
    public LatLngBounds mBoundingBox;
    public int flags;

    public int getDefaultFloor() {
        // An unset defaultFloor gives floor 0.
        int floor = 0;
        try {
            if (defaultFloor != null) {
                floor = defaultFloor;
            }
        } catch (NumberFormatException nf) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogE(TAG, String.format("Unable to parse default floor (value: %s)", defaultFloor));
            }
        }
        return floor;
    }

    public Venue() {
        // Every new Venue, including those from Builder, starts as STATUS_ADDED.
        setStatus2(STATUS_ADDED);
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the venue info object for this venue.
     *
     * @return the venue info
     */
    public VenueInfo getVenueInfo() {
        return venueInfo;
    }

    public String getGraphId() {
        return graphId;
    }

    /**
     * Returns the venue geometry.
     *
     * @return the venue's geometry, or null if no geometry is available
     */
    public PolygonGeometry getGeometry() {
        return geometry;
    }

    /**
     * Returns the venue named anchor point
     *
     * @return the venue's anchor point, or null if no such point has been set
     */
    public Point getAnchor() {
        return anchor;
    }

    /**
     * Returns the default style for the venue.
     *
     * @return the venue's default style, or an empty string if no style has been set
     * @deprecated Deprecated in favor of {@link #getDefaultMapStyle()}
     */
    @Deprecated
    public String getDefaultStyle() {
        // The first style is the default; with no styles this returns "", while getDefaultMapStyle
        // returns null.
        if (styles != null && styles.size() > 0) {
            return styles.get(0).getFolder();
        }
        return "";
    }

    public MapStyle getDefaultMapStyle() {
        // styles must not be null here, unlike in getDefaultStyle.
        if (styles.size() > 0) {
            return styles.get(0);
        }
        return null;
    }

    /**
     * Returns the styles available for this venue
     *
     * @return the list of available styles
     */
    public List<MapStyle> getMapStyles() {
        return styles;
    }

    /**
     * Returns gets the available styles for this venue
     *
     * @return the list of available styles (folder names)
     * @deprecated Deprecated in favor of {@link #getMapStyles()}
     */
    @Deprecated
    public List<String> getStyles() {

        // styles must not be null; the folders keep the style order.
        List<String> styleFolders = new ArrayList<>(styles.size());

        for (MapStyle style : styles) {
            styleFolders.add(style.getFolder());
        }

        return styleFolders ;
    }

    /**
     * Returns the URL to this venue's tile resource.
     *
     * @return tiles url
     */
    public String getTilesUrl() {
        return tilesUrl;
    }

    /**
     * Returns a list of entry points for the venue.
     *
     * @return the venue's list of entry points
     */
    public List<Point> getEntryPoints() {
        // Built once and cached as a fixed-size list backed by the entryPoints array; entryPoints
        // must be non-null on the first call, and a later reassignment of entryPoints is not seen.
        if (mEntryPointsList == null) {
            mEntryPointsList = Arrays.asList(entryPoints);
        }
        return mEntryPointsList;
    }

    /**
     * Returns the venue's floor mapping object, where the floor name is used as a key,
     * or null if mappings are not available.
     *
     * @return the floor mapping object
     * @deprecated
     */
    @Deprecated
    public HashMap<String, String> getFloorNames() {
        return floorNames;
    }

    public boolean isMapStyleValid(MapStyle style) {
        // Matches by MapStyle.equals; styles must not be null.
        for (MapStyle ms : styles) {
            if (ms.equals(style)) {
                return true;
            }
        }
        return false;
    }

    public final double[] getBoundingBoxAsArray() {
        // Returns the geometry's own array; VenueCollection reads it as [minLng, minLat, maxLng,
        // maxLat].
        return geometry.bbox;
    }

    /**
     * Get the venue's position. (Implementation of GeoData.)
     */
    @Override
    public Point getPosition() {
        return getAnchor();
    }

    @Override
    public boolean isInside(final Point point) {
        return (geometry != null && point != null) && geometry.isInside(point);
    }

    public LatLngBounds getLatLngBoundingBox() {
        // Cached after the first computation; with no geometry, null is returned and nothing is
        // cached, so a geometry set later is still picked up.
        if (mBoundingBox != null) {
            return mBoundingBox;
        }

        if (geometry != null) {
            mBoundingBox = geometry.getLatLngBounds();
            return mBoundingBox;
        }
        return null;
    }

    public Point[] getEntryPointsAsArray() {
        return entryPoints;
    }

    @Override
    public boolean equals(Object object) {
        boolean sameObject;
        // Equality is by id alone, compared case-sensitively; this.id must be non-null when the
        // argument is a Venue.
        if (object instanceof Venue) {
            Venue anotherVenue = (Venue) object;
            sameObject = this.id.contentEquals(anotherVenue.id);
        }
        else {
            sameObject = false;
        }
        return sameObject;
    }


    /**
     * Returns a data field object for the specified key, or null if
     * the data field is not available.
     */
    public DataField getField(String key) {
        // venueInfo must be non-null; its fields may be null after VenueCollection.rebuildIndex
        // replaces an empty map.
        return (venueInfo.fields != null && key != null) ? venueInfo.fields.get(key) : null;
    }

    public double[][][] getCoordinates() {
        return geometry.coordinates;
    }

    public final void setStatus2(int status2) {
        // Only the status bits change: flags 0b1101 with STATUS_UPDATED (2) becomes 0b1110; values
        // above 3 are cut to their low two bits.
        flags = (flags & ~STATUS_FIELDS_MASK) | (status2 & STATUS_FIELDS_MASK);
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final MPLocation toMPLocation() {
        // Built once and cached; later changes to name, geometry or status do not reach the
        // returned MPLocation. The name comes from venueInfo, not the name field, and the floor is
        // always 0.
        if (mpLocation == null) {
            MPLocation.Builder b = new MPLocation.Builder(this.id);
            b.setName(venueInfo.getName())
                    .setCategories(Collections.singletonList("venue"))
                    .setAliases(venueInfo.getAliases())
                    .setExternalId(externalId)
                    .setGeometry(geometry)
                    .setLocationType("venue")
                    .setFloor(0)
                    .setStatus(this.status);
            mpLocation = b.build();
        }
        return mpLocation;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Builder class for building a Venue objects.
     */
    public static class Builder {
        private String venueId;
        private String customerId;

        /**
         * Builder constructor.
         */
        public Builder() { }

        /**
         * Sets the venueId for this Venue.
         * 
         * @param id the venue Id.
         * @return the Builder object.
         */
        public Builder setVenueId(String id) {
            venueId = id;
            return this;
        }

        /**
         * Sets the customerId for this Venue.
         *
         * @param id the Customer Id.
         * @return the Builder object.
         */
        public Builder setCustomerId(String id) {
            customerId = id;
            return this;
        }

        /**
         * Builds and returns a Venue object.
         *
         * @return the Venue object.
         */
        public Venue build() {
            // Goes through the constructor, so the built venue is STATUS_ADDED.
            Venue venue = new Venue();
            assignId(venue, venueId);
            assignCustomerId(venue, customerId);
            return venue;
        }
    }

    /**
     * Writes the private id directly and returns the assigned value.
     */
    public static String assignId(Venue venue, String vId) {
        return venue.id = vId;
    }

    public static String assignCustomerId(Venue venue, String vCustomerId) {
        return venue.customerId = vCustomerId;
    }
}
