package com.quadarix.mapssdk;

/** A pending icon of a location, with the size it is drawn at. */
final class IconRequest {
    public final String locationId;
    public int width;
    public int height;

    public IconRequest(String locationId) {
        this.locationId = locationId;
    }
}
