package ag.app.android.Integration.OneSignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.onesignal.TestPush;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * Pushes reach the handlers that the application registered with OneSignal, and each type
 * is routed to its screen or to the running app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Backend backend;
    private AeroGuestApplication app;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onReply(SupportMessageReply event) {
        events.add(event);
    }

    @Subscribe
    public void onSnackbar(CustomSnackbarMessage event) {
        events.add(event);
    }

    @Subscribe
    public void onTicketMessage(SupportWebSocketMessage event) {
        events.add(event);
    }

    private List<JsonObject> logEntries(int count) throws InterruptedException {
        for (int i = 0; i < 100 && backend.state.logEntries.size() < count; i++) {
            Thread.sleep(50);
        }
        return backend.state.logEntries;
    }

    @Test
    public void tappedBookingPushOpensItsHotelAndCountsReceiptAndTap() throws Exception {
        TestPush.open(TestPush.notification("BookingReceived", "{\"BookingId\":\"b-7\",\"HotelId\":\"h-3\"}", "Your booking is in the app"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("b-7", opened.getStringExtra("bookingId"));
        assertEquals("h-3", opened.getStringExtra("HotelId"));
        List<JsonObject> log = logEntries(2);
        assertEquals(1, log.get(0).getAsJsonObject("Metrics").get("DidReceiveBookingReceivedMessage").getAsInt());
        assertEquals(1, log.get(1).getAsJsonObject("Metrics").get("DidTapBookingReceivedPushNotification").getAsInt());
    }

    @Test
    public void sharedBookingAndHotelAreaPushesOpenTheHotelWhenTapped() throws Exception {
        TestPush.open(TestPush.notification("BookingShared", "{\"BookingId\":\"b-1\",\"HotelId\":\"h-1\"}", "A booking was shared with you"));
        assertEquals("b-1", shadowOf(app).getNextStartedActivity().getStringExtra("bookingId"));

        TestPush.open(TestPush.notification("HotelArea", "{\"BookingId\":\"b-2\",\"HotelId\":\"h-2\"}", "The spa is open"));
        assertEquals("h-2", shadowOf(app).getNextStartedActivity().getStringExtra("HotelId"));
    }

    @Test
    public void supportReplyInForegroundIsAnnouncedWithoutOpeningAScreen() throws Exception {
        TestPush.receive(TestPush.notification("SupportMessageReply", "{\"TicketID\":\"t-9\"}", "We are looking into it"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, events.size());
        assertTrue(((SupportMessageReply) events.get(0)).isHasMessages());
        assertEquals("We are looking into it", ((CustomSnackbarMessage) events.get(1)).getMessage());
        assertEquals("t-9", ((SupportWebSocketMessage) events.get(2)).getId());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loyaltyPointsAreShownOnlyInForeground() throws Exception {
        TestPush.open(TestPush.notification("LoyaltyPointsReceived", "{\"ProgramName\":\"Gold Club\"}", "Points"));
        assertTrue(events.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        TestPush.receive(TestPush.notification("LoyaltyPointsReceived", "{\"ProgramName\":\"Gold Club\"}", "Points"));
        CustomSnackbarMessage banner = (CustomSnackbarMessage) events.get(0);
        assertEquals("LoyaltySnackBarType", banner.getSnackbarType());
        assertTrue(banner.getSpannableMessage().toString().startsWith("Gold Club\n"));
    }

    @Test
    public void pushOfAnUnknownTypeIsIgnored() throws Exception {
        TestPush.receive(TestPush.notification("Newsletter", "{}", "News"));
        TestPush.open(TestPush.notification("Newsletter", "{}", "News"));

        assertTrue(events.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
