package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

public interface TelmerexMobileSdkSynchronizeEventListener extends TelmerexMobileSdkBaseEventListener {
    void backendSynchronizeStartEvent();

    void backendSynchronizeDoneEvent(TelmerexMobileSdkStatus status);
}
