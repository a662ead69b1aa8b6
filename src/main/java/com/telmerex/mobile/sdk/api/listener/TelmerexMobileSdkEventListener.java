package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;

public interface TelmerexMobileSdkEventListener extends TelmerexMobileSdkBaseEventListener {
    void sdkActivatedEvent(long number, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface);

    void sdkDeactivatedEvent(long number, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface);

    void sdkRfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState state);

    /** A reader addressed the SDK in fast mode; listeners that don't take part ignore it. */
    default void sdkTelmerexFastEvent(long number, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface) {
    }

    /** As {@link #sdkTelmerexFastEvent}, told without the reader waiting for the listener. */
    default void sdkTelmerexFastAsyncEvent(long number, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface) {
    }
}
