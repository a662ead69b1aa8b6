package com.telmerex.mobile.sdk.ble;

public class BleServiceWrongStateException extends CharacteristicInitException {
    public BleServiceWrongStateException(String message) {
        super(message);
    }
}
