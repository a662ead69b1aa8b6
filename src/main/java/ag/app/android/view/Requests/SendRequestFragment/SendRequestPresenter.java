package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.Integration.api.RequestApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

/**
 * Holds what the new-request form sends with; the form makes the call itself.
 */
public final class SendRequestPresenter extends BasePresenter<SendRequestView> {
    public final String TAG = "SendRequestPresenter";

    @Inject
    public RequestApi requestApi;

    @Inject
    public Context context;

    @Inject
    public SendRequestPresenter() {
    }
}
