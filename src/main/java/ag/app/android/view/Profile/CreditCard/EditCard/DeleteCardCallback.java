/*
 * Reports how a card-deletion request ended to the edit-card view, through the presenter it was
 * built with. Success asks the view to show the card as removed. A failure with no server details
 * shows a not-saved message, and a server error is logged and shows the server's own description.
 * Every path first checks that a view is still attached, so a reply that arrives after the screen
 * is gone changes nothing.
 */
package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeleteCardCallback extends ApiCallback<Void> {

    public final EditCardPresenter presenter;

    public DeleteCardCallback(EditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@Nullable Void data) {
        if (presenter.isViewAttached()) {
            presenter.getView().showCardRemoved();
        }
    }

    @Override
    public void onError(@NonNull ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.profile_changesNotSaved));
        }
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse response) {
        Log.e("EditCardPresenter", "onError: ", response);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(response.getDescription());
        }
    }
}
