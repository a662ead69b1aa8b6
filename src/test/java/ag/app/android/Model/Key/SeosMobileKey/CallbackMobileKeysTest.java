package ag.app.android.Model.Key.SeosMobileKey;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.SeosConnectionErrorEvent;

import androidx.test.core.app.ApplicationProvider;

import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * How the app answers the Mobile Keys SDK's failures: a rejected invitation starts the key chain
 * over on the key API (once at a time), an unreachable Seos server is reported, and every
 * failure but a busy SDK frees the SDK for the next call.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackMobileKeysTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private CallbackMobileKeys callback;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        app.component.preferences().setDevId("device-1");
        callback = new CallbackMobileKeys(app);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onEvent(SeosConnectionErrorEvent event) {
        events.add(event);
    }

    private static MobileKeysException failure(MobileKeysException.ErrorCode code) {
        return new MobileKeysException(code, code.name());
    }

    @Test
    public void aRejectedInvitationDeletesTheKeyChainOnceUntilTheServerAnswers() throws Exception {
        backend.state.seosKeyChains.put(account.userId, new JsonObject());
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.INVALID_INVITATION_CODE));
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.DEVICE_SETUP_FAILED));
        waitFor(() -> !backend.state.seosKeyChainDeletes.isEmpty());

        assertFalse(backend.state.seosKeyChains.containsKey(account.userId));
        assertEquals(1, backend.state.seosKeyChainDeletes.size());
        assertEquals("AG.User", backend.state.seosKeyChainDeletes.get(0).get("Context"));
        assertEquals("device-1", backend.state.seosKeyChainDeletes.get(0).get("DeviceId"));

        // Once the server has answered, a later rejection starts the key chain over again.
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.DEVICE_SETUP_FAILED));
        waitFor(() -> backend.state.seosKeyChainDeletes.size() == 2);
        assertEquals(2, backend.state.seosKeyChainDeletes.size());
    }

    @Test
    public void anUnreachableSeosServerIsReported() throws Exception {
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.SERVER_UNREACHABLE));
        assertEquals(1, events.size());
        assertTrue(backend.state.seosKeyChainDeletes.isEmpty());
    }

    @Test
    public void aBusySdkKeepsItsTurnWhileOtherFailuresFreeIt() throws Exception {
        callback.getAsyncControl().acquire();
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.SDK_BUSY));
        assertEquals(0, callback.getAsyncControl().availablePermits());

        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.INTERNAL_ERROR));
        assertEquals(1, callback.getAsyncControl().availablePermits());
    }

    @Test
    public void anEndpointNotSetUpFreesTheSdkOnceForTheStoredInvitation() throws Exception {
        app.component.preferences().sharedPreferences.edit().putString("WebSocketResponse",
                "{\"Type\":\"SeosInvitationRequested\",\"Message\":{\"EndpointId\":\"e-1\",\"InvitationCode\":\"ABCD\"}}").apply();
        callback.getAsyncControl().acquire();
        callback.handleMobileKeysTransactionFailed(failure(MobileKeysException.ErrorCode.ENDPOINT_NOT_SETUP));
        assertEquals(1, callback.getAsyncControl().availablePermits());
    }
}
