package com.telmerex.mobile.sdk.common;

/** The outcome of an internal operation: where a failure came from and its detail, or a value. */
public class SdkResult<T> {
    public enum Source {
        OK, GENERAL_ERROR, LC_ERROR, BACKEND, BACKEND_RESPONSE, BRIDGE_RESPONSE, SDK_ERROR
    }

    public final Source lockSource;
    public final ErrorDetail detail;
    public final T value;

    public SdkResult(Source source, ErrorDetail detail) {
        this(source, detail, null);
    }

    public SdkResult(Source source, ErrorDetail detail, T value) {
        this.lockSource = source;
        this.detail = detail;
        this.value = value;
    }

    public boolean isSuccess() {
        return lockSource == Source.OK;
    }

    @Override
    public String toString() {
        return lockSource + (detail != null ? " " + detail : "");
    }
}
