/*
 * Reacts to the end of the indoor data load that the fragment's status listener starts through
 * MapControl.init. On an error it shows the message; otherwise it installs map and marker click
 * handlers and then calls setupList to draw the first floor. All view work is posted to the host
 * activity's UI thread. Marker clicks read the room model that onFloorClick stored as the marker
 * tag.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quadarix.mapssdk.MPLocation;
import com.quadarix.mapssdk.OnLoadingDataReadyListener;
import com.quadarix.mapssdk.OnMapClickListener;
import com.quadarix.mapssdk.errors.MIError;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

import java.util.List;

class ChooseRoomMapLoadingListener implements OnLoadingDataReadyListener {

    /**
     * The fragment supplies the binding, the map control, the marker helper and the hotel color.
     */
    private final ChooseRoomMapFragment host;

    ChooseRoomMapLoadingListener(ChooseRoomMapFragment context){
        this.host = context;
    }

    @Override
    public void onLoadingDataReady(MIError loadingStatus) {
        if (loadingStatus != null) {
            host.showError(loadingStatus.message);
        } else {

            // The SDK's own info window is turned off, so the fragment's card is the only room
            // popup.
            host.mapControl.showInfoWindowOnClickedLocation(false);

            host.mapControl.setOnMapClickListener(new OnMapClickListener() {
                @Override
                public boolean onMapClick(LatLng latLng, List<MPLocation> list) {
                    // A tap on the map outside a marker hides both cards and clears the marker
                    // highlight.
                    host.getActivity().runOnUiThread(() -> {
                        host.showFullscreen();
                        host.binding.mapInfoWindowCard.setVisibility(View.GONE);
                        host.binding.disclaimerCard.setVisibility(View.GONE);
                        host.chooseRoomMapHelper.removeMarkerHighlight();
                    });
                    return true;
                }
            });

            host.mapControl.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    host.getActivity().runOnUiThread(() -> {
                        try{
                            host.showFullscreen();
                            host.chooseRoomMapHelper.removeMarkerHighlight();
                            // The highlight is cleared before the tapped marker is highlighted, so
                            // only one marker is highlighted at a time.
                            host.chooseRoomMapHelper.highlightMarker(marker);

                            AvailableRoomModel availableRoomModel = (AvailableRoomModel) marker.getTag();

                            // For a room that is not available, the disclaimer shows for 3000 ms;
                            // the delayed hide is skipped if the fragment is detached by then.
                            if(availableRoomModel.getType().equalsIgnoreCase("NotAvailable")){
                                if(host.getActivity() != null){
                                    host.binding.disclaimerCard.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(() -> {
                                        if (host.getActivity() == null) return;
                                        host.getActivity().runOnUiThread(() -> {
                                            host.binding.disclaimerCard.setVisibility(View.GONE);
                                        });
                                    },3000L);
                                }
                                host.binding.mapInfoWindowCard.setVisibility(View.GONE);
                            } else {
                                // Available rooms fill the card in the hotel color, and the camera
                                // zooms to 20.5 on the marker.
                                host.binding.mapInfoWindowCard.setRoom(availableRoomModel, Color.parseColor(host.getHotelColor()));
                                host.binding.mapInfoWindowCard.setVisibility(View.VISIBLE);

                                host.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),20.5f));
                                host.binding.disclaimerCard.setVisibility(View.GONE);
                            }
                        }catch(Exception e){
                            // Any failure, such as a missing tag or an unparsable hotel color,
                            // hides both cards.
                            host.binding.mapInfoWindowCard.setVisibility(View.GONE);
                            host.binding.disclaimerCard.setVisibility(View.GONE);
                        }
                    });

                    // Returning true marks the click as handled, which suppresses Google Maps'
                    // default camera move and info window.
                    return true;
                }
            });

            // Floors and markers are set up only after the click handlers are in place.
            host.getActivity().runOnUiThread(() -> {
                host.setupList();
            });
        }
    }
}
