package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** A map style of a venue: the folder of its tiles. */
public class MapStyle {
    @SerializedName("folder")
    private String folder;

    public String getFolder() {
        return folder;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapStyle && folder != null && folder.equals(((MapStyle) o).folder);
    }

    @Override
    public int hashCode() {
        return folder != null ? folder.hashCode() : 0;
    }
}
