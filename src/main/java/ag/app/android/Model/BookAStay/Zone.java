/*
 * Describes a zone by code, display name and a Description object from the same package. It is a
 * plain Serializable holder with getters and setters and no behaviour of its own.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Zone implements Serializable {
    /**
     * Stored by reference; Java serialization of a Zone also requires the Description type to be
     * serializable.
     */
    private Description description;
    private String name;
    private String zoneCode;

    public Zone() {
    }

    public Zone(Description description, String name, String zoneCode) {
        this.description = description;
        this.name = name;
        this.zoneCode = zoneCode;
    }

    public Description getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }
}
