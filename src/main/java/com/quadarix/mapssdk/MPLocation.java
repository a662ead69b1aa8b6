package com.quadarix.mapssdk;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mapspeople.micommon.MILocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** A location on the map (room, floor, building, venue) built from the location data. */
public class MPLocation {
    public Location locationData;
    public Geometry geometry;

    /** Internal number given on registration, and the id of the source it came from. */
    public int internalId;
    public int sourceId;

    public final IconInfo iconInfo = new IconInfo();
    public int iconFlags;
    public int stateFlags;
    public int dirtyFlags;
    private int statusFlags;
    public LocationView locationView;

    public final HashMap<String, Object> cachedData = new HashMap<>();
    public String cachedName;
    public Bitmap cachedIcon;
    public String cachedIconUrl;
    public int cachedIconWidth;
    public int cachedIconHeight;
    public String cachedLabel;
    public String cachedLabelText;
    public Bitmap cachedLabelBitmap;
    public int cachedLabelWidth;
    public LatLngBounds cachedBounds;
    public MarkerOptions cachedMarkerOptions;
    public Bitmap cachedInfoWindow;
    public String cachedInfo;
    public int cachedRuleRevision;

    private MILocation miLocation;

    public static final class IconInfo {
        public DisplayRule displayRule;
    }

    public MPLocation(Location location) {
        this.locationData = location;
        this.geometry = location.geometry;
        if (location.properties != null) {
            iconInfo.displayRule = location.properties.displayRule;
        }
    }

    public String getId() {
        return locationData.id;
    }

    public String getName() {
        return locationData.properties.getName();
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /** The anchor point; for a point geometry, the point itself. */
    public Point getPoint() {
        Point anchor = locationData.properties.anchor;
        if (anchor == null && geometry instanceof Point) {
            return (Point) geometry;
        }
        return anchor;
    }

    public double getLat() {
        return getPoint().getLat();
    }

    public double getLng() {
        return getPoint().getLng();
    }

    public int getFloor() {
        String floor = locationData.properties.floor;
        try {
            return floor != null ? Integer.parseInt(floor) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<String> getCategories() {
        HashMap<String, String> categories = locationData.properties.categories;
        return categories != null ? new ArrayList<>(categories.keySet()) : new ArrayList<>();
    }

    /** Area of the footprint in square metres; a point counts as {@link Geometry#POINT_AREA}. */
    public float getGeometryArea() {
        if (geometry instanceof PolygonGeometry) {
            return (float) ((PolygonGeometry) geometry).getArea();
        }
        if (geometry instanceof MultiPolygonGeometry) {
            return (float) ((MultiPolygonGeometry) geometry).getArea();
        }
        return Geometry.POINT_AREA;
    }

    /** The entry that the location query engine indexes. */
    public MILocation getMILocation() {
        if (miLocation == null || miLocation.id != internalId) {
            PropertyData p = locationData.properties;
            miLocation = new MILocation(internalId, p.name, p.externalId, getCategories(), p.building, p.venue, getFloor());
        }
        return miLocation;
    }

    public void setSelected(boolean selected, boolean animate) {
        stateFlags = selected ? (stateFlags | 1) : (stateFlags & ~1);
        if (locationView != null) {
            locationView.invalidate(animate ? 3 : 1);
        }
    }

    public void clearStatus(int mask) {
        statusFlags &= ~mask;
    }

    public void resetCache() {
        cachedMarkerOptions = null;
        cachedLabelText = null;
        cachedLabelBitmap = null;
        cachedInfoWindow = null;
        cachedRuleRevision = 0;
        miLocation = null;
    }

    public void setAdvancedIconBitmap(Bitmap bitmap, int width, int height) {
        cachedIcon = Bitmap.createScaledBitmap(bitmap, width, height, true);
        cachedIconWidth = width;
        cachedIconHeight = height;
        iconFlags |= 0x10;
    }

    /** Takes the given properties' set fields; with overwrite, they replace the ones held. */
    public void mergeProperties(PropertyData other, boolean overwrite) {
        PropertyData p = locationData.properties;
        if (other == null || p == other) {
            return;
        }
        if (overwrite || p.name == null) p.name = other.name != null ? other.name : p.name;
        if (overwrite || p.categories == null) p.categories = other.categories != null ? other.categories : p.categories;
        if (overwrite || p.aliases == null) p.aliases = other.aliases != null ? other.aliases : p.aliases;
        if (overwrite || p.floor == null) p.floor = other.floor != null ? other.floor : p.floor;
        if (overwrite || p.anchor == null) p.anchor = other.anchor != null ? other.anchor : p.anchor;
        if (overwrite || p.displayRule == null) p.displayRule = other.displayRule != null ? other.displayRule : p.displayRule;
        if (overwrite || p.status == null) p.status = other.status != null ? other.status : p.status;
        iconInfo.displayRule = p.displayRule;
    }

    @Override
    public String toString() {
        return locationData.toString();
    }

    public static class Builder {
        public final Location location = new Location();

        public Builder(String id) {
            location.id = id;
            location.properties = new PropertyData();
        }

        public Builder setName(String name) {
            location.properties.name = name;
            return this;
        }

        public Builder setCategories(List<String> categories) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            for (String category : categories) {
                map.put(category, category);
            }
            location.properties.categories = new HashMap<>(map);
            return this;
        }

        public Builder setVenue(String venue) {
            location.properties.venue = venue;
            return this;
        }

        public Builder setBuilding(String building) {
            location.properties.building = building;
            return this;
        }

        public Builder setFloor(int floor) {
            location.properties.floor = Integer.toString(floor);
            return this;
        }

        public Builder setLocationType(String type) {
            location.properties.locationType = type;
            return this;
        }

        public Builder setStatus(Integer status) {
            location.properties.status = status;
            return this;
        }

        public Builder setAliases(String[] aliases) {
            location.properties.aliases = aliases;
            return this;
        }

        public Builder setExternalId(String externalId) {
            location.properties.externalId = externalId;
            return this;
        }

        public Builder setGeometry(Geometry geometry) {
            location.geometry = geometry;
            return this;
        }

        public MPLocation build() {
            return new MPLocation(location);
        }
    }
}
