package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

/** A client that may sign in to the gateway. */
final class MPAuthClient {
    @SerializedName("clientId")
    public String clientId;
    @SerializedName("preferredIdpKey")
    public String preferredIdpKey;
}
