package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.StarterSignupActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
 * Sign up with a phone number and a password: the number is confirmed with a code sent by SMS,
 * then the account is created and logged in, and notifications can be turned on. Facebook and
 * LinkedIn log in a linked account, or finish the sign-up with their profile
 * (FinishAccountFragment, also shown when this screen is started with that profile).
 */
public class SignUpActivity extends BaseActivity implements PhoneNumberView, CreateUserView,
        ConfirmationCodeFragment.ConfirmationCodeListener, ConfirmationCodeFragment.BackButtonListener,
        SignUpFieldsComponent.TermsListener, PhoneNumberField.PhoneNumberInteractionListener,
        SocialMediaPresenter.SocialMediaView, LinkedInSheetFragment.HandleLinkedInResultListener {

    public static int $r8$clinit;

    public StarterSignupActivityBinding binding;
    public SignUpPresenter presenter;
    public CreateUserPresenter createUserPresenter;
    public SocialMediaPresenter socialMediaPresenter;

    public CallbackManagerImpl callbackManager;

    /**
     * Facebook's own button, never shown: a tap on the Facebook card clicks it.
     */
    public LoginButton loginButton;

    public boolean backButtonEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding keeps no root, so the root is kept here.
        View root = getLayoutInflater().inflate(R.layout.starter_signup_activity, null);
        binding = StarterSignupActivityBinding.bind(root);
        setContentView(root);

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        presenter = component.signUpPresenter();
        presenter.attachView(this);
        createUserPresenter = component.createUserPresenter();
        createUserPresenter.attachView(this);
        socialMediaPresenter = component.socialMediaPresenter();
        socialMediaPresenter.attachView(this);

        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> onBackPressed());
        binding.loginButton.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        binding.signUpFieldsComponent.setOnTermsListener(this);
        binding.signUpFieldsComponent.getPhoneNumberField().setFragmentManager(getSupportFragmentManager());
        binding.signUpFieldsComponent.getPhoneNumberField().phoneNumberInteractionListener = this;
        binding.signUpFieldsComponent.setOnButtonClickListener(v -> {
            showLoading();
            binding.signUpFieldsComponent.getPhoneNumberField().validatePhoneNumber();
        });

        callbackManager = new CallbackManagerImpl();
        loginButton = new LoginButton(this);
        loginButton.setPermissions(Arrays.asList("public_profile", "email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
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
                showFacebookLoading(false);
                showError(Utils.getString(SignUpActivity.this, R.string.login_facebookFailed));
            }
        });
        binding.facebookButton.setOnClickListener(v -> {
            binding.facebookButton.setEnabled(false);
            binding.linkedInButton.setEnabled(false);
            showFacebookLoading(true);
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null || accessToken.isExpired()) {
                loginButton.performClick();
            } else {
                getFacebookProfile(accessToken);
            }
            new Handler().postDelayed(() -> {
                binding.facebookButton.setEnabled(true);
                binding.linkedInButton.setEnabled(true);
                showFacebookLoading(false);
            }, 2000);
        });
        binding.linkedInButton.setOnClickListener(v -> {
            showLinkedInLoading(true);
            LinkedInSheetFragment sheetFragment = new LinkedInSheetFragment();
            sheetFragment.linkedInResultListener = this;
            FragmentUtils.showBottomSheetFragment(sheetFragment, getSupportFragmentManager());
            new Handler().postDelayed(() -> showLinkedInLoading(false), 2000);
        });

        presenter.getLatestPolicies();

        // Started with a social profile that no guest has linked: the sign-up goes on with it.
        if (savedInstanceState == null && getIntent().getExtras() != null) {
            finishAccount(getIntent().getExtras());
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        createUserPresenter.detachView();
        socialMediaPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void interactionNumberResult(String result) {
        if (result.equals("Valid") || result.equals("Available")) {
            presenter.createUser(getPhoneNumber());
        } else if (result.equals("Unavailable")) {
            phoneNumberUnavailable();
        } else {
            hideLoading();
        }
    }

    @Override
    public String getPhoneNumber() {
        return binding.signUpFieldsComponent.getPhoneNumber();
    }

    @Override
    public void showCreateUserActivity() {
        ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
        fragment.listener = this;
        Bundle arguments = new Bundle();
        arguments.putString("PhoneNumber", getPhoneNumber());
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.sign_up_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        hideLoading();
    }

    /**
     * The number already has an account: the guest is offered to log in instead.
     */
    @Override
    public void phoneNumberUnavailable() {
        hideLoading();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ConfirmationDialog.Builder dialog = new ConfirmationDialog.Builder(this, fontProvider);
        dialog.title = Utils.getString(this, R.string.common_error);
        dialog.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark);
        dialog.infoText = Utils.getString(this, R.string.signUp_phoneNumberTaken);
        dialog.confirmationText = Utils.getString(this, R.string.signup_goToLogin);
        dialog.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                finish();
            }
        };
        dialog.show();
    }

    @Override
    public void OnCodeInput(String code) {
        presenter.confirmPhoneNumber(code, getPhoneNumber());
    }

    @Override
    public void SendNewCode() {
        presenter.sendConfirmationCode(getPhoneNumber());
    }

    @Override
    public void confirmationCodeSent() {
        showSnackbar(Utils.getString(this, R.string.signUp_codeSent), "SuccessSnackBar");
    }

    @Override
    public void confirmationNotSent() {
        showSnackbar(Utils.getString(this, R.string.signUp_codeNotSent), "ErrorSnackBar");
    }

    @Override
    public void codeConfirmed() {
        createUserPresenter.createUser(getPhoneNumber(), binding.signUpFieldsComponent.getPassword().trim(), null, null, null,
                binding.signUpFieldsComponent.getCountryCode(),
                presenter.privacyPolicy != null ? presenter.privacyPolicy.getVersion() : 0,
                presenter.termsAndConditions != null ? presenter.termsAndConditions.getVersion() : 0,
                null, null, null);
    }

    @Override
    public void confirmationFailed() {
        setBackButtonEnabled(true);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        if (fragment instanceof ConfirmationCodeFragment) {
            ((ConfirmationCodeFragment) fragment).hideLoading();
            ((ConfirmationCodeFragment) fragment).focusFirstNumber();
        }
        showError(Utils.getString(this, R.string.signUp_wrongCode));
    }

    @Override
    public void userLoggedIn() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sign_up_container, new EnableNotificationsFragment())
                .commitAllowingStateLoss();
        Utils.hideKeyboard(this);
    }

    @Override
    public void showLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        binding.signUpFieldsComponent.showLoading(true);
    }

    @Override
    public void hideLoading() {
        binding.signUpFieldsComponent.showLoading(false);
    }

    @Override
    public void setBackButtonEnabled(boolean enabled) {
        backButtonEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        if (backButtonEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onTermsClicked() {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        intent.putExtra("TermsContextKey", "Terms");
        startActivity(intent);
    }

    @Override
    public void onPrivacyPolicyClicked() {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        intent.putExtra("TermsContextKey", "Privacy");
        startActivity(intent);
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
    public void goToAllBookings() {
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The sign-up's last step for a social profile: its names and id come with the arguments.
     */
    @Override
    public void finishAccount(Bundle arguments) {
        FinishAccountFragment fragment = new FinishAccountFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sign_up_container, fragment)
                .commitAllowingStateLoss();
    }
}
