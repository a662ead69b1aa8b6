package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

public class ImageSize {
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
}
