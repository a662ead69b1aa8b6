package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/** Labels of a route graph node, by language. */
final class NodeLabel {
    @SerializedName("nodeIndex")
    public int nodeIndex;
    @SerializedName("labels")
    public HashMap<String, String> labels;
}
