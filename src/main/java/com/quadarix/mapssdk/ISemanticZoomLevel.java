package com.quadarix.mapssdk;

interface ISemanticZoomLevel {
    void setFloor(int zIndex);
}
