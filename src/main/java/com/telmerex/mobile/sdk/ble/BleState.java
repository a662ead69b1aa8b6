package com.telmerex.mobile.sdk.ble;

public enum BleState {
    BleStateUnknown, BleStateWaitForRadio, BleStateBleAdapterReady, BleStateInitDone, BleStateIdle, BleStateScanning, BleStateAdvertising, BleStateConnecting, BleStateConnected, BleStateDisconnected, BleStateDisabled, BleStateTurningOff, BleStateTurningOffForced, BleStateReset, BleStateErrorGeneral, BleStateErrorNotActivated, BleStateErrorNotSupported
}
