// Stand-in for Adyen's drop-in service (drop-in 4.8.0 can't be had here): the service the drop-in's screens call to make a payment and its follow-up, with the drop-in's additional data.
package com.adyen.checkout.dropin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONObject;

public abstract class DropInService extends Service {
    public static final String ADDITIONAL_DATA = "additionalData";

    private Bundle additionalData;

    public Bundle getAdditionalData() {
        return additionalData;
    }

    /** Makes the payment for the data the guest entered in the drop-in. */
    public abstract DropInServiceResult makePaymentsCall(JSONObject paymentComponentJson);

    /** Sends the outcome of an action (3-D Secure, redirect) that the payment asked for. */
    public abstract DropInServiceResult makeDetailsCall(JSONObject actionComponentJson);

    @Override
    public IBinder onBind(Intent intent) {
        additionalData = intent.getBundleExtra(ADDITIONAL_DATA);
        return new Binder();
    }
}
