package com.telmerex.mobile.sdk.ble;

/** A BLE scanner of the SDK (the legacy LE scan or the scanner and advertiser). */
public interface ScanControl {
}
