/*
 * Slides a map marker in a straight line from its current position to a new one over the given
 * duration. Each call starts a fresh animator running from 0 to 1, and on every frame the marker
 * is set to the start position plus that fraction of the latitude and longitude differences.
 */
package com.quadarix.mapssdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MarkerAnimator
{
    public static ValueAnimator animatorPrimary = new ValueAnimator();
    public static ValueAnimator animatorSecondary = new ValueAnimator();
    public static float sentinelValue = Float.MAX_VALUE;

    public static void animateMarker( Marker klmName, LatLng newPosition, long duration )
    {
            LatLng startPosition = klmName.getPosition();

            double diffLat = newPosition.latitude - startPosition.latitude;
            double diffLng = newPosition.longitude - startPosition.longitude;

            ValueAnimator valueAnimator = new ObjectAnimator();
            valueAnimator.setFloatValues( 0, 1 );
            valueAnimator.addUpdateListener( animation -> {
                float animProgress = animation.getAnimatedFraction();
                // Example: start latitude 10, target 20 and fraction 0.25 give 12.5, so the path
                // is linear in degrees.
                double lat = diffLat *  animProgress + startPosition.latitude;
                double lng = diffLng * animProgress + startPosition.longitude;
                klmName.setPosition( new LatLng(lat, lng) );
            });
            valueAnimator.setDuration( duration );
            valueAnimator.start();
    }
}
