package ag.app.android.view.Base;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.InternetConnectionChangedEvent;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Grab.GrabActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The offline and online status, the guest's web socket from the start and support
 * from any screen, on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onInternetConnectionChanged(InternetConnectionChangedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onStartWebSocket(StartWebSocketMessage message) {
        events.add(message);
    }

    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void aSignedInGuestIsOnlineFromTheStartAndToldWhenTheNetworkDropsAndReturns() throws Exception {
        // Robolectric hands a bound service's binder over only when told which one it is.
        WebSocketService webSocket = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), webSocket.onBind(null));
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        String offline = home.getString(ag.app.android.R.string.common_networkNotReachable);

        // At the start the app sees the network up and opens the guest's web socket.
        waitFor(() -> app.webSocketService != null);
        assertEquals("Connected", home.preferences.getInternetStatus());
        StartWebSocketMessage message = (StartWebSocketMessage) events.get(0);
        assertEquals(account.userId, message.UserId);
        assertEquals(home.preferences.getToken(), message.Token);
        assertTrue(backend.userWs.awaitConnected(account.userId, 5000));

        events.clear();
        network(false);
        waitFor(() -> shows(home.getWindow().getDecorView(), offline));
        assertTrue(shows(home.getWindow().getDecorView(), offline));
        assertEquals(1, events.size());

        events.clear();
        network(true);
        waitFor(() -> events.stream().anyMatch(e -> e instanceof StartWebSocketMessage));
        assertTrue(events.get(0) instanceof InternetConnectionChangedEvent);
        assertEquals("Connected", home.preferences.getInternetStatus());
    }

    @Test
    public void theSupportButtonTakesAScreenshotAndOpensSupport() throws Exception {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        home.addAdditionalSupportInformation("HotelId", "hotel-7");
        home.setSupportFeatureContext("Trips");

        home.binding.navBar.binding.supportAction.performClick();

        Intent support = shadowOf(home).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("Trips", support.getStringExtra("MainContextoKey"));
        assertEquals("hotel-7", ((java.util.HashMap<?, ?>) support.getSerializableExtra("InfoKey")).get("HotelId"));
        assertNotNull(home.userDb.db.getData("SUPPORT_IMAGE", String.class));
    }

    @Test
    public void aClosedScreensNavBarsLeaveTheEventBus() throws Exception {
        ActivityController<NavigationDrawerActivity> home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        ActivityController<GrabActivity> grab = Robolectric.buildActivity(GrabActivity.class).setup();
        NavBar navBar = home.get().binding.navBar;
        FullScreenNavbar fullScreenNavbar = grab.get().binding.navBar;
        assertTrue(EventBus.getDefault().isRegistered(navBar));
        assertTrue(EventBus.getDefault().isRegistered(fullScreenNavbar));

        home.pause().stop().destroy();
        grab.pause().stop().destroy();

        assertFalse(EventBus.getDefault().isRegistered(navBar));
        assertFalse(EventBus.getDefault().isRegistered(fullScreenNavbar));
    }
}
