/*
 * Gson-mapped number with optional display text and time zone, used by RouteLeg for distance,
 * duration and arrival or departure times. The one-argument constructor leaves text and timeZone
 * null, while the copy constructor takes all three fields from another instance.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

public class RouteProperty implements MPModelBase {
    @SerializedName("value")
    private float value;
    @SerializedName("text")
    private String text;
    @SerializedName("time_zone")
    private String timeZone;

    public RouteProperty(float value) {
        this.value = value;
    }

    public RouteProperty(float value, String text, String timeZone) {
        this.value = value;
        this.text = text;
        this.timeZone = timeZone;
    }

    public RouteProperty(RouteProperty other) {
        this.value = other.value;
        this.text = other.text;
        this.timeZone = other.timeZone;
    }

    public String getText() {
        return this.text;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Yields Object's default class-name-and-hash form, not the value.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
