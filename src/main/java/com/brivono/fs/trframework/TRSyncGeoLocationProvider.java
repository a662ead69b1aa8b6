/*
 * Provides a Location and a sync radius, an Integer that may be null.
 */
package com.brivono.fs.trframework;

import android.location.Location;

public interface TRSyncGeoLocationProvider {

    Location getLocation();
    Integer getSyncRadius();
}
