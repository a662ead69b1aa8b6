/*
 * Checked exception with a fixed message reporting a failure to create a Bluetooth service.
 */
package com.telmerex.mobile.sdk.ble;

public class ServiceCreateException extends Exception {

    public ServiceCreateException() {
        super("Error while create the Bluetooth Service");
    }
}
