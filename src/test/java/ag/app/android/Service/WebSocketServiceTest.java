package ag.app.android.Service;

import static ag.app.android.view.Base.HomeTestSupport.forgetEarlierPresenters;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.BookingReceivedMessage;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.User;
import ag.app.android.Model.WebSocket.RequestWebMessage;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;

import android.content.ComponentName;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * After login the application binds the web socket service, which opens the user's
 * socket to the backend, acknowledges each message and hands it to the handler of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    private Backend backend;
    private AeroGuestApplication app;
    private Preferences preferences;
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        forgetEarlierPresenters(app);
        preferences = app.component.preferences();
        // The host binds services for the system: the service is created as Android would
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), service.onBind(null));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onRequest(RequestWebMessage event) {
        events.add(event);
    }

    @Subscribe
    public void onBookings(BookingReceivedMessage event) {
        events.add(event);
    }

    @Subscribe
    public void onSnackbar(CustomSnackbarMessage event) {
        events.add(event);
    }

    @Subscribe
    public void onSupport(SupportWebSocketMessage event) {
        events.add(event);
    }

    /** Signs the guest in as the login screen does and opens the socket. */
    private State.Account login() throws InterruptedException {
        return login("Ada", "+4520000000", "ada@example.com");
    }

    private State.Account login(String firstName, String phoneNumber, String email) throws InterruptedException {
        State.Account account = backend.state.addAccount(firstName, "Guest", phoneNumber, email, "secret");
        preferences.setToken(backend.state.openSession(account));
        User user = new User(firstName, "Guest");
        user.setUserId(account.userId);
        preferences.setCurrentUser(user);
        StartWebSocketMessage start = new StartWebSocketMessage();
        start.hardReset = true;
        EventBus.getDefault().post(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.userWs.awaitConnected(account.userId, 5000));
        return account;
    }

    private String push(State.Account account, String type, JsonObject message) throws InterruptedException {
        String messageId = backend.userWs.push(account.userId, type, message);
        assertNotNull(messageId);
        assertTrue(backend.userWs.awaitAcknowledged(messageId, 5000));
        return messageId;
    }

    @Test
    public void requestReplyOverTheSocketReachesTheRequestScreens() throws Exception {
        State.Account account = login();
        JsonObject reply = new JsonObject();
        reply.addProperty("Id", "r-1");
        reply.addProperty("Message", "Your towels are on the way");
        reply.addProperty("HotelId", "h-1");
        push(account, "RequestMessageReplyed", reply);

        RequestWebMessage received = (RequestWebMessage) events.poll(5, TimeUnit.SECONDS);
        assertEquals("r-1", received.getId());
        assertEquals("Your towels are on the way", received.getMessage());
    }

    @Test
    public void claimedAndSharedBookingsReloadTheBookings() throws Exception {
        State.Account account = login();
        push(account, "BookingClaimed", new JsonObject());
        push(account, "BookingShared", new JsonObject());

        assertTrue(events.poll(5, TimeUnit.SECONDS) instanceof BookingReceivedMessage);
        assertTrue(events.poll(5, TimeUnit.SECONDS) instanceof BookingReceivedMessage);
    }

    @Test
    public void supportReplyIsAnnouncedOnlyWithoutAPushPlayer() throws Exception {
        State.Account account = login();
        JsonObject comment = new JsonObject();
        comment.addProperty("CommentText", "Thanks, we'll check");
        push(account, "SupportMessageReply", comment);

        SupportWebSocketMessage message = (SupportWebSocketMessage) events.poll(5, TimeUnit.SECONDS);
        assertTrue(message.getMessage().isSentFromAeroguest());
        CustomSnackbarMessage banner = (CustomSnackbarMessage) events.poll(5, TimeUnit.SECONDS);
        assertEquals("AeroGuest: Thanks, we'll check", banner.getMessage());

        // With a push player the reply comes as a push instead, so the socket's copy is dropped
        preferences.setCurrentPlayer(new Player());
        push(account, "SupportMessageReply", comment);
        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void messageOfAnUnknownTypeIsAcknowledgedAndIgnored() throws Exception {
        State.Account account = login();
        push(account, "HotelNewsletter", new JsonObject());

        assertNull(events.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aNewLoginClosesTheSocketOfTheGuestBefore() throws Exception {
        State.Account ada = login();
        login("Bea", "+4520000001", "bea@example.com");

        // Nothing pushed to Ada reaches this app any more
        waitFor(() -> backend.userWs.push(ada.userId, "HotelNewsletter", new JsonObject()) == null);
        assertNull(backend.userWs.push(ada.userId, "HotelNewsletter", new JsonObject()));
    }

    @Test
    public void withoutASessionTheSocketOpensForSupport() throws Exception {
        EventBus.getDefault().post(new StartWebSocketMessage());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(backend.userWs.awaitConnected("", 5000));
    }
}
