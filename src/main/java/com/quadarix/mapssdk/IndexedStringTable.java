package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** Attribute names of route graph data, and for each the table of its values. */
final class IndexedStringTable {
    @SerializedName("keys")
    public String[] keys;
    @SerializedName("values")
    public String[][] values;
}
