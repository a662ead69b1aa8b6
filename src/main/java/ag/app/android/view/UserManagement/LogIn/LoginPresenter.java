/*
 * Signs a user in and then loads that user's profile before handing the session to the rest of the
 * app. `login` sends one request. Its success callback may store a password hash, keeps the
 * session token, and chains a second request for the user by id. That second callback saves the
 * user, sets up push, posts a socket start message and moves the view on. Views are reached only
 * through `isViewAttached` checks, because either response can arrive after the screen is gone.
 */
package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Login.LoginCredential;
import ag.app.android.Model.Login.LoginRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import com.google.common.io.BaseEncoding;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public final String TAG = LoginPresenter.class.getSimpleName();

    @Inject
    public Context context;

    @Inject
    public V2UserApi v2UserApi;

    @Inject
    public V2SecurityApi v2SecurityApi;

    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public Preferences preferences;

    @Inject
    public KeychainApi keychainApi;

    @Inject
    public UserDb userDb;

    public User user;

    @Inject
    public LoginPresenter() {

    }

    /**
     * Used by the callbacks so that a response arriving after the view detached shows nothing and
     * does not touch a missing view.
     */
    public void showError(String message) {

        if (isViewAttached()) {
            getView().showError(message);
        }
    }

    public void login(String identifier, final String password, String regionCode, String phoneNumber) {

        String devId = preferences.getDevId();
        // `LoginRequest` takes the phone number before the region code, the reverse of this
        // method's parameter order.
        LoginRequest loginRequest = new LoginRequest(identifier, password, phoneNumber, regionCode, devId);

        v2SecurityApi.loginSession(loginRequest).enqueue(new ApiCallback<LoginCredential>() {
            @Override
            public void onSuccess(LoginCredential loginCredential) {

                try {

                    // The hash is keyed by whoever is saved as current user at this moment, read
                    // before the login result is checked and before the new user is stored further
                    // down. With no saved user, nothing is written.
                    if (preferences.getCurrentUser() != null) {
                        // keep a salted PBKDF2 hash of the password for the current user, as "salt:hash" in hex
                        String currentUserId = preferences.getCurrentUser().getUserId();
                        byte[] salt = new byte[16];
                        new SecureRandom().nextBytes(salt);
                        // PBKDF2 with 100000 iterations and a 160-bit key gives 20 bytes. In
                        // lowercase hex the stored value is 32 salt characters, a colon and 40
                        // hash characters, 73 characters in all.
                        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 100000, 160)).getEncoded();
                        String passwordHash = BaseEncoding.base16().lowerCase().encode(salt) + ":" + BaseEncoding.base16().lowerCase().encode(hash);
                        userDb.db.putData("PASS" + currentUserId, passwordHash);
                    }

                } catch (Exception e) {

                    // A failure in hashing or in the store is only printed, so the login flow
                    // below runs either way.
                    e.printStackTrace();
                }

                // A null credential or a false result ends the flow quietly: the button's loading
                // state is hidden and no error text is shown.
                if (loginCredential != null && loginCredential.getResult()) {

                    if (loginCredential.getSessions() != null) {
                        // The token is replaced only when sessions came back; otherwise whatever
                        // token was stored earlier stays in preferences.
                        preferences.setToken(Utils.getToken(loginCredential.getSessions()));
                    }

                    final String userId = loginCredential.getUserId();

                    v2UserApi.getUserById(userId).enqueue(new ApiCallback<User>() {
                        @Override
                        public void onSuccess(User receivedUser) {

                            user = receivedUser;
                            // The id from the login response is written over whatever id the
                            // fetched profile carried, so the saved user always matches the
                            // session.
                            user.setUserId(userId);

                            preferences.setCurrentUser(user);

                            oneSignalManager.setupPlayer(user);

                            StartWebSocketMessage startWebSocketMessage = new StartWebSocketMessage();
                            startWebSocketMessage.UserId = user.getUserId();
                            // The token is read back from preferences, so it is the one just
                            // stored when sessions were present, or an older one when they were
                            // not.
                            startWebSocketMessage.Token = preferences.getToken();
                            startWebSocketMessage.PhoneNumber = user.getPhoneNumber();
                            startWebSocketMessage.DevId = preferences.getDevId();
                            // `hardReset` is true, so listeners of this event are told to restart
                            // rather than reuse an existing connection.
                            startWebSocketMessage.hardReset = true;
                            EventBus.getDefault().post(startWebSocketMessage);

                            if (isViewAttached()) {
                                getView().goToAllBookings();
                            }
                        }

                        @Override
                        public void onError(ApiError error) {

                            Log.e(TAG, "", error);

                            showError(Utils.getString(context, R.string.login_standardLoginFailed));
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse errorResponse) {

                            Log.e(TAG, "onError: ", errorResponse);

                            showError(errorResponse.getDescription());
                        }
                    });

                } else {

                    if (isViewAttached()) {
                        getView().hideLoginButtonLoading();
                    }

                }
            }

            @Override
            public void onError(ApiError error) {

                // When the view is gone, nothing is logged or shown at all.
                if (!isViewAttached()) {
                    return;
                }

                Log.e(TAG, "", error);

                // Connectivity is checked first, so an offline device gets the network message
                // whatever the error code is. Otherwise 401 means wrong credentials, 404 means an
                // unknown user, and any other code gets the generic failure text.
                if (!NetworkUtils.isConnected(context)) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                } else if (error.code == 401) {
                    showError(Utils.getString(context, R.string.login_wrongCredentials));
                } else if (error.code == 404) {
                    getView().userDoesNotExist();
                } else {
                    showError(Utils.getString(context, R.string.login_standardLoginFailed));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {

                Log.e(TAG, "onError: ", errorResponse);

                if (isViewAttached()) {
                    getView().showError(errorResponse.getDescription());
                }
            }
        });
    }
}
