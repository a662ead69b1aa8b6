package com.telmerex.mobile.sdk.error;

import com.telmerex.mobile.sdk.model.RecordData;

/** Carries configuration records to and from the reader side, by command number. */
public interface MessageTransport {
    void send(int command, RecordData data) throws Exception;

    void receive(int command, RecordData data) throws Exception;
}
