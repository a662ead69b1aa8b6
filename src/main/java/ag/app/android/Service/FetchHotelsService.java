/*
 * Runs as an Android service that receives a reservation list and hands it to a HotelFetchRunnable
 * posted on the main thread; the runnable fetches and caches missing hotels through the injected
 * API and database. onCreate must run first because it injects both fields and creates the handler
 * that onStartCommand and onDestroy use. A new start cancels any still-pending runnable before
 * posting its own.
 */
package ag.app.android.Service;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Integration.api.V2HotelApi;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;

import javax.inject.Inject;

public class FetchHotelsService extends Service {
    @Inject
    public HotelDb hotelDb;

    public Handler handler = null;
    public HotelFetchRunnable runnable = null;

    @Inject
    public V2HotelApi hotelApi;
    public final SetupFetchHotelServiceBinder mBinder = new SetupFetchHotelServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        ((AeroGuestApplication) getApplication()).component.inject(this);
        // The handler is bound to the main looper, so the runnable's database lookups run on the
        // main thread.
        handler = new Handler(getMainLooper());
    }

    /**
     * Started with the guest's reservations (extra "Reservations", once the trips know them): their
     * hotels that are not cached yet are fetched.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List reservations = intent == null ? null : (List) intent.getSerializableExtra("Reservations");
        if (reservations != null) {
            handler.removeCallbacks(runnable);
            runnable = new HotelFetchRunnable(this, reservations);
            handler.post(runnable);
        }
        // With START_NOT_STICKY, a killed service is not recreated until it is started again, so a
        // lost reservation list is not replayed.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // This only removes a runnable that has not run yet; requests it already enqueued still
        // complete and store their hotels.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The binder has no methods, so binding gives clients a handle and no access to the service.
     */
    public final class SetupFetchHotelServiceBinder extends Binder {
    }
}
