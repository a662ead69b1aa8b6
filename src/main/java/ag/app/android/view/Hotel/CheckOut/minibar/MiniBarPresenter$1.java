package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.MiniBarResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

/**
 * Callback for the minibar item list of one hotel. The hotel id is kept only for the failure log.
 */
public final class MiniBarPresenter$1 extends ApiCallback {
    public final MiniBarPresenter this$0;
    public final String val$hotelId;

    public MiniBarPresenter$1(final MiniBarPresenter this$0, final String val$hotelId) {
        this.this$0 = this$0;
        this.val$hotelId = val$hotelId;
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        // The server's own message is shown as is. Transport errors get the generic common_error
        // string instead.
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().showError(serverErrorResponse.getMessage());
        }
    }

    @Override
    public void onError(final ApiError apiError) {
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().showError(Utils.getString(this.this$0.context, R.string.common_error));
        }
        // This log runs even when no view is attached, so a failure after the screen is gone is
        // still recorded.
        this.this$0.logger.logE(new StringBuilder("Failed to get Minibaritems for ").append(this.val$hotelId).append(" With error ").append(apiError.getMessage()).toString());
    }

    @Override
    public void onSuccess(final Object o) {
        MiniBarResponse response = (MiniBarResponse) o;
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().setupView(response.getItems());
        }
    }
}
