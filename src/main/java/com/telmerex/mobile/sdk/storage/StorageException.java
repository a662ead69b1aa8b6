package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.common.SdkErrorException;

/** Stored data could not be read or written. */
public class StorageException extends SdkErrorException {
    public StorageException(SdkError error) {
        super(error);
    }
}
