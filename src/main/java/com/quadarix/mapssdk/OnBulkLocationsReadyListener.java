package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.MIError;

import java.util.List;

interface OnBulkLocationsReadyListener {
    void onLocationsReady(List<List<MPLocation>> locations, MIError error);
}
