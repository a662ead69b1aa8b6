package com.telmerex.mobile.sdk.ble;

import java.util.UUID;

/** The central device that the GATT server is serving, shared by the scan and GATT parts. */
public class BleLock {
    public DeviceIdentifier deviceIdentifier;
    public UUID previousDeviceUuid;
}
