/*
 * Describes a destination by name, code, country code, ISO code and two sets of zones.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.HashSet;

public class Destination implements Serializable {

    private Name name;
    private String code;
    private String countryCode;
    private String isoCode;
    /**
     * Membership in these sets depends on Zone's and GroupZone's own equals and hashCode, and a
     * HashSet gives no defined iteration order.
     */
    private HashSet<Zone> zones;
    private HashSet<GroupZone> groupZones;

    public Destination() {
    }

    /**
     * The constructor and the setters store the sets they are given, not copies, so a caller's
     * later changes to those sets show up here.
     */
    public Destination(Name name, String code, String countryCode, String isoCode, HashSet<Zone> zones, HashSet<GroupZone> groupZones) {
        this.name = name;
        this.code = code;
        this.countryCode = countryCode;
        this.isoCode = isoCode;
        this.zones = zones;
        this.groupZones = groupZones;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public HashSet<GroupZone> getGroupZones() {
        return groupZones;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public Name getName() {
        return name;
    }

    public HashSet<Zone> getZones() {
        return zones;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGroupZones(HashSet<GroupZone> groupZones) {
        this.groupZones = groupZones;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setZones(HashSet<Zone> zones) {
        this.zones = zones;
    }
}
