package ag.app.android.view.UserManagement.LogIn;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * A new password, confirmed with a code sent by SMS (here reached from log in's "forgot
 * your password").
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private Backend backend;
    private State.Account account;
    private ChangePasswordActivity change;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        account = backend.state.addAccount("Ada", "Guest", "+31612345678", null, "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> false);
        login.binding.phoneNumberInput.setCountryCode("+31");
        login.binding.phoneNumberInput.setPhoneNumber("612345678");
        login.binding.forgotPassword.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("ForgotPassword", intent.getStringExtra("ChangePasswordContext"));
        change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private ConfirmationCodeFragment askForCode(String password) throws InterruptedException {
        change.passwordField.setPassword(password);
        change.changePasswordButton.binding.agButton.performClick();
        waitFor(() -> change.codeFragment() instanceof ConfirmationCodeFragment);
        return (ConfirmationCodeFragment) change.codeFragment();
    }

    @Test
    public void theRightCodeSetsTheNewPassword() throws Exception {
        ConfirmationCodeFragment code = askForCode("new-secret");

        code.smsInput.binding.input.setText(backend.state.smsCodes.get(account.phoneNumber));

        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("new-secret", account.password);
    }

    @Test
    public void aWrongCodeKeepsThePassword() throws Exception {
        ConfirmationCodeFragment code = askForCode("new-secret");
        String wrong = "000000".equals(backend.state.smsCodes.get(account.phoneNumber)) ? "111111" : "000000";

        code.smsInput.binding.input.setText(wrong);

        waitFor(() -> shows(change.getWindow().getDecorView(), change.getString(R.string.signUp_wrongCode)));
        assertTrue(shows(change.getWindow().getDecorView(), change.getString(R.string.signUp_wrongCode)));
        assertEquals("secret", account.password);
        assertTrue(change.backButtonEnabled);
    }
}
