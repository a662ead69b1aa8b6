package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Database entity for storing opens made locally which have not been yet reported to the server
 */
@DatabaseTable(tableName = "DatabaseSiteOpeningReports")
class DatabaseSiteOpeningReport {
    /**
     * Report times are ISO-8601 in UTC with a literal Z. The instance is shared, so formatting
     * locks on it.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        timestampFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT+0"));
    }

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "site_id", canBeNull = false)
    private String siteId;

    /**
     * Kept as epoch milliseconds, independent of the formatter's zone.
     */
    @DatabaseField(columnName = "Timestamp", canBeNull = false, dataType = DataType.DATE_LONG)
    private Date reportDate;

    @DatabaseField(columnName = "OpenResponseData", dataType = DataType.BYTE_ARRAY)

    private byte[] receivedMessage;

    @Deprecated
    public DatabaseSiteOpeningReport() {
        //ORMLite needs this
    }

    /**
     * Create a report out of site ID and message received from the lock
     *
     * @param siteId       site ID in which the opening took place
     * @param lockResponse the received response, its "extra" bytes are stored
     */
    public DatabaseSiteOpeningReport(String siteId, LockOpenResponse lockResponse) {
        this.siteId = siteId;
        // Creation time of the report; this is the Timestamp sent to the server.
        reportDate = new Date();
        // Only the response's extra bytes are kept, and toJson sends them hex-encoded.
        receivedMessage = lockResponse.extra;
    }

    /**
     * Get JSON representation of the data for POSTing to the server
     *
     * @return request data in JSON format
     */
    public final JSONObject toJson() {
        // A failed put is logged and the partly filled object is still returned.
        JSONObject result = new JSONObject();

        try {
            result.put("SiteID", siteId);
            synchronized (timestampFormat) {
                result.put("Timestamp", timestampFormat.format(reportDate));
            }
            result.put("OpeningsData", HexManager.byteArrayToString(receivedMessage));
        } catch (JSONException jse) {
            jse.printStackTrace();
        }

        return result;
    }
}
