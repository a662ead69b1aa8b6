/*
 * Loads and shows a hotel's details and reserves the chosen rate. getHotelContent asks
 * V2BookAStayApi for content using the hotel's coordinates, dates and provider and the filter's
 * rooms. setupView then either reverts the view to its previous filter or caches the content in
 * BookAStayDb, fills the view and picks a rate among the includes. reserve books selectedRate and
 * leaves the answer to HotelInfoBillCallback, and the static reservation builder is also used by
 * BookAStayRoomPresenter. bookAStayFilter is never set here and must be assigned before
 * getHotelContent or reserve; selectedRate must be picked by setupView before reserve.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.CreateBookingHotelModel;
import ag.app.android.Model.BookAStay.RoomAvailability;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class HotelInfoPresenter extends BasePresenter<HotelInfoView> {

    @Inject
    public Context context;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public V2BookAStayApi bookAStayApi;
    @Inject
    public V3BookingApi bookingApi;
    @Inject
    public PaymentApi paymentApi;

    /**
     * Set by getHotelContent and read by setupView and reserve.
     */
    public BookAStayHotel hotel;
    /**
     * Holds the last content that passed setupView's checks; a response equal to it skips
     * setupView.
     */
    public BookAStayHotelContent content;
    public BookAStayFilter bookAStayFilter;
    /**
     * Set only while null, so the first rate picked by setupView stays through later reloads.
     */
    public BaseRateInfo selectedRate;
    public BaseRateInfo baseRate;
    public List<RoomType> selectedRoomList;
    /**
     * A copy of the response's includes without the options of the first pick; see setupView.
     */
    public ArrayList<BaseRateInfo> includes = new ArrayList<>();
    /**
     * Kept across setupView calls and merged with each new set of includes.
     */
    public ArrayList<BaseRateInfo> filteredRates = new ArrayList<>();
    public Boolean payLaterFCChosen = false;

    /**
     * Read and increased by HotelInfoBillRetryCallback, whose retry limit checks it.
     */
    public int retries = 0;
    @Inject public BookAStayDb bookAStayDb;

    @Inject
    public HotelInfoPresenter() {
    }

    public void getHotelContent(BookAStayHotel hotel) {

        if (hotel == null || hotel.getProvider() == null) {
            getView().showNoContentDialog();
            return;
        }

        this.hotel = hotel;
        getHotelContent(hotel, null, null);
    }

    /**
     * A non-null roomCode overwrites the code of the filter room at roomPosition before the
     * request, so roomPosition must then be a valid index.
     */
    public void getHotelContent(BookAStayHotel hotel, String roomCode, Integer roomPosition) {
        if (hotel == null || hotel.getProvider() == null) {
            getView().showNoContentDialog();
            return;
        }

        if (isViewAttached()) {
            getView().showLoading();
        }
        this.hotel = hotel;
        if (roomCode != null) {
            bookAStayFilter.getRoomFilterList().get(roomPosition).setRoomCode(roomCode);
        }

        // The hotel's latitude and longitude are strings; a non-numeric value throws
        // NumberFormatException here, before any request is sent.
        AvailabilityCircleRequest request = new AvailabilityCircleRequest(Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude()), hotel.getStartDate(), hotel.getEndDate(), hotel.getProvider().getCode(), hotel.getProvider().getName(), bookAStayFilter.getRoomFilterList());
        bookAStayApi.getHotelBedHotelContent(request).enqueue(new ApiCallback<BookAStayHotelContent>() {
            @Override
            public void onSuccess(BookAStayHotelContent response) {
                if (!isViewAttached()) return;

                // There is no return here: setupView then returns at its own null check, and the
                // loading is still hidden.
                if (response == null || response.getBaseAvailability() == null) {
                    getView().showNoContentDialog();
                }

                boolean isSameContent = response != null && content != null && response.equals(content);

                if (!isSameContent) {
                    setupView(response);
                }
                getView().hideLoading();
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showNoContentDialog();
                }
                // The failure metric is logged whether or not the view is attached.
                logger.withMetricI(new HashMap<String, Integer>() {
                    {
                        put("BookAStayPresentingHotelDetailsFailed", 1);
                    }
                });
            }

            @Override
            public void onCustomServerError(@NonNull ServerErrorResponse customServerError) {
                // Server-described errors are logged and then handled like other failures.
                Log.e("HotelInfoPresenter", "", customServerError);

                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showNoContentDialog();
                }
                logger.withMetricI(new HashMap<String, Integer>() {
                    {
                        put("BookAStayPresentingHotelDetailsFailed", 1);
                    }
                });
            }
        });
    }

    public void setupView(BookAStayHotelContent response) {
        if (response == null || response.getBaseAvailability() == null) {
            return;
        }

        // Both flags stay true only if every room has the first room's free-cancellation and
        // pay-later values; the loop stops at the first difference, so at most one flag turns
        // false.
        boolean isSameCancellationPolicy = true;
        boolean isSameDeposit = true;

        List<RoomType> roomAvailabilityList = response.getBaseAvailability().getRoomAvailabilityList();
        for (RoomType room : roomAvailabilityList) {

            // When the first room has no base rate info, nothing is compared and both flags stay
            // true.
            if (roomAvailabilityList.get(0).getBaseRateInformation() == null) {
                isSameCancellationPolicy = true;
                isSameDeposit = true;
                break;
            }

            // The negation binds to the first value, so this is true exactly when the two differ:
            // with the first room true and this room false, it reads false == false and the flag
            // turns false.
            if (!roomAvailabilityList.get(0).getBaseRateInformation().isFreeCancellation() == room.getBaseRateInformation().isFreeCancellation()) {
                isSameCancellationPolicy = false;
                break;
            }

            if (roomAvailabilityList.get(0).getBaseRateInformation().isPayLater() != room.getBaseRateInformation().isPayLater()) {
                isSameDeposit = false;
                break;
            }
        }

        // If the includes list is non-null and either empty or paired with rooms that differ in
        // cancellation or deposit, the view reverts to its previous filter and content stays as
        // before; a null includes list still goes on.
        if ((response.getBaseAvailability() != null) && (response.getBaseAvailability().getIncludes() != null) && (response.getBaseAvailability().getIncludes().isEmpty() || !isSameCancellationPolicy || !isSameDeposit)) {
            getView().setPreviousFilter();
            return;
        } else {
            bookAStayDb.storeHotelContent(response.getHotelCode(), response);
        }

        content = response;

        if (content.getFacilities() != null && !content.getFacilities().isEmpty()) {
            if (isViewAttached()) {
                getView().showFacilities(content);
            }
        }

        getView().setupCheckInOut(bookAStayFilter);
        getView().setupGeneralHotelInfo(content, hotel);
        getView().setupRoomAdapter(content, hotel, bookAStayFilter);

        if (!Utils.isCollectionEmpty(response.getBaseAvailability().getIncludes()) && !Utils.isCollectionEmpty(response.getBaseAvailability().getRoomAvailabilityList())) {
            selectedRoomList = response.getBaseAvailability().getRoomAvailabilityList();
            // clone makes a shallow copy: removals below leave the response's list intact, but
            // setSelected marks the shared BaseRateInfo objects too; the list must be an ArrayList
            // for the cast.
            includes = (ArrayList<BaseRateInfo>) response.getBaseAvailability().getIncludes().clone();
            getView().setupIncludes(response.getBaseAvailability().getIncludes());
            BaseRateInfo selected = null;
            // Items are tested in order, each against both rules before the next: with [X having
            // BB, Y having RO at the hotel's converted minimum rate], X is picked.
            for (BaseRateInfo include : includes) {
                if (content.getBaseAvailability().getConvertedMinRate() == include.getConvertedMinRate()
                        && include.getIncludes().stream().filter(option -> option.equals("RO")).findAny().orElse(null) != null) {
                    selected = include;
                    baseRate = selected;
                    break;
                }
                if (include.getIncludes().stream().filter(option -> option.equals("BB")).findAny().orElse(null) != null) {
                    selected = include;
                    baseRate = selected;
                    break;
                }
            }

            // When neither rule matched, the first include is taken; the non-empty check above
            // makes includes.get(0) valid.
            if (selected == null) {
                selected = includes.get(0);
                baseRate = selected;
            }

            if (selected != null) {
                // Every include with the same option list as the pick is removed, the pick itself
                // included.
                Iterator<BaseRateInfo> iter = includes.iterator();
                while (iter.hasNext()) {
                    BaseRateInfo next = iter.next();
                    if (next.getIncludes().equals(selected.getIncludes())) {
                        iter.remove();
                    }
                }
                // Each remaining include cheaper than the current pick is then marked selected and
                // becomes the pick: with a pick at 120 and [100, 90, 110], 100 and 90 are both
                // marked and 90 ends as the pick.
                for (BaseRateInfo include : includes) {
                    if (selected.getConvertedMinRate() > include.getConvertedMinRate()) {
                        include.setSelected(true);
                        selected = include;
                    }
                }
                includes.trimToSize();
            }

            if (selectedRate == null) {
                selectedRate = selected;
            }

            if (selected != null) {

                // Merge into filteredRates: when it starts empty the first include is appended,
                // and each later include that shares any option string with any filtered rate
                // replaces the oldest entry, so [F with BB] and an include with BB gives [that
                // include].
                for (BaseRateInfo include : includes) {
                    if (!Utils.isCollectionEmpty(filteredRates)) {
                        boolean contains = false;
                        for (BaseRateInfo filteredRate : filteredRates) {
                            loop:
                            for (String option : filteredRate.getIncludes()) {
                                for (String option1 : include.getIncludes()) {
                                    if (option.equals(option1)) {
                                        contains = true;
                                        break loop;
                                    }
                                }
                            }
                        }

                        if (contains) {
                            filteredRates.remove(0);
                            filteredRates.add(include);

                        }

                    } else {
                        filteredRates.add(include);
                    }
                }


                // The view shows the final pick, which may differ from a selectedRate kept from an
                // earlier call.
                getView().updateRate(selected);
                getView().setupStarRating(hotel);
                getView().updatePrices(selected.getPrioritizedMinRate());
            }
        }
        // Reached whether or not a rate was picked.
        getView().hideLoading();
    }

    /**
     * Reserves the chosen rate for the hotel's dates and the filter's rooms; the bill that comes
     * back opens the payment (HotelInfoBillCallback).
     */
    public void reserve() {
        // selectedRate must have been set by setupView, since its rate key is read directly.
        bookingApi.reserve(reservation(hotel, selectedRate.getRateKey(), bookAStayFilter)).enqueue(new HotelInfoBillCallback(this));
    }

    /** The booking of a rate of the hotel for its stay dates and the filter's rooms, for the signed-in guest. */
    public static CreateBookingHotelModel reservation(BookAStayHotel hotel, String rateKey, BookAStayFilter filter) {
        List<RoomAvailability> rooms = new ArrayList<>();
        for (RoomFilter room : filter.getRoomFilterList()) {
            // There is one room per filter entry, all at the same rate key, with children and
            // young children counted together: 2 and 1 give 3.
            rooms.add(new RoomAvailability(room.getAdults(), room.getChildren() + room.getYoungChildren(), room.getRoomCode(), null, 0, rateKey));
        }
        return new CreateBookingHotelModel(Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude()),
                hotel.getHotelCode(), hotel.getStartDate(), hotel.getEndDate(), rooms, null, rateKey);
    }
}
