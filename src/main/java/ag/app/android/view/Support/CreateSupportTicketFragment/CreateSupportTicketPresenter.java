/*
 * Loads support topics for the ticket-creation screen through two ApiCallback fields and reports
 * the outcome to the attached CreateSupportTicketView. The context-based callback runs first. On a
 * plain ApiError while the device is online, it requests supportApi.getTopics() and passes that
 * response to fetchAllTopicsCallback. Every handler returns at once when no view is attached, so a
 * response arriving after detach is dropped. The injected context supplies both the error strings
 * and the connectivity check.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.Topic;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public final class CreateSupportTicketPresenter extends BasePresenter<CreateSupportTicketView> {

    @Inject
    public SupportApi supportApi;

    @Inject
    public Context context;

    /**
     * The DI graph builds the presenter through this constructor and fills the public fields
     * afterwards, so supportApi and context are still null while the constructor runs.
     */
    @Inject
    public CreateSupportTicketPresenter() {
        super();
    }

    public final ApiCallback<List<Topic>> fetchContextBasedTopicsCallback = new ApiCallback<List<Topic>>() {
        @Override
        public void onSuccess(List<Topic> list) {
            if (!isViewAttached()) return;
            try {
                // Keeps approved topics in descending usage, because the comparator compares o2
                // with o1: usages 2.0, 5.0, 1.0 come out as 5.0, 2.0, 1.0. A null list throws here
                // and ends in the generic error below.
                List<Topic> result = list.stream()
                        .filter(Topic::isApproved)
                        .sorted((o1, o2) -> Double.compare(o2.getUsage(), o1.getUsage()))
                        .collect(Collectors.toList());
                getView().showTopics();
            } catch (Exception e) {
                getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onError(final ApiError error) {
            if (!isViewAttached()) return;
            // Offline wins over the fallback: with no connectivity the second request is never
            // made.
            if (!NetworkUtils.isConnected(context)) {
                getView().showFatalError(context.getString(R.string.common_networkNotReachable));
            } else {
                // Fall back to the full topic list when the context based lookup fails
                supportApi.getTopics().enqueue(fetchAllTopicsCallback);
            }
        }

        @Override
        public void onCustomServerError(final ServerErrorResponse response) {
            if (!isViewAttached()) return;
            // The server's description is shown exactly as received.
            getView().showFatalError(response.getDescription());
        }
    };

    public final ApiCallback<List<Topic>> fetchAllTopicsCallback = new ApiCallback<List<Topic>>() {
        @Override
        public void onSuccess(List<Topic> list) {
            if (!isViewAttached()) return;
            try {
                List<Topic> result = list.stream()
                        .filter(Topic::isApproved)
                        .sorted((o1, o2) -> Double.compare(o2.getUsage(), o1.getUsage()))
                        .collect(Collectors.toList());
                getView().showTopics();
            } catch (Exception e) {
                getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onError(final ApiError error) {
            if (!isViewAttached()) return;
            if (!NetworkUtils.isConnected(context)) {
                getView().showFatalError(context.getString(R.string.common_networkNotReachable));
            } else {
                // Unlike the context-based callback, this one has no further fallback, so any
                // failure while online ends in the rateHotelDialog_error message.
                getView().showFatalError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onCustomServerError(final ServerErrorResponse response) {
            if (!isViewAttached()) return;
            getView().showFatalError(response.getDescription());
        }
    };

}
