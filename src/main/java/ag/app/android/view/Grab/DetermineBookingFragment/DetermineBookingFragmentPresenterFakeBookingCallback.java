/*
 * Handles a list of per-booking claim results in the same way as the claim callback, with its own
 * metric and log text. Each result is checked in order. The first one that is not claimed and has
 * a non-blank error string shows a generic error and ends the scan, whether the string names a
 * ClaimErrors constant or makes valueOf throw. If no result qualifies, including when the list is
 * empty, success is shown. The success path calls getView directly, so it expects the view to be
 * attached when the reply arrives, while onError checks attachment before showing the generic
 * error for codes other than 404 and 429. Custom server errors are only logged.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.BookingClaimResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.TextUtils;

import java.util.HashMap;
import java.util.List;

public final class DetermineBookingFragmentPresenterFakeBookingCallback extends ApiCallback<List<BookingClaimResponse>> {

    public final DetermineBookingFragmentPresenter presenter;

    @Override
    public final void onSuccess(List<BookingClaimResponse> data) {
        presenter.logger.withMetricI(new HashMap<String, Integer>()
        {{
            put("GrabDidCreateFakeBookingInTrips", 1);
        }});
        for (BookingClaimResponse booking : data) {
            if(!booking.getSuccessfullyClaimed() && !TextUtils.isBlank(booking.getOccurredError())){
                try {
                    DetermineBookingFragmentPresenter.ClaimErrors claimError = DetermineBookingFragmentPresenter.ClaimErrors.valueOf(booking.getOccurredError());
                    switch (claimError){
                        case InvalidDateFormat:
                        case Unknown:
                        case UnknownReservationNumber:
                        case BookingAlreadyClaimed:
                            presenter.getView().showGenericGrabError();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    presenter.getView().showGenericGrabError();
                }
                return;
            }
        }
        presenter.getView().showGrabedSuccess();
    }

    @Override
    public final void onError(ApiError error) {
        // 404 and 429 are not shown as a generic error
        if (error.code != 404 && error.code != 429 && presenter.isViewAttached()) {
            presenter.getView().showGenericGrabError();
        }
        presenter.logger.logE("Failed to create fake booking: " + error.getMessage());
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse error) {
        presenter.logger.logE("Failed to create fake booking: " + error.getMessage());
    }

    public DetermineBookingFragmentPresenterFakeBookingCallback(DetermineBookingFragmentPresenter presenter){
        super();
        this.presenter = presenter;
    }
}
