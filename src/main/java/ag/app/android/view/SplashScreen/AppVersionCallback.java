/*
 * Handles the app version check sent from LaunchRoutingActivity and decides whether launch goes
 * on. Both kinds of failure still continue through AppUpdatePresenter.onVersionChecked, so an
 * unreachable server does not stop startup; only server errors are logged. When the server asks
 * for a forced or recommended update, a LogoutUserMessage with reason "Upgrade Required" is posted
 * on the default EventBus instead, and showNextView is not reached from here. Every path acts only
 * while the view is attached.
 */
package ag.app.android.view.SplashScreen;

import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Security.AppVersionResponse;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public final class AppVersionCallback extends ApiCallback<AppVersionResponse> {
    public final AppUpdatePresenter presenter;
    /**
     * The time the request was enqueued, passed on unchanged to onVersionChecked.
     */
    public final long startTime;

    public AppVersionCallback(AppUpdatePresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e(this.presenter.TAG, "", serverErrorResponse);
        if (this.presenter.isViewAttached()) {
            AppUpdatePresenter.onVersionChecked(this.presenter, this.startTime);
        }
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            AppUpdatePresenter.onVersionChecked(this.presenter, this.startTime);
        }
    }

    @Override // ag.app.android.Integration.api.ApiCallback
    public void onSuccess(AppVersionResponse appVersionResponse) {
        if (this.presenter.isViewAttached()) {
            if (appVersionResponse.isForceUpdate() || appVersionResponse.isRecommendUpdate()) {
                LogoutUserMessage logoutUserMessage = new LogoutUserMessage();
                logoutUserMessage.reason = "Upgrade Required";
                EventBus.getDefault().post(logoutUserMessage);
                return;
            }
            AppUpdatePresenter.onVersionChecked(this.presenter, this.startTime);
        }
    }
}
