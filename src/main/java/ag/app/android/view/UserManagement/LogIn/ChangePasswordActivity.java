package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import okhttp3.ResponseBody;

/**
 * Sets a new password for the account of the "PhoneNumber" extra: the new password is typed, a
 * code is sent by SMS to the number, and the right code sets the password. "ChangePasswordContext"
 * is "ChangePassword" from the profile or "ForgotPassword" from log in; a change ends with
 * RESULT_OK.
 */
public class ChangePasswordActivity extends BaseActivity implements ConfirmationCodeFragment.ConfirmationCodeListener,
        ConfirmationCodeFragment.BackButtonListener {

    public String phoneNumber;
    public PasswordField passwordField;
    public AgButton changePasswordButton;
    public boolean backButtonEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_activity);
        phoneNumber = getIntent().getStringExtra("PhoneNumber");

        NavBar navBar = findViewById(R.id.nav_bar);
        navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> onBackPressed());
        navBar.setActivityTitleHeader(Utils.getString(this, "ForgotPassword".equals(getIntent().getStringExtra("ChangePasswordContext"))
                ? R.string.login_forgotPassword : R.string.changePassword_title));
        passwordField = findViewById(R.id.new_password_field);
        changePasswordButton = findViewById(R.id.change_password_button);
        changePasswordButton.setOnClickListener(v -> {
            if (TextUtils.isBlank(passwordField.getPassword())) {
                showError(Utils.getString(this, R.string.signUp_missingPassword));
            } else {
                SendNewCode();
            }
        });
    }

    /**
     * Sends a code to the number; the code screen opens once it is sent.
     */
    @Override
    public void SendNewCode() {
        changePasswordButton.showLoading();
        v2UserApi.sendPasswordResetCode(phoneNumber).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                changePasswordButton.hideLoading();
                if (!(codeFragment() instanceof ConfirmationCodeFragment)) {
                    ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
                    fragment.listener = ChangePasswordActivity.this;
                    Bundle arguments = new Bundle();
                    arguments.putString("PhoneNumber", phoneNumber);
                    fragment.setArguments(arguments);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.change_password_container, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(ApiError error) {
                showError(Utils.getString(ChangePasswordActivity.this, !NetworkUtils.isConnected(ChangePasswordActivity.this)
                        ? R.string.common_networkNotReachable : error.code == 404 ? R.string.login_wrongCredentials : R.string.signUp_codeNotSent));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                showError(error.getDescription());
            }
        });
    }

    @Override
    public void OnCodeInput(String code) {
        v2UserApi.resetPassword(phoneNumber, code, passwordField.getPassword().trim()).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(ApiError error) {
                codeFailed(Utils.getString(ChangePasswordActivity.this, NetworkUtils.isConnected(ChangePasswordActivity.this)
                        ? R.string.signUp_wrongCode : R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                codeFailed(error.getDescription());
            }
        });
    }

    public void codeFailed(String message) {
        setBackButtonEnabled(true);
        if (codeFragment() instanceof ConfirmationCodeFragment) {
            ((ConfirmationCodeFragment) codeFragment()).hideLoading();
            ((ConfirmationCodeFragment) codeFragment()).focusFirstNumber();
        }
        showError(message);
    }

    public Fragment codeFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.change_password_container);
    }

    @Override
    public void showError(String message) {
        changePasswordButton.hideLoading();
        super.showError(message);
    }

    @Override
    public void setBackButtonEnabled(boolean enabled) {
        backButtonEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        if (!backButtonEnabled) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            super.onBackPressed();
        }
    }
}
