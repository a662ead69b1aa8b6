/*
 * Drives the screen that finds a guest's bookings at a chosen hotel and claims them.
 * initializeGrab stores the user and hotel model that every later request reads, so it must run
 * first. grabBookingByHotelId sends a search narrowed by whatever arrival date and hotel booking
 * number have been entered. grabBookingByHotelIdCallback keeps the result in bookingsToGrab and
 * tells the view which input to ask for next. comparePMSNumbers checks a typed booking number
 * against those results and marks the match ReadyToClaim, and claimBookings sends only
 * ReadyToClaim bookings, with DetermineBookingFragmentPresenterClaimCallback handling the reply.
 * In this class every view call sits behind isViewAttached, so a reply that arrives after the view
 * detaches is only logged or dropped.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim;
import ag.app.android.Model.Hotel.Booking.Grab.ClaimBookingRequestModel;
import ag.app.android.Model.Hotel.Booking.Grab.ComparePMSRequest;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class DetermineBookingFragmentPresenter extends BasePresenter<DetermineBookingView> {

    public enum DateContexts {
        Departure,
        Arrival
    }

    /**
     * The constant names are matched against the server's error strings with valueOf in the claim
     * callbacks, so renaming one sends that string into their IllegalArgumentException path.
     */
    public enum ClaimErrors {
        InvalidDateFormat,
        BookingAlreadyClaimed,
        Unknown,
        UnknownReservationNumber,
    }

    @Inject
    public HotelApi hotelApi;
    @Inject
    public V2HotelApi v2hotelApi;
    @Inject
    public Gson gson;
    @Inject
    public AGLogger logger;

    /**
     * State shared by the calls below. The search inputs are kept so the search callback can tell
     * which field to ask for next. bookingsToGrab holds the last search result, which
     * comparePMSNumbers and the view work on.
     */
    public User user;
    public GrabBookingResponseModel grabModel;
    public List<DetermineGrabResponseModel> bookingsToGrab;
    public boolean hasTextWatcher = false;
    public Date departureDate, arrivalDate;
    public String pmsBookingNumber, enteredArrivalDate;
    /**
     * False until initializeGrab has stored a hotel model.
     */
    public final boolean isAgReadyHotel() { return grabModel != null && grabModel.isAeroGuestReady(); }

    @Inject
    public DetermineBookingFragmentPresenter() {
    }

    /** Keeps the guest and the hotel whose booking is searched, and shows them. */
    public final void initializeGrab(User user, GrabBookingResponseModel grabModel) {
        this.user = user;
        this.grabModel = grabModel;
        // Both fields are stored even when the view is detached or an argument is null; only the
        // view setup is skipped.
        if (isViewAttached() && user != null && grabModel != null) {
            getView().setupView(user, grabModel);
        }
    }

    /**
     * Sends one of three search forms depending on which inputs are filled. user and grabModel are
     * dereferenced without checks, so initializeGrab must have stored both.
     */
    public final void grabBookingByHotelId(final String enteredArrivalDate, final String pmsBookingNumber){
        this.enteredArrivalDate=enteredArrivalDate;
        this.pmsBookingNumber = pmsBookingNumber;
        if(isViewAttached()){
            getView().showLoading();
        }
        // Both blank is the first attempt and searches by hotel and guest details only. For
        // example, date blank and number blank lands here, date filled with number blank takes the
        // next branch, and both filled use the form that takes both values.
        if(TextUtils.isBlank(enteredArrivalDate) && TextUtils.isBlank(pmsBookingNumber)){
            hotelApi.grabBookingByHotelId(grabModel.getHotelId(),user.getUserId(),
                        user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName()).enqueue(grabBookingByHotelIdCallback);
        } else if(TextUtils.isBlank(pmsBookingNumber)){
                            hotelApi.grabBookingByHotelId(grabModel.getHotelId(),user.getUserId(),
                                    user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName(),
                                    enteredArrivalDate).enqueue(grabBookingByHotelIdCallback);
        } else {
            // A booking number without an arrival date sends no request: loading is hidden and the
            // view asks for the date instead.
            if(!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)){
                hotelApi.grabBookingByHotelId(grabModel.getHotelId(),user.getUserId(),
                        user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName(),
                        enteredArrivalDate, pmsBookingNumber)
                        .enqueue(grabBookingByHotelIdCallback);
            } else if(isViewAttached()){
                getView().hideLoading();
                getView().showArrivalDate();
            }
        }
    }

    /**
     * Requires bookingsToGrab from an earlier successful search. Every found booking is sent as an
     * OTA/PMS number pair together with the number the guest typed.
     */
    public final void comparePMSNumbers(String pmsBookingNumber){
        ArrayList<BookingToClaim> bookingArrayList = new ArrayList<>();
        for (DetermineGrabResponseModel bookingToGrab : bookingsToGrab) {
            bookingArrayList.add(new BookingToClaim(bookingToGrab.getOTABookingNumber(), bookingToGrab.getPMSBookingNumber()));
        }
        hotelApi.compareBookingPMS(new ComparePMSRequest(bookingArrayList, pmsBookingNumber)).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                if(isViewAttached()){
                    logger.withMetricI(new HashMap<String, Integer>()
                    {{
                        put("GrabComparePMSNumberSuccess", 1);
                    }});
                    // Only the first booking whose hotel booking number equals the returned one is
                    // marked ReadyToClaim, and the view gets no call if none matches. Every found
                    // booking must have a non-null PMS number for equals to run.
                    BookingToClaim bookingToClaim = (BookingToClaim) data;
                    for (DetermineGrabResponseModel responseModel : bookingsToGrab) {
                        if(responseModel.getPMSBookingNumber().equals(bookingToClaim.getPMSBookingNumber())){
                            responseModel.setBookingState(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name());
                            getView().onPMSComparedSuccessfully(bookingsToGrab);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if(isViewAttached()){
                    logger.withMetricI(new HashMap<String, Integer>()
                    {{
                        put("GrabComparePMSNumberFailed", 1);
                    }});
                    getView().showPMSError();
                    // Reports the failed attempt to the server; the reply is ignored in all three
                    // outcomes.
                    hotelApi.incrementCooldownCounter().enqueue(new ApiCallback() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onError(ApiError error) {
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse error) {
                        }
                    });
                }
            }

            // Unlike onError, no metric is logged and the cooldown counter is not raised.
            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if(isViewAttached()){
                    getView().showGenericGrabError();
                }
            }
        });
    }

    /**
     * Claims the bookings that are ready to claim into the guest's trips, with their numbers and
     * dates; DetermineBookingFragmentPresenterClaimCallback shows the outcome.
     */
    public final void claimBookings(List<DetermineGrabResponseModel> bookings) {
        // Bookings in any other state are skipped. For example, three found bookings with one
        // ReadyToClaim produce a request with a single entry. An empty list is still sent.
        ArrayList<BookingToClaim> toClaim = new ArrayList<>();
        for (DetermineGrabResponseModel booking : bookings) {
            if (DetermineGrabResponseModel.BookingStates.ReadyToClaim.name().equals(booking.getBookingState())) {
                toClaim.add(new BookingToClaim(booking.getOTABookingNumber(), booking.getReservationNumber(),
                        booking.getPMSBookingNumber(), booking.getStartDate(), booking.getEndDate()));
            }
        }
        hotelApi.claimBookings(new ClaimBookingRequestModel(user.getAddress(), grabModel.getLatitude(), grabModel.getLongitude(),
                user.getCurrentEmail(), user.getPhoneNumber(), user.getLastName(), user.getFirstName(), user.getUserId(),
                grabModel.getHotelId(), toClaim)).enqueue(new DetermineBookingFragmentPresenterClaimCallback(this));
    }

    /**
     * All three search forms share this callback. It reads enteredArrivalDate and pmsBookingNumber
     * from the fields set just before the request.
     */
    public final ApiCallback<List<DetermineGrabResponseModel>> grabBookingByHotelIdCallback = new ApiCallback<List<DetermineGrabResponseModel>>() {
        @Override
        public void onSuccess(List<DetermineGrabResponseModel> data) {
            if (isViewAttached()) {
                getView().hideLoading();
                if(!Utils.isCollectionEmpty(data)){
                    logger.withMetricI(new HashMap<String, Integer>()
                    {{
                        put("GrabDidFindBookings", 1);
                    }});
                    bookingsToGrab = data;
                    // If any booking is ReadyToClaim, the whole list is shown as found. Otherwise
                    // showMultipleBookingsFound is called. Every booking must have a non-null
                    // state for equals to run.
                    for (DetermineGrabResponseModel bookingToGrab : bookingsToGrab) {
                        if(bookingToGrab.getBookingState().equals(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name())){
                            getView().showFoundBookings(bookingsToGrab);
                            return;
                        }
                    }
                    getView().showMultipleBookingsFound();
                } else{
                    // Prompts follow the search order: arrival date first, then booking number.
                    // Only when both were sent does an empty result show the booking number error.
                    bookingsToGrab = new ArrayList<>();
                    logger.withMetricI(new HashMap<String, Integer>()
                    {{
                        put("GrabDidNotFindAnyBookings", 1);
                    }});
                    getView().hideBookingFound();
                    if(TextUtils.isBlank(enteredArrivalDate)){
                        getView().showArrivalDate();
                    } else if(TextUtils.isBlank(pmsBookingNumber)){
                        getView().showPMS();
                    } else if (!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)){
                        getView().showPMSError();
                    }
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            if (isViewAttached()) {
                logger.withMetricI(new HashMap<String, Integer>()
                {{
                    put("GrabDidNotFindAnyBookings", 1);
                }});
                getView().hideLoading();
                // Only 500, 404 and 400 change the view beyond hiding loading, and 404 and 400
                // reuse the empty-result prompts. Other codes are only logged, and the not-found
                // metric is counted for every error.
                if(error.code == 500){
                    getView().showGenericGrabError();
                } else if(error.code == 404 || error.code == 400){
                    if(TextUtils.isBlank(enteredArrivalDate)){
                        getView().showArrivalDate();
                    } else if(TextUtils.isBlank(pmsBookingNumber)){
                        getView().showPMS();
                    } else if (!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)){
                        getView().showPMSError();
                    }
                }
                logger.logE("Failed to grab booking by hotel id: " + error.getMessage());
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse error) {
            // Logged, and the view hides loading and shows a generic error.
            logger.logE("Failed to grab booking by hotel id: " + error.getMessage());
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showGenericGrabError();
            }
        }
    };

}
