package com.telmerex.mobile.sdk.hce;

import com.telmerex.mobile.sdk.transport.IdMode;

import java.util.UUID;

/** Told by the HCE controller of its state, its services and the APDUs of reader sessions. */
public interface HceCallback {
    void onHceStateChanged(HceState state);

    void onAdapterStateChanged(AdapterState state);

    void onServicesChanged();

    void onServiceRemoved();

    void onServiceEnabled(long serviceId, IdMode mode);

    void onServiceUnavailable(long serviceId, IdMode mode);

    void onSessionStarted(long serviceId, IdMode mode, byte[] apdu, UUID sessionId);

    void onUuidReceived(long serviceId, IdMode mode, UUID sessionId);

    void onApduReceived(long serviceId, IdMode mode, byte[] apdu, UUID sessionId);
}
