package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoginActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.SignUp.SignUpActivity;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

/**
 * Log in with a phone number or e-mail address and a password, or with Facebook or LinkedIn.
 */
public class LoginActivity extends BaseActivity implements LoginView, SocialMediaPresenter.SocialMediaView,
        LinkedInSheetFragment.HandleLinkedInResultListener {

    public LoginPresenter presenter;

    public SocialMediaPresenter socialMediaPresenter;

    public LoginActivityBinding binding;

    public CallbackManagerImpl callbackManager;

    /**
     * Facebook's own button, never shown: a tap on the Facebook card clicks it.
     */
    public LoginButton facebookLoginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding keeps no root, so the root is kept here.
        View root = getLayoutInflater().inflate(R.layout.login_activity, null);
        binding = LoginActivityBinding.bind(root);
        setContentView(root);

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        presenter = component.loginPresenter();
        presenter.attachView(this);
        socialMediaPresenter = component.socialMediaPresenter();
        socialMediaPresenter.attachView(this);

        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.login_title));
        binding.phoneNumberInput.setFragmentManager(getSupportFragmentManager());
        binding.login.setOnClickListener(view -> login());
        binding.noAccountText.setOnClickListener(view -> startActivity(new Intent(this, SignUpActivity.class)));
        binding.forgotPassword.setOnClickListener(view -> {
            if (TextUtils.isBlank(binding.phoneNumberInput.getPhoneNumberWithoutPrefix())) {
                showError(Utils.getString(this, R.string.login_enterPhoneNumber));
                return;
            }
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("PhoneNumber", binding.phoneNumberInput.getFullPhoneNumber());
            intent.putExtra("ChangePasswordContext", "ForgotPassword");
            startActivity(intent);
        });

        callbackManager = new CallbackManagerImpl();
        facebookLoginButton = new LoginButton(this);
        facebookLoginButton.setPermissions(Arrays.asList("public_profile", "email"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                showFacebookLoading(false);
            }

            @Override
            public void onError(FacebookException exception) {
                showError(Utils.getString(LoginActivity.this, R.string.login_facebookFailed));
            }
        });
        binding.loginFacebookButton.setOnClickListener(view -> loginWithFacebook());
        binding.loginLinkedInButton.setOnClickListener(view -> {
            showLinkedInLoading(true);
            LinkedInSheetFragment sheetFragment = new LinkedInSheetFragment();
            sheetFragment.linkedInResultListener = this;
            FragmentUtils.showBottomSheetFragment(sheetFragment, getSupportFragmentManager());
            new Handler().postDelayed(() -> showLinkedInLoading(false), 2000L);
        });

        // A logout sends the guest here with its reason, e.g. "Upgrade Required".
        String reason = getIntent().getStringExtra("LogoutReason");
        if (!TextUtils.isBlank(reason)) {
            showError(reason);
        }
    }

    /**
     * The phone number is the identifier when one is entered, else the e-mail address typed in
     * its place.
     */
    public void login() {
        String typed = binding.phoneNumberInput.getPhoneNumberWithoutPrefix();
        String identifier = typed.contains("@") ? typed.trim() : binding.phoneNumberInput.getFullPhoneNumber();
        String password = binding.passwordField.getPassword();
        if (TextUtils.isBlank(typed) || TextUtils.isBlank(password)) {
            showError(Utils.getString(this, R.string.login_wrongCredentials));
            return;
        }
        showLoginButtonLoading();
        presenter.login(identifier, password, binding.phoneNumberInput.getCountryCode(), binding.phoneNumberInput.getPhoneNumber());
    }

    /**
     * A live Facebook token logs in at once; otherwise Facebook's login starts. The buttons work
     * again after two seconds (FacebookLoginDelayedTask).
     */
    public void loginWithFacebook() {
        binding.loginLinkedInButton.setEnabled(false);
        binding.loginFacebookButton.setEnabled(false);
        showFacebookLoading(true);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            getFacebookProfile(accessToken);
        } else {
            facebookLoginButton.performClick();
        }
        new Handler().postDelayed(new FacebookLoginDelayedTask(this), 2000L);
    }

    public void getFacebookProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object == null) {
                showError(Utils.getString(this, R.string.login_facebookFailed));
                return;
            }
            socialMediaPresenter.login(SocialMediaPresenter.ThirdPartyType.Facebook, accessToken.getToken(), object.optString("id"),
                    object.optString("first_name", null), object.optString("last_name", null), object.optString("email", null));
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void handleProfileResult(LinkedInProfile profile, String resultMessage) {
        socialMediaPresenter.login(SocialMediaPresenter.ThirdPartyType.LinkedIn, resultMessage, profile.getId(),
                profile.getFirstName(), profile.getLastName(), profile.getEmail());
    }

    public void showFacebookLoading(boolean loading) {
        binding.facebookButtonLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.facebookLogo.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    public void showLinkedInLoading(boolean loading) {
        binding.linkedInButtonLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.linkedInLogo.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        socialMediaPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoginButtonLoading() {
        binding.login.showLoading();
    }

    @Override
    public void hideLoginButtonLoading() {
        binding.login.hideLoading();
    }

    @Override
    public void goToAllBookings() {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A Facebook or LinkedIn account that no guest has linked: the sign-up goes on with it.
     */
    @Override
    public void finishAccount(Bundle arguments) {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtras(arguments);
        startActivity(intent);
    }

    @Override
    public void userDoesNotExist() {
        hideLoginButtonLoading();
        showError(Utils.getString(this, R.string.login_wrongCredentials));
    }

    @Override
    public void setupPhoneEdit(String phoneNumber) {
        binding.phoneNumberInput.setPhoneNumber(phoneNumber);
    }

    @Override
    public void showError(String message) {
        hideLoginButtonLoading();
        showFacebookLoading(false);
        super.showError(message);
    }
}
