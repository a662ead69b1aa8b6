package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;

/** Told of readers (locks) that connect and of their messages (first version). */
public interface TelmerexReaderEventListener extends TelmerexMobileSdkBaseEventListener {
    void readerConnectEvent(long readerId, TelmerexMobileSdkFileAddressingMode mode, int readerIndex, RfInterface rfInterface);

    void readerLcMessageEvent(byte[] message);

    void readerLcMessagePollingEvent(LcMessageMode mode, RfInterface rfInterface);
}
