package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 4: Updates the selected file; the session must be authenticated for writing. */
public class UpdateCommand {
    static final byte CODE = 4;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, SessionListener listener, ReaderRequest request) throws ProtocolException {
        if (request.state != ReaderState.eLC_State_file_rw_authenticated && request.state != ReaderState.eLC_State_file_wo_authenticated) {
            throw new ProtocolException((byte) 3);
        }
        Frames.payload(frame, 1);
        return Frames.reply(CODE, new byte[0]);
    }
}
