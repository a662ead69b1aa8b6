/*
 * Lists the kinds of URL resource groups, each with a display name and a folder; the folder is
 * null for TYPE_JSON, and "images" is shared by both image groups. SerializedName on each constant
 * lets Gson map JSON strings such as "Tiles" to the constant.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

public enum UrlResourceGroupType {
    @SerializedName("Json")
    TYPE_JSON("Json", null),

    @SerializedName("Images")
    TYPE_IMAGES("Images", "images"),

    @SerializedName("ExternalImages")
    TYPE_EXT_IMAGES("ExternalImages", "images"),

    @SerializedName("Tiles")
    TYPE_TILES("Tiles", "tiles"),

    ;

    @SerializedName("name")
    private String displayName;

    @SerializedName("folder")
    public String folder;


    UrlResourceGroupType(String displayName, String folder) {
        this.displayName = displayName;
        this.folder = folder;
    }
}
