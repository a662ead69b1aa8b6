/*
 * Reports a ticket-creation request to the presenter's view: success calls supportTicketCreated,
 * and every failure becomes a fatal error message. Each handler first checks that a view is
 * attached. It reads the presenter's injected context for strings and connectivity, so that
 * context must be injected before any response arrives.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;

class CreateTicketCallback extends ApiCallback<Void> {

    private final CreateSupportTicketPresenter presenter;

    CreateTicketCallback(final CreateSupportTicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Void result) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().supportTicketCreated();
    }

    @Override
    public void onError(final ApiError error) {
        if (!presenter.isViewAttached()) return;
        // Offline failures get the network message, and online ones get the generic string; the
        // ApiError itself is not shown.
        if (!NetworkUtils.isConnected(presenter.context)) {
            presenter.getView().showFatalError(presenter.context.getString(R.string.common_networkNotReachable));
        } else {
            presenter.getView().showFatalError(presenter.context.getString(R.string.rateHotelDialog_error));
        }
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse response) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().showFatalError(response.getDescription());
    }
}
