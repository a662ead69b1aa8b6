package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command -15: Writes to the selected file in an authenticated session. */
public class WriteCommand {
    static final byte CODE = -15;

    public byte[] process(byte[] frame, ReaderRequest request) throws ProtocolException {
        if (request.state != ReaderState.eLC_State_file_rw_authenticated && request.state != ReaderState.eLC_State_file_wo_authenticated) {
            throw new ProtocolException((byte) 3);
        }
        Frames.payload(frame, 1);
        return Frames.reply(CODE, new byte[0]);
    }
}
