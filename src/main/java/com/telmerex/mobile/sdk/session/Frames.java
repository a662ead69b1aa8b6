package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.session2.CommandProcessors.ReaderState;
import com.telmerex.mobile.sdk.session2.ProtocolException;

/** Frames of the reader protocol: [length, command, payload...]; a reply carries a status (0 = OK). */
final class Frames {
    static final byte OK = 0;

    /** The payload of a request frame; at least min payload bytes are required. */
    static byte[] payload(byte[] frame, int min) throws ProtocolException {
        if (frame.length - 2 < min) {
            throw new ProtocolException((byte) 2);
        }
        byte[] payload = new byte[frame.length - 2];
        System.arraycopy(frame, 2, payload, 0, payload.length);
        return payload;
    }

    /** A reply with the status and the data. */
    static byte[] reply(byte command, byte[] data) {
        byte[] out = new byte[3 + data.length];
        out[0] = (byte) (out.length - 1);
        out[1] = command;
        out[2] = OK;
        System.arraycopy(data, 0, out, 3, data.length);
        return out;
    }

    static void requireState(ReaderRequest request, ReaderState... allowed) throws ProtocolException {
        for (ReaderState state : allowed) {
            if (request.state == state) {
                return;
            }
        }
        throw new ProtocolException((byte) 3);
    }

    static boolean authenticated(ReaderRequest request) {
        return request.state == ReaderState.eLC_State_file_rw_authenticated
                || request.state == ReaderState.eLC_State_file_ro_authenticated
                || request.state == ReaderState.eLC_State_file_wo_authenticated;
    }
}
