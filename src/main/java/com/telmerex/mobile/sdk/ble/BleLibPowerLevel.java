package com.telmerex.mobile.sdk.ble;

import android.bluetooth.le.AdvertiseSettings;

public enum BleLibPowerLevel {
    BleLibPowerLevelUltraLow(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW),
    BleLibPowerLevelLow(AdvertiseSettings.ADVERTISE_TX_POWER_LOW),
    BleLibPowerLevelMedium(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM),
    BleLibPowerLevelHigh(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

    private final int txPower;

    BleLibPowerLevel(int txPower) {
        this.txPower = txPower;
    }

    /** The advertising power that this level stands for. */
    public int txPowerLevel() {
        return txPower;
    }
}
