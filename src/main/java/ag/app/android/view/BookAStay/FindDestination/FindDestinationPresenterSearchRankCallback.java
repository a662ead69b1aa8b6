/*
 * Completes the rank post that is sent when a prediction is chosen. The reply body is not used,
 * server errors show their message on an attached view, and other errors are only logged.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class FindDestinationPresenterSearchRankCallback extends ApiCallback {
    public final FindDestinationPresenter outer;

    public FindDestinationPresenterSearchRankCallback(FindDestinationPresenter findDestinationPresenter) {
        outer = findDestinationPresenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (outer.isViewAttached())
            outer.getView().ShowError(serverErrorResponse.getMessage());
        outer.logger.logE("Book a stay search: Failed to post search rank");
    }

    @Override
    public final void onError(ApiError apiError) {
        outer.logger.logE("Book a stay search: Failed to post search rank");
    }

    @Override
    public final void onSuccess(Object obj) {
        // The body is cast to Void and discarded, because success needs no further action.
        Void voidR = (Void) obj;
    }
}
