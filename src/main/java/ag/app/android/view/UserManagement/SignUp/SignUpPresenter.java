/*
 * Drives the sign-up screen's phone-number flow: create the user, sign in, send and confirm a
 * verification code, and fetch the latest terms and privacy policy. Each request is enqueued with
 * a callback class from this package, which reads the presenter's public fields and reports back
 * through the attached view. Once createUser is called, the chain CreateUserCallback,
 * SignInCallback, SendCodeCallback runs without further calls from the view.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Integration.api.V3UserApi;
import ag.app.android.Model.User.TermsOfService.TermsOfServiceContent;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class SignUpPresenter extends BasePresenter<PhoneNumberView> {

    @Inject public AGLogger logger;
    @Inject public Context context;
    @Inject public Preferences preferences;

    // apis
    @Inject public V2UserApi v2UserApi;
    @Inject public V2SecurityApi v2SecurityApi;
    @Inject public V3UserApi v3UserApi;
    @Inject public V2VerifyUserApi v2VGUserApi;

    public final String TAG = SignUpPresenter.class.getSimpleName();

    public TermsOfServiceContent privacyPolicy;
    public TermsOfServiceContent termsAndConditions;

    /**
     * Count of 401 sign-in retries made by SignInCallback; createUser resets it so that each new
     * sign-up gets the full allowance of 15.
     */
    public int retries = 0;

    @Inject
    public SignUpPresenter() {
    }

    /**
     * Registers the number for verification; CreateUserCallback then signs in and sends the code.
     */
    public void createUser(String phoneNumber) {
        retries = 0;
        if (isViewAttached()) getView().showLoading();
        v2VGUserApi.createUser(phoneNumber).enqueue(new CreateUserCallback(this));
    }

    public void confirmPhoneNumber(String code, String phoneNumber) {
        v2UserApi.confirmPhoneNumber(phoneNumber, code).enqueue(new CodeConfirmationCallback(this));
    }

    public void sendConfirmationCode(String phoneNumber) {
        v3UserApi.sendConfirmationCode(phoneNumber).enqueue(new ConfirmationSentCallback(this));
    }

    /**
     * The two requests run independently and may finish in either order, and each fills only its
     * own field on success.
     */
    public void getLatestPolicies() {
        v2UserApi.getLatestTermsAndConditions().enqueue(new TermsCallback(this));
        v2UserApi.getLatestPrivacyPolicy().enqueue(new PrivacyPolicyCallback(this));
    }
}
