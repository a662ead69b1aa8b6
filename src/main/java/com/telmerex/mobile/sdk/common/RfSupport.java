package com.telmerex.mobile.sdk.common;

/** Which radio interfaces the device offers. */
public class RfSupport {
    public final boolean ble;
    public final boolean hce;

    public RfSupport(boolean ble, boolean hce) {
        this.ble = ble;
        this.hce = hce;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RfSupport && ((RfSupport) o).ble == ble && ((RfSupport) o).hce == hce;
    }

    @Override
    public int hashCode() {
        return (ble ? 1 : 0) + (hce ? 2 : 0);
    }
}
