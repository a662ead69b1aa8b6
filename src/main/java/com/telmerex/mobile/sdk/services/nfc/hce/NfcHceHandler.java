package com.telmerex.mobile.sdk.services.nfc.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.RemoteException;

/** The card emulation service registered for the SDK's AIDs; it hands the reader's APDUs on. */
public class NfcHceHandler extends HostApduService {
    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        try {
            NfcHceExchange.onApdu(this, apdu);
        } catch (RemoteException e) {
            return new byte[]{0x6F, 0x00};
        }
        // The answer follows through sendResponseApdu.
        return null;
    }

    @Override
    public void onDeactivated(int reason) {
        try {
            NfcHceExchange.onLinkDeactivated(reason);
        } catch (RemoteException ignored) {
            // the listener is gone; nothing to tell
        }
    }
}
