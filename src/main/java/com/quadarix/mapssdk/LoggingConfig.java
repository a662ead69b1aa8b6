/*
 * Gson-mapped switch for event logging; it stays false unless the JSON sets it.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

final class LoggingConfig
{
    @SerializedName("eventLoggingEnabled")
    public boolean    eventLoggingEnabled;

    public LoggingConfig() {
    }
}
