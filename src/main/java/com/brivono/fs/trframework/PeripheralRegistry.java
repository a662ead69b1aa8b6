package com.brivono.fs.trframework;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Registry class used to maintain the communication to the peripherals.
 */
public final class PeripheralRegistry {

    /** Holds mapping on Peripheral address to its session. */
    public static HashMap<String, PeripheralSession> sessions = new HashMap<>();

    /**
     * Tries to disconnect over the given peripheral.
     *
     * @param peripheral Peripheral to disconnect to.
     */
    public static void disconnect(UUPeripheral peripheral) {
        // This creates a session if none exists yet. It is null only when the peripheral has no
        // address.
        PeripheralSession session = PeripheralRegistry.getOrCreateSession(peripheral);
        if (session != null) {
            session.handleResult(null);
        }
    }

    /**
     * Tries to get the session associated with the given peripheral.
     *
     * @param peripheral A peripheral.
     * @return A valid peripheral session or null.
     */
    public static PeripheralSession getOrCreateSession(UUPeripheral peripheral) {
        PeripheralSession result = null;
        String address = peripheral.getAddress();

        // If an existing session exists, return it. otherwise create a new one.
        if (StringUtils.isNotEmpty(address)) {
            // A null value stored for an address is treated as missing and replaced by a new
            // session.
            if (sessions.containsKey(address)) {
                result = sessions.get(address);
            }

            // An empty or null address yields null and nothing is stored.
            if (result == null) {
                result = new PeripheralSession(peripheral);
                sessions.put(address, result);
            }
        }

        return result;
    }

    /**
     * Parses the characteristic UUID from the given input.
     *
     * @param hexValue A hex string representing a BLE UUID.
     * @return A valid Java UUID or null if unable to parse.
     */
    public static UUID parseUuid(String hexValue) {
        try {
            boolean isHex = false;

            // Determine if found UUID is an abbreviated version.
            if (!StringUtils.isNullOrEmpty(hexValue)) {
                byte[] bytes = StringUtils.hexStringToBytes(hexValue);
                if (!((bytes == null) || bytes.length == 0)) {
                    // Only the 16-bit short form is expanded. Any other decoded length, including
                    // a full 128-bit string, returns null.
                    if (bytes.length == 2) {
                        isHex = true;
                    }
                }
            }

            String uuidString = null;
            if (isHex) {
                // Inserts the short form into the Bluetooth base UUID: "ABCD" becomes
                // "0000ABCD-0000-1000-8000-00805F9B34FB".
                uuidString = String.format(Locale.US,"0000%s-0000-1000-8000-00805F9B34FB", hexValue);
            }

            if (StringUtils.isNotEmpty(uuidString)) {
                return UUID.fromString(uuidString);
            }

        } catch (Exception ex) {
           ErrorLog.ex(ex);
        }

        return null;
    }
}
