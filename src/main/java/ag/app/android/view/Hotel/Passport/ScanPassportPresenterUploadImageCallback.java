/*
 * Receives the reply to uploading the scanned identity to a registration card: success closes the
 * scan screen, and either kind of error shows its message there. Every branch does nothing once
 * the view has detached, so a late reply never reaches a closed screen.
 */
package ag.app.android.view.Hotel.Passport;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class ScanPassportPresenterUploadImageCallback extends ApiCallback {
    
    public final ScanPassportPresenter presenter;
    
    public ScanPassportPresenterUploadImageCallback(ScanPassportPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().finishScanView();
    }

    @Override
    public void onError(ApiError error) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().showError(error.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!presenter.isViewAttached()) { return; }
        presenter.getView().showError(errorResponse.getMessage());
    }
}
