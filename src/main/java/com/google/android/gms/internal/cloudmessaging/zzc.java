package com.google.android.gms.internal.cloudmessaging;

import ag.app.android.Event.BookingReceivedMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Injection.DatabaseModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The web socket's "BookingShared" handler: a booking was shared with the guest, so the app
 * reloads the bookings, as for a claimed booking. Play services' cloud messaging also takes this
 * class as its executor factory (zzb), which token requests use: those members stay.
 */
public final class zzc implements Handler, zzb {

    public zzc() {
    }

    zzc(zzd unused) {
        this();
    }

    @Override
    public void handleMessage() {
        EventBus.getDefault().post(new BookingReceivedMessage());
    }

    @Override
    public ExecutorService zza(ThreadFactory threadFactory, int priority) {
        return new DatabaseModule().createExecutorService(1, threadFactory);
    }

    @Override
    public ScheduledExecutorService zza(int corePoolSize, ThreadFactory threadFactory, int priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }
}
