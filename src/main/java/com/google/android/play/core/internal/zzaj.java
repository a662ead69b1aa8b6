package com.google.android.play.core.internal;

import ag.app.android.Handler.Handler;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The push notification handler for a booking that was shared with the guest: opens the shared
 * booking's hotel, with the extras that the other handlers opening HotelUniverseActivity use.
 */
public final class zzaj implements Handler {

    public final Map<String, Object> dictionary;
    public final Context context;

    public zzaj(Map<String, Object> dictionary, Context context) {
        this.dictionary = dictionary;
        this.context = context;
    }

    @Override
    public void handleMessage() {
        Intent intent = new Intent(context.getApplicationContext(), HotelUniverseActivity.class);
        // Lets a non-Activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bookingId", dictionary.get("BookingId").toString());
        intent.putExtra("HotelId", dictionary.get("HotelId").toString());
        context.startActivity(intent);
    }
}
