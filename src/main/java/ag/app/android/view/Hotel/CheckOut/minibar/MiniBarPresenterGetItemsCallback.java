/*
 * Handles the reply to one hotel's minibar item request. Items go to the attached view. A server
 * error shows the server's own message. Any other failure shows a generic error and is logged with
 * the hotel id.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.MiniBarResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class MiniBarPresenterGetItemsCallback extends ApiCallback {
    public final MiniBarPresenter presenter;
    /**
     * Used only to name the hotel in the failure log.
     */
    public final String hotelId;

    public MiniBarPresenterGetItemsCallback(final MiniBarPresenter presenter, final String hotelId) {
        this.presenter = presenter;
        this.hotelId = hotelId;
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(serverErrorResponse.getMessage());
        }
    }

    @Override
    public void onError(final ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_error));
        }
        // Logs even when no view is attached, so the failure is recorded after the screen has
        // gone.
        this.presenter.logger.logE(new StringBuilder("Failed to get Minibaritems for ").append(this.hotelId).append(" With error ").append(apiError.getMessage()).toString());
    }

    @Override
    public void onSuccess(final Object o) {
        MiniBarResponse response = (MiniBarResponse) o;
        if (this.presenter.isViewAttached()) {
            // Disabled items are still passed here; the view filters them.
            this.presenter.getView().setupView(response.getItems());
        }
    }
}
