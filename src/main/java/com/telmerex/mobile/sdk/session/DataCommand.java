package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 9: Passes application data from the reader to the session. */
public class DataCommand {
    static final byte CODE = 9;

    public byte[] process(byte[] frame, SessionListener listener, ReaderRequest request) throws ProtocolException {
        Frames.payload(frame, 0);
        listener.onActivity(request.sessionId, request.interfaceState, request.interfaceType);
        return Frames.reply(CODE, new byte[0]);
    }
}
