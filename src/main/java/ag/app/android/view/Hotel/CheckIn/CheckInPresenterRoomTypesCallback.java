/*
 * Hands a hotel's room types from the server to the check-in view, or ends the flow when they
 * can't be fetched.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import java.util.List;

public final class CheckInPresenterRoomTypesCallback extends ApiCallback<List<HotelRoomType>> {

    final CheckInPresenter presenter;

    public CheckInPresenterRoomTypesCallback(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HotelRoomType> roomTypes) {
        // Each view call is skipped if the view has detached by the time the reply arrives.
        if (presenter.isViewAttached()) {
            presenter.getView().setHotelRoomTypes(roomTypes);
        }
    }


    /**
     * Unlike the programs fetch, a missing room list is treated as fatal for either kind of
     * failure, with the generic check-in failure message.
     */
    @Override
    public void onError(ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishFlowWithError(Utils.getString(presenter.context, R.string.bookings_checkInFailed));
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse customError) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishFlowWithError(Utils.getString(presenter.context, R.string.bookings_checkInFailed));
        }
    }

}
