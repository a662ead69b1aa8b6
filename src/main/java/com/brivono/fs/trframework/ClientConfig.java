package com.brivono.fs.trframework;

import android.content.Context;

/** How a device session connects, and what it does once connected. */
public final class ClientConfig {

    public final Context context;
    public long connectTimeoutMillis = 60000L;
    public long readTimeoutMillis = 10000L;
    public int maxRetries = 5;
    public long retryBackoffMillis = 500L;
    public int maxConcurrent = 2;
    public TRSyncGeoLocationProvider geoLocationProvider;
    public BrokerCommand commandType;
    public CrossScriptTask task;
    public TRDevice device;
    public String authToken;
    /** ConnectionState.code of the session when the operation began. */
    public int initialState;

    public ClientConfig(Context context) {
        this.context = context;
    }

    public ClientConfig copy() {
        ClientConfig c = new ClientConfig(context);
        c.connectTimeoutMillis = connectTimeoutMillis;
        c.readTimeoutMillis = readTimeoutMillis;
        c.maxRetries = maxRetries;
        c.retryBackoffMillis = retryBackoffMillis;
        c.maxConcurrent = maxConcurrent;
        c.geoLocationProvider = geoLocationProvider;
        c.commandType = commandType;
        c.task = task;
        c.device = device;
        c.authToken = authToken;
        c.initialState = initialState;
        return c;
    }
}
