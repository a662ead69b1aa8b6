package com.oblevex.justinmobile.obscured;

/** A protocol stack that answers the packets a lock sends. */
public interface HceStack {
    byte[] processPacket(byte[] packet);
}
