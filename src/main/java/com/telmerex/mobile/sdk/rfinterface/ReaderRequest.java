package com.telmerex.mobile.sdk.rfinterface;

import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.model.CommandType;
import com.telmerex.mobile.sdk.session2.CommandProcessors;
import com.telmerex.mobile.sdk.types.InterfaceState;
import com.telmerex.mobile.sdk.types.InterfaceType;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/** The reader session on one radio interface: who is connected and where the protocol stands. */
public class ReaderRequest {
    public final InterfaceType interfaceType;
    public long interfaceId;
    public InterfaceState interfaceState = InterfaceState.Unknown;
    public long sessionId;
    public UUID uuid;
    public boolean active;
    public boolean activated;
    public boolean processing;
    public boolean deactivateRequested;
    public CommandProcessors.ReaderState state = CommandProcessors.ReaderState.eLC_State_ready;
    /** Messages queued for the reader, each with its type byte first. */
    public final ByteArrayOutputStream outgoing = new ByteArrayOutputStream();

    public ReaderRequest(InterfaceType interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setState(CommandProcessors.ReaderState state) {
        this.state = state;
    }

    /** Queues a message for the reader; it goes out with the next response. */
    public void send(CommandType type, byte[] data) throws RfException {
        if (!active) {
            throw new RfException(ErrorCode.INTERFACE_NOT_REGISTERED, "No reader session on " + interfaceType);
        }
        outgoing.write(type.ordinal());
        outgoing.write(data, 0, data.length);
    }
}
