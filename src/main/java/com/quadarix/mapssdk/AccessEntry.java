package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user roles that a route graph node or edge is restricted to. */
final class AccessEntry {
    @SerializedName("index")
    public int index;
    @SerializedName("roles")
    public List<String> roles;
}
