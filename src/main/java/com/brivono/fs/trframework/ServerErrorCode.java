package com.brivono.fs.trframework;

/** Errors of the framework's server client; the code is shown in hex in error messages. */
public enum ServerErrorCode {
    TRServerErrorCodeNetworkFailure(1),
    TRServerErrorCodeUnexpectedResponse(2),
    TRServerErrorCodeMissingHeaderField(3),
    TRServerErrorCodeMissingBodyField(4),
    TRServerErrorCodeAppError(5);

    private final int code;

    ServerErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
