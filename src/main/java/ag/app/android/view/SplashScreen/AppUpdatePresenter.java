/*
 * Holds the APIs and context used by the splash screen's version check, and moves the attached
 * view on once that check finishes.
 */
package ag.app.android.view.SplashScreen;

import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class AppUpdatePresenter extends BasePresenter<AppUpdateView> {
    @Inject
    public V2SecurityApi v2SecurityApi;

    @Inject
    public V2UserApi v2UserApi;

    @Inject
    public Context context;

    public final String TAG = "AppUpdatePresenter";

    @Inject
    public AppUpdatePresenter() {
    }

    /**
     * Static so that AppVersionCallback can call it with its stored presenter. It routes onward
     * only when a view is still attached.
     */
    public static void onVersionChecked(AppUpdatePresenter presenter, long startTime) {
        // elapsed time since the check started is computed but not acted on
        if ((int) (System.currentTimeMillis() - startTime) >= 0) {
        }
        if (presenter.isViewAttached()) {
            presenter.getView().showNextView();
        }
    }
}
