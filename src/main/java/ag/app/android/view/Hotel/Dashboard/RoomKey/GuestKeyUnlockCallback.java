/*
 * Handles the reply to a remote door unlock for the presenter's room key view. An unlocked
 * response shows the unlocked state, while a locked response or a network error shows the unlock
 * error; after five seconds the view returns to the activate-key screen. A custom server error is
 * only logged.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.os.Handler;

public final class GuestKeyUnlockCallback
        extends ApiCallback<GuestKeyUnlockResponse> {

    /**
     * Supplies the view, context and logger; every view access first checks that the view is
     * attached.
     */
    public final GuestKeyPresenter presenter;

    @Override
    public void onSuccess(GuestKeyUnlockResponse response) {
        if (presenter.isViewAttached()) {
            // The response is dereferenced without a null check.
            if (response.isUnlockedDoor()) {
                presenter.getView().doorUnlockedNoBluetooth();
            } else {
                RoomKeyView view = presenter.getView();
                Utils.getString(presenter.context, R.string.key_unlockFailed);
                view.doorUnlockedErrorNoBluetooth();
            }
            // The no-argument Handler posts to the current thread's Looper; the delayed action
            // checks attachment again because the view may detach within those 5000 ms.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (presenter.isViewAttached()) {
                    presenter.getView().showActivateKey();
                }
            }, 5000L);
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error) {
        AGLogger logger = presenter.logger;
        String message = error.getMessage();
        message = new StringBuilder("Failed unlocking guest key door, cause: ").append(message).toString();
        logger.logE(message);
    }

    @Override
    public void onError(ApiError error) {
        // Shows the same failure state and five-second reset as a locked response, and also logs
        // the error.
        if (presenter.isViewAttached()) {
            RoomKeyView view = presenter.getView();
            Utils.getString(presenter.context, R.string.key_unlockFailed);
            view.doorUnlockedErrorNoBluetooth();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (presenter.isViewAttached()) {
                    presenter.getView().showActivateKey();
                }
            }, 5000L);
        }
        AGLogger logger = presenter.logger;
        String message = error.getMessage();
        message = new StringBuilder("Failed unlocking guest key door, cause: ").append(message).toString();
        logger.logE(message);
    }

    public GuestKeyUnlockCallback(GuestKeyPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
