/*
 * Wraps a GoogleMap and keeps snapshots of its camera position and projection, which getZoom and
 * getVisibleBounds read instead of querying the map. setGoogleMap takes the first snapshots and
 * applies the SDK map style and UI settings. After that, callers must invoke updateCameraPosition
 * and updateProjection whenever the camera moves, or the getters report stale values.
 */
package com.quadarix.mapssdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

class GoogleMapHolder {
    public static final String logTag = "bu";
    public float lastZoom;
    public CameraPosition cameraPosition;
    public Projection projection;
    public GoogleMap googleMap;
    public LatLng lastCenter;
    @NonNull
    private MapControl mapControl;

    public GoogleMapHolder(MapControl mapControl) {
        this.mapControl = mapControl;
    }

    /**
     * A null map only clears the reference; both update methods dereference the map, so they need
     * a non-null one.
     */
    public final void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;

        if (this.googleMap != null) {
            updateCameraPosition();
            updateProjection();
            Context context = mapControl.getMapContext();
            if (context != null) {
                this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.misdk_map_style));
            }
            UiSettings settings = this.googleMap.getUiSettings();
            settings.setMapToolbarEnabled(false);
            settings.setIndoorLevelPickerEnabled(false);
        }
    }

    /**
     * An IllegalStateException from the projection is logged and turned into null.
     */
    public final @Nullable LatLngBounds getVisibleBounds() {
        try {
            return projection.getVisibleRegion().latLngBounds;
        } catch (IllegalStateException ex) {
            dbglog.LogW(logTag, "IllegalStateException caught: " + ex.getMessage());
        }

        return null;
    }


    // Updates the values for the camera position and transformations.
    public final void updateCameraPosition() {
        cameraPosition = googleMap.getCameraPosition();
    }

    public final void updateProjection() {
        projection = googleMap.getProjection();

    }


    /**
     * Defaults to 15 until a camera position has been cached.
     */
    public final float getZoom() {
        if (cameraPosition != null)
            return cameraPosition.zoom;
        return 15f;
    }

}
