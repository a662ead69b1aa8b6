/*
 * Loads the latest privacy policy and terms documents from the user API, caches them in public
 * fields read by the fragment, and records the user's acceptance of each cached version. The
 * shouldShow flag of the fetch methods decides whether a result is pushed to the view and whether
 * a failure is reported. updatePrivacyPolicy can chain into updateTermsAndConditions, so terms
 * acceptance is only sent after privacy acceptance succeeds. The dependency fields must be set
 * before any call, and each view call is guarded by isViewAttached because replies can arrive
 * after the view is gone.
 */
package ag.app.android.view.TermsOfService;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.TermsOfService.PrivacyPolicyUpdateRequest;
import ag.app.android.Model.User.TermsOfService.TermsAndConditionsUpdateRequest;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class TermsOfServicePresenter extends BasePresenter<TermsOfServiceView> {

    @Inject
    public AGLogger logger;
    @Inject
    public Context context;
    @Inject
    public V2UserApi v2UserApi;

    /**
     * Each stays null until its fetch succeeds and is replaced on every later success; its version
     * is what the acceptance requests send.
     */
    public TermsOfServiceContent privacyPolicy;
    public TermsOfServiceContent termsAndConditions;

    /**
     * Does nothing itself; the fragment creates the presenter with new and assigns the dependency
     * fields directly.
     */
    @Inject
    public TermsOfServicePresenter() {

    }

    /**
     * With shouldShow false this is a silent prefetch: success only caches and failure is only
     * logged. With true, success shows the document through the view and any failure shows the
     * generic network message.
     */
    public void fetchPrivacyPolicy(boolean shouldShow) {
        v2UserApi.getLatestPrivacyPolicy().enqueue(new ApiCallback<TermsOfServiceContent>() {
            @Override
            public void onSuccess(TermsOfServiceContent model) {
                privacyPolicy = model;
                if (isViewAttached() && shouldShow) {
                    getView().showFragment(privacyPolicy.getPolicy(), "POLICY");
                }
            }

            @Override
            public void onError(ApiError e) {
                logger.logE("Failed to get latest privacy policy");
                if (shouldShow && isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                logger.logE("Failed to get latest privacy policy");
                if (shouldShow && isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }
        });
    }

    /**
     * Same flow as fetchPrivacyPolicy, caching into termsAndConditions and showing it under the
     * "TERMSANDCONDITIONS" title.
     */
    public void fetchTermsAndConditions(boolean shouldShow) {
        v2UserApi.getLatestTermsAndConditions().enqueue(new ApiCallback<TermsOfServiceContent>() {
            @Override
            public void onSuccess(TermsOfServiceContent model) {
                termsAndConditions = model;
                if (isViewAttached() && shouldShow) {
                    getView().showFragment(termsAndConditions.getTermsConditions(), "TERMSANDCONDITIONS");
                }
            }

            @Override
            public void onError(ApiError e) {
                logger.logE("Failed to get latest privacy policy");
                if (shouldShow && isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                logger.logE("Failed to get latest privacy policy");
                if (shouldShow && isViewAttached()) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                }
            }
        });
    }

    /**
     * Records acceptance of the cached privacy-policy version. If shouldUpdateTermsAndConditions
     * is true, success continues into updateTermsAndConditions; if false, it finishes the flow.
     * Any failure stops the chain, so the terms are not sent.
     */
    public void updatePrivacyPolicy(String phoneNumber, boolean shouldUpdateTermsAndConditions) {
        if (privacyPolicy != null) {
            v2UserApi.updatePrivacyPolicy(new PrivacyPolicyUpdateRequest(phoneNumber, privacyPolicy.getVersion())).enqueue(new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void s) {
                    if (shouldUpdateTermsAndConditions) {
                        updateTermsAndConditions(phoneNumber);
                    } else {
                        if (isViewAttached()) {
                            getView().finishFlow();
                        }
                    }
                }

                @Override
                public void onError(ApiError e) {
                    logger.logE("Failed updating Privacy policy");
                    if (isViewAttached()) {
                        getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error) {
                    // Server-side errors show the server's own description, while transport errors
                    // above show the generic network message.
                    logger.logE("Failed updating Privacy policy");
                    if (isViewAttached()) {
                        getView().showError(error.getDescription());
                    }
                }
            });

        } else {
            // Without a cached version nothing is sent and the view gets no feedback; this silent
            // refetch only fills the cache so a later tap can succeed.
            fetchPrivacyPolicy(false);
        }

    }

    /**
     * Records acceptance of the cached terms version and finishes the flow on success. When
     * reached through updatePrivacyPolicy, a failure here leaves the privacy acceptance already
     * sent, so a retry sends both again.
     */
    public void updateTermsAndConditions(String phoneNumber) {
        if (termsAndConditions != null) {
            v2UserApi.updateTermsAndConditions(new TermsAndConditionsUpdateRequest(phoneNumber, termsAndConditions.getVersion())).enqueue(new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void _void) {
                    if (isViewAttached()) {
                        getView().finishFlow();
                    }
                }

                @Override
                public void onError(ApiError e) {
                    logger.logE("Failed updating Terms and Conditions");
                    if (isViewAttached()) {
                        getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error) {
                    logger.logE("Failed updating Terms and Conditions");
                    if (isViewAttached()) {
                        getView().showError(error.getDescription());
                    }
                }
            });
        } else {
            // As with the privacy policy, nothing is sent and the view is not told; the refetch
            // only fills the cache for the next attempt.
            fetchTermsAndConditions(false);
        }
    }
}
