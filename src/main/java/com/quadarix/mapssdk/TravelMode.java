/*
 * Maps travel-mode strings to small integer vehicle codes. The String constants name the modes,
 * the deprecated TRAVEL_MODE_ aliases point at the same values, and toVehicle turns any of these
 * strings, in any letter case, into one of the VEHICLE_ ints.
 */
package com.quadarix.mapssdk;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class TravelMode implements MPModelBase{

    public static final String WALKING = "WALKING";
    public static final String BICYCLING = "BICYCLING";
    public static final String TRANSIT = "TRANSIT";
    public static final String DRIVING = "DRIVING";
    //Deprecating these.
    @Deprecated
    public static final String TRAVEL_MODE_WALKING = WALKING;
    @Deprecated
    public static final String TRAVEL_MODE_BICYCLING = BICYCLING;
    @Deprecated
    public static final String TRAVEL_MODE_TRANSIT = TRANSIT;
    @Deprecated
    public static final String TRAVEL_MODE_DRIVING = DRIVING;

    public static final int VEHICLE_WALKING = 0;
    public static final int VEHICLE_BICYCLING = 1;
    public static final int VEHICLE_DRIVING = 2;
    public static final int VEHICLE_TRANSIT = 3;
    public static final int VEHICLE_NONE = 4;
    /**
     * SOURCE retention means the compiler discards this annotation, so it only marks int
     * parameters or fields in source as holding a VEHICLE_ value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Vehicle{}

    /**
     * Converts a travel mode string to its vehicle value.
     * @param travelMode The travel mode string to convert.
     * @return An int presenting what travel mode is requested.
     */
    public static int toVehicle(String travelMode) {
        // Null, empty, unknown and "walking" inputs all fall through to this default; VEHICLE_NONE
        // is never returned here.
        int travelType = VEHICLE_WALKING; //Defaulting to WALKING

        if (!TextUtils.isEmpty(travelMode)) {
            // Locale.ROOT keeps the upper-casing locale-independent, so "driving" becomes
            // "DRIVING" and maps to 2.
            switch (travelMode.toUpperCase(Locale.ROOT)) {
                case TRANSIT:
                    travelType = VEHICLE_TRANSIT;
                    break;
                case DRIVING:
                    travelType = VEHICLE_DRIVING;
                    break;
                case BICYCLING:
                    travelType = VEHICLE_BICYCLING;
                    break;
                default:
                    break;
            }
        }
        return travelType;
    }
}
