package ag.app.android.Control.Logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.User;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * The app's logger sends its entries and metrics to the backend's remote log.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteLogTest {
    private Backend backend;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private List<JsonObject> logEntries(int count) throws InterruptedException {
        for (int i = 0; i < 100 && backend.state.logEntries.size() < count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, backend.state.logEntries.size());
        return backend.state.logEntries;
    }

    @Test
    public void entriesAndMetricsReachTheRemoteLogWithTheirLevel() throws Exception {
        User user = new User("Ada", "Guest");
        user.setUserId("user-5");
        app.component.preferences().setCurrentUser(user);
        AGLogger logger = app.component.providesLoggerProvider.get();

        logger.logW("Door did not open");
        logEntries(1);
        HashMap<String, Integer> metrics = new HashMap<>();
        metrics.put("DidOpenDoor", 1);
        logger.withMetricI(metrics);

        List<JsonObject> log = logEntries(2);
        assertEquals("Warning", log.get(0).get("Level").getAsString());
        assertEquals("Door did not open", log.get(0).get("Message").getAsString());
        assertEquals("user-5", log.get(0).get("UserId").getAsString());
        assertEquals("Information", log.get(1).get("Level").getAsString());
        assertEquals(1, log.get(1).getAsJsonObject("Metrics").get("DidOpenDoor").getAsInt());
        assertFalse(log.get(1).has("Message"));
    }

    @Test
    public void signedOutEntriesCarryTheZeroUserId() throws Exception {
        app.component.providesLoggerProvider.get().logE("Websocket failed");

        JsonObject entry = logEntries(1).get(0);
        assertEquals("Error", entry.get("Level").getAsString());
        assertEquals("00000000-0000-0000-0000-000000000000", entry.get("UserId").getAsString());
    }
}
