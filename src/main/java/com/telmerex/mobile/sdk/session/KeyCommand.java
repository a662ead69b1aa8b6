package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 2: Names the key of the selected file that the session will use. */
public class KeyCommand {
    static final byte CODE = 2;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, ReaderRequest request) throws ProtocolException {
        Frames.requireState(request, ReaderState.eLC_State_file_selected);
        Frames.payload(frame, 1);
        return Frames.reply(CODE, new byte[0]);
    }
}
