package ag.app.android.Service.Key.DormaKaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The DormaKaba lock's answer to an unlock attempt, as the key service reads it: access granted
 * or the lock's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class DormaKabaLockAnswerTest {
    private DormaKabaKeyService service;
    private final List<DormaKabaUnlockingStatusEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        service = Robolectric.buildService(DormaKabaKeyService.class).create().get();
        service.gson = app.component.provideGsonProvider.get();
        service.logger = app.component.providesLoggerProvider.get();
        service.preferences = app.component.preferences();
        service.keyDb = app.component.keyDbProvider.get();
        service.keychainApi = app.component.providesKeychainApiProvider.get();
        service.initSdk();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DormaKabaUnlockingStatusEvent event) {
        events.add(event);
    }

    @Test
    public void aGrantedAnswerUnlocksTheDoor() {
        service.readerLcMessageEvent(new byte[]{0x00, 0x01, 80, 0x17, 0x70, 0, 4});
        assertEquals(1, events.size());
        assertTrue(events.get(0).isAccessGranted());
        assertNull(events.get(0).getErrorMessage());
    }

    @Test
    public void aRefusalOrAnEmptyAnswerIsAFailedUnlock() {
        service.readerLcMessageEvent(new byte[]{(byte) 0x81, 0x02, 10, 0x0B, (byte) 0xB8, 1, 3});
        service.readerLcMessageEvent(new byte[0]);
        assertEquals(2, events.size());
        for (DormaKabaUnlockingStatusEvent event : events) {
            assertFalse(event.isAccessGranted());
            assertEquals("Access is not granted", event.getErrorMessage());
        }
    }
}
