package com.telmerex.mobile.sdk.services.nfc.hce;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.telmerex.mobile.sdk.hce.HceEventListener;
import com.telmerex.mobile.sdk.hce.HceRemoteService;

import java.util.UUID;

/**
 * The service the HCE controller binds to. It passes the reader's APDUs that NfcHceHandler
 * receives to the registered listener, and the listener's answers back to the reader.
 */
public class NfcHceExchange extends Service {
    private static final String AID_PREFIX = "A0000003570007";
    private static HceEventListener listener;
    private static NfcHceHandler handler;
    private static long serviceId;
    private static byte encounterId;
    private static String sessionId;

    private final Exchange binder = new Exchange();

    final class Exchange extends Binder implements HceRemoteService {
        @Override
        public void registerListener(HceEventListener eventListener) {
            synchronized (NfcHceExchange.class) {
                listener = eventListener;
            }
        }

        @Override
        public void sendResponse(byte[] apdu) {
            NfcHceHandler current;
            synchronized (NfcHceExchange.class) {
                current = handler;
            }
            if (current != null) {
                current.sendResponseApdu(apdu);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static String hex(byte[] data, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to && i < data.length; i++) {
            sb.append(String.format("%02X", data[i]));
        }
        return sb.toString();
    }

    /** A SELECT of one of the SDK's AIDs starts a session; later APDUs belong to it. */
    static void onApdu(NfcHceHandler from, byte[] apdu) throws RemoteException {
        HceEventListener target;
        synchronized (NfcHceExchange.class) {
            handler = from;
            target = listener;
            boolean select = apdu.length > 5 && apdu[1] == (byte) 0xA4;
            if (select) {
                String aid = hex(apdu, 5, 5 + (apdu[4] & 0xff));
                if (aid.startsWith(AID_PREFIX) && aid.length() >= AID_PREFIX.length() + 18) {
                    serviceId = Long.parseUnsignedLong(aid.substring(AID_PREFIX.length(), AID_PREFIX.length() + 16), 16);
                    encounterId = (byte) Integer.parseInt(aid.substring(AID_PREFIX.length() + 16, AID_PREFIX.length() + 18), 16);
                    sessionId = UUID.randomUUID().toString();
                    if (target != null) {
                        target.onActivated(serviceId, encounterId, new byte[0]);
                    }
                }
            }
        }
        if (target != null && sessionId != null) {
            target.onUuidReceived(serviceId, encounterId, sessionId, apdu);
        }
    }

    static void onLinkDeactivated(int reason) throws RemoteException {
        HceEventListener target;
        synchronized (NfcHceExchange.class) {
            target = listener;
            sessionId = null;
        }
        if (target != null) {
            target.onDeactivated(reason);
        }
    }
}
