/*
 * BleLibException with a fixed "Service not found" message that keeps the underlying cause.
 */
package com.telmerex.mobile.sdk.ble;

public class ServiceNotFoundException extends BleLibException {

    public ServiceNotFoundException(Throwable cause) {
        super("Service not found", cause);
    }
}
