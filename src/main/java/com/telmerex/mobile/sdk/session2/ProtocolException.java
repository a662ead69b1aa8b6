/*
 * Checked exception carrying a failure code, an optional status byte and the reply bytes to send
 * back. The status stays -1 unless it is given, and the response data is cloned on the way in and
 * on the way out.
 */
package com.telmerex.mobile.sdk.session2;

public class ProtocolException
        extends Exception {
    private byte status = -1;
    private byte[] responseData;
    private byte code;

    public ProtocolException(byte code) {
        this.code = code;
        this.responseData = new byte[0];
    }

    public ProtocolException(byte status, byte code, byte[] data) {
        this.status = status;
        this.code = code;
        this.responseData = data.clone();
    }

    public ProtocolException(byte code, Throwable throwable) {
        super(throwable);
        this.code = code;
        this.responseData = new byte[0];
    }

    public final byte getStatus() {
        return this.status;
    }

    public final byte[] getResponseData() {
        return this.responseData.clone();
    }

    public final byte getCode() {
        return this.code;
    }
}
