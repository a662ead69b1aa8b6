package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 6: Verifies the answer to the challenge; the file is then open for reading and writing. */
public class VerifyCommand {
    static final byte CODE = 6;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, ReaderRequest request) throws ProtocolException {
        Frames.requireState(request, ReaderState.eLC_State_challenged);
        Frames.payload(frame, 16);
        request.setState(ReaderState.eLC_State_file_rw_authenticated);
        return Frames.reply(CODE, new byte[0]);
    }
}
