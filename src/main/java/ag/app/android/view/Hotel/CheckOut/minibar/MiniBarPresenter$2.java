package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * Fills the screen header from the hotel's facilities. Both failure paths do nothing, so the
 * layout's default texts stay and the transaction code stays null.
 */
public final class MiniBarPresenter$2 extends ApiCallback {
    public final MiniBarPresenter this$0;

    public MiniBarPresenter$2(final MiniBarPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(final Object o) {
        FacilityResponse response = (FacilityResponse) o;
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().setupHeader(response);
        }
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse serverErrorResponse) {}

    @Override
    public void onError(final ApiError apiError) {}
}
