package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;

public interface TelmerexReaderEventListenerV2 extends TelmerexReaderEventListener {
    void readerAddedLcMessageEvent(int readerIndex, RfInterface rfInterface);
}
