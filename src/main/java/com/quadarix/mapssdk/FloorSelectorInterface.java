package com.quadarix.mapssdk;

import android.view.View;

import java.util.List;

/** A view that lists a building's floors and lets the user pick one. */
interface FloorSelectorInterface {
    View getView();

    void setOnFloorSelectionChangedListener(OnFloorSelectionChangedListener listener);

    void setList(List<Floor> floors);

    void show(boolean show, boolean animated);

    void setSelectedFloor(Floor floor);

    void setSelectedFloorByZIndex(int zIndex);

    void zoomLevelChanged(float zoom);

    boolean isAutoFloorChangeEnabled();

    void setUserPositionFloor(int zIndex);
}
