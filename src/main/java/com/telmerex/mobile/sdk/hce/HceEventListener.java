package com.telmerex.mobile.sdk.hce;

import android.os.IInterface;
import android.os.RemoteException;

/** Told by the HCE service process of reader encounters. */
public interface HceEventListener extends IInterface {
    void onActivated(long serviceIdentifier, byte encounterId, byte[] nfcUid) throws RemoteException;

    void onDeactivated(int reason) throws RemoteException;

    void onUuidReceived(long serviceIdentifier, byte encounterId, String uuid, byte[] apdu) throws RemoteException;

    void release() throws RemoteException;
}
