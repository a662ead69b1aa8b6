/*
 * Drives the hotel map. It positions the camera on the searched destination, loads hotel
 * availability around a coordinate, and either shows the merged hotels or opens one hotel by code.
 * loadHotels sends the request and, on success, rebuilds the shared hotels list through
 * prepareList before handing it to the view. Camera moves go through ZoomCallback, which falls
 * back to GPS or to userLocation. A separate lookup stores the place around the map centre in the
 * user's saved filter. Every asynchronous answer rechecks that the view is still attached.
 */
package ag.app.android.view.Map;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.AvailabilityRequest;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.PredictionCoordinatesResponse;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.BookAStay.Stay;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public final class MapPresenter extends BasePresenter<MapView> {

    public final String TAG = MapPresenter.class.getSimpleName();
    @Inject
    public V2BookAStayApi v2BookAStayApi;
    @Inject
    public BookAStayApi bookAStayApi;
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;

    /**
     * The last full availability response, kept by prepareList; the merged list shown on the map
     * is held in hotels.
     */
    public HotelsAvailabilityResponse allHotels;
    public BookAStayFilter bookAStayFilter;
    /**
     * A shared result list: it is cleared before each request and again on success, filled by
     * prepareList, and handed to the view as this same instance.
     */
    public List<BookAStayHotel> hotels = new ArrayList<>();
    /**
     * The camera target ZoomCallback falls back to when the coordinate lookup fails.
     */
    public LatLng userLocation;

    @Inject
    public MapPresenter() {
    }

    /**
     * When no filter is held, a fresh empty filter is returned on each call, so changes made to it
     * are not kept.
     */
    public BookAStayFilter getBookAStayFilter() {
        return bookAStayFilter != null ? bookAStayFilter : new BookAStayFilter();
    }

    public boolean canLoadHotels(double currentZoom) {
        // Hotels are only loaded once the map is zoomed in past this level
        return currentZoom > 7.5;
    }

    /**
     * Moves the camera to the searched destination: to a place's own coordinates, or to those the
     * backend gives for a prediction. With neither, ZoomCallback's empty answer starts GPS.
     */
    public void checkCoordinatesAndProcessMapCamera() {
        BookAStayFilter bookAStayFilter = getBookAStayFilter();
        LocationSearchPlace place = bookAStayFilter.getLocationSearchPlace();
        Prediction prediction = bookAStayFilter.getPrediction();
        if (place != null && place.getLatLng() != null) {
            if (isViewAttached()) {
                getView().zoomToPosition(place.getLatLng());
            }
        } else if (prediction != null && !TextUtils.isBlank(prediction.getId())) {
            // The answer arrives later on ZoomCallback, which checks again that the view is
            // attached before moving the camera.
            bookAStayApi.getPredictionCoordinates(prediction.getId(), prediction.getPredictionGroupType(),
                    prediction.getPredictionType(), bookAStayFilter.getSessionToken()).enqueue(new ZoomCallback(this));
        } else {
            new ZoomCallback(this).onSuccess(null);
        }
    }

    /**
     * Keeps the place the backend finds around these coordinates (the map's centre) in the user's
     * stored filter.
     */
    public void setAroundLocation(double latitude, double longitude) {
        // Failures are ignored, and the stored filter stays as it was.
        bookAStayApi.getAroundLocation(latitude, longitude).enqueue(new PredictionCallback(this));
    }

    /**
     * userLocation and coordinate must be non-null, since both are read for the request; a
     * non-blank hotelCode turns the load into a lookup that opens that hotel's page instead of
     * showing the list.
     */
    public void loadHotels(final LatLng userLocation, final LatLng coordinate, final String hotelCode) {
        BookAStayFilter bookAStayFilter = getBookAStayFilter();

        Date checkInDate = bookAStayFilter.getCheckInDate();
        Date checkOutDate = bookAStayFilter.getCheckOutDate();

        Stay stay;

        // If either date is missing, both are replaced, so a lone stored check-in date is ignored.
        if (checkInDate == null || checkOutDate == null) {
            // Default stay: check in tomorrow, check out the day after
            Date checkin = new Date(new Date().getTime() + 86400000L);
            Date checkout = new Date(new Date().getTime() + 172800000L);
            stay = new Stay(checkin, checkout);

        } else stay = new Stay(checkInDate, checkOutDate);

        // With no view attached, nothing is requested at all.
        if (isViewAttached()) {
            List<RoomFilter> roomFilterList = bookAStayFilter.getRoomFilterList();
            // The spinner is shown only for a plain list load; a hotel-code lookup runs without
            // it.
            if (isViewAttached() && TextUtils.isBlank(hotelCode))
                getView().showLoading();
            hotels.clear();

            AvailabilityRequest availabilityRequest = new AvailabilityRequest(
                    userLocation.latitude,
                    userLocation.longitude,
                    coordinate.latitude,
                    coordinate.longitude,
                    DateUtils.formatDateReverse(stay.getCheckIn()),
                    DateUtils.formatDateReverse(stay.getCheckOut()),
                    roomFilterList);

            v2BookAStayApi.getGeneralAvailability(availabilityRequest).enqueue(new ApiCallback<HotelsAvailabilityResponse>() {
                @Override
                public void onSuccess(HotelsAvailabilityResponse result) {
                    if (isViewAttached()) {
                        // prepareList appends, so the list is emptied again before the response is
                        // merged in.
                        hotels.clear();
                        prepareList(result);

                        if (!TextUtils.isBlank(hotelCode)) {
                            BookAStayHotel bookAStayHotel = null;
                            // The first hotel whose code equals hotelCode wins; the comparison is
                            // case-sensitive.
                            for (BookAStayHotel hotel : hotels) {
                                if (hotelCode.equals(hotel.getHotelCode())) {
                                    bookAStayHotel = hotel;
                                    break;
                                }
                            }
                            if (bookAStayHotel != null && isViewAttached()) {
                                getView().showHotelInfoPage(bookAStayHotel, getBookAStayFilter());
                                if (isViewAttached()) getView().hideLoading();
                                return;
                            }
                            // When the hotel is missing from the response, the lookup reports the
                            // network-unreachable message, and the list is not shown.
                            if (isViewAttached()) {
                                getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                            }

                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                            return;
                        }
                        getView().showHotels(hotels);
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    // 404 and 500 are reported as no hotels found; any other code is reported as
                    // no network.
                    if (apiError.code == 404 || apiError.code == 500) {
                        if (isViewAttached()) {

                            getView().hideLoading();
                            getView().showError(Utils.getString(context, R.string.bookAStay_noHotelsFound));
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                        }
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                    // Custom server errors only stop the spinner and show no message.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }


    /**
     * Merges in a fixed order: general hotels as they are, then the AG list with each hotel tagged
     * AGREADY and sold-out ones dropped, then the organization list. Nothing is deduplicated. For
     * example, 3 general hotels, 4 AG hotels with 1 sold out and 2 organization hotels give 8
     * entries. The returned list is the shared hotels field.
     */
    public List<BookAStayHotel> prepareList(HotelsAvailabilityResponse response) {
        allHotels = response;

        if (!Utils.isCollectionEmpty(response.getGeneralAvailabilityList())) {
            hotels.addAll(response.getGeneralAvailabilityList());
        }

        if (!Utils.isCollectionEmpty(response.getAgHotelAvailabilityList())) {
            // map changes the response's own hotel objects, so sold-out hotels are tagged as well
            // before the filter drops them.
            List<BookAStayHotel> availAgHotelList = response.getAgHotelAvailabilityList().stream().map(hotel -> {
                hotel.setHotelType("AGREADY");
                return hotel;
            }).collect(Collectors.toList());

            List<BookAStayHotel> agHotels = availAgHotelList.stream()
                    .filter(item -> !item.isSoldOut())
                    .collect(Collectors.toList());

            hotels.addAll(agHotels);
        }

        if (!Utils.isCollectionEmpty(response.getAgHotelByOrganizationAvailabilityList())) {
            hotels.addAll(response.getAgHotelByOrganizationAvailabilityList());
        }

        return hotels;
    }

    /**
     * A static class holding the presenter explicitly; it serves both the backend answer and the
     * no-destination case through onSuccess(null).
     */
    private final static class ZoomCallback extends ApiCallback<PredictionCoordinatesResponse> {

        private final MapPresenter presenter;

        ZoomCallback(MapPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(PredictionCoordinatesResponse result) {
            if (presenter.isViewAttached()) {
                if (result != null) {
                    presenter.getView().zoomToPosition(new LatLng(result.getCenterLatitude(), result.getCenterLongitude()));
                } else {
                    // Without fine location permission, a null result leaves the camera where it
                    // is.
                    if (ContextCompat.checkSelfPermission(presenter.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        presenter.getView().startGPS();
                    }
                }
            }
        }

        @Override
        public void onError(ApiError apiError) {
            Log.e(presenter.TAG, "", apiError);
            if (presenter.isViewAttached()) {
                // On failure, the camera falls back to the stored user location.
                presenter.getView().zoomToPosition(presenter.userLocation);
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (presenter.isViewAttached()) {
                presenter.getView().zoomToPosition(presenter.userLocation);
            }
        }
    }

    final static class PredictionCallback extends ApiCallback<Prediction> {

        private final MapPresenter presenter;

        PredictionCallback(MapPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Prediction result) {
            try {
                // Reads the current user's stored filter, sets the new prediction and writes it
                // back; any exception, such as a missing user or filter, is printed and nothing is
                // saved.
                BookAStayFilter bookAStayFilter = presenter.preferences
                        .getSelectedBookAStayFilter(presenter.preferences.getCurrentUser().getUserId());
                bookAStayFilter.setPrediction(result);
                presenter.preferences
                        .setSelectedBookAStayFilter(presenter.preferences.getCurrentUser().getUserId(), bookAStayFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Errors are ignored, and the stored filter keeps its previous prediction.
         */
        @Override
        public void onError(ApiError apiError) {

        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {

        }
    }
}
