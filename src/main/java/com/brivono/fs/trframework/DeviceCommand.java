package com.brivono.fs.trframework;

import java.util.Arrays;

/** A command to the lock: the command code byte, then its payload. */
public final class DeviceCommand {

    public final ProtocolCommand command;
    public final ByteWriter writer;

    public DeviceCommand(ProtocolCommand command) {
        this.command = command;
        this.writer = new ByteWriter(command);
    }

    public DeviceCommand(ProtocolCommand command, byte[] payload) {
        this(command);
        if (payload != null) {
            writer.writeBytes(payload);
        }
    }

    public byte[] toBytes() {
        return Arrays.copyOf(writer.buffer, writer.position);
    }
}
