package com.quadarix.mapssdk;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class CameraMover {
	
	/**
	 * Moves the camera to center on a new position. Will apply desired zoom if specified.
	 * @param map Map context
	 * @param lastPosition Camera position whose zoom, tilt and bearing are reused
	 * @param translationPoint Desired center of the map
	 * @param zoomOnMove Whether to animate the move
	 * @param zoom The desired zoom level; the current zoom is kept if not positive
	 * @param duration Duration of the animation, 0 means the default animation
	 * @param callback Callback invoked when the move has finished
	 */
	public static void moveCamera(GoogleMap map, CameraPosition lastPosition, Point translationPoint, boolean zoomOnMove, float zoom, int duration, GoogleMap.CancelableCallback callback) {

		// Missing input returns without moving the camera and without invoking the callback.
		if ( map == null || lastPosition == null || translationPoint == null ) {
			return;
		}

		LatLng location = translationPoint.getLatLng();
		// This throws a NullPointerException if the point has no LatLng.
		Preconditions.checkNotNull( location, "location must not be null." );

		// A zoom of 0 or less keeps the current zoom. For example, zoom 0 with a last zoom of 17
		// gives 17.
		float newZoom = zoom > 0 ? zoom : lastPosition.zoom;
        CameraPosition position = new CameraPosition(location, newZoom, lastPosition.tilt, lastPosition.bearing );

		if ( zoomOnMove ) {
			// A duration of 0 uses the animateCamera overload with the map's default duration.
			if (duration == 0) {
				map.animateCamera(CameraUpdateFactory.newCameraPosition(position),
						callback
				);
			} else {
				map.animateCamera(CameraUpdateFactory.newCameraPosition(position),
						duration,
						callback
				);
			}
		} else {
			map.moveCamera(
					CameraUpdateFactory.newCameraPosition( position )
			);
			
			// For an instant move, the callback runs synchronously and must not be null.
			callback.onFinish();
		}
    }
	
}
