package com.quadarix.mapssdk;

interface OnLocationSelectedListener {
    void onLocationSelected(MPLocation location);
}
