/*
 * Lists the four controller components, each with a numeric raw value, a display name and a
 * two-letter short code, and looks a component up by raw value or by display name.
 */
package com.brivono.fs.trframework;

/**************************************************************************************************
 * TRDeviceComponent
 *
 * Enumeration defining the components of a controller.
 *
 **************************************************************************************************/
public enum TRDeviceComponent {

    /**
     * Entire hardware.
     */
    Hardware          (0, "Hardware",         "HW"),
    /**
     * Main controller (CP).
     */
    Controller        (1, "Main Controller",  "CP"),
    /**
     * Bluetooth subsystem.
     */
    Bluetooth         (2, "SOC Bluetooth",    "ST"),
    /**
     * Application (AP).
     */
    Application       (3, "SOC Application",  "AP");

    /**
     * Raw values run 0 to 3 in declaration order and must stay unique, since fromRawValue returns
     * the first match.
     */
    private int rawValue;
    private String displayName;
    private String shortCode;

    TRDeviceComponent(int rawValue, String displayName, String shortCode) {

        this.rawValue = rawValue;
        this.displayName = displayName;
        this.shortCode = shortCode;
    }

    /**************************************************************************************************
     * fromRawValue
     *
     * Returns the correct TRDeviceComponent based on raw value
     *
     **************************************************************************************************/
    public static TRDeviceComponent fromRawValue(int rawValue) {

        // Linear scan over all constants; a value with no match, such as 4 or -1, returns null
        // rather than throwing.
        for (TRDeviceComponent component : TRDeviceComponent.values()) {

            if (component.getRawValue() == rawValue) {

                return component;
            }
        }

        return null;
    }

    /**************************************************************************************************
     * fromDisplayName
     *
     * Returns the correct TRDeviceComponent based on display name
     *
     **************************************************************************************************/
    public static TRDeviceComponent fromDisplayName(String displayName) {

        // Exact, case-sensitive match on the display name: "SOC Bluetooth" gives Bluetooth but
        // "soc bluetooth" gives null, and since no constant has a null display name, a null
        // argument also returns null.
        for (TRDeviceComponent component : TRDeviceComponent.values()) {

            if ((component.displayName == null && displayName == null) ||
                    (component.displayName != null && displayName != null && component.displayName.equals(displayName))) {

                return component;
            }
        }

        return null;
    }

    /**************************************************************************************************
     * getRawValue
     *
     * Returns integer raw value representation of this component
     *
     **************************************************************************************************/
    public final int getRawValue() {

        // The same number that fromRawValue matches on.
        return this.rawValue;
    }
}
