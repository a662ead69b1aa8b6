/*
 * Holds what the SDK knows about one discovered device: identity and access details from its auth
 * cookie, the advertising peripheral, and a smoothed signal strength. update is the main entry
 * point. It takes a fresh peripheral and cookie, copies the cookie fields, smooths RSSI with the
 * discovery request's weight, and decides whether the device has been close enough for long enough
 * to count as within the intent region, flagging entry and exit. toJson and readFromJson convert
 * the device to and from JSON, and the Parcelable methods carry that JSON as a single string.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**************************************************************************************************
 * TRDevice
 *
 * This class represents a device that has been discovered by the TRFramework SDK.
 *
 **************************************************************************************************/
public final class TRDevice implements Parcelable {

    //region - Fields
    public String serialNumber;
    public String deviceName;
    public String deviceDescription;
    /**
     * Raw RSSI from the latest update, or -127 when no peripheral was given.
     */
    public Integer lastRssiValue;
    /**
     * Exponentially smoothed RSSI computed in update; RssiComparator sorts devices by this value.
     */
    public Integer averageRssiValue;
    public String  accessCategory;
    public String  accessCategoryDescription;
    public Long    accessStartDate;
    public Long    accessEndDate;
    public String ownerName;
    public Long   firstSeenTime;
    public Long   lastUpdated;
    /**
     * Set from the peripheral's crc, and only when the peripheral reports ready.
     */
    public long   brokerSystemCode;
    /**
     * The three intent flags are recomputed on every update; the enter and exit flags are true
     * only on the update where the state changes.
     */
    public boolean isWithinIntentRegion;
    public boolean didEnterIntentRegion;
    public boolean didExitIntentRegion;
    /**
     * Set to true by the no-argument constructor; the Parcel constructor takes it from the JSON
     * instead.
     */
    public Boolean isNew;
    public Long permissionId;
    public String  permissionName;
    public String  permissionDescription;
    public String  cardCategoryName;
    public String  cardCategoryDescription;
    public String   setId;
    public Double   latitude;
    public Double   longitude;
    /**
     * Final and owned by the device: update and readFromJson clear and refill it in place rather
     * than replacing it.
     */
    public final HashMap<String, String> metaData = new HashMap<>();
    public CookieRecord authCookie;
    public TRPeripheral peripheral;
    /**
     * Time at which the smoothed RSSI first reached the intent threshold in the current stretch
     * above it; reset to null when the average drops below the threshold or the thresholds are
     * zero.
     */
    public Long   rssiAboveThresholdSince;
    /** When the app last acted on the device (an open or clock update ended). */
    public Long lastActionTime;
    /**
     * update only ever sets isKop and isKdp to true, from the cookie type code; only readFromJson
     * can set them back to false.
     */
    public boolean hasKdp = false;
    public boolean hasKop = false;
    public boolean isKdp = false;
    public boolean isKop = false;
    //endregion

    //region - Constructor
    public TRDevice() {

        //
        // A device created with new is always marked as new until we explicitly tell it otherwise.
        //
        this.isNew = Boolean.TRUE;
    }
    //endregion

    //region - Implementations
    public final void readFromJson(JSONObject json) {

        // Reads back the keys toJson writes. firstSeenTime, rssiAboveThresholdSince and
        // lastActionTime are not part of this JSON, so they keep whatever value the object already
        // had.
        this.serialNumber = JsonHelper.getString(json, "serialNumber");
        this.deviceName = JsonHelper.getString(json, "deviceName");
        this.deviceDescription = JsonHelper.getString(json, "deviceDescription");
        this.lastRssiValue = JsonHelper.getInteger(json, "lastRssiValue");
        this.averageRssiValue = JsonHelper.getInteger(json, "averageRssiValue");
        this.accessCategory = JsonHelper.getString(json, "accessCategory");
        this.accessCategoryDescription = JsonHelper.getString(json, "accessCategoryDescription");
        this.accessStartDate = JsonHelper.getLong(json, "accessStartDate");
        this.accessEndDate = JsonHelper.getLong(json, "accessEndDate");
        this.ownerName = JsonHelper.getString(json, "ownerName");
        this.lastUpdated = JsonHelper.getLong(json, "lastUpdated");
        this.permissionId = JsonHelper.getLong(json, "permissionId");
        this.permissionName = JsonHelper.getString(json, "permissionName");
        this.permissionDescription = JsonHelper.getString(json, "permissionDescription");
        this.cardCategoryName = JsonHelper.getString(json, "cardCategoryName");
        this.cardCategoryDescription = JsonHelper.getString(json, "cardCategoryDescription");
        this.setId = JsonHelper.getString(json, "setId");
        this.latitude = JsonHelper.getDouble(json, "latitude");
        this.longitude = JsonHelper.getDouble(json, "longitude");
        this.isNew = JsonHelper.getBoolean(json, "isNew");
        this.brokerSystemCode = JsonHelper.getLong(json, "brokerSystemCode");
        this.isWithinIntentRegion = JsonHelper.getBoolean(json, "isWithinIntentRegion");
        this.didEnterIntentRegion = JsonHelper.getBoolean(json, "didEnterIntentRegion");
        this.didExitIntentRegion = JsonHelper.getBoolean(json, "didExitIntentRegion");

        this.hasKdp = JsonHelper.getBoolean(json, "has_kdp");
        this.hasKop = JsonHelper.getBoolean(json, "has_kop");
        this.isKdp = JsonHelper.getBoolean(json, "is_kdp");
        this.isKop = JsonHelper.getBoolean(json, "is_kop");

        // The cookie travels as a hex string of its raw bytes; a cookie is rebuilt only when
        // decoding yields bytes, otherwise authCookie keeps its previous value.
        byte[] cookieBytes = CodecUtils.hexStringToBytes(JsonHelper.getString(json, "authCookie"));
        if (null != cookieBytes) {
            this.authCookie = new CookieRecord();
            this.authCookie.parseBytes(cookieBytes);
        }

        // Unlike the cookie, peripheral is always reassigned, so a JSON without a peripheral
        // object clears it.
        TRPeripheral peripheral = null;
        JSONObject child = JsonHelper.getObject(JSONObject.class, json, "peripheral");
        if (null != child) {
            peripheral = new TRPeripheral();
            peripheral.fillFromJson(child);
        }
        this.peripheral = peripheral;

        HashMap<String, String> md = null;
        child = JsonHelper.getObject(JSONObject.class, json, "metaData");
        if (null != child) {
            try {
                HashMap<String, String> parsed = new HashMap<>();
                String key;
                // Each key is read as a string and null values are skipped; if anything throws, md
                // stays null and the whole metadata is dropped.
                Iterator<String> iterator = child.keys();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    String value = JsonHelper.getString(child, key);
                    if (value != null) {
                        parsed.put(key, value);
                    }
                }
                md = parsed;
            } catch (Exception ex) {
                // Metadata that cannot be read is dropped.
            }
        }
        // Cleared even when the JSON has no metaData, so stale entries never survive a reload.
        this.metaData.clear();
        if (null != md) {
            this.metaData.putAll(md);
        }
    }

    public final JSONObject toJson() {

        JSONObject json = new JSONObject();

        JsonHelper.put(json, "serialNumber", this.serialNumber);
        JsonHelper.put(json, "deviceName", this.deviceName);
        JsonHelper.put(json, "deviceDescription", this.deviceDescription);
        JsonHelper.put(json, "lastRssiValue", this.lastRssiValue);
        JsonHelper.put(json, "averageRssiValue", this.averageRssiValue);
        JsonHelper.put(json, "accessCategory", this.accessCategory);
        JsonHelper.put(json, "accessCategoryDescription", this.accessCategoryDescription);
        JsonHelper.put(json, "accessStartDate", this.accessStartDate);
        JsonHelper.put(json, "accessEndDate", this.accessEndDate);
        JsonHelper.put(json, "ownerName", this.ownerName);
        JsonHelper.put(json, "lastUpdated", this.lastUpdated);
        JsonHelper.put(json, "permissionId", this.permissionId);
        JsonHelper.put(json, "permissionName", this.permissionName);
        JsonHelper.put(json, "permissionDescription", this.permissionDescription);
        JsonHelper.put(json, "cardCategoryName", this.cardCategoryName);
        JsonHelper.put(json, "cardCategoryDescription", this.cardCategoryDescription);
        JsonHelper.put(json, "setId", this.setId);
        JsonHelper.put(json, "latitude", this.latitude);
        JsonHelper.put(json, "longitude", this.longitude);
        JsonHelper.put(json, "isNew", this.isNew);
        JsonHelper.put(json, "brokerSystemCode", this.brokerSystemCode);
        JsonHelper.put(json, "isWithinIntentRegion", this.isWithinIntentRegion);
        JsonHelper.put(json, "didEnterIntentRegion", this.didEnterIntentRegion);
        JsonHelper.put(json, "didExitIntentRegion", this.didExitIntentRegion);

        JsonHelper.put(json, "has_kdp", this.hasKdp);
        JsonHelper.put(json, "has_kop", this.hasKop);
        JsonHelper.put(json, "is_kdp", this.isKdp);
        JsonHelper.put(json, "is_kop", this.isKop);

        // Stores the cookie's raw bytes as hex, the form readFromJson decodes back with
        // hexStringToBytes.
        if (null != this.authCookie) {
            JsonHelper.put(json, "authCookie", CodecUtils.bytesToHex(this.authCookie.rawBytes));
        }

        if (null != this.peripheral) {
            JsonHelper.put(json, "peripheral", this.peripheral.toJsonObject());
        }

        if (null != this.metaData) {
            JSONObject jsonMetaData = null;
            try {
                // The map becomes a nested JSON object with one string entry per metadata key; if
                // building it throws, null is written under metaData.
                jsonMetaData = new JSONObject(this.metaData);
            } catch (Exception ex) {
                // Metadata that cannot be converted is written as null.
            }
            JsonHelper.put(json, "metaData", jsonMetaData);
        }

        return json;
    }

    @Override
    public final String toString() {

        try {

            // PermissionId uses %d, which prints null for a null Long; any other formatting error
            // falls back to the default object text.
            return String.format(
                    Locale.US,
                    "SerialNumber: %s, Name: %s, Desc: %s, AccessCategory: %s, AccessCategoryDesc: %s, Owner: %s, PermissionId: %d, PermissionName: %s, PermissionDesc: %s, CardCategoryName: %s, CardCategoryDescription: %s",
                    this.serialNumber,
                    this.deviceName,
                    this.deviceDescription,
                    this.accessCategory,
                    this.accessCategoryDescription,
                    this.ownerName,
                    this.permissionId,
                    this.permissionName,
                    this.permissionDescription,
                    this.cardCategoryName,
                    this.cardCategoryDescription);
        }

        catch (Exception ex) {
            return super.toString();
        }
    }
    //endregion

    //region - Update
    public final void update(TRPeripheral peripheral, CookieRecord authCookie, TRDiscoveryRequest discoveryRequest) {

        // Peripheral and cookie are replaced outright, even with null, and metadata is emptied
        // before any cookie fields are copied.
        this.peripheral = peripheral;
        this.authCookie = authCookie;
        this.metaData.clear();

        // Starts at -127, the same value update uses for an invalid reading, and is overwritten by
        // the peripheral's rssi when there is one.
        this.lastRssiValue = -127;

        if (null != peripheral) {

            this.lastRssiValue = peripheral.rssi;
        }

        if (null != authCookie) {

            this.serialNumber = String.valueOf(authCookie.serialNumber);
            this.deviceName = authCookie.deviceName;
            this.deviceDescription = authCookie.deviceDescription;
            this.accessCategory = authCookie.accessCategory;
            this.accessCategoryDescription = authCookie.accessCategoryDescription;
            this.ownerName = authCookie.ownerName;
            this.permissionId = authCookie.permissionId;
            this.permissionName = authCookie.permissionName;
            this.permissionDescription = authCookie.permissionDescription;
            this.accessStartDate = authCookie.accessStartDate;
            this.accessEndDate = authCookie.accessEndDate;
            this.cardCategoryName = authCookie.cardCategoryName;
            this.cardCategoryDescription = authCookie.cardCategoryDescription;
            this.setId = authCookie.setId;
            this.latitude = authCookie.latitude;
            this.longitude = authCookie.longitude;
            this.metaData.putAll(authCookie.metaData);

            // A null type code becomes -1, which falls to default; 0x33 marks the device as KOP
            // and 0x34 as KDP.
            int type = (authCookie.typeCode != null ? authCookie.typeCode : -1);
            switch (type) {
                default:
                    break;

                case 0x33:
                    this.isKop = true;
                    break;

                case 0x34:
                    this.isKdp = true;
                    break;
            }

            // A KOP cookie with serial 0 has its serial cleared, so the peripheral-based fallback
            // below can supply one.
            if (this.isKop && "0".equalsIgnoreCase(this.serialNumber)) {
                this.serialNumber = null;
            }
        }

        // Fallback when no cookie supplied a serial; for example, versionMajor 12 gives the serial
        // "12".
        if (null != peripheral && StringUtils.isNullOrEmpty(this.serialNumber)) {

            this.serialNumber = String.valueOf(peripheral.versionMajor);
        }

        if (null != peripheral && peripheral.isReady()) {
            this.brokerSystemCode = peripheral.crc;
        }

        // Without a discovery request, running stays 0, so the average becomes the current
        // reading; both thresholds also stay 0, which disables the intent region.
        int rssi = this.lastRssiValue;
        float running = 0.0f;
        float requiredRssi = 0.0f;
        float requiredTime = 0.0f;

        if (null != discoveryRequest) {

            running = discoveryRequest.rssiAverageParam;
            requiredRssi = discoveryRequest.intentToOpenRssi;
            requiredTime = discoveryRequest.intentToOpenTime;
        }

        //
        // An rssi of 127 is not a valid reading and counts as -127.
        //
        int current = -127;
        if (rssi != 127) {

            current = rssi;
        }

        //
        // If no average rssi is set yet, the current rssi is used as the average.
        //
        int old = (null != this.averageRssiValue ? this.averageRssiValue : current);

        // Weights outside 0..1 are replaced by 0.5, and so is NaN, because every comparison with
        // it is false.
        if (!(running >= 0.0) || !(running <= 1.0f)) {

            running = 0.5f;
        }

        // Weighted blend of the old average and the new reading, truncated toward zero: running
        // 0.75, old -70 and current -50 give -52.5 + -12.5 = -65.
        this.averageRssiValue = (int) ((running * old) + ((1.0f - running) * current));

        //
        // Track last update time and first discovered time.
        //
        Long now = System.currentTimeMillis();
        this.lastUpdated = now;
        // firstSeenTime is set once, on the first update made with a discovery request.
        if (null == this.firstSeenTime && null != discoveryRequest) {
            this.firstSeenTime = now;
        }

        boolean wasWithinIntentRegion = this.isWithinIntentRegion;

        // A zero threshold or a zero time turns intent detection off and resets the timer.
        if (requiredRssi == 0.0 || requiredTime == 0.0) {

            this.rssiAboveThresholdSince = null;
            this.isWithinIntentRegion = false;
        }

        else if (this.averageRssiValue >= requiredRssi) {

            if (null == this.rssiAboveThresholdSince) {

                this.rssiAboveThresholdSince = System.currentTimeMillis();
            }

            // The elapsed milliseconds since the average first reached the threshold are compared
            // directly with requiredTime, and the device counts as inside only once that is
            // exceeded; with a threshold of -60, an average of -58 qualifies and -61 does not.
            if ((System.currentTimeMillis() - this.rssiAboveThresholdSince) > requiredTime) {

                this.isWithinIntentRegion = true;
            }

            else {

                this.isWithinIntentRegion = false;
            }
        }

        else {

            // Dropping below the threshold restarts the timer, so a later rise must wait the full
            // time again.
            this.rssiAboveThresholdSince = null;
            this.isWithinIntentRegion = false;
        }

        // Edge flags compare against the state before this update: inside to outside sets didExit,
        // outside to inside sets didEnter, and no change clears both.
        this.didExitIntentRegion = (wasWithinIntentRegion && !this.isWithinIntentRegion);
        this.didEnterIntentRegion = (!wasWithinIntentRegion && this.isWithinIntentRegion);
    }
    //endregion

    //region - Parcelable
    public TRDevice(Parcel in) {

        // Reads the whole device from one JSON string. This constructor does not run the
        // no-argument one, so isNew comes only from the JSON, and an unparseable string leaves
        // every field at its default.
        JSONObject json = JsonHelper.parseJsonObject(in.readString());
        if (null != json) {

            readFromJson(json);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // Writes the toJson form as a single string, the format the Parcel constructor reads.
        JSONObject json = this.toJson();
        dest.writeString(json.toString());
    }

    public static final Creator<TRDevice> CREATOR = new Creator<TRDevice>() {

        @Override
        public TRDevice createFromParcel(Parcel source) {

            return new TRDevice(source);
        }

        @Override
        public TRDevice[] newArray(int size) {
            return new TRDevice[size];
        }
    };
    //endregion

    //region - Implementations
    public final Long getSerialNumberAsLong() {

        // A null or non-numeric serialNumber throws NumberFormatException.
        return Long.valueOf(this.serialNumber);
    }
    //endregion
}
