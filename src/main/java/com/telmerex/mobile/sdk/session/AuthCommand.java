package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 5: Reports the reader's authentication result for the session. */
public class AuthCommand {
    static final byte CODE = 5;

    public byte[] process(byte[] frame, SessionListener listener, ReaderRequest request) throws ProtocolException {
        Frames.payload(frame, 1);
        listener.onActivity(request.sessionId, request.interfaceState, request.interfaceType);
        return Frames.reply(CODE, new byte[0]);
    }
}
