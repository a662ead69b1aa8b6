/*
 * Pairs a public error value with a reason object; isSuccess looks only at whether the error is OK
 * and never at the reason.
 */
package com.telmerex.mobile.sdk.status;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

public final class SdkStatus implements TelmerexMobileSdkStatus {
    public TelmerexMobileSdkError error;
    public TelmerexMobileSdkErrorReason reason;

    public SdkStatus(TelmerexMobileSdkError error, TelmerexMobileSdkErrorReason reason) {
        this.error = error;
        this.reason = reason;
    }

    /**
     * Both parts print through string concatenation, so a null error or reason appears as null.
     */
    public String toString(){
        return "TELMEREX Mobile SDK status, status: " + error + " " + reason;
    }

    public TelmerexMobileSdkError getError() {
        return error;
    }

    public TelmerexMobileSdkErrorReason getReason() {
        return reason;
    }

    public boolean isSuccess() {
        return error == TelmerexMobileSdkError.OK;
    }
}
