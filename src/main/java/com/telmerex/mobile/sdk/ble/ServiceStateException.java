/*
 * BleLibException with a fixed wrong-state message that keeps the underlying cause.
 */
package com.telmerex.mobile.sdk.ble;

public class ServiceStateException extends BleLibException {

    public ServiceStateException(Throwable cause) {
        super("Service has wrong state", cause);
    }
}
