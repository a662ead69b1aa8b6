package com.bratevio.bluetoothlowenergy;

/** The device did not confirm a characteristic write in time. */
public final class CharacteristicWriteTimeoutException extends Exception {
    public CharacteristicWriteTimeoutException(String message) {
        super(message);
    }
}
