package com.telmerex.mobile.sdk.filestore;

public class FileStoreException extends Exception {
    public FileStoreException(String message) {
        super(message);
    }

    public FileStoreException(Throwable cause) {
        super(cause);
    }

    public FileStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
