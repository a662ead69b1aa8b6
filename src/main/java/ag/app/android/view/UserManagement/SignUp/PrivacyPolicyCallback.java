/*
 * Stores the latest privacy policy fetched by SignUpPresenter.getLatestPolicies in the presenter's
 * privacyPolicy field. Failures only write an error to the logger and leave the field unchanged.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;

final class PrivacyPolicyCallback extends ApiCallback<TermsOfServiceContent> {
    private final SignUpPresenter outer;

    PrivacyPolicyCallback(final SignUpPresenter outer) {  this.outer = outer; }

    @Override
    public final void onSuccess(final TermsOfServiceContent termsOfServiceContent) {
        // Written whether or not a view is attached, since the field belongs to the presenter
        // rather than the view.
        outer.privacyPolicy = termsOfServiceContent;
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        outer.logger.logE("Failed to get latest privacy policy");
    }

    @Override
    public final void onError(final ApiError apiError) { outer.logger.logE("Failed to get latest privacy policy"); }
};
