/*
 * Walks a reservation list and, for each reservation whose hotel id is not found in the service's
 * HotelDb, enqueues an API request whose success stores the returned hotel under that id. It reads
 * the service's injected hotelDb and hotelApi, so these must be set before run is called. Errors
 * are only logged.
 */
package ag.app.android.Service;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

public final class HotelFetchRunnable implements Runnable {

    public final FetchHotelsService service;
    /**
     * Holds the same list reference the caller passed; each element is cast to ReservationModel
     * during run.
     */
    public final List reservations;

    // Fetches and stores every hotel of the reservations that is not cached locally yet
    @Override
    public final void run() {
        FetchHotelsService service = this.service;
        List reservations = this.reservations;
        Iterator iterator = reservations.iterator();
        while (iterator.hasNext()) {
            ReservationModel model = (ReservationModel) iterator.next();
            // The cache is checked when run executes but filled only when a response arrives. Two
            // reservations for the same uncached hotel therefore each send a request, and both
            // store the result under the same id.
            if (service.hotelDb.getHotel(model.getHotelId()) == null) {
                service.hotelApi.getAeroGuestHotel(model.getHotelId(), false).enqueue(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object response) {
                        Hotel hotel = (Hotel) response;
                        service.hotelDb.storeHotel(hotel, model.getHotelId());
                    }

                    @Override
                    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                        // Logs with an empty message and no retry, so the hotel stays uncached
                        // until a later start.
                        Log.e("FetchHotelsService", "", serverErrorResponse);
                    }

                    @Override
                    public final void onError(ApiError apiError) {
                        Log.e("FetchHotelsService", "", apiError);
                    }
                });
            }
        }
    }

    public HotelFetchRunnable(FetchHotelsService fetchHotelsService, List list) {
        this.service = fetchHotelsService;
        this.reservations = list;
    }
}
