package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.List;

interface OnDataSourceLocationsReadyListener {
    void onLocationsReady(List<MPLocation> pois, List<MPLocation> polygons, List<String> itemIds, MIError error);
}
