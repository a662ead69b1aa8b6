/*
 * Runs the last sign-up steps: it fetches the latest privacy policy and terms, and turns a
 * validated phone number into an account, a session and a sent confirmation code. Each request is
 * enqueued with a static nested callback that holds the presenter as owner, and the callbacks
 * check isViewAttached before touching the view, so late replies only update fields. The chain
 * runs checkPhoneNumber, createUser, signInVaerify, then storing the token and
 * sendConfirmationCode. ConfirmPhoneNumber then checks the code the user typed. The retries
 * counter is shared by every sign-in attempt in a chain and is reset when the phone check
 * succeeds.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.inject.Inject;

public final class FinishAccountPresenter extends BasePresenter<FinishAccountView> {

    // region properties

    public TermsOfServiceContent privacyPolicy;
    /**
     * This and privacyPolicy hold the content from the latest successful fetch and stay null until
     * then, which is why the version getters return 0 before a fetch succeeds.
     */
    public TermsOfServiceContent termsAndConditions;
    /**
     * Counts the delayed sign-in retries after a 401. It is reset to 0 when the phone number check
     * succeeds, so each new chain gets the full 15 retries.
     */
    public int retries = 0;

    // endregion

    // region dependencies

    @Inject
    public Context context;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    @Inject
    public V2UserApi userApi;
    @Inject
    public V3UserApi v3UserApi;
    /**
     * In this presenter it is used only for createUser in the sign-up chain.
     */
    @Inject
    public V2VerifyUserApi v2VGUserApi;
    /**
     * Supplies signInVaerify, which is called once after the user is created and again on each 401
     * retry.
     */
    @Inject
    public V2SecurityApi securityApi;

    // endregion

    // region constructor

    @Inject
    public FinishAccountPresenter() {
    }

    // endregion

    // region private methods

    public final void showError() {
        // Because the guard is here, callers such as the createUser error handlers can call
        // showError without checking attachment themselves.
        if (isViewAttached()) {
            // The text is the network-unreachable message, whatever kind of failure led here.
            getView().showError(context.getString(R.string.common_networkNotReachable));
        }
    }

    // endregion

    // region public methods

    public void getTermsAndConditions() {
        // The reply is only stored in termsAndConditions and nothing is shown, because the
        // callback's show flag is fixed to false.
        userApi.getLatestTermsAndConditions().enqueue(new TermsAndConditionsCallback(this));
    }

    public void getLatestPrivacyPolicy() {
        // As with the terms, a successful reply only fills privacyPolicy, and a failure is only
        // logged.
        userApi.getLatestPrivacyPolicy().enqueue(new PrivacyPolicyCallback(this));
    }

    public void ConfirmPhoneNumber(String code, String phoneNumber) {
        // Parameters arrive as code then phone number, but the API call takes the phone number
        // first. Success hides loading and calls codeConfirmed, and both failure kinds call
        // confirmationFailed.
        userApi.confirmPhoneNumber(phoneNumber, code).enqueue(new CodeConfirmationCallback(this));
    }

    public void SendConfirmationCode(String phoneNumber) {
        // Sends a code outside the sign-up chain. The view hears confirmationCodeSent on success
        // or confirmationNotSent on either failure kind.
        v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new ConfirmationSentCallback(this));
    }

    /**
     * The versions of the fetched policies, 0 while a fetch has not succeeded.
     */
    public float getPrivacyVersion() {
        return privacyPolicy != null ? privacyPolicy.getVersion() : 0;
    }

    public float getTermsVersion() {
        return termsAndConditions != null ? termsAndConditions.getVersion() : 0;
    }

    /**
     * Starts the chain from a validated number (see SignUpNumberValidationCallback).
     */
    ApiCallback phoneNumberValidationCallback() {
        // A fresh callback bound to this presenter is built on each call and returned rather than
        // enqueued here. Its onSuccess starts the whole sign-up chain.
        return new PhoneNumberValidationCallback(this);
    }

    // endregion


    /**
     * Callback for privacy policy fetch
     */
    private static final class PrivacyPolicyCallback extends ApiCallback {

        /**
         * The constructor sets this to false, so a failure is only logged and a success only
         * stores the content without opening the "POLICY" fragment.
         */
        private final boolean showPrivacyPolicy;
        private final FinishAccountPresenter owner;

        private PrivacyPolicyCallback(FinishAccountPresenter presenter) {
            this.owner = presenter;
            this.showPrivacyPolicy = false;
        }

        @Override
        public void onCustomServerError(ServerErrorResponse r) {
            owner.logger.logE("Failed to get latest privacy policy");
            if (showPrivacyPolicy) {
                owner.showError();
            }
        }

        @Override
        public void onError(final ApiError apiError) {
            owner.logger.logE("Failed to get latest privacy policy");
            if (showPrivacyPolicy) {
                owner.showError();
            }
        }

        @Override
        public void onSuccess(final Object o) {
            final TermsOfServiceContent termsOfServiceContent = (TermsOfServiceContent) o;
            owner.privacyPolicy = termsOfServiceContent;

            if (owner.isViewAttached() && showPrivacyPolicy) {
                owner.getView().showFragment(owner.privacyPolicy.getPolicy(), "POLICY");
            }
        }
    }

    /**
     * Callback for terms and conditions fetch
     */
    private static final class TermsAndConditionsCallback extends ApiCallback {

        /**
         * Fixed to false by the constructor, so the "TERMSANDCONDITIONS" fragment is never opened
         * from this callback and a failure is only logged.
         */
        private final boolean showTermsAndConditions;
        private final FinishAccountPresenter owner;

        private TermsAndConditionsCallback(FinishAccountPresenter presenter) {
            this.owner = presenter;
            this.showTermsAndConditions = false;
        }

        @Override
        public void onCustomServerError(ServerErrorResponse r) {
            owner.logger.logE("Failed to get latest privacy policy");
            if (showTermsAndConditions) {
                owner.showError();
            }
        }

        @Override
        public void onError(final ApiError apiError) {
            owner.logger.logE("Failed to get latest privacy policy");
            if (showTermsAndConditions) {
                owner.showError();
            }
        }

        @Override
        public void onSuccess(final Object o) {
            final TermsOfServiceContent termsOfServiceContent = (TermsOfServiceContent) o;
            owner.termsAndConditions = termsOfServiceContent;

            if (owner.isViewAttached() && showTermsAndConditions) {
                owner.getView().showFragment(owner.termsAndConditions.getPolicy(), "TERMSANDCONDITIONS");
            }
        }
    }

    private static class PhoneNumberValidationCallback extends ApiCallback {

        private final FinishAccountPresenter owner;

        private PhoneNumberValidationCallback(FinishAccountPresenter presenter) {
            this.owner = presenter;
        }

        @Override
        public void onSuccess(Object o) {

            // The cast requires the validation request to have delivered a PhoneNumberValidation.
            PhoneNumberValidation phoneNumberValidation = (PhoneNumberValidation) o;

            String phoneNumber = phoneNumberValidation.getE164Number();

            // A blank E.164 number ends the chain quietly: no request is sent and no error reaches
            // the view.
            if (!TextUtils.isBlank(phoneNumber)) {
                owner.userApi
                        .checkPhoneNumber(phoneNumber)
                        .enqueue(new ApiCallback() {

                            @Override
                            public void onSuccess(Object o) {
                                // If the view detached while the check ran, the chain stops here
                                // and no user is created.
                                if(owner.isViewAttached()) {
                                    owner.getView().showLoading();
                                    // Resetting the counter before the user is created keeps
                                    // retries left over from an earlier chain from using up this
                                    // chain's 15.
                                    owner.retries = 0;
                                    createVaerifyUser(phoneNumber);
                                }
                            }

                            @Override
                            public void onError(ApiError apiError) {
                                if (owner.isViewAttached()) {
                                    // A failed number check shows the general error text, while
                                    // failures later in the chain show the network-unreachable
                                    // text through showError.
                                    owner.getView().showError(Utils.getString(owner.context, R.string.common_generalError));
                                }
                            }

                            @Override
                            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                                if (owner.isViewAttached()) {
                                    owner.getView().showError(Utils.getString(owner.context, R.string.common_generalError));
                                }
                            }
                        });

            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (owner.isViewAttached()) {
                owner.getView().showError(Utils.getString(owner.context, R.string.common_generalError));
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (owner.isViewAttached()) {
                owner.getView().showError(Utils.getString(owner.context, R.string.common_generalError));
            }
        }

        // region private methods

        private void createVaerifyUser(String phoneNumber) {
            Log.d("Class", "createVaerifyUser: entered");
            // Creates the user for the checked number, then signs in with the phone number and id
            // from the returned User.
            owner.v2VGUserApi
                    .createUser(phoneNumber)
                    .enqueue(new ApiCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            User u = (User) o;

                            if (owner.isViewAttached()) {
                                owner.getView().hideLoading();
                                // The confirmation screen appears as soon as the user exists,
                                // before sign-in finishes. SignInCallback shows it again once the
                                // code has been sent.
                                owner.getView().showConfirmPhoneNumber();
                                // Sign-in starts only while the view is attached, so a user
                                // created after the view detached gets no session from this chain.
                                owner.securityApi
                                        .signInVaerify(u.getPhoneNumber(), u.getUserId())
                                        .enqueue(new SignInCallback(owner, u));
                                Log.d("Class", "onSuccess: works");
                            }
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            Log.d("Class", "onError: nowork");
                            if (owner.isViewAttached()) {
                                owner.getView().hideLoading();
                            }
                            // showError checks attachment itself, so this call can sit outside the
                            // guard.
                            owner.showError();
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                            Log.d("Class", "onCustomServerError: nowork server");
                            if (owner.isViewAttached()) {
                                owner.getView().hideLoading();
                            }
                            owner.showError();
                        }
                    });
        }

        // endregion
    }

    private static class ConfirmationSentCallback extends ApiCallback {

        private final FinishAccountPresenter owner;

        private ConfirmationSentCallback(FinishAccountPresenter presenter) {
            this.owner = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            if (owner.isViewAttached()) {
                owner.getView().confirmationCodeSent();
            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (owner.isViewAttached()) {
                owner.getView().confirmationNotSent();
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (owner.isViewAttached()) {
                owner.getView().confirmationNotSent();
            }
        }
    }

    private static class CodeConfirmationCallback extends ApiCallback {

        private final FinishAccountPresenter owner;

        private CodeConfirmationCallback(FinishAccountPresenter presenter) {
            this.owner = presenter;
        }

        @Override
        public void onSuccess(Object o) {

            if (owner.isViewAttached()) {
                owner.getView().hideLoading();
                owner.getView().codeConfirmed();
            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (owner.isViewAttached()) {
                owner.getView().hideLoading();
                owner.getView().confirmationFailed();
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (owner.isViewAttached()) {
                owner.getView().hideLoading();
                owner.getView().confirmationFailed();
            }
        }
    }

    private static final class SignInCallback extends ApiCallback {

        /**
         * The created user is kept so that each retry can sign in again with the same phone number
         * and id.
         */
        private final User user;
        private final FinishAccountPresenter owner;

        private SignInCallback(FinishAccountPresenter owner, User user) {
            this.owner = owner;
            this.user = user;
        }

        @Override
        public void onSuccess(Object o) {
            final JsonObject obj = (JsonObject) o;
            if (owner.isViewAttached()) {
                Log.d("Class", "onSuccess: works");

                // Stores the Token string of the first object in the "Sessions" array. The
                // response must hold that array with at least one object that has a "Token" key.
                // Otherwise Gson's get returns null or the index is out of range, and this line
                // throws.
                owner.preferences.setToken(
                        obj
                                .get("Sessions")
                                .getAsJsonArray()
                                .get(0)
                                .getAsJsonObject()
                                .get("Token")
                                .getAsString()
                );
                final String phoneNumber = user.getPhoneNumber();

                // Records a count of 1 for requesting a verification code during user creation.
                owner.logger.withMetricI(new HashMap<String, Integer>() {{
                    put("DidTapRequestVerificationCodeCreateUser", 1);
                }});

                if (owner.isViewAttached()) {
                    owner.getView().showLoading();
                }

                // The number used comes from the created User, not from the validation result.
                owner.v3UserApi.sendConfirmationCode(phoneNumber)
                        .enqueue(new ApiCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                if (owner.isViewAttached()) {
                                    // Success leaves the loading state on, and only the failure
                                    // branches hide it.
                                    owner.getView().showConfirmPhoneNumber();
                                }
                            }

                            @Override
                            public void onError(ApiError error) {
                                // A failed send hides loading but shows no message, so the user
                                // gets no error text.
                                if (owner.isViewAttached()) {
                                    owner.getView().hideLoading();
                                }
                            }

                            @Override
                            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                                if (owner.isViewAttached()) {
                                    owner.getView().hideLoading();
                                }
                            }
                        });
            }
        }

        @Override
        public void onError(final ApiError apiError) {
            // On 401, retry the sign-in after a delay, up to 15 times
            if (apiError.code == HttpURLConnection.HTTP_UNAUTHORIZED && owner.retries < 15) {
                owner.retries++;
                // new Handler() binds to the Looper of the thread running this callback, so the
                // delayed sign-in is posted back to that thread. That thread must have a Looper.
                final Handler handler = new Handler();
                // Each retry builds a new SignInCallback with the same owner and user, so the
                // count lives on the presenter and not on the callback.
                handler.postDelayed(() -> owner.securityApi.signInVaerify(user.getPhoneNumber(), user.getUserId()).enqueue(new SignInCallback(owner, user)), 2000);
            } else {
                owner.showError();
            }
            Log.d("Class", "onError: nowork");
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            // Only onError retries. A custom server error ends sign-in and shows an error.
            Log.d("Class", "onCustomServerError: nowork server");
            owner.showError();
        }
    }
}
