/*
 * Handles the outcome of a covid pass upload for CovidPassportUploadPresenter; every callback does
 * nothing unless the presenter still has a view attached. Success notifies the view and then
 * stores the uploaded pass on the user kept in the presenter's preferences, while both error kinds
 * hide loading and log the error.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.util.Log;

public final class CovidPassUploadCallback extends ApiCallback<Void> {
    public final CovidPassportUploadPresenter owner;
    public final String covidPassBase64;

    public CovidPassUploadCallback(final CovidPassportUploadPresenter owner, final String covidPassBase64) {
        this.owner = owner;
        this.covidPassBase64 = covidPassBase64;
    }

    @Override
    public void onSuccess(final Void data) {
        if (!this.owner.isViewAttached()) {
            return;
        }
        this.owner.getView().onUploadSuccess();
        // The user is reloaded from preferences before the pass is set, so the write-back starts
        // from what is stored now; the result also stays in the presenter's shared user field.
        this.owner.user = this.owner.preferences.getCurrentUser();
        this.owner.user.setCovidPass(this.covidPassBase64);
        this.owner.preferences.setCurrentUser(this.owner.user);
    }

    @Override
    public void onError(final ApiError error) {
        if (!this.owner.isViewAttached()) {
            return;
        }
        this.owner.getView().hideLoading();
        Log.d("ERROR", "error: " + error.code);
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse error) {
        if (!this.owner.isViewAttached()) {
            return;
        }
        this.owner.getView().hideLoading();
        Log.d("ERROR", "error: " + error.getType());
    }
}
