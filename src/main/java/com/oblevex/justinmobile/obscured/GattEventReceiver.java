package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every broadcast that matches the registered filter to onIntent of its owner.
 */
class GattEventReceiver extends BroadcastReceiver {

    public final BaseBleSession owner;

    public GattEventReceiver(BaseBleSession owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.owner.onIntent(intent);
    }
}
