/*
 * Describes one device as nine nullable fields (vendor, model, OS version and type, SDK version,
 * push type and token, RF support, security category) plus a forced flag, all public and mutable.
 * A null field means unset: hasData reports whether any of the nine is set, toString prints only
 * the set ones, and diff builds a sparse info holding just the fields that changed. equals and
 * hashCode cover the same nine fields, so they agree with each other; forced is read only by
 * toString.
 */
package com.telmerex.mobile.sdk.device;

import com.telmerex.mobile.sdk.common.RfSupport;
import com.telmerex.mobile.sdk.common.SecurityCategory;
import com.telmerex.mobile.sdk.platform.OsType;
import com.telmerex.mobile.sdk.data.PushType;

import java.util.Objects;

public class DeviceInfo {
    public String model;
    public String osVersion;
    public SecurityCategory securityCategory;

    public String sdkVersion;
    public String vendor;
    /**
     * Ignored by equals, hashCode, hasData and diff, so two infos that differ only here compare
     * equal and hash alike.
     */
    public boolean forced = false;
    public OsType osType = null;
    /**
     * Filled from the constructor's rfSupport argument; compared and hashed through RfSupport's
     * own equals and hashCode.
     */
    public RfSupport interfaces = null;
    public String pushToken = null;
    public PushType pushType = null;

    /**
     * Leaves every field null and forced false, so a fresh instance has hasData() false; diff
     * starts from this state.
     */
    public DeviceInfo() {
    }

    /**
     * Sets all nine compared fields; forced keeps its false default and has to be set on the field
     * afterwards.
     */
    public DeviceInfo(String vendor, String model, String osVersion, String sdkVersion, PushType pushType, String pushToken, RfSupport rfSupport, OsType osType, SecurityCategory securityCategory) {
        this.vendor = vendor;
        this.model = model;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.pushType = pushType;
        this.pushToken = pushToken;
        this.interfaces = rfSupport;
        this.osType = osType;
        this.securityCategory = securityCategory;
    }

    // Returns a DeviceInfo holding only the fields whose values differ from base.
    public static DeviceInfo diff(DeviceInfo base, DeviceInfo new_device_info) {
        // A null field in either info reads as unset, as elsewhere in this class. Unchanged fields
        // stay null in the result, so hasData() is false when nothing differs. forced is never
        // compared and stays false.
        DeviceInfo di = new DeviceInfo();
        // Both arguments must be non-null, since their fields are read directly, and
        // Objects.equals counts two nulls as equal. Example: base.model "X1" and new model "X2"
        // puts "X2" in the result, while "X1" on both sides leaves it null. A field that goes from
        // a value to null also ends up null here, the same as an unchanged one.
        if (!Objects.equals(base.vendor, new_device_info.vendor))
            di.vendor = new_device_info.vendor;
        if (!Objects.equals(base.model, new_device_info.model))
            di.model = new_device_info.model;
        if (!Objects.equals(base.osVersion, new_device_info.osVersion))
            di.osVersion = new_device_info.osVersion;
        if (!Objects.equals(base.sdkVersion, new_device_info.sdkVersion))
            di.sdkVersion = new_device_info.sdkVersion;
        if (!Objects.equals(base.pushType, new_device_info.pushType))
            di.pushType = new_device_info.pushType;
        if (!Objects.equals(base.pushToken, new_device_info.pushToken))
            di.pushToken = new_device_info.pushToken;
        if (!Objects.equals(base.interfaces, new_device_info.interfaces))
            di.interfaces = new_device_info.interfaces;
        if (!Objects.equals(base.osType, new_device_info.osType))
            di.osType = new_device_info.osType;
        if (!Objects.equals(base.securityCategory, new_device_info.securityCategory))
            di.securityCategory = new_device_info.securityCategory;
        return di;
    }

    /**
     * For each field two nulls match; the nested checks return false at the first difference, in
     * the order vendor, model, OS version, interfaces, push type, push token, OS type, security
     * category, then SDK version.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            // Exact class match rather than instanceof, so an instance of a subclass never equals
            // a plain DeviceInfo even with the same field values.
            if (DeviceInfo.class == obj.getClass()) {
                DeviceInfo info = (DeviceInfo) obj;
                String vendor_info = this.vendor;
                if ((vendor_info == null ? info.vendor != null : !vendor_info.equals(info.vendor))) {
                    return false;
                } else {
                    String model_info = this.model;
                    if ((model_info == null ? info.model != null : !model_info.equals(info.model))) {
                        return false;
                    } else {
                        String os_version_info = this.osVersion;
                        if ((os_version_info == null ? info.osVersion != null : !os_version_info.equals(info.osVersion))) {
                            return false;
                        } else {
                            RfSupport rfSupport = this.interfaces;
                            if ((rfSupport == null ? info.interfaces != null : !rfSupport.equals(info.interfaces))) {
                                return false;
                            } else {
                                PushType pushType = this.pushType;
                                if ((pushType == null ? info.pushType != null : !pushType.equals(info.pushType))) {
                                    return false;
                                } else {
                                    String push_token_info = this.pushToken;
                                    if ((push_token_info == null ? info.pushToken != null : !push_token_info.equals(info.pushToken))) {
                                        return false;
                                    } else {
                                        OsType osType = this.osType;
                                        if ((osType == null ? info.osType != null : !osType.equals(info.osType))) {
                                            return false;
                                        } else {
                                            SecurityCategory category = this.securityCategory;
                                            if ((category == null ? info.securityCategory != null : !category.equals(info.securityCategory))) {
                                                return false;
                                            }
                                            String sdk_version_info = this.sdkVersion;
                                            String other_sdk_version = info.sdkVersion;
                                            return sdk_version_info != null ? sdk_version_info.equals(other_sdk_version) : other_sdk_version == null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when obj is of another class.
            return false;
        }
    }

    /**
     * 527 is 17 times 31; the vendor hash is added to it, then each later field multiplies the
     * running value by 31 and adds its own hash, with null counting as 0. int overflow wraps
     * silently. The field order differs from equals, but the set of fields is the same, so equal
     * infos always get equal hashes.
     */
    public final int hashCode() {
        String vendor_info = this.vendor;
        int result = (vendor_info != null ? vendor_info.hashCode() : 0) + 527;
        int result2 = (result * 31) + (this.model != null ? this.model.hashCode() : 0);
        int result3 = (result2 * 31) + (this.osVersion != null ? this.osVersion.hashCode() : 0);
        int result4 = (result3 * 31) + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
        int result5 = (result4 * 31) + (this.pushType != null ? this.pushType.hashCode() : 0);
        int result6 = (result5 * 31) + (this.pushToken != null ? this.pushToken.hashCode() : 0);
        int result7 = (result6 * 31) + (this.interfaces != null ? this.interfaces.hashCode() : 0);
        int result8 = (result7 * 31) + (this.osType != null ? this.osType.hashCode() : 0);
        return (result8 * 31) + (this.securityCategory != null ? this.securityCategory.hashCode() : 0);
    }

    /**
     * True as soon as any of the nine compared fields is non-null; forced is not looked at, so an
     * info with only forced set still counts as empty.
     */
    public final boolean hasData() {
        boolean has_data = false;
        if (this.sdkVersion != null) has_data = true;
        if (this.vendor != null) {
            has_data = true;
        }
        if (this.model != null) {
            has_data = true;
        }
        if (this.osVersion != null) {
            has_data = true;
        }
        if (this.pushType != null) {
            has_data = true;
        }
        if (this.pushToken != null) {
            has_data = true;
        }
        if (this.interfaces != null) {
            has_data = true;
        }
        if (this.osType != null) {
            has_data = true;
        }

        if (this.securityCategory != null) {
            return true;
        } else {
            return has_data;
        }
    }

    public final String toString() {
        // An empty info returns this fixed text and leaves out the forced flag.
        if (!hasData()) {
            return "SDK Device Info without data";
        }

        // Each set field is appended as an arrow-separated segment in a fixed order, and unset
        // ones are skipped. Example: vendor "V1" alone with forced false gives "SDK Device Info
        // with data: -> Phone Vendor: V1 -> forced: false".
        String description = "SDK Device Info with data:";

        if (this.vendor != null) {
            description += " -> Phone Vendor: " + this.vendor;
        }
        if (this.model != null) {
            description += " -> Phone Model: " + this.model;
        }
        if (this.osVersion != null) {
            description += " -> Phone OS Version: " + this.osVersion;
        }
        if (this.sdkVersion != null) {
            description += " -> SDK Version: " + this.sdkVersion;
        }
        if (this.pushType != null) {
            description += " -> Push Type: " + this.pushType;
        }
        if (this.pushToken != null) {
            description += " -> Push Token: " + this.pushToken;
        }
        if (this.interfaces != null) {
            description += " -> Interfaces: " + this.interfaces.toString();
        }
        if (this.osType != null) {
            description += " -> Phone OS Type: " + this.osType.toString();
        }
        if (this.securityCategory != null) {
            description += " -> Security Category " + this.securityCategory.toString();
        }
        return description + " -> forced: " + this.forced;
    }
}
