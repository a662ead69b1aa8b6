package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** A named text value of a location or venue, such as a phone number. */
public class DataField {
    @SerializedName("text")
    public String text;
    @SerializedName("value")
    public String value;
}
