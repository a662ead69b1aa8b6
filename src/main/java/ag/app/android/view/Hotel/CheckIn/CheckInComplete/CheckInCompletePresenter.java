/*
 * Holds the booking shown on the check-in complete screen and the arrival hour the guest picks,
 * and sends that hour to the guest API. The fragment calls onSetupView once after attaching,
 * setTime on each picker change and sendTime when the guest finishes. sendTime does nothing until
 * a time is set and the booking has a non-blank start date.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

public final class CheckInCompletePresenter extends BasePresenter<CheckInCompleteView> {

    @Inject
    public BookingApi bookingApi;
    @Inject
    public GuestApi guestApi;
    @Inject
    public AGLogger logger;
    @Inject
    public OneSignalManager oneSignalManager;
    @Inject
    public Preferences preferences;

    /**
     * Set by onSetupView only while a view is attached; it may be null, which sendTime checks.
     */
    public ReservationModel booking;
    /**
     * Hour string from the picker, such as "14"; null until the picker's change listener first
     * passes an hour.
     */
    public String time;

    @Inject
    public CheckInCompletePresenter() {

    }

    public void onSetupView(ReservationModel booking) {
        if (isViewAttached()) {
            this.booking = booking;
            if (booking != null)
                getView().setupView(booking.getHotelColor());
        }
    }

    /**
     * The metric is logged before the booking check, so it also counts confirmations where nothing
     * is sent.
     */
    void sendTime() {
        if (time == null) {
            return;
        }
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("ConfirmCheckinTime", 1);
        }});
        try {
            if (booking == null || TextUtils.isBlank(booking.getStartDate()))
                return;
            DateTime startDate = DateTime.parse(booking.getStartDate());
            // Shift the booking start date by the selected arrival hour
            int selectedHour = Integer.parseInt(this.time.replace(":", ""));
            if (selectedHour != 0) {
                // Adding through the date's own chronology keeps its time zone rules.
                long dateTime = startDate.getChronology().hours().add(startDate.getMillis(), selectedHour);
                if (dateTime != startDate.getMillis()) {
                    startDate = new DateTime(dateTime, startDate.getChronology());
                }
            }

            // Sends the adjusted start date as an ISO string for the current user's guest record;
            // success and error are only logged.
            guestApi.checkInTime(
                    booking.getGuestId(preferences.getCurrentUser().getUserId()), startDate.toString())
                    .enqueue(new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            logger.logI("Check in time send");
                        }

                        @Override
                        public void onError(ApiError error) {
                            logger.logI("Check in time send");
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {

                        }
                    });

        } catch (NumberFormatException e) {
            // A non-numeric hour ends up here, and no request is sent.
            e.printStackTrace();
        }
    }

    void setTime(String time) {
        this.time = time;
    }
}
