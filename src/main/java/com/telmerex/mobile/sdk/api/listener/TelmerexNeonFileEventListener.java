package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

/** Told of changes to the key files (first version). */
public interface TelmerexNeonFileEventListener extends TelmerexMobileSdkBaseEventListener {
    void backendFileChangedEvent(TelmerexNeonFile file);

    void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus status);

    void backendRequestRemoveFileDoneEvent(TelmerexMobileSdkStatus status);

    void readerReadFileEvent(TelmerexNeonFile file, RfInterface rfInterface);

    void readerWriteFileEvent(TelmerexNeonFile file, RfInterface rfInterface);
}
