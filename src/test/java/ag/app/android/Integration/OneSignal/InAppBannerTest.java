package ag.app.android.Integration.OneSignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.User;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.onesignal.TestPush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * A push that arrives while the guest is in the app shows as a banner on the current
 * screen; tapping the banner opens what the push is about.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBannerTest {
    private Backend backend;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        User user = new User("Ada", "Guest");
        user.setUserId("user-1");
        app.component.preferences().setToken("a-token");
        app.component.preferences().setCurrentUser(user);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void requestReplyShowsABannerThatOpensTheRequest() throws Exception {
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();

        TestPush.receive(TestPush.notification("RequestReply",
                "{\"Id\":\"r-4\",\"BookingId\":\"b-1\",\"HotelId\":\"h-1\",\"HotelName\":\"Grand Hotel\"}",
                "Your towels are on the way"));
        shadowOf(Looper.getMainLooper()).idle();

        TextView banner = findText(home.getWindow().getDecorView(), "Grand Hotel: Your towels are on the way");
        assertNotNull(banner);
        View bar = banner;
        while (!bar.hasOnClickListeners()) {
            bar = (View) bar.getParent();
        }
        bar.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r-4", opened.getStringExtra("RequestsId"));
        assertEquals("MessagingAction", opened.getStringExtra("Action"));
    }
}
