package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** How a location is drawn: its icon (an image URL or asset id) and the icon's size. */
public class DisplayRule {
    @SerializedName("icon")
    public String icon;
    @SerializedName("imageSize")
    public ImageSize imageSize;
}
