package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The hotel search of booking a stay: asks the availability of hotels around the chosen
 * destination for the filter's dates and rooms, and lists them (the app's own hotels first, then
 * the others, sold-out ones last) under section headers; sorting and filtering run over the whole
 * result.
 */
public class BookAStayPresenter extends BasePresenter<BookAStayView> {
    public V2BookAStayApi v2BookAStayApi;
    public BookAStayApi bookAStayApi;
    public AGLogger logger;
    public Preferences preferences;
    public BookAStayDb db;
    public Context context;

    /** The filter of the current search (destination, dates, rooms). */
    public BookAStayFilter filter;
    /** The last availability answer. */
    public HotelsAvailabilityResponse hotels;
    /** The last destination picked. */
    public LocationSearchPlace latestSearchResult;

    public BookAStayFilter getFilter() {
        return filter;
    }

    /** Every hotel of the last answer, without headers. */
    public List<BookAStayHotel> getFullList() {
        if (hotels == null) {
            return null;
        }
        List<BookAStayHotel> all = new ArrayList<>();
        addAll(all, hotels.getAgHotelAvailabilityList());
        addAll(all, hotels.getAgNearByHotelByOrganizationAvailabilityList());
        addAll(all, hotels.getAgHotelByOrganizationAvailabilityList());
        addAll(all, hotels.getGeneralAvailabilityList());
        return all;
    }

    private static void addAll(List<BookAStayHotel> to, List<BookAStayHotel> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    /**
     * Searches with the filter: around its destination (a prediction of the destination search,
     * or a place) within this radius in kilometres.
     */
    public void prepareGetHotelRequest(int radiusInKilometers, BookAStayFilter filter) {
        this.filter = filter;
        String userId = preferences.getCurrentUser().getUserId();
        String checkIn = filter.getCheckInDate() != null ? DateUtils.formatDateReverse(filter.getCheckInDate()) : null;
        String checkOut = filter.getCheckOutDate() != null ? DateUtils.formatDateReverse(filter.getCheckOutDate()) : null;
        AvailabilityCircleRequest request;
        Prediction prediction = filter.getPrediction();
        LocationSearchPlace place = filter.getLocationSearchPlace();
        if (prediction != null) {
            request = new AvailabilityCircleRequest(prediction.getId(), prediction.getPredictionGroupType(), prediction.getPredictionType(),
                    filter.getSessionToken(), prediction.getGeoHash(), prediction.getGeoHashExtended(), userId, radiusInKilometers,
                    checkIn, checkOut, filter.getRoomFilterList());
        } else if (place != null && place.getLatLng() != null) {
            request = new AvailabilityCircleRequest(place.getPlaceId(), null, null, filter.getSessionToken(), null, null, userId,
                    place.getLatLng().latitude, place.getLatLng().longitude, radiusInKilometers, checkIn, checkOut, filter.getRoomFilterList());
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            return;
        }
        getHotels(request);
    }

    /** Asks the availability and shows the hotels found. */
    public void getHotels(AvailabilityCircleRequest request) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        v2BookAStayApi.getGeneralAvailability(request).enqueue(new ApiCallback<HotelsAvailabilityResponse>() {
            @Override
            public void onSuccess(HotelsAvailabilityResponse response) {
                hotels = response;
                if (isViewAttached()) {
                    getView().showHotelList(sortFilterAllHotels(db.getFilter()));
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_error));
                }
            }

            @Override
            public void onCustomServerError(@NonNull ServerErrorResponse error) {
                if (isViewAttached()) {
                    getView().showError(error.getDescription());
                }
            }
        });
    }

    /** Books the same hotel again: a search for it around its own position. */
    public void bookAgain(BookAStayHotel hotel) {
        if (hotel == null || hotel.getLatitude() == null || hotel.getLongitude() == null) {
            return;
        }
        bookAgain(hotel.getHotelCode(), hotel.getName(), Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude()));
    }

    /** Books the hotel of a past booking again. */
    public void bookAgain(BookingHotel hotel) {
        if (hotel == null) {
            return;
        }
        bookAgain(hotel.getHotelId(), hotel.getHotelName(), hotel.getLatitude(), hotel.getLongitude());
    }

    /** The hotel becomes the saved filter's destination, which its row needs to open its page. */
    private void bookAgain(String hotelCode, String hotelName, double latitude, double longitude) {
        BookAStayFilter current = filter != null ? filter : preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        if (current == null) {
            return;
        }
        current.setPrediction(new Prediction(hotelCode, hotelName, null, "Hotel"));
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), current);
        Date checkIn = current.getCheckInDate(), checkOut = current.getCheckOutDate();
        getHotels(new AvailabilityCircleRequest(latitude, longitude, checkIn != null ? DateUtils.formatDateReverse(checkIn) : null,
                checkOut != null ? DateUtils.formatDateReverse(checkOut) : null, hotelCode, current.getRoomFilterList()));
    }

    /**
     * The whole last answer, filtered (stars, price range) and sorted by the sort-and-filter
     * choice, under headers: the hotels found, then the sold-out ones.
     */
    public List<BookAStayHotel> sortFilterAllHotels(ChoosePropertyFilter choice) {
        List<BookAStayHotel> all = getFullList();
        List<BookAStayHotel> rows = new ArrayList<>();
        if (all == null) {
            return rows;
        }
        List<BookAStayHotel> available = new ArrayList<>(), soldOut = new ArrayList<>();
        for (BookAStayHotel hotel : all) {
            if (!matches(hotel, choice)) {
                continue;
            }
            (hotel.isSoldOut() ? soldOut : available).add(hotel);
        }
        Comparator<BookAStayHotel> order = comparator(choice != null ? choice.getSortBy() : null);
        if (order != null) {
            available.sort(order);
        }
        rows.add(new BookAStayHotel(0, "SEARCHRESULT", available.size()));
        rows.addAll(available);
        if (!soldOut.isEmpty()) {
            rows.add(new BookAStayHotel(0, "SOLDOUT", soldOut.size()));
            rows.addAll(soldOut);
        }
        return rows;
    }

    private static boolean matches(BookAStayHotel hotel, ChoosePropertyFilter choice) {
        if (choice == null || !choice.isFilterToggled()) {
            return true;
        }
        if (choice.getRatings() != null && !choice.getRatings().isEmpty() && !choice.getRatings().contains(hotel.getRating())) {
            return false;
        }
        double price = hotel.getPrioritizedMinRate();
        if (choice.getSelectedMaxValue() > 0 && (price < choice.getSelectedMinValue() || price > choice.getSelectedMaxValue())) {
            return false;
        }
        return true;
    }

    private static Comparator<BookAStayHotel> comparator(String sortBy) {
        if (sortBy == null) {
            return null;
        }
        switch (sortBy) {
            case "PriceLowToHigh":
                return Comparator.comparingDouble(BookAStayHotel::getPrioritizedMinRate);
            case "PriceHighToLow":
                return Comparator.comparingDouble(BookAStayHotel::getPrioritizedMinRate).reversed();
            case "StarsHighToLow":
                return Comparator.comparingDouble(BookAStayPresenter::stars).reversed();
            case "StarsLowToHigh":
                return Comparator.comparingDouble(BookAStayPresenter::stars);
            case "DistanceFromLocation":
                return Comparator.comparingInt(BookAStayHotel::getDistanceFromLocation);
            case "DistanceFromCenter":
                return Comparator.comparingInt(BookAStayHotel::getDistanceFromCentreInMeters);
            default:
                return null;
        }
    }

    private static double stars(BookAStayHotel hotel) {
        try {
            return Double.parseDouble(hotel.getRating());
        } catch (Exception e) {
            return 0;
        }
    }
}
