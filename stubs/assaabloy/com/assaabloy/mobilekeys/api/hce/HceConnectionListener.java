// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): told how a host card emulation (NFC) session goes.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionInfo(ReaderConnectionInfoType readerConnectionInfoType);

    void onHceSessionClosed(int apduExitState);
}
