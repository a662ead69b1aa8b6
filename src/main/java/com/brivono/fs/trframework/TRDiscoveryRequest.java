/*
 * Holds the settings for one device discovery run: RSSI filter levels, the averaging weight and
 * intent-to-open thresholds that TRDevice.update reads, timeouts and delegates. The constructor
 * starts from built-in defaults and, when a TRDatabase is available through
 * DatabaseHelper.instance, replaces most of them with stored values.
 */
package com.brivono.fs.trframework;

import com.adyen.checkout.card.DeviceDiscoveryDelegate;

public final class TRDiscoveryRequest {

    public interface TRDiscoveryDelegate {}

    public interface TRShouldAuthenticateDelegate {}

    public int rssiFilterLevel = -120;
    public int outOfRangeRssiFilterLevel = -130;
    /**
     * Weight of the previous average in TRDevice.update; 0.75 keeps three quarters of the old
     * value per reading.
     */
    public float rssiAverageParam = 0.75f;
    public float outOfRangeTimeout = 10.0f;
    public float updateFrequency = 1.0f;
    public float scanRestartWatchdog = 6.0f;
    public DeviceDiscoveryDelegate cardViewDelegate;
    public TRShouldAuthenticateDelegate shouldAuthenticateDelegate;
    public Object lambdaDelegate;
    /**
     * The smoothed RSSI a device must reach, and the time it must stay there, before
     * TRDevice.update reports it within the intent region; a zero in either disables that check.
     */
    public float intentToOpenRssi = -60.0f;
    public float intentToOpenTime = 1.0f;
    public long scanTimeout;
    public boolean filterByPermission = true;
    public String filterTag = null;
    public TRDiscoveryDelegate discoveryDelegate;
    public long startTime = 0;
    public Boolean includeOwnerPermissions = null;
    public TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;

    public TRDiscoveryRequest() {

        TRDatabase db;

        this.filterByPermission = true;
        this.filterTag = null;
        this.startTime = 0;
        this.includeOwnerPermissions = null;
        this.beaconLoggingMode = TRBeaconLoggingMode.Off;

        // Stored settings override the defaults only when DatabaseHelper.instance exists.
        if (null != (db = (TRDatabase) DatabaseHelper.instance)) {

            // Each call passes the field's own default as the fallback value.
            this.rssiFilterLevel = db.getInt("default_rssi_filter_level", -120);
            this.outOfRangeRssiFilterLevel = db.getInt("default_rssi_out_of_range_filter_level", -130);
            this.rssiAverageParam = db.getFloat("default_rssi_avg_param", 0.75f);
            this.outOfRangeTimeout = db.getFloat("default_out_of_range_timeout", 10.0f);
            this.updateFrequency = db.getFloat("default_update_frequencey", 1.0f);
            this.scanRestartWatchdog = db.getFloat("default_scan_restart_watchdog", 6.0f);
            this.intentToOpenRssi = db.getFloat("default_intent_to_open_rssi", -60.0f);
            this.intentToOpenTime = db.getFloat("default_intent_to_open_time", 1.0f);
            this.filterByPermission = db.getBoolean("default_filter_by_permission", true);

            TRConfig config = db.getConfig("beacon_logging_mode");
            // A missing config gives Off; a stored string that is not a TRBeaconLoggingMode
            // constant name makes valueOf throw IllegalArgumentException.
            this.beaconLoggingMode = TRBeaconLoggingMode.valueOf(config != null ? config.stringValue : "Off");

            config = db.getConfig("include_owner_permissions");
            if (config != null && null != config.intValue) {

                // Stays null unless a stored integer exists; 1 means true and any other value,
                // such as 0 or 2, means false.
                this.includeOwnerPermissions = (config.intValue == 1);
            }
        }
    }
}
