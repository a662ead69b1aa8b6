/*
 * Drives a multi-step hotel check-in by walking an ordered list of CheckInFlow steps and opening
 * the view screen each pending step needs. showNextStep takes the next step from listIterator; for
 * Pay and TakeOver it first calls the server and continues only from the reply. When no steps
 * remain it asks the view to check in. checkIn and the fetches for room types, programs, terms and
 * journey type each hand their reply to a separate callback class that holds this presenter.
 * booking and listIterator must be set before showNextStep runs.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.StatisticsApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Integration.api.V3HotelApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.JourneyTypeModel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Statistics.SkipPaymentRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public final class CheckInPresenter extends BasePresenter<CheckInView> {
    /**
     * Reservation being checked in; every step and request reads its ids from here, and the
     * check-in callback writes guest status, room and card status back to it.
     */
    public ReservationModel booking;
    /**
     * One-based position of the step last taken from listIterator, 0 before the first; taking the
     * element at index 2 sets it to 3.
     */
    public int currentStepCount = 0;
    public int totalSteps = 0;
    public Bill bill;
    public List<CheckInFlow> checkInFlowList;
    /**
     * Cursor over the flow steps that showNextStep advances; it must be non-null before the first
     * call.
     */
    public ListIterator<CheckInFlow> listIterator;
    public CheckInFlow currentStep;

    @Inject
    public GuestApi guestApi;
    @Inject
    public BookingApi bookingApi;
    @Inject
    public VerifyHotelApi verifyHotelApi;
    @Inject
    public V2HotelApi hotelApi;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public LoyaltyApi loyaltyApi;
    @Inject
    public Preferences preferences;
    @Inject
    public PaymentDb paymentDb;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public Context context;
    @Inject
    public V2GuestApi V2guestApi;
    @Inject
    public AGLogger logger;
    @Inject
    public StatisticsApi statisticsApi;
    @Inject
    public V3HotelApi V3hotelApi;

    @Inject
    public CheckInPresenter() {
    }

    /**
     * Step names from CheckInFlow.getStep are matched to these constants by valueOf, so a name
     * differing in spelling or case throws IllegalArgumentException.
     */
    public enum States {
        ChooseRoom,
        Terms,
        Info,
        Pay,
        Arrival,
        Early,
        Rewards,
        Confirm,
        TakeOver
    }

    /**
     * Sets the step indicator to currentStepCount and the nav bar titles for the given step; only
     * Terms, Info, ChooseRoom and Pay change the titles, and any other step leaves them as they
     * were.
     */
    public void updateStepOverview(CheckInFlow flow) {
        getView().setCurrentStep(currentStepCount);
        switch (States.valueOf(flow.getStep())) {
            case Terms:
                getView().setNavBarText(Utils.getString(context, R.string.bookings_checkIn), Utils.getString(context, R.string.registrationCard_termsTitle));
                break;
            case Info:
                getView().setNavBarText(Utils.getString(context, R.string.bookings_checkIn), " ");
                break;
            case ChooseRoom:
                getView().setNavBarText(Utils.getString(context, R.string.bookings_checkIn), Utils.getString(context, R.string.checkin_chooseorupgraderoom));
                break;
            case Pay:
                getView().setNavBarText(Utils.getString(context, R.string.bookings_checkIn), Utils.getString(context, R.string.checkin_payment));
                break;
        }

    }

    /**
     * Advances the flow by one step. A step already marked completed recurses straight to the
     * following step. Other steps open a screen or start a request whose callback recurses later.
     * If the view is detached, the iterator still advances but no screen opens.
     */
    public void showNextStep() {
        if (listIterator.hasNext()) {
            // nextIndex is read before next so the count is one-based: a fresh iterator reports 0,
            // giving step 1.
            currentStepCount = listIterator.nextIndex() + 1;
            final CheckInFlow nextStep = listIterator.next();
            if (isViewAttached()) {
                currentStep = nextStep;
                // Early and Rewards have no screen here, so reaching one moves on to the next step.
                if (!nextStep.isCompleted()) {
                    switch (States.valueOf(nextStep.getStep())) {
                        case ChooseRoom:
                            getView().showChooseRoom(booking, currentStepCount, totalSteps);
                            break;
                        case Terms:
                            getView().showRegistrationCard(booking);
                            break;
                        case Info:
                            getView().prepareOnBoarding(booking);
                            break;
                        case Confirm:
                            getView().showConfirmCheckIn(booking);
                            break;
                        case Arrival:
                            // Arrival passes true to the view's checkIn, while running out of
                            // steps passes false.
                            getView().checkIn(true);
                            break;
                        case Early:
                        case Rewards:
                            showNextStep();
                            break;
                        case Pay:
                            User user = preferences.getCurrentUser();
                            paymentApi.getBillByUserId(booking.getId(), user.getUserId()).enqueue(new ApiCallback<Bill>() {
                                @Override
                                public void onSuccess(Bill bill) {
                                    if (isViewAttached()) {
                                        // The bill is stored under its id and kept in the field
                                        // before the decision, so both hold it even when payment
                                        // is skipped.
                                        paymentDb.storeBill(bill.getId(), bill);
                                        CheckInPresenter.this.bill = bill;
                                        // && binds tighter than ||, so payment shows when the
                                        // total is above zero and the status is not Paid, or
                                        // whenever pre-authorization is enabled. A total of 50
                                        // with status Paid and no pre-authorization is skipped; a
                                        // total of 0 with pre-authorization still shows payment.
                                        if (!(bill.getTotalAmount() <= 0) && !bill.getStatus().equals("Paid") || bill.isPreAuthorizationEnabled()) {
                                            getView().showPayment(booking, bill);
                                        } else {
                                            //Track Skipped Payment
                                            trackSkippedPaymentForStats();
                                            // The skip is reported first, and the flow moves on
                                            // without waiting for that report.
                                            showNextStep();
                                        }
                                    }

                                }

                                // A failed bill fetch ends the whole check-in flow instead of
                                // skipping the Pay step.
                                @Override
                                public void onError(ApiError error) {
                                    Log.e(CheckInPresenter.class.getSimpleName(), "", error);
                                    if (isViewAttached()) {
                                        getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
                                    }
                                }

                                @Override
                                public void onCustomServerError(ServerErrorResponse customError) {
                                    if (isViewAttached()) {
                                        getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
                                    }
                                }
                            });
                            break;
                        case TakeOver:
                            // Requests a take-over of the booking for the current user's guest id;
                            // success, any error and any server error all continue to the next
                            // step, so take-over never halts check-in.
                            final String id = booking.getId();
                            final String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
                            hotelApi.takeOverBooking(id, guestId).enqueue(new ApiCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    logger.logE("Succeeded TakeOver booking with id " + id + " for user " + guestId);
                                    showNextStep();
                                }

                                @Override
                                public void onError(ApiError error) {
                                    if (error != null) {
                                        if (error.code == 409) {
                                            // someone else already took over the booking, so just skip it and move on
                                            logger.logE("Booking already has a owner");
                                        } else {
                                            logger.logE("Failed to TakeOver booking with id " + id + " for user " + guestId + error.getMessage());
                                        }
                                    }
                                    showNextStep();
                                }

                                @Override
                                public void onCustomServerError(ServerErrorResponse customError) {
                                    if (customError != null) {
                                        logger.logE("Failed to TakeOver booking with id " + id + " for user " + guestId + customError.getDescription());
                                    }
                                    showNextStep();
                                }
                            });
                            break;
                    }
                } else {
                    showNextStep();
                }

                // Runs after the switch returns; when this step recursed onward, currentStepCount
                // already holds the later step's number by now.
                updateStepOverview(nextStep);
            }
        } else {
            if (isViewAttached()) {
                getView().checkIn(false);
            }
        }
    }

    /**
     * Reports a skipped payment for this booking, hotel and start date; all three callbacks are
     * empty, so the outcome never affects the flow.
     */
    public void trackSkippedPaymentForStats() {

        statisticsApi.skipPayment(new SkipPaymentRequest(booking.getId(), booking.getHotelId(), booking.getStartDate())).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {

            }

            @Override
            public void onError(ApiError error) {

            }

            @Override
            public void onCustomServerError(ServerErrorResponse customError) {

            }
        });
    }

    /**
     * Checks the current guest in. showArrival picks the arrival screen over the plain checked-in
     * screen once the answer is in.
     */
    public void checkIn(boolean showArrival) {
        // A new click metric is logged on every call, before the request, so attempts that fail
        // are counted too.
        logger.withMetricI(new CheckInButtonClickMetric());
        String guestId = booking.getGuestId(preferences.getCurrentUser().getUserId());
        // The guest id is the current user's guest entry on the booking; the reply updates the
        // booking and chooses the final screen.
        guestApi.checkIn(guestId).enqueue(new CheckInPresenterCheckInCallback(this, showArrival));
    }

    public void getHotelRoomTypes() {
        hotelApi.getHotelRoomType(booking.getHotelId()).enqueue(new CheckInPresenterRoomTypesCallback(this));
    }

    public void getPrograms() {
        loyaltyApi.getProgramsForHotel(booking.getHotelId()).enqueue(new CheckInPresenterProgramsCallback(this));
    }

    public void getTerms() {
        verifyHotelApi.getHotelRegistrationCard(booking.getHotelId()).enqueue(new CheckInPresenterRegistrationCardCallback(this));
    }

    /**
     * Sends the new journey type for this booking; the reply is only logged and never reaches the
     * view.
     */
    public void updateJourneyType(String newJourneyType) {
        V3hotelApi.updateJourneyType(new JourneyTypeModel(booking.getId(), newJourneyType)).enqueue(new CheckInPresenterJourneyTypeCallback(newJourneyType));
    }

}
