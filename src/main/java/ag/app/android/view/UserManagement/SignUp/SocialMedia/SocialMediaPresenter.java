package ag.app.android.view.UserManagement.SignUp.SocialMedia;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Login.ThirdPartyLoginRequest;
import ag.app.android.Model.Login.ThirdPartyLoginResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.GenericInterfaces.Error;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs in with a Facebook or LinkedIn account. A linked account logs the guest in; an account
 * that no guest has linked goes on to finish the sign-up with the profile's name and id.
 */
public final class SocialMediaPresenter extends BasePresenter<SocialMediaPresenter.SocialMediaView> {

    public enum ThirdPartyType {
        Facebook,
        LinkedIn
    }

    public interface SocialMediaView extends ag.app.android.mvp.View, Error {
        void goToAllBookings();

        /**
         * Opens the sign-up's last step with the profile (FinishAccountFragment's arguments).
         */
        void finishAccount(Bundle arguments);
    }

    @Inject public Context context;
    @Inject public Preferences preferences;
    @Inject public V2SecurityApi v2SecurityApi;
    @Inject public V2UserApi v2UserApi;
    @Inject public OneSignalManager oneSignalManager;

    @Inject
    public SocialMediaPresenter() {
    }

    public void login(ThirdPartyType type, String token, String id, String firstName, String lastName, String email) {
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(preferences.getDormaKabaEndpointId(), preferences.getEndpointId(),
                type.name(), preferences.getDevId(), token, id);
        v2SecurityApi.loginThirdParty(request).enqueue(new ApiCallback<ThirdPartyLoginResponse>() {
            @Override
            public void onSuccess(ThirdPartyLoginResponse response) {
                if (response != null && response.isValid()) {
                    preferences.setToken(response.getToken());
                    loadUser(response.getIdentifier());
                } else if (isViewAttached()) {
                    Bundle arguments = new Bundle();
                    arguments.putString("FirstNameKey", firstName);
                    arguments.putString("LastNameKey", lastName);
                    arguments.putString("EmailKey", email);
                    arguments.putString(type == ThirdPartyType.Facebook ? "FacebookKey" : "LinkedInKey", id);
                    getView().finishAccount(arguments);
                }
            }

            @Override
            public void onError(ApiError error) {
                showError(NetworkUtils.isConnected(context) ? R.string.login_standardLoginFailed : R.string.common_networkNotReachable);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (isViewAttached()) {
                    getView().showError(error.getDescription());
                }
            }
        });
    }

    public void loadUser(String phoneNumber) {
        v2UserApi.getUser(phoneNumber).enqueue(new ApiCallback<User>() {
            @Override
            public void onSuccess(User user) {
                preferences.setCurrentUser(user);
                oneSignalManager.setupPlayer(user);

                StartWebSocketMessage startWebSocketMessage = new StartWebSocketMessage();
                startWebSocketMessage.UserId = user.getUserId();
                startWebSocketMessage.Token = preferences.getToken();
                startWebSocketMessage.PhoneNumber = user.getPhoneNumber();
                startWebSocketMessage.DevId = preferences.getDevId();
                startWebSocketMessage.hardReset = true;
                EventBus.getDefault().post(startWebSocketMessage);

                if (isViewAttached()) {
                    getView().goToAllBookings();
                }
            }

            @Override
            public void onError(ApiError error) {
                showError(R.string.login_standardLoginFailed);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (isViewAttached()) {
                    getView().showError(error.getDescription());
                }
            }
        });
    }

    private void showError(int message) {
        if (isViewAttached()) {
            getView().showError(Utils.getString(context, message));
        }
    }
}
