/*
 * Checked exception with a fixed message reporting that a service was already found.
 */
package com.telmerex.mobile.sdk.ble;

public class ServiceAlreadyFoundException extends Exception {

    public ServiceAlreadyFoundException() {
        super("Service already found.");
    }
}
