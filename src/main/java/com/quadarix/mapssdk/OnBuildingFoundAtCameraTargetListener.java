package com.quadarix.mapssdk;

interface OnBuildingFoundAtCameraTargetListener {
    void onBuildingFoundAtCameraTargetListener(Building building);
}
