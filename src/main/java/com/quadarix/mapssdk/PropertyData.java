/*
 * Gson-mapped record of a map location's properties, filled from the JSON keys named in each
 * SerializedName, with the remaining data coming from GeoData. Any key absent from the JSON leaves
 * its field null; bookable, activeTo and activeFrom are boxed types, so an absent key stays null
 * rather than becoming false or 0.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PropertyData extends GeoData implements MPModelBase {
    @SerializedName("categories")
    public HashMap<String, String> categories;
    @SerializedName("type")
    public String type;
    @SerializedName("aliases")
    public String[] aliases;
    @SerializedName("name")
    public String name;
    @SerializedName("externalId")
    public String externalId;
    @SerializedName("description")
    public String description;
    @SerializedName("contact")
    public HashMap<String, DataField> contact;
    @SerializedName("fields")
    public HashMap<String, DataField> fields;
    @SerializedName("bookable")
    public Boolean bookable;
    @SerializedName("anchor")
    public Point anchor;
    @SerializedName("venue")
    public String venue;
    @SerializedName("floor")
    public String floor;
    @SerializedName("floorName")
    public String floorName;
    @SerializedName("building")
    public String building;
    @SerializedName("locationType")
    public String locationType;
    @SerializedName("displayRule")
    public DisplayRule displayRule;
    @SerializedName("imageURL")
    public String imageurl;
    @SerializedName("activeTo")
    public Long activeTo;
    @SerializedName("activeFrom")
    public Long activeFrom;

    public PropertyData() {}

    /**
     * Turns each two-character backslash-n sequence in the stored text into a real line break, so
     * "Hall\nB" with a literal backslash displays on two lines; a null name is returned unchanged.
     */
    public String getName() {
        if (name != null)
            return name.replace("\\n", "\n");
        return name;
    }
}
