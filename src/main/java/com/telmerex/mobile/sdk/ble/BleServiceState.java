package com.telmerex.mobile.sdk.ble;

public enum BleServiceState {
    ServiceStateInit, ServiceStateAdded, ServiceStateEnabling, ServiceStateEnabled, ServiceStateEnabled_BLE_not_ready, ServiceStateDisabled
}
