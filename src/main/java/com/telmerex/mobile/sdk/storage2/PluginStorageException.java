package com.telmerex.mobile.sdk.storage2;

public class PluginStorageException extends Exception {
    public PluginStorageException(String message) {
        super(message);
    }

    public PluginStorageException(Throwable cause) {
        super(cause);
    }

    public PluginStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
