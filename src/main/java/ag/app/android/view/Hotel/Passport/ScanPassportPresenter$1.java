package ag.app.android.view.Hotel.Passport;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * On success it closes the scan screen. On failure it shows the error's own message.
 */
public final class ScanPassportPresenter$1 extends ApiCallback {
    
    public final ScanPassportPresenter this$0;
    
    public ScanPassportPresenter$1(ScanPassportPresenter presenter) {
        this.this$0 = presenter;
    }
    
    @Override
    public void onSuccess(Object response) {
        // Results that arrive after the view has detached are dropped.
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().finishScanView();
    }

    @Override
    public void onError(ApiError error) {
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().showError(error.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!this$0.isViewAttached()) { return; }
        this$0.getView().showError(errorResponse.getMessage());
    }
}
