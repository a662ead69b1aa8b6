// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK not served by any registry): hands the SDK's reader connection events to a registered listener.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public final class ReaderConnectionCallback {
    private final Context context;
    private ReaderConnectionListener listener;

    public ReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        this.listener = listener;
    }

    public void unregisterReceiver() {
        listener = null;
    }
}
