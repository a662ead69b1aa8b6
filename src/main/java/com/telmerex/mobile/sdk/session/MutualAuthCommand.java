package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 7: Completes mutual authentication after a challenge. */
public class MutualAuthCommand {
    static final byte CODE = 7;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, SessionListener listener, ReaderRequest request) throws ProtocolException {
        Frames.requireState(request, ReaderState.eLC_State_challenged);
        Frames.payload(frame, 16);
        request.setState(ReaderState.eLC_State_file_rw_authenticated);
        listener.onActivity(request.sessionId, request.interfaceState, request.interfaceType);
        return Frames.reply(CODE, new byte[0]);
    }
}
