package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;
import java.security.SecureRandom;

/** Reader command 3: Starts authentication of the selected file: answers with a fresh random challenge. */
public class ChallengeCommand {
    static final byte CODE = 3;

    public byte[] process(byte[] frame, ReaderDriver driver, ReaderSession session, SessionListener listener, ReaderRequest request) throws ProtocolException {
        Frames.requireState(request, ReaderState.eLC_State_file_selected);
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        request.setState(ReaderState.eLC_State_challenged);
        return Frames.reply(CODE, challenge);
    }
}
