/*
 * Checked exception raised when a GATT characteristic cannot be built, either for a bad access
 * setting or because the platform constructor threw.
 */
package com.telmerex.mobile.sdk.ble;

public class CharacteristicInitException extends Exception {

    public CharacteristicInitException(Throwable e) {
        super(e);
    }

    public CharacteristicInitException(String message){
        super(message);
    }

    /**
     * The message argument is not used; the exception always carries the fixed text plus the
     * cause.
     */
    public CharacteristicInitException(String message, Throwable e){
        super("Error during BluetoothCharacteristic init", e);
    }
}
