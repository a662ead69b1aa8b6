package com.bratevio.bluetoothlowenergy;

/** The service or characteristic to use is not on the connected device. */
public final class CharacteristicNotFoundException extends Exception {
    public CharacteristicNotFoundException(String message) {
        super(message);
    }
}
