package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 8: The reader opened the door for this session. */
public class UnlockCommand {
    static final byte CODE = 8;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, SessionListener listener, ReaderRequest request) throws ProtocolException {
        if (!Frames.authenticated(request)) {
            throw new ProtocolException((byte) 3);
        }
        listener.onStateChanged(request.sessionId, request.interfaceState, request.interfaceType);
        return Frames.reply(CODE, new byte[0]);
    }
}
