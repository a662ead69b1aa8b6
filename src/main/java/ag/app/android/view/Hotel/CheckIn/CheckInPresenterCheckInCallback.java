/*
 * Applies the result of a guest check-in request to the presenter's booking and then shows one of
 * two completion screens. It reads and writes the presenter's booking, preferences, logger and
 * context directly. showArrival is fixed at construction and chooses the screen.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.GuestCheckInResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

public final class CheckInPresenterCheckInCallback extends ApiCallback<GuestCheckInResponse> {

    final CheckInPresenter presenter;
    final boolean showArrival;

    public CheckInPresenterCheckInCallback(CheckInPresenter presenter, boolean showArrival) {
        this.presenter = presenter;
        this.showArrival = showArrival;
    }

    @Override
    public void onSuccess(GuestCheckInResponse data) {
        try {
            // The current user's guest status is set to the raw check-in type before that type is
            // parsed, so it changes even when the type is null or unknown.
            presenter.booking.getGuestByUserId(presenter.preferences.getCurrentUser().getUserId()).setStatus(data.getCheckInType());
            if(data.getRoom() != null){
                presenter.booking.setRoom(data.getRoom());
            }

            // Only PreCheckIn and CheckIn change the booking card status; an unknown name makes
            // valueOf throw, and the catch below absorbs it so the screens still update.
            if(data.getCheckInType() != null) {
                GuestCheckInResponse.CheckInTypes checkInType = GuestCheckInResponse.CheckInTypes.valueOf(data.getCheckInType());
                switch (checkInType) {
                    case PreCheckIn:
                        presenter.booking.setBookingCardStatus("PRECHECKEDIN");
                        break;
                    case CheckIn:
                        presenter.booking.setBookingCardStatus("CHECKEDIN");
                        break;
                    default:
                        break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        presenter.logger.logI("User Check In");
        // The screen is chosen after the booking is updated, so the completion screen receives the
        // new room and status.
        if (presenter.isViewAttached()) {
            if (showArrival) {
                presenter.getView().showCheckInComplete(presenter.booking);
            } else {
                presenter.getView().showCheckedIn();
            }
        }
    }


    /**
     * Both failure paths end the flow with the same message; only ApiError is logged.
     */
    @Override
    public void onError(ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishFlowWithError(Utils.getString(presenter.context, R.string.bookings_checkInFailed));
        }
        Log.e(CheckInPresenter.class.getSimpleName(), "", error);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse customError) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishFlowWithError(Utils.getString(presenter.context, R.string.bookings_checkInFailed));
        }
    }

}
