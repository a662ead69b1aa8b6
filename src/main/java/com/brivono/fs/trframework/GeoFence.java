/*
 * Holds a circular fence as a centre latitude and longitude plus a radius, and maps it to and from
 * the GpsLatitude, GpsLongitude and Radius JSON keys.
 */
package com.brivono.fs.trframework;

import org.json.JSONObject;

public final class GeoFence implements JsonSerializable {

    public Double latitude;
    public Double longitude;
    public Integer radius;

    public GeoFence() { }

    @Override
    public void fillFromJson(JSONObject jsonIn) {
        this.latitude = JsonHelper.getDouble(jsonIn, "GpsLatitude");
        this.longitude = JsonHelper.getDouble(jsonIn, "GpsLongitude");
        this.radius = JsonHelper.getInteger(jsonIn, "Radius");
    }

    /**
     * Writes the same three keys that fillFromJson reads, so the two round-trip.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonOut = new JSONObject();
        JsonHelper.putValue(jsonOut, "GpsLatitude", this.latitude);
        JsonHelper.putValue(jsonOut, "GpsLongitude", this.longitude);
        JsonHelper.putValue(jsonOut, "Radius", this.radius);
        return jsonOut;
    }
}
