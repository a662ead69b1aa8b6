package com.quadarix.mapssdk;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.quadarix.mapssdk.errors.MIError;
import com.quadarix.mapssdk.errors.MIErrorEnum;

import java.util.ArrayList;

/**
 * Joins the SDK's locations to a Google map: floor selection, clicks on the map (handed to
 * the app's listener with the locations under the click), selection, and the user's position.
 */
public class MapControl {
    public static final class FloorHandler {
        public FloorSelectionController selectionController;
    }

    public static final class EventListeners {
        public OnBuildingFoundAtCameraTargetListener buildingFoundListener;
    }

    /** Draws the user's position as a dot. */
    public final class PositionDot {
        private Circle dot;

        public void update(PositionResult position) {
            GoogleMap map = state.mapHolder.googleMap;
            if (position == null || map == null) {
                if (dot != null) {
                    dot.remove();
                    dot = null;
                }
                return;
            }
            if (dot == null) {
                dot = map.addCircle(new CircleOptions().center(position.getLatLng()).radius(1.5)
                        .fillColor(QuadaRix.getHighLightColor()).strokeColor(Color.WHITE));
            } else {
                dot.setCenter(position.getLatLng());
            }
        }
    }

    /** Stroke width in pixels of a highlighted location's outline. */
    public int highlightConfig = 4;
    public final FloorHandler floorHandler = new FloorHandler();
    public final EventListeners eventListeners = new EventListeners();
    public final PositionDot positionDot = new PositionDot();

    private final Context context;
    private final MapControlState state;
    private final MapControlConfig config;
    private OnMapClickListener mapClickListener;
    private boolean showInfoWindowOnClick = true;

    public MapControl(Context context) {
        this.context = context;
        this.state = new MapControlState(this);
        this.config = new MapControlConfig(this);
        this.floorHandler.selectionController = new FloorSelectionController(state::setFloor);
    }

    public Context getMapContext() {
        return context;
    }

    public void setGoogleMap(GoogleMap googleMap, View mapView) {
        state.mapHolder.setGoogleMap(googleMap);
        googleMap.setOnMapClickListener(this::onMapClick);
    }

    /** Ends setting up; the listener hears (on the main thread) whether the locations are there. */
    public void init(OnLoadingDataReadyListener listener) {
        config.initialized = true;
        MIError error = QuadaRix.isLocationDataReady() ? null : new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR);
        TaskRunner.runOnMainThread(() -> listener.onLoadingDataReady(error));
    }

    public void selectFloor(int floor) {
        floorHandler.selectionController.selectFloor(floor, true);
    }

    public void showInfoWindowOnClickedLocation(boolean show) {
        showInfoWindowOnClick = show;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        GoogleMap map = state.mapHolder.googleMap;
        if (map != null) {
            map.setOnMarkerClickListener(listener);
        }
    }

    private void onMapClick(LatLng latLng) {
        state.mapHolder.updateProjection();
        int floor = floorHandler.selectionController.getSelectedZIndex();
        TaskRunner.runOnLocationThread(() -> {
            SparseArray<MPLocation> allowed = new SparseArray<>();
            for (MPLocation location : new ArrayList<>(LocationManager.getInstance().fetchLocations())) {
                allowed.put(location.internalId, location);
            }
            new MapClickTask(latLng, state.mapHolder.projection, this::onLocationSelected, context, floor, allowed, mapClickListener).run();
        });
    }

    private void onLocationSelected(MPLocation location) {
        TaskRunner.runOnMainThread(() -> {
            state.setSelectedLocation(location);
            GoogleMap map = state.mapHolder.googleMap;
            if (showInfoWindowOnClick && map != null && location.getPoint() != null) {
                map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(location.getPoint().getLatLng()));
            }
        });
    }

    public void onLowMemory() {
        for (MPLocation location : new ArrayList<>(LocationManager.getInstance().fetchLocations())) {
            location.resetCache();
        }
    }

    public void onDestroy() {
        GoogleMap map = state.mapHolder.googleMap;
        if (map != null) {
            map.setOnMapClickListener(null);
            map.setOnMarkerClickListener(null);
        }
        positionDot.update(null);
        state.mapHolder.googleMap = null;
    }
}
