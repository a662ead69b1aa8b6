package com.telmerex.mobile.sdk.ble;

public enum AdapterState {
    BleAdapterStateUnknown, BleAdapterStateOff, BleAdapterStateTurningOn, BleAdapterStateOn, BleAdapterStateTurningOff
}
