package com.oblevex.justinmobile.sdk.ble;

import android.content.Context;

import com.oblevex.justinmobile.obscured.BleOpeningController;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Opens locks over BLE: one per app, made with the app's context. */
public class JustinBle {
    private static JustinBle instance;
    /** Runs the openings: scanning for the lock, then the key session with it. */
    public final BleOpeningController controller;

    private JustinBle(Context context) throws JustinException {
        this.controller = new BleOpeningController(context);
    }

    public static synchronized JustinBle getInstance(Context context) throws JustinException {
        if (instance == null) {
            instance = new JustinBle(context.getApplicationContext());
        }
        return instance;
    }
}
