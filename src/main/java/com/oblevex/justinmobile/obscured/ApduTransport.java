package com.oblevex.justinmobile.obscured;

/**
 * Marker interface implemented by APDU channels.
 */
public interface ApduTransport {
}
