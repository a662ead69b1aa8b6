package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/**
 * @ignore
 * Base class, parent of the Data classes which may be stored as GeoJSON.
 */
public class GeoData {
    /// Status flag: location is active.
    public static final int LOCATION_STATUS_IS_ACTIVE       = 0x01;
    /// Are those data searchable?
    public static final int LOCATION_STATUS_IS_SEARCHABLE   = 0x02;


    /**
     * @ignore
     */
    @SerializedName("status")
    public Integer   status;
}
