package ag.app.android.view.UserManagement.SignUp;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.Components.SignUpFieldsComponent;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Sign up with a phone number and an SMS code, notifications after sign-up, and
 * the terms and the privacy policy, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static final String NUMBER = "+31687654321";
    private Backend backend;
    private AeroGuestApplication app;
    private SignUpActivity signUp;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        // A log in starts the user's web socket: the service is bound as Android would.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                Robolectric.buildService(WebSocketService.class).create().get().onBind(null));
        // As at the app's start: the country list and the current country.
        app.component.phoneNumberController().updateListOfCountryCodes();
        waitFor(() -> app.component.preferences().getCurrentCountryCode() != null);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private void start(Intent intent) throws InterruptedException {
        signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        waitFor(() -> false);
    }

    private static void fillIn(SignUpFieldsComponent fields) {
        fields.setCountryCode("+31");
        fields.setPhoneNumber("687654321");
        fields.binding.passwordField.setPassword("secret");
        fields.binding.signupAcceptTermsCheckbox.setChecked(true);
        fields.binding.signUpButton.binding.agButton.performClick();
    }

    private Fragment shown() {
        return signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
    }

    /** Waits for the code screen and types the code that the backend sent by SMS. */
    private ConfirmationCodeFragment typeCode(Fragment host, String code) throws InterruptedException {
        waitFor(() -> backend.state.smsCodes.containsKey(NUMBER) && code(host) != null);
        ConfirmationCodeFragment codeScreen = code(host);
        codeScreen.smsInput.binding.input.setText(code != null ? code : backend.state.smsCodes.get(NUMBER));
        return codeScreen;
    }

    private ConfirmationCodeFragment code(Fragment host) {
        Fragment fragment = host == null ? shown() : host.getChildFragmentManager().findFragmentById(R.id.terms_frame_layout);
        return fragment instanceof ConfirmationCodeFragment ? (ConfirmationCodeFragment) fragment : null;
    }

    @Test
    public void signsUpWithANumberConfirmedBySms() throws Exception {
        start(new Intent(app, SignUpActivity.class));
        fillIn(signUp.binding.signUpFieldsComponent);
        typeCode(null, null);

        waitFor(() -> shown() instanceof EnableNotificationsFragment);
        State.Account account = backend.state.findAccount(NUMBER);
        assertEquals("secret", account.password);
        assertEquals(backend.state.termsVersion, account.termsVersion, 0);
        assertEquals(account, backend.state.accountOfToken(app.component.preferences().getToken()));
    }

    @Test
    public void notificationsAreAskedForAfterSignUpThenHomeOpens() throws Exception {
        start(new Intent(app, SignUpActivity.class));
        fillIn(signUp.binding.signUpFieldsComponent);
        typeCode(null, null);
        waitFor(() -> shown() instanceof EnableNotificationsFragment);

        ((EnableNotificationsFragment) shown()).binding.enableNotificationButton.binding.agButton.performClick();

        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void aWrongCodeCreatesNoAccountAndCanBeTypedAgain() throws Exception {
        start(new Intent(app, SignUpActivity.class));
        fillIn(signUp.binding.signUpFieldsComponent);
        ConfirmationCodeFragment codeScreen = typeCode(null, "000000".equals(backend.state.smsCodes.get(NUMBER)) ? "111111" : "000000");

        waitFor(() -> shows(signUp.getWindow().getDecorView(), signUp.getString(R.string.signUp_wrongCode)));
        assertTrue(shows(signUp.getWindow().getDecorView(), signUp.getString(R.string.signUp_wrongCode)));
        assertEquals("", codeScreen.smsInput.getConfirmationCode());
        assertTrue(signUp.backButtonEnabled);
        assertNull(backend.state.findAccount(NUMBER));
    }

    @Test
    public void aNumberWithAnAccountIsSentToLogIn() throws Exception {
        backend.state.addAccount("Ada", "Guest", NUMBER, null, "secret");
        start(new Intent(app, SignUpActivity.class));
        fillIn(signUp.binding.signUpFieldsComponent);

        waitFor(() -> shows(signUp.getWindow().getDecorView(), signUp.getString(R.string.signUp_phoneNumberTaken)));
        assertNull(shown());
        assertTrue(backend.state.smsCodes.isEmpty());
    }

    /** A Facebook profile's account is finished with the number and its SMS code. */
    private void finishFacebookAccount() throws InterruptedException {
        Intent intent = new Intent(app, SignUpActivity.class);
        intent.putExtra("FirstNameKey", "Ada");
        intent.putExtra("FacebookKey", "fb-9");
        start(intent);
        FinishAccountFragment finish = (FinishAccountFragment) shown();
        assertTrue(finish.binding.finishAccountHeaderText.getText().toString().startsWith(signUp.getString(R.string.signUp_welcome, "Ada")));

        // The field checks the number when it loses focus; the sign-up uses that checked number.
        finish.binding.signUpFields.setCountryCode("+31");
        finish.binding.signUpFields.setPhoneNumber("687654321");
        finish.binding.signUpFields.getPhoneNumberField().validatePhoneNumber();
        waitFor(() -> NUMBER.equals(finish.binding.signUpFields.getPhoneNumber()));
        fillIn(finish.binding.signUpFields);
        typeCode(finish, null);
        waitFor(() -> backend.state.findAccount(NUMBER) != null);
    }

    @Test
    public void aFacebookProfileFinishesItsAccountWithTheNumber() throws Exception {
        finishFacebookAccount();
        assertEquals("fb-9", backend.state.findAccount(NUMBER).facebookId);
        assertEquals("Ada", backend.state.findAccount(NUMBER).firstName);
    }

    @Test
    public void whenTheNewAccountCannotSignInLogInOpens() throws Exception {
        finishFacebookAccount();
        // The account goes on the backend before the app signs in with it (3 s after its creation).
        backend.state.removeAccount(backend.state.findAccount(NUMBER).userId);

        waitFor(signUp::isFinishing);
        assertTrue(signUp.isFinishing());
        Intent next = shadowOf(signUp).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(signUp).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void theTermsLinkShowsTheLatestTerms() throws Exception {
        backend.state.termsText = "<p>Terms of version 2</p>";
        start(new Intent(app, SignUpActivity.class));

        signUp.binding.signUpFieldsComponent.listener.onTermsClicked();

        Intent terms = shadowOf(signUp).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
        waitFor(() -> activity.binding.termsAndConditionsText.getText().toString().contains("Terms of version 2"));
        assertEquals("Terms of version 2", activity.binding.termsAndConditionsText.getText().toString().trim());
        assertNotNull(activity.binding.appBar);
    }
}
