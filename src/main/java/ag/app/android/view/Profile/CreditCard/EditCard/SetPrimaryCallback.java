/*
 * Carries the description and primary flag that a save request sent. On success it copies them
 * onto the presenter's card and asks the view to update the list. On failure it shows a not-saved
 * message, or the server's description for a server error. The card is updated even with no view
 * attached; only the view calls are guarded.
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

public final class SetPrimaryCallback extends ApiCallback<Void> {

    public final EditCardPresenter presenter;
    public final String desc;
    public final boolean isPrimary;

    public SetPrimaryCallback(EditCardPresenter presenter, String desc, boolean isPrimary) {
        this.presenter = presenter;
        this.desc = desc;
        this.isPrimary = isPrimary;
    }

    @Override
    public void onSuccess(@Nullable Void data) {
        // Needs presenter.creditCard to still be non-null, which submitChanges checks before
        // sending; the stored values are the ones sent, not read back from the reply.
        presenter.creditCard.setDescription(desc);
        presenter.creditCard.setIsPrimary(isPrimary);

        if (presenter.isViewAttached()) {
            presenter.getView().showCardAsPrimary();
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
