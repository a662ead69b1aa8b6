package ag.app.android.Service.Key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.BroadcastReceiver.GcmMessageBroadcastReceiver;
import ag.app.android.Service.Key.DormaKaba.FcmRegistrationWorker;
import ag.app.android.Service.Key.DormaKaba.GcmIdListenerService;
import ag.app.android.Service.Key.Tesa.TesaMessageService;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Firebase's push events reach the DormaKaba and TESA services the manifest
 * declares for them, and a new push token sends the lock SDK its token in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPushTest {

    private static List<String> names(List<ResolveInfo> found) {
        return found.stream().map(info -> info.serviceInfo != null ? info.serviceInfo.name : info.activityInfo.name).collect(Collectors.toList());
    }

    @Test
    public void pushEventsReachTheKeyServicesAndANewTokenIsHandedOnInTheBackground() throws Exception {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        List<String> messaging = names(app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0));
        assertTrue(messaging.contains(GcmIdListenerService.class.getName()));
        assertTrue(messaging.contains(TesaMessageService.class.getName()));
        List<String> receivers = names(app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()), 0));
        assertTrue(receivers.contains(GcmMessageBroadcastReceiver.class.getName()));

        // Firebase hands the declared service a new token: the registration worker is queued
        // (WorkManager as the platform's start-up provider initializes it).
        if (androidx.work.impl.WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        Robolectric.buildService(GcmIdListenerService.class).create().get().onNewToken("token-1");
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(FcmRegistrationWorker.class.getName()).get().size());
    }

    @Test
    public void aTesaSitePushStoresTheGuestsCardAndLeavesTheLibrarysSyncFree() {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        Robolectric.buildService(TesaMessageService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("tesa").setData(Map.of("site_id", "site-7", "site_name",
                        "Harbour Hotel", "app_id", "3", "type", "0")).build());

        List<SiteCard> cards = TESALockLib.getAvailableCards(app);
        assertEquals(1, cards.size());
        assertEquals("Harbour Hotel", cards.get(0).label);
        // The push's refresh ran the library's sync check, which leaves it free for the next one.
        assertFalse(TESALockLib.busy.get());
    }
}
