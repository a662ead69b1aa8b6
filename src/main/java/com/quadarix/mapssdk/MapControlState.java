/*
 * Holds the mutable state of one MapControl: venue, building, floors, selection, user position,
 * change flags and clusters, plus the GoogleMapHolder it creates. Setters store the new value and
 * pass its effects outward. A position reaches the floor selector and position dot on the main
 * thread, a building change reaches the camera-target building listener, and selection toggles the
 * location's selected flag.
 */
package com.quadarix.mapssdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class MapControlState {
    public static final String logTag = "bv";
    public final List<MPLocationCluster> clusters = new ArrayList<>();
    public final List<MPLocation> locations;
    public final GoogleMapHolder mapHolder;
    @NonNull
    public final MapControl mapControl;
    public PositionResult positionResult;
    public Venue venue;
    public Building building;
    public boolean venueChanged;
    public boolean buildingChanged;
    public boolean locationChanged;
    public boolean zoomChanged;
    public boolean trackingEnabled;
    public int previousFloor;
    public int currentFloor;
    public boolean floorChanged;
    public boolean routeActive;
    public MPLocation selectedLocation;
    public boolean clusterMode;

    public MapControlState(@NonNull MapControl mapControl) {

        this.mapControl = mapControl;
        this.locations = new ArrayList<>();
        // Both floors start at Integer.MAX_VALUE, the same value updateUserPosition uses for a
        // position without a floor.
        this.previousFloor = Integer.MAX_VALUE;
        this.currentFloor = Integer.MAX_VALUE;

        this.mapHolder = new GoogleMapHolder(mapControl);
    }

    /**
     * Does nothing without a map context or GoogleMap. A null position, or one without a floor,
     * shows floor 0 on the selector, and the position dot is updated with the position as given,
     * null included.
     */
    private void updateUserPosition(final PositionResult position) {

        if (mapControl.getMapContext() == null) {
            return;
        }

        if (mapHolder.googleMap != null) {
            TaskRunner.runOnMainThread(() -> {
                boolean isFloorKnown = position != null && position.hasFloor();
                int floor = isFloorKnown ? position.getFloor() : Integer.MAX_VALUE;
                FloorSelectionController selectionController = mapControl.floorHandler.selectionController;
                FloorSelectorInterface floorSelector = selectionController.selectorView;
                if (floorSelector != null) {
                    floorSelector.setUserPositionFloor(isFloorKnown ? floor : 0);
                }

                //update position dot
                mapControl.positionDot.update(position);
            });
        }
    }

    public final void setSelectedLocation(final MPLocation location) {
        if (location != null) {
            selectedLocation = location;
            location.setSelected(true, false);

        } else {
            if (selectedLocation != null) {
                selectedLocation.setSelected(false, false);
            }
            selectedLocation = null;
        }
    }

    public final void setFloor(final int floor) {
        // Calling setFloor(1) then setFloor(2) leaves previousFloor 1 and currentFloor 2; the
        // first call ever leaves previousFloor at Integer.MAX_VALUE.
        this.previousFloor = this.currentFloor;
        this.currentFloor = floor;
    }

    public final void setBuilding(Building building) {

        // Changes are detected by id, with null mapped to a fixed placeholder id. Swapping in
        // another building with the same id updates the field without notifying the listener.
        String currentBuildingId = (building != null) ? building.getId() : "";

        String previousBuildingId = "";
        if (this.building != null) {
            previousBuildingId = this.building.getId();
        }
        this.building = building;
        // Notify building change
        if (!currentBuildingId.equals(previousBuildingId)) {

            OnBuildingFoundAtCameraTargetListener buildingFoundListener = mapControl.eventListeners.buildingFoundListener;

            if (buildingFoundListener != null) {
                buildingFoundListener.onBuildingFoundAtCameraTargetListener(building);

            }
        }
    }

    public final void setPositionResult(PositionResult positionResult) {
        this.positionResult = positionResult;
        this.updateUserPosition(positionResult);
    }
}
