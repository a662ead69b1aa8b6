/*
 * Runs account creation: checks the sign-up form, creates the user, then signs the new account in
 * with retries. `createUser` blocks double submission with `isCreatingUser`, saves a minimal
 * current user on success, and schedules `login` three seconds later through a `Handler`. `login`
 * counts calls in `loginAttempts` and, on error, reschedules itself after 1.5 seconds until the
 * fourth attempt fails with the view attached, which sends the user to the login screen. A
 * successful login stores the token, posts a socket start message and tells the view the user is
 * in.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.V2VerifyUserApi;
import ag.app.android.Model.IdContainer;
import ag.app.android.Model.Login.LoginCredential;
import ag.app.android.Model.Login.LoginRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.NewUser;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.SignUpNumberValidationCallback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class CreateUserPresenter extends BasePresenter<CreateUserView> {

    @Inject
    public V2UserApi v2UserApi;

    @Inject
    public V2VerifyUserApi v2VGUserApi;

    @Inject
    public V2SecurityApi v2SecurityApi;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public Preferences preferences;

    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    /**
     * Raised once per `login` call, retries included, and compared with 4 in the error callback.
     */
    public int loginAttempts = 0;
    /**
     * Set when the creation request goes out and cleared only by the two failure callbacks. After
     * a success, further `createUser` calls on this instance do nothing.
     */
    public boolean isCreatingUser = false;

    /**
     * The sign-up screen's arguments (names, e-mail and social ids of a social sign-up).
     */
    public Bundle giftowner;

    @Inject
    public CreateUserPresenter() {

    }

    public void setGiftowner(Bundle arguments) {
        giftowner = arguments;
    }

    /**
     * Checks the form; a complete form goes on to the number's validation, which starts the
     * sign-up screen's chain (check, creation, sign-in, confirmation code).
     */
    public void validateInformation(String phoneNumber, String firstName, String lastName, String password, String passwordConfirmation) {
        if (!isViewAttached()) {
            return;
        }
        String error = null;
        // Checks run in order and only the first failure is reported: blank phone, then blank
        // password, then mismatch. A null confirmation skips the match check, while "abc" against
        // "abd" gives the mismatch message.
        if (TextUtils.isBlank(phoneNumber)) {
            error = Utils.getString(context, R.string.common_invalidPhoneNumber);
        } else if (TextUtils.isBlank(password)) {
            error = Utils.getString(context, R.string.signUp_missingPassword);
        } else if (passwordConfirmation != null && !password.equals(passwordConfirmation)) {
            error = Utils.getString(context, R.string.signUp_passwordsDoNotMatch);
        }
        if (error != null) {
            getView().hideLoading();
            getView().showError(error);
        } else if (getView() instanceof FinishAccountFragment) {
            FinishAccountPresenter owner = ((FinishAccountFragment) getView()).presenter;
            owner.securityApi.isValidPhoneNumber(phoneNumber).enqueue(new SignUpNumberValidationCallback(owner));
        }
    }

    public void sendAnalyticsEvents() {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapSignUp", 1);
        }});
    }

    public void createUser(final String phoneNumber, final String password, String firstname, String lastname, String email, String address, float lon, float lat, String city, String country, String zipCode) {

        if (!isCreatingUser) {

            isCreatingUser = true;

            // `NewUser` takes latitude before longitude, the reverse of this method's parameter
            // order.
            v2UserApi.createUser(new NewUser(firstname, lastname, email, password, phoneNumber, address, zipCode, country, city, lat, lon)).enqueue(new ApiCallback<IdContainer>() {
                @Override
                public void onSuccess(IdContainer container) {

                    final User user = new User();
                    // Only the new id and phone number are set; this stub is what `login` later
                    // reads back from preferences for push setup.
                    user.setUserId(container.getId());
                    user.setPhoneNumber(phoneNumber);
                    preferences.setCurrentUser(user);
                    // Clears endpoint ids left in preferences so none carry over to the new
                    // account.
                    preferences.setEndpointId(null);
                    preferences.setDormaKabaEndpointId(null);

                    final Handler handler = new Handler();
                    // A `Handler` built without a looper posts to the calling thread's looper. The
                    // first sign-in waits 3000 ms after creation succeeds.
                    handler.postDelayed(() -> login(user, phoneNumber, password, preferences.getDevId()), 3000L);
                }

                @Override
                public void onError(ApiError error) {

                    // Reset before the attachment check so a new attempt is possible even when the
                    // view has left.
                    isCreatingUser = false;

                    if (!isViewAttached()) {
                        return;
                    }

                    if (!NetworkUtils.isConnected(context)) {
                        getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                        return;
                    }

                    getView().showError(Utils.getString(context, R.string.signUp_createUserFailed));

                }

                @Override
                public void onCustomServerError(ServerErrorResponse errorResponse) {

                    isCreatingUser = false;

                    if (!isViewAttached()) {
                        return;
                    }

                    getView().showError(errorResponse.getDescription());
                }
            });
        }
    }

    public void login(final User user, final String phoneNumber, final String password, String devId) {

        loginAttempts += 1;

        long timeToWait = 1500L;

        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapConfirmVerificationCodeCreateUser", 1);
        }});

        // The phone number serves as the identifier here, with no separate phone or region fields.
        LoginRequest loginRequest = new LoginRequest(phoneNumber, password, null, null, devId);

        v2SecurityApi.loginSession(loginRequest).enqueue(new ApiCallback<LoginCredential>() {
            @Override
            public void onSuccess(LoginCredential loginResult) {

                // The token is null when the response is null, the result is false, or no token is
                // found in the sessions. All three go to manual login.
                String token = loginResult != null && loginResult.getResult() ? Utils.getToken(loginResult.getSessions()) : null;
                if (token == null) {
                    // A refused login, or one without a session: the guest logs in by hand
                    if (isViewAttached()) {
                        getView().showLoginScreen();
                    }
                    return;
                }
                preferences.setToken(token);
                logger.logI("User Created");

                StartWebSocketMessage loadDataMessage = new StartWebSocketMessage();
                loadDataMessage.UserId = user.getUserId();
                loadDataMessage.Token = token;
                // The phone number comes from the login response's identifier, not from the
                // parameter used to sign in.
                loadDataMessage.PhoneNumber = loginResult.getIdentifier();
                loadDataMessage .DevId = preferences.getDevId();
                loadDataMessage.hardReset = true;
                // The current user here is the stub saved in `createUser`, holding only id and
                // phone.
                oneSignalManager.setupPlayer(preferences.getCurrentUser());
                EventBus.getDefault().post(loadDataMessage);

                if (isViewAttached()) {
                    getView().userLoggedIn();
                }

            }

            @Override
            public void onError(ApiError error) {

                // With a 3 s first delay and 1.5 s between retries, attempts start at about 3.0,
                // 4.5, 6.0 and 7.5 s, plus response time. A fourth failure with the view attached
                // stops here; otherwise, including a detached view at attempt four, another retry
                // is scheduled.
                if (loginAttempts == 4 && isViewAttached()) {

                    getView().showLoginScreen();

                } else {

                    final Handler secondHandler = new Handler();
                    secondHandler.postDelayed(() -> login(user, phoneNumber, password, preferences.getDevId()), timeToWait);
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {

                // A server error message ends the chain with no retry; only the loading state is
                // hidden.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
