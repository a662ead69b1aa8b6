package ag.app.android.Handler.Key.Seos;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.WebSocketService;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * A Seos key invitation that comes over the web socket sets up this device's endpoint in
 * the Mobile Keys SDK, through the app's key service.
 */
@RunWith(RobolectricTestRunner.class)
public class SeosInvitationTest {
    private Backend backend;
    private AeroGuestApplication app;
    private KeyChainService keyChainService;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        // The host binds services for the system: each is created as Android would.
        WebSocketService webSocketService = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WebSocketService.class),
                new ComponentName(app, WebSocketService.class), webSocketService.onBind(null));
        keyChainService = Robolectric.buildService(KeyChainService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, KeyChainService.class),
                new ComponentName(app, KeyChainService.class), keyChainService.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private boolean endpointSetUp() {
        try {
            return keyChainService.mobileKeys != null && keyChainService.mobileKeys.isEndpointSetupComplete();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void anInvitationOverTheSocketSetsUpTheSeosEndpoint() throws Exception {
        State.Account account = signIn(backend, app);
        StartWebSocketMessage start = new StartWebSocketMessage();
        start.hardReset = true;
        EventBus.getDefault().post(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.userWs.awaitConnected(account.userId, 5000));

        JsonObject invitation = new JsonObject();
        invitation.addProperty("EndpointId", "endpoint-7");
        invitation.addProperty("InvitationCode", "ABCD-EFGH-IJKL");
        invitation.addProperty("Status", "Invited");
        String messageId = backend.userWs.push(account.userId, "SeosInvitationRequested", invitation);
        assertNotNull(messageId);
        assertTrue(backend.userWs.awaitAcknowledged(messageId, 5000));
        waitFor(() -> app.keyChainService != null && endpointSetUp());

        assertEquals("endpoint-7", app.component.preferences().getEndpointId());
        assertSame(keyChainService, app.keyChainService);
        assertNotNull(keyChainService.callbackKeys);
        assertTrue(endpointSetUp());
    }
}
