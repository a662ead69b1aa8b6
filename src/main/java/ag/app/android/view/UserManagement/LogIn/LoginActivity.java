package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoginActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Log in with a phone number or e-mail address and a password.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    public LoginPresenter presenter;

    public LoginActivityBinding binding;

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

        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.login_title));
        binding.phoneNumberInput.setFragmentManager(getSupportFragmentManager());
        binding.login.setOnClickListener(view -> login());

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
        String phoneNumber = binding.phoneNumberInput.getFullPhoneNumber();
        String password = binding.passwordField.getPassword();
        if (TextUtils.isBlank(binding.phoneNumberInput.getPhoneNumber()) || TextUtils.isBlank(password)) {
            showError(Utils.getString(this, R.string.login_wrongCredentials));
            return;
        }
        showLoginButtonLoading();
        presenter.login(phoneNumber, password, binding.phoneNumberInput.getCountryCode(), binding.phoneNumberInput.getPhoneNumber());
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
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
        super.showError(message);
    }
}
