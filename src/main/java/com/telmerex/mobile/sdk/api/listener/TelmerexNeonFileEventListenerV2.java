package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

/** Told of changes to the key files, with the interface a stored file changed through. */
public interface TelmerexNeonFileEventListenerV2 extends TelmerexNeonFileEventListener {
    void readerReadSubFileEvent(TelmerexNeonFile file);

    void readerWriteSubFileEvent(TelmerexNeonFile file);

    /** A stored file changed through a reader; by default told as a file change. */
    default void backendStoredFileChangedEvent(TelmerexNeonFile file, RfInterface rfInterface) {
        backendFileChangedEvent(file);
    }
}
