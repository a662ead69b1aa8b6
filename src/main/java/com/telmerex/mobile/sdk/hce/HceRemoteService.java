package com.telmerex.mobile.sdk.hce;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The card emulation service as its clients see it: they register for its events and answer APDUs. */
public interface HceRemoteService extends IInterface {
    void registerListener(HceEventListener listener) throws RemoteException;

    void sendResponse(byte[] apdu) throws RemoteException;

    /** Gets the service from the binder it returned when bound (in this process). */
    final class stub {
        private stub() {
        }

        public static HceRemoteService asInterface(IBinder binder) {
            return binder instanceof HceRemoteService ? (HceRemoteService) binder : null;
        }
    }
}
