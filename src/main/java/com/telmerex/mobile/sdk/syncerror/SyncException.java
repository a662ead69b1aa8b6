package com.telmerex.mobile.sdk.syncerror;

import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.common.SdkErrorException;

/** Synchronising with the backend failed. */
public class SyncException extends SdkErrorException {
    public SyncException(SdkError error) {
        super(error);
    }
}
