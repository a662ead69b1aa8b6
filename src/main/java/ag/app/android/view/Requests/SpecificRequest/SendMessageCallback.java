/*
 * Handles the server's reply to SpecificRequestPresenter.sendMessage and holds the sent Message so
 * the view can append exactly that object once the server accepts it. Transport errors are logged,
 * and they and server-side errors both show the network-unreachable text. Every view call is
 * guarded by isViewAttached, so a reply that arrives after the screen closes changes nothing.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

public final class SendMessageCallback extends ApiCallback<Void> {
    public final SpecificRequestPresenter presenter;
    /**
     * This is the message as it was passed to sendMessage; the Void response supplies nothing to
     * replace it.
     */
    public final Message message;

    public SendMessageCallback(SpecificRequestPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onError(ApiError apiError) {
        Log.e("RequestListPresenter", "", apiError);
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
        }
    }

    /**
     * Custom server errors show the common error message to the user.
     */
    @Override // ag.app.android.Integration.api.ApiCallback
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
        }
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onSuccess(Void result) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().requestMessageSent(this.message);
        }
    }
}
