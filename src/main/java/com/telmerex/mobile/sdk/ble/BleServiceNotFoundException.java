package com.telmerex.mobile.sdk.ble;

public class BleServiceNotFoundException extends CharacteristicInitException {
    public BleServiceNotFoundException(String message) {
        super(message);
    }
}
