/*
 * Handles the reply to a claim request, reading the presenter's logger and view through the
 * reference given at construction. On success it logs a claim metric even when the view is
 * detached, then scans the per-booking results in order. The first result that is not claimed and
 * carries an error string shows a generic error and stops the scan; an unclaimed result with a
 * blank error is passed over. If no result stops the scan, the view shows success, so an empty
 * list also counts as success. An error string that names no ClaimErrors constant makes valueOf
 * throw, which is caught and ends the same way as a known error. Failed requests are logged, and
 * HTTP errors other than 404 and 429 also show the generic error. Custom server errors are only
 * logged.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.BookingClaimResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.TextUtils;

import java.util.HashMap;
import java.util.List;

public final class DetermineBookingFragmentPresenterClaimCallback extends ApiCallback<List<BookingClaimResponse>> {

    public final DetermineBookingFragmentPresenter presenter;

    @Override
    public final void onSuccess(List<BookingClaimResponse> data) {
        presenter.logger.withMetricI(new HashMap<String, Integer>()
        {{
            put("GrabDidClaimBooking", 1);
        }});
        if (presenter.isViewAttached()) {
            for (BookingClaimResponse claimResponse : data) {
                if(!claimResponse.getSuccessfullyClaimed() && !TextUtils.isBlank(claimResponse.getOccurredError())){
                    try {
                        DetermineBookingFragmentPresenter.ClaimErrors claimError = DetermineBookingFragmentPresenter.ClaimErrors.valueOf(claimResponse.getOccurredError());
                        switch (claimError) {
                            case InvalidDateFormat:
                            case Unknown:
                            case UnknownReservationNumber:
                            case BookingAlreadyClaimed:
                                presenter.getView().showGenericGrabError();
                                return;
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        presenter.getView().showGenericGrabError();
                        return;
                    }
                }
            }
            presenter.getView().showGrabedSuccess();
        }

    }

    @Override
    public final void onError(ApiError error) {
        // 404 and 429 are not shown as a generic error
        if (error.code != 404 && error.code != 429 && presenter.isViewAttached()) {
            presenter.getView().showGenericGrabError();
        }
        presenter.logger.logE("Failed to claim booking: " + error.getMessage());
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse error) {
        presenter.logger.logE("Failed to claim booking: " + error.getMessage());
    }

    public DetermineBookingFragmentPresenterClaimCallback(DetermineBookingFragmentPresenter presenter){
        super();
        this.presenter = presenter;
    }
}
