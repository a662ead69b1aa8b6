package ag.app.android.view.Components;

import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.R;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * The phone number field checks a number with the backend: the answer goes to the listener of
 * what asked (a button press or leaving the field), and a valid number is shown in its
 * international form.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberFieldTest {
    private Backend backend;
    private PhoneNumberField field;
    private final List<String> pressed = new ArrayList<>();
    private final List<String> focused = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        field = new PhoneNumberField(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        field.phoneNumberInteractionListener = pressed::add;
        field.phoneNumberFocusListener = focused::add;
        field.setCountryCode("+31");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void aPressedCheckOfAWrongNumberReportsInvalidToThePress() throws Exception {
        field.setPhoneNumber("12");
        field.validatePhoneNumber();

        waitFor(() -> !pressed.isEmpty());
        assertEquals(List.of("Invalid"), pressed);
        assertTrue(focused.isEmpty());
    }

    @Test
    public void leavingTheFieldChecksTheNumberAndShowsItsInternationalForm() throws Exception {
        field.setPhoneNumber("0612345678");
        field.validateFormatFocusListener.onFocusChange(field.binding.inputPhoneNumber, false);

        waitFor(() -> !focused.isEmpty());
        assertEquals(List.of("Valid"), focused);
        assertTrue(pressed.isEmpty());
        assertEquals("+31612345678", field.getE164PhoneNumber());
        assertEquals(View.VISIBLE, field.binding.internationalFormatDisclaimer.getVisibility());
    }
}
