/*
 * Gson-mapped gateway settings, read from JSON under the names in the annotations: backend URLs, a
 * session token and authentication details.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

class GatewayConfig
{

    public static final String            TAG = "as";

    @SerializedName( "backendUrls" )
    public String[]                       backendUrls;
    @SerializedName( "sessionToken" )
    public String                         sessionToken;
    @SerializedName( "authRequired" )
    public boolean                        authRequired;
    @SerializedName( "authIssuer" )
    public String                         authIssuer;
    @SerializedName( "authClients" )
    public List<MPAuthClient>             authClients;


    @Override
    public String toString()
    {
        // Only the backend URLs and the session token appear in the string; the three auth fields
        // are left out.
        return "MPGateway{" +
                "mBackendUrls=" + Arrays.toString( backendUrls ) +
                ", mSessionToken='" + sessionToken + '\'' +
                '}';
    }
}
