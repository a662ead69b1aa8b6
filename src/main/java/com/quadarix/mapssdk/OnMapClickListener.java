package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OnMapClickListener {
    /** @return true when the click is consumed */
    boolean onMapClick(LatLng latLng, List<MPLocation> locations);
}
