package com.telmerex.mobile.sdk.plugin;

public class PluginHeaderException extends Exception {
    public PluginHeaderException(String message) {
        super(message);
    }

    public PluginHeaderException(Throwable cause) {
        super(cause);
    }

    public PluginHeaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
