package com.telmerex.mobile.sdk.ble;

public enum BleConnectionState {
    BleConnectionStateConnected, BleConnectionStateConnectionEstablished, BleConnectionStateDisconnected
}
