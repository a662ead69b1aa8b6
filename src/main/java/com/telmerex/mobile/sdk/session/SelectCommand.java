package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Reader command 1: Selects a file by its id; the reader must know the file. */
public class SelectCommand {
    static final byte CODE = 1;

    public byte[] process(byte[] frame, ReaderSession session, SessionListener listener, ReaderRequest request) throws ProtocolException {
        byte[] id = Frames.payload(frame, 1);
        if (!session.files.containsKey(new FileId(id))) {
            throw new ProtocolException((byte) -128);
        }
        request.setState(ReaderState.eLC_State_file_selected);
        return Frames.reply(CODE, new byte[0]);
    }
}
