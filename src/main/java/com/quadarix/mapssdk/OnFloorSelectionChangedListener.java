package com.quadarix.mapssdk;

interface OnFloorSelectionChangedListener {
    void onFloorSelectionChanged(Floor floor);
}
