package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 10: Hands data back to the reader in an authenticated session. */
public class CryptoCommand {
    static final byte CODE = 10;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, ReaderRequest request) throws ProtocolException {
        if (!Frames.authenticated(request)) {
            throw new ProtocolException((byte) 3);
        }
        return Frames.reply(CODE, Frames.payload(frame, 0));
    }
}
