package com.telmerex.mobile.sdk.api.types;

public interface TelmerexMobileSdkStatus {
    TelmerexMobileSdkError getError();

    TelmerexMobileSdkErrorReason getReason();

    boolean isSuccess();
}
