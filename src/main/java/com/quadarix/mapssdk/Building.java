package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A building of a venue with its floors, ordered by z-index. */
public class Building extends GeoData implements MPModelBase {
    @SerializedName("id")
    private String id;
    @SerializedName("administrativeId")
    private String administrativeId;
    @SerializedName("name")
    private String name;
    @SerializedName("anchor")
    private Point anchor;
    @SerializedName("geometry")
    public PolygonGeometry geometry;
    @SerializedName("defaultFloor")
    private Integer defaultFloor;
    @SerializedName("floors")
    private List<Floor> floorList = new ArrayList<>();

    /** The two lowest bits hold the location type: 0 none, 1 POI, 2 polygon, 3 item. */
    public int flags;

    private transient TreeMap<Integer, Floor> floorsByZIndex;
    private transient MPLocation mpLocation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Point getAnchor() {
        return anchor;
    }

    @Override
    public Point getPosition() {
        return anchor;
    }

    @Override
    public boolean isInside(Point point) {
        return geometry != null && geometry.isInside(point);
    }

    public boolean isInside(LatLng latLng) {
        return geometry != null && geometry.isInside(latLng);
    }

    /** Indexes the floors by z-index and gives each its building. */
    public final void indexFloors() {
        floorsByZIndex = new TreeMap<>();
        for (Floor floor : floorList) {
            floor.setBuildingId(id);
            floor.setBuildingAdminID(administrativeId);
            floorsByZIndex.put(floor.getZIndex(), floor);
        }
    }

    /** The building as a location of the given venue. */
    public final MPLocation getMPLocation(String venueId) {
        if (mpLocation == null) {
            MPLocation.Builder builder = new MPLocation.Builder(id)
                    .setName(name)
                    .setCategories(Collections.singletonList("building"))
                    .setVenue(venueId)
                    .setBuilding(administrativeId)
                    .setGeometry(geometry)
                    .setLocationType("building")
                    .setFloor(getDefaultFloorIndex() == Floor.NO_FLOOR_INDEX ? Floor.DEFAULT_GROUND_FLOOR_INDEX : getDefaultFloorIndex())
                    .setStatus(status);
            builder.location.properties.anchor = anchor;
            mpLocation = builder.build();
        }
        return mpLocation;
    }

    public Map<Integer, Floor> getFloorsByZIndex() {
        if (floorsByZIndex == null) {
            indexFloors();
        }
        return floorsByZIndex;
    }

    public List<Floor> getFloors() {
        return new ArrayList<>(getFloorsByZIndex().values());
    }

    public boolean hasFloorIndex(int zIndex) {
        return getFloorsByZIndex().containsKey(zIndex);
    }

    public Floor getFloorByZIndex(int zIndex) {
        return getFloorsByZIndex().get(zIndex);
    }

    public int getDefaultFloorIndex() {
        return defaultFloor != null ? defaultFloor : Floor.NO_FLOOR_INDEX;
    }

    public Floor getDefaultFloor() {
        return getFloorByZIndex(getDefaultFloorIndex());
    }
}
