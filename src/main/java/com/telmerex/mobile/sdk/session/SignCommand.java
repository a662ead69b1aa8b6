package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.ProtocolException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Reader command 11: Signs data (SHA-256) for the reader in an authenticated session. */
public class SignCommand {
    static final byte CODE = 11;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, ReaderRequest request) throws ProtocolException {
        if (!Frames.authenticated(request)) {
            throw new ProtocolException((byte) 3);
        }
        byte[] data = Frames.payload(frame, 1);
        try {
            return Frames.reply(CODE, MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new ProtocolException((byte) 1, e);
        }
    }
}
