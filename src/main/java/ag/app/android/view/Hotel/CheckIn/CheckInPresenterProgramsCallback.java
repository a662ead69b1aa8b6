/*
 * Passes a hotel's loyalty programs from the server to the check-in view.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import java.util.List;

public final class CheckInPresenterProgramsCallback extends ApiCallback<List<Program>> {

    final CheckInPresenter presenter;

    public CheckInPresenterProgramsCallback(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Program> programs) {
        if (presenter.isViewAttached()) {
            presenter.getView().setProgram(programs);
        }
    }


    /**
     * An ApiError is not fatal: the view gets null and the flow continues, so setProgram has to
     * accept null.
     */
    @Override
    public void onError(ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().setProgram(null);
        }
    }

    /**
     * A server error, unlike an ApiError, ends the whole check-in flow.
     */
    @Override
    public void onCustomServerError(ServerErrorResponse customError) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishFlowWithError(Utils.getString(presenter.context, R.string.bookings_checkInFailed));
        }
    }

}
