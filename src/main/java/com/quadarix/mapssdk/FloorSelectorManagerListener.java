package com.quadarix.mapssdk;

interface FloorSelectorManagerListener {
    void onFloorSelected(Floor floor);
}
