package ag.app.android.Integration.OneSignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.User;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * The guest's push registration (player) on the broadcast service: logging out and
 * switching notifications change the stored player only once the server has taken the change.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPlayerTest {
    private Backend backend;
    private Preferences preferences;
    private OneSignalManager manager;
    private JsonObject serverPlayer;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        preferences = app.component.preferences();
        manager = app.component.oneSignalManager();
        serverPlayer = new JsonObject();
        serverPlayer.addProperty("AgentId", "user-1");
        serverPlayer.addProperty("PlayerId", "player-1");
        serverPlayer.addProperty("IsActive", true);
        serverPlayer.addProperty("IsLoggedIn", true);
        backend.state.putPlayer(serverPlayer);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private Player storedPlayer(String playerId) {
        return new Player("player-1", "user-1", playerId, "AG.User", "Android", "Ada", "Guest", true, true, true);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void logoutMarksThePlayerInactiveOnServerAndDevice() throws Exception {
        preferences.setCurrentPlayer(storedPlayer("player-1"));

        manager.logoutUser();
        waitFor(() -> !preferences.getCurrentPlayer().isLoggedIn());

        assertFalse(serverPlayer.get("IsLoggedIn").getAsBoolean());
        assertFalse(serverPlayer.get("IsActive").getAsBoolean());
        assertFalse(preferences.getCurrentPlayer().isActive());
    }

    @Test
    public void switchingNotificationsOffReachesTheServer() throws Exception {
        preferences.setCurrentPlayer(storedPlayer("player-1"));
        serverPlayer.addProperty("IsEnabled", true);

        manager.setNotificationIsEnabled(new User("Ada", "Guest"), false);
        waitFor(() -> !preferences.getCurrentPlayer().isEnabled());

        assertFalse(serverPlayer.get("IsEnabled").getAsBoolean());
        assertFalse(preferences.getCurrentPlayer().isEnabled());
    }

    @Test
    public void aPlayerTheServerDoesNotKnowStaysAsStored() throws Exception {
        preferences.setCurrentPlayer(storedPlayer("player-unknown"));

        manager.logoutUser();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(preferences.getCurrentPlayer().isLoggedIn());
        assertEquals("player-unknown", preferences.getCurrentPlayer().getPlayerId());
    }
}
