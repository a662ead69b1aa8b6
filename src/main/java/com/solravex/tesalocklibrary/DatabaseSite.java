package com.solravex.tesalocklibrary;

import android.content.Context;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persisted site row; updateFromJson merges server notifications into it and reports whether
 * anything changed, so callers know when to save it.
 */
@DatabaseTable(tableName = "sites")
class DatabaseSite {

    /**
     * Shared parser for the server's "yyyy-MM-dd HH:mm" strings; SimpleDateFormat is not
     * thread-safe, so every parse below locks on this instance.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    static {
        // Strings are read as UTC rather than the device zone, so the same string gives the same
        // instant on every device.
        dateTimeFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT+0"));
    }

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "remote_id", unique = true, canBeNull = false)
    private String remoteId;

    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;

    @DatabaseField(columnName = "overridden_name", canBeNull = true)
    private String overriddenName;

    @DatabaseField(columnName = "header_logo", canBeNull = true)
    private String headerLogo;

    @DatabaseField(columnName = "has_loaded_header_logo", canBeNull = false, defaultValue = "false")
    private Boolean hasLoadedHeader;

    @DatabaseField(columnName = "hidden", canBeNull = false, defaultValue = "false")
    private Boolean isHidden;

    @DatabaseField(columnName = "type", canBeNull = true)
    private Integer type;

    @DatabaseField(columnName = "crossScriptLink", canBeNull = true)
    private String crossScriptLink;

    @DatabaseField(columnName = "hasLoadedCrossScript", canBeNull = false, defaultValue =
            "false")
    private Boolean hasLoadedCrossScript;

    @DatabaseField(columnName = "key", canBeNull = true)
    private String openKey;

    @DatabaseField(columnName = "ota_key", canBeNull = true)
    private String otaKey;

    @DatabaseField(columnName = "cross_scr", canBeNull = true, dataType = DataType.BYTE_ARRAY)
    private byte[] crossScript;

    /**
     * Stored as text in the same pattern, so seconds and milliseconds are not kept.
     */
    @DatabaseField(columnName = "start_date", dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm")
    private Date startDate;

    @DatabaseField(columnName = "end_date", dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm")
    private Date endDate;

    @DatabaseField(columnName = "user_name", canBeNull = true)
    private String userName;

    @DatabaseField(columnName = "card_info", canBeNull = true)
    private String cardInfo;

    @DatabaseField(columnName = "deleted", canBeNull = false, defaultValue = "false")
    private Boolean isDeleted;

    /**
     * Zero means no notification of this kind has been recorded yet; isNewerNotification then
     * accepts any incoming one.
     */
    @DatabaseField(columnName = "full_notification_timestamp", canBeNull = true, defaultValue =
            "0")
    private long lastFullNotificationTimestamp;

    @DatabaseField(columnName = "partial_notification_timestamp", canBeNull = true, defaultValue =
            "0")
    private long lastPartialNotificationTimestamp;

    @Deprecated
    public DatabaseSite() {
        // needed for ORM lite
    }

    /**
     * Create a site out of the information received from the server
     *
     * @param context the context from where it is called
     * @param data    JSON with info from server
     * @throws JSONException if JSON does not have attributes expected
     */
    public DatabaseSite(Context context, JSONObject data) throws JSONException {
        // fromDeletion is false, so a new site starts as not deleted.
        updateFromJson(context, data, false);
    }

    /**
     * Check whether request is for a cleaning of the DB
     *
     * @param data information about the site in JSON format
     * @return true if a DB clean is requested
     */
    public static boolean isCleanDbRequested(JSONObject data) {
        try {
            // A missing key gives false; a value that cannot be read as a boolean is logged and
            // also gives false.
            return data.has("clean_db") && data.getBoolean("clean_db");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return the remote site ID
     */
    public final String getRemoteId() {
        return remoteId;
    }

    /**
     * @return the id of the site
     */
    public final int getId() {
        return id;
    }

    /**
     * @return the site name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the overridden name of the site, may be null
     */
    public final String getOverriddenName() {
        return overriddenName;
    }

    /**
     * Gets the logo of the site
     *
     * @return the path to the site logo picture
     */
    public final String getHeaderLogo() {
        return headerLogo;
    }

    /**
     * Mark that this site's header logo has loaded correctly
     */
    public final void markHeaderLoaded() {
        hasLoadedHeader = true;
    }

    /**
     * @return true if the header logo of this site has been loaded
     */
    public final boolean isHeaderLoaded() {
        return hasLoadedHeader != null && hasLoadedHeader;
    }

    /**
     * Gets the type of the site, taken from the "app_id" value
     *
     * @return the type, can be null
     */
    public final Integer getType() {
        return type;
    }

    /**
     * @return the cross script link, null in case there is no cross script to download
     */
    public final String getCrossScriptLink() {
        return crossScriptLink;
    }

    /**
     * Clear the cross script link value. Done after a successful downloading of the file
     */
    public final void clearCrossScriptLink() {
        crossScriptLink = null;
    }

    /**
     * @return the opening key of the site
     */
    public final String getOpenKey() {
        return openKey;
    }

    /**
     * @return the downloaded cross script as a byte array
     */
    public final byte[] getCrossScript() {
        return crossScript;
    }

    /**
     * The beginning of the time window during which this site is accessible
     *
     * @return Date object set from remote service
     */
    public final Date getStartDate() {
        return startDate;
    }

    /**
     * The ending of the time window during which this site is accessible
     *
     * @return Date object set from remote service
     */
    public final Date getEndDate() {
        return endDate;
    }

    /**
     * The name of the user assigned to this site
     *
     * @return user name string
     */
    public final String getUserName() {
        return userName;
    }

    /**
     * Get the card info; may be null.
     *
     * @return card info value
     */
    public final String getCardInfo() {
        return cardInfo;
    }

    /**
     * Update own data based on a JSON from the server
     *
     * @param context      the context from where it is called
     * @param data         JSON with info from server
     * @param fromDeletion mark whether the site is deleted
     * @return true if anything has changed
     * @throws JSONException if JSON does not have attributes expected
     */
    public final boolean updateFromJson(Context context, JSONObject data, boolean fromDeletion) throws
            JSONException {
        //mark is this is from full resetting notification
        boolean isFullReset = data.has("type") && data.getString("type").equals
                ("0");

        boolean hasChanged = false;
        long timestamp;
        boolean isNotificationOutdated = false;
        try {
            // A missing or unreadable timestamp skips this bookkeeping, but the rest of the update
            // still runs.
            timestamp = data.getLong("timestamp");
            // Partial notifications advance only the partial timestamp; full resets and deletions
            // advance both.
            if (!isFullReset && !fromDeletion) {
                lastPartialNotificationTimestamp = timestamp;
            } else {
                // if notification for full reset arrives when we have partials newer than it
                // ignore it
                if (lastPartialNotificationTimestamp > timestamp && lastFullNotificationTimestamp <
                        timestamp) {
                    isNotificationOutdated = true;
                }
                // Both timestamps move even for an outdated reset. Example: full 100, partial 150,
                // reset at 120 is outdated, and both become 120.
                lastFullNotificationTimestamp = timestamp;
                lastPartialNotificationTimestamp = timestamp;
            }
            // Recording a timestamp alone counts as a change, so the row is saved.
            hasChanged = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An outdated full reset leaves the deletion flag, ids, name, type, logo and card info
        // untouched.
        if (!isNotificationOutdated) {
            if (isDeleted == null) {
                isDeleted = false;
                hasChanged = true;
            }
            // The flag follows fromDeletion, so a later non-deletion update revives a deleted
            // site.
            hasChanged |= isDeleted != fromDeletion;
            isDeleted = fromDeletion;

            // site_id and site_name are required; a missing one throws out of the method after the
            // timestamps above have already changed.
            hasChanged |= !data.getString("site_id").equals(remoteId);
            remoteId = data.getString("site_id");

            boolean siteNameHasChanged;
            siteNameHasChanged = !data.getString("site_name").equals(name);
            hasChanged |= siteNameHasChanged;
            // A new server name clears any local override.
            if (siteNameHasChanged) {
                name = data.getString("site_name");
                overriddenName = null;
            }
            try {
                Integer oldType = type;
                // A missing, null or -1 app_id keeps the previous type.
                if (data.has("app_id") && !data.isNull("app_id") && data.getInt("app_id") != -1) {
                    type = data.has("app_id") ? data.getInt("app_id") : null;
                }
                hasChanged |= !(oldType == null ? type == null : oldType.equals(type));
            } catch (NumberFormatException e) {
                hasChanged |= type != null;
                type = null;
            }
        }
        // Partial notifications leave the access fields alone. Deletions wipe the keys, dates and
        // cross script. Only a full reset that is not a deletion reloads them.
        if (!isFullReset || fromDeletion) {
            if (fromDeletion) {
                startDate = null;
                endDate = null;
                openKey = null;
                otaKey = null;
                crossScript = null;
                crossScriptLink = null;
                hasLoadedCrossScript = false;
            }
        } else {
            // An absent username keeps the stored one, while an explicit null clears it.
            if (data.has("username")) {
                if (!data.isNull("username")) {
                    hasChanged |= !data.getString("username").equals(userName);
                    userName = data.getString("username");
                } else {
                    hasChanged |= userName != null;
                    userName = null;
                }
            }

            // isNull is also true for an absent key, so a missing start_date clears the date. An
            // unparsable string keeps the old value.
            if (!data.isNull("start_date")) {
                String startDateString = data.getString("start_date");
                Date startDateConverted = null;
                synchronized (dateTimeFormat) {
                    try {
                        startDateConverted = dateTimeFormat.parse(startDateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (startDateConverted != null) {
                    // Compared as epoch milliseconds.
                    hasChanged |= startDate == null || startDate.getTime() != startDateConverted.getTime();
                    startDate = startDateConverted;
                }

            } else {
                hasChanged |= startDate != null;
                startDate = null;
            }

            // Same rules as start_date.
            if (!data.isNull("end_date")) {
                String endDateString = data.getString("end_date");
                Date endDateConverted = null;
                synchronized (dateTimeFormat) {
                    try {
                        endDateConverted = dateTimeFormat.parse(endDateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (endDateConverted != null) {
                    hasChanged |= endDate == null || endDate.getTime() != endDateConverted.getTime();
                    endDate = endDateConverted;
                }

            } else {
                hasChanged |= endDate != null;
                endDate = null;
            }

            // A missing or null tesa_key clears the open key.
            if (!data.isNull("tesa_key")) {
                String tesaKey = data.getString("tesa_key");
                hasChanged |= !tesaKey.equals(openKey);
                openKey = tesaKey;
            } else {
                hasChanged |= openKey != null;
                openKey = null;
            }
            // Only an absent ota_key clears it; any present value is stored as its string.
            if (data.has("ota_key")) {
                String otaKeyValue = data.getString("ota_key");
                hasChanged |= (otaKey == null || !otaKey.equals(otaKeyValue));
                otaKey = otaKeyValue;
            } else {
                hasChanged |= otaKey != null;
                otaKey = null;
            }

            // Every full reset carrying user_plan_id drops the stored script and schedules a new
            // download, even when the link is unchanged.
            if (data.has("user_plan_id") && !data.isNull("user_plan_id")) {
                String cSLink = data.getString("user_plan_id");
                hasChanged |= crossScriptLink == null || !crossScriptLink.equals(cSLink);
                crossScriptLink = cSLink;
                hasLoadedCrossScript = false;
                crossScript = null;

                // The job reads the pending site from the database, so it sees this link only
                // after the caller saves this row.
                TESALockLib.scheduleCrossScriptDownload(context, this);
            } else {
                // Clearing a link whose script was never stored does not set hasChanged.
                hasChanged |= crossScript != null;
                crossScript = null;
                crossScriptLink = null;
                hasLoadedCrossScript = false;
            }
        }

        if (!isNotificationOutdated) {
            if (data.has("site_logo") && !data.isNull("site_logo")) {
                String loadedLogo = data.getString("site_logo");
                // loadedLogo is never null here, so this is true only when the stored logo string
                // equals the incoming one; any mismatch starts a download.
                hasLoadedHeader = (headerLogo == null && loadedLogo == null) || (headerLogo != null
                        && loadedLogo != null && headerLogo.equals(loadedLogo));
                if (!hasLoadedHeader) {
                    // Stored before the download starts, so a later notification with the same
                    // logo does not fetch it again.
                    headerLogo = loadedLogo;
                    new SiteLogoDownloadTask(this, this, context).execute();
                    hasChanged = true;
                }
            } else {
                hasChanged |= headerLogo != null;
                headerLogo = null;
            }

            // An absent card_name clears the card info.
            if (data.has("card_name")) {
                String cardName = data.getString("card_name");
                hasChanged |= cardInfo == null || !cardInfo.equals(cardName);
                cardInfo = cardName;
            } else {
                hasChanged |= cardInfo != null;
                cardInfo = null;
            }
        }

        // A null hidden flag becomes false, so getIsHidden returns a value after any update.
        if (isHidden == null) {
            isHidden = false;
        }
        return hasChanged;
    }

    public final void markVisible() {
        isHidden = false;
    }

    public final Boolean getIsHidden() {
        return isHidden;
    }

    public final Boolean getHasLoadedCrossScript() {
        return hasLoadedCrossScript;
    }

    public final void markCrossScriptLoaded() {
        hasLoadedCrossScript = true;
    }

    public final boolean getIsDeleted() {
        return isDeleted;
    }

    public final void setHeaderLogo(String absolutePath) {
        headerLogo = absolutePath;
    }

    /**
     * Check whether this is a notification with timestamp later than the last full notification
     *
     * @param data incoming data
     * @return true if it has a timestamp newer than the last
     */
    public final boolean isNewerNotification(JSONObject data) {
        // Full resets compare against the last full timestamp, others against the last partial
        // one. Example: stored 200 and incoming 200 gives false. A missing timestamp counts as 0
        // and passes only while the stored value is 0.
        try {
            long comparisonValue;
            comparisonValue = data.has("type") && data.getString("type").equals("0") ?
                    this.lastFullNotificationTimestamp : this.lastPartialNotificationTimestamp;
            long incomingTimestamp = data.has("timestamp") ? data.getLong("timestamp") : 0L;
            return comparisonValue == 0 || incomingTimestamp > comparisonValue;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setCrossScript(byte[] crossScript) {
        this.crossScript = crossScript;
    }
}
