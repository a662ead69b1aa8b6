package ag.app.android.view.Profile.Information.ContactInformationFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;

/**
 * Every callback returns early when no view is attached, so a late response never touches the view.
 * A success still clears the stored session, since the account is gone on the server.
 */
public final class DeleteAccountCallback extends ApiCallback {

    public final ContactInformationPresenter presenter;


    public DeleteAccountCallback(ContactInformationPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showError(serverErrorResponse.getDescription());
    }

    @Override
    public void onError(ApiError apiError) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Connectivity picks the message: a generic error when online, the network-unreachable
        // text when offline.
        if (NetworkUtils.isConnected(presenter.context)) {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.rateHotelDialog_error));
        } else {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The token is cleared and an empty User stored before logOut, so the session is already
        // empty when the view logs out, and also when no view is attached any more.
        presenter.preferences.setToken(null);
        presenter.preferences.setCurrentUser(new User());
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().logOut();
    }
}
