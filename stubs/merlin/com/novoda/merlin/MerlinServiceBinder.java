// Stand-in for the Merlin connectivity library (not served by Maven Central): listens for the platform's CONNECTIVITY_ACTION broadcast while bound;
// like the library, it tells a newly bound listener the current state (onBind, then onConnect when a network is up).
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class MerlinServiceBinder {
    private final Context context;
    private final ConnectCallbackManager connectCallbackManager;
    private final DisconnectCallbackManager disconnectCallbackManager;
    private final BindCallbackManager bindCallbackManager;
    private BroadcastReceiver receiver;
    private boolean lastAvailable;

    public MerlinServiceBinder(Context context, ConnectCallbackManager connectCallbackManager,
                               DisconnectCallbackManager disconnectCallbackManager,
                               BindCallbackManager bindCallbackManager,
                               ResponseCodeValidator responseCodeValidator) {
        this.context = context;
        this.connectCallbackManager = connectCallbackManager;
        this.disconnectCallbackManager = disconnectCallbackManager;
        this.bindCallbackManager = bindCallbackManager;
    }

    void bind() {
        if (receiver != null) {
            return;
        }
        lastAvailable = isAvailable();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean available = isAvailable();
                if (available == lastAvailable) {
                    return;
                }
                lastAvailable = available;
                if (available) {
                    connectCallbackManager.onConnect();
                } else {
                    disconnectCallbackManager.onDisconnect();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        bindCallbackManager.onBind(new NetworkStatus(lastAvailable));
        if (lastAvailable) {
            connectCallbackManager.onConnect();
        }
    }

    void unbind() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
