package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command -16: Reads the selected file in an authenticated session. */
public class ReadCommand {
    static final byte CODE = -16;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, ReaderRequest request) throws ProtocolException {
        if (request.state != ReaderState.eLC_State_file_rw_authenticated && request.state != ReaderState.eLC_State_file_ro_authenticated) {
            throw new ProtocolException((byte) 3);
        }
        Frames.payload(frame, 0);
        return Frames.reply(CODE, new byte[0]);
    }
}
