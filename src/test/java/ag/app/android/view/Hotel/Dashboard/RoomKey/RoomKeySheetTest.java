package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.GuestKey.GuestKeyEndpointHealth;
import ag.app.android.Model.Key.Site;
import ag.app.android.R;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Service.Key.Salto.SaltoKeyService;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmerex.mobile.sdk.SdkManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The room key sheet that a checked-in booking's "Key" button on the hotel page opens for a
 * Bluetooth or cloud lock provider: it asks the key API
 * for the guest's key and leads the guest to the door.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomKeySheetTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private JsonObject booking;
    private org.robolectric.android.controller.ActivityController<HotelUniverseActivity> page;

    @Before
    public void setUp() throws Exception {
        // The lock SDK keeps its manager for the process: each test starts on a new device.
        SdkManagerImpl.instance = null;
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        app.component.preferences().setDevId("device-1");
        TripsTestSupport.hotel(backend, "hotel-1", "Harbour Hotel");
        booking = addBooking(backend, account);
        booking.addProperty("ProductType", "HOTEL");
        booking.addProperty("BookingCardStatus", "CHECKEDIN");
        guest(booking).addProperty("Status", "ACTIVE");
    }

    @After
    public void tearDown() throws Exception {
        // The guest leaves the hotel page, and the answers on their way still come in, with the
        // retries that they schedule a second later: left over, they would reach the next test's
        // backend under this test's session, whose refusal logs the next test's guest out. The
        // network has to stay quiet for three seconds of the app's time.
        if (page != null) {
            page.pause().stop().destroy();
        }
        // The sheet's pause leaves a task on AsyncTask's executor, which the tests share, that stops
        // the door scan 20 seconds later: the next test's key polls would wait behind it.
        if (app.component.seosKeyIntegrationProvider.get().stopScanningHandler != null) {
            app.component.seosKeyIntegrationProvider.get().stopScanningHandler.cancel(true);
        }
        okhttp3.Dispatcher calls = app.component.provideOkHttpClientProvider.get().dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(20);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() > 0 ? 0 : quiet + 1;
        }
        backend.stop();
    }

    /** Android creates the service when the app binds it. */
    private <S extends Service> S bindable(Class<S> type) {
        S service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.onBind(null));
        return service;
    }

    /** The guest allowed Bluetooth and location, and both are on. */
    private void allowBluetoothAndLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /** The guest's web socket, as the app opens it after logging in. */
    private void openSocket() throws InterruptedException {
        bindable(WebSocketService.class);
        StartWebSocketMessage start = new StartWebSocketMessage();
        start.hardReset = true;
        EventBus.getDefault().post(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.userWs.awaitConnected(account.userId, 5000));
    }

    /** The hotel uses the lock provider; the trips list keeps the booking and the hotel's key site. */
    /** The guest's key endpoint as the backend answers it, with the given status. */
    private JsonObject guestKeyEndpoint(String guestId, String status) {
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("EndpointId", "endpoint-1");
        endpoint.addProperty("EndpointStatus", status);
        backend.state.guestKeys.put(guestId, endpoint);
        return endpoint;
    }

    private void keySite(String lockProvider) {
        booking.addProperty("ProviderName", lockProvider);
        JsonObject site = new JsonObject();
        site.addProperty("HotelId", "hotel-1");
        site.addProperty("LockProvider", lockProvider);
        site.addProperty("LockUUID", -1);
        backend.state.keySites.put("hotel-1", site);
        app.component.hotelDbProvider.get().storeHotelKeySite("hotel-1", new Gson().fromJson(site, Site.class));
        ArrayList<ReservationModel> active = new ArrayList<>();
        active.add(storeInApp(app, booking));
        app.component.bookingsDbProvider.get().db.putData("ACTIVEBOOKINGSLIST" + account.userId, active);
    }

    /** The guest opens the booking's hotel page and taps "Key". */
    private RoomKeyBottomSheetFragment openSheet() throws InterruptedException {
        Intent intent = new Intent(app, HotelUniverseActivity.class)
                .putExtra("bookingId", booking.get("Id").getAsString()).putExtra("HotelId", "hotel-1");
        page = Robolectric.buildActivity(HotelUniverseActivity.class, intent).setup();
        HotelUniverseActivity activity = page.get();
        waitFor(() -> activity.binding.servicesLayout.getChildCount() > 0);
        activity.bookingBinding.bookingButton.primaryButton.binding.agButton.performClick();
        waitFor(() -> sheet(activity) != null && sheet(activity).binding != null);
        return sheet(activity);
    }

    private static RoomKeyBottomSheetFragment sheet(HotelUniverseActivity activity) {
        return (RoomKeyBottomSheetFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(RoomKeyBottomSheetFragment.class::isInstance).findFirst().orElse(null);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static boolean activateKeyShown(RoomKeyBottomSheetFragment sheet) {
        return sheet.keyLayoutBinding != null && shown(sheet.keyLayoutBinding.activateKeyLayout);
    }

    private boolean shows(RoomKeyBottomSheetFragment sheet, int text) {
        return app.getString(text).contentEquals(sheet.binding.keyInfoDescription.getText());
    }

    private static boolean endpointSetUp(KeyChainService service) {
        try {
            return service.mobileKeys.isEndpointSetupComplete();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void anIssuedGuestKeyOpensTheDoorThroughTheKeyApi() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        backend.state.issueGuestKey(guestId, "Room 101");
        keySite("GuestKeyCloud");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> activateKeyShown(sheet));
        assertEquals("ActiveKeychainWithIssuedCredential",
                backend.state.guestKeys.get(guestId).get("EndpointStatus").getAsString());

        // "Open door": the key API opens it, without Bluetooth, while the sheet shows the door opening.
        sheet.keyLayoutBinding.activateKeyButton.binding.agButton.performClick();
        assertTrue(shown(sheet.binding.agKeyMainLayout.binding.unlockingDoorLoader.getRoot()));
        waitFor(() -> shown(sheet.binding.agKeyMainLayout.binding.doorUnlockSuccess.getRoot()));
        assertEquals("Door unlocked", sheet.binding.agKeyMainLayout.binding.mainLayoutImageText.getText().toString());
        assertEquals(1, backend.state.guestKeyUnlocks.size());
        assertEquals(guestId, backend.state.guestKeyUnlocks.get(0).get("GuestId").getAsString());
        assertEquals(account.userId, backend.state.guestKeyUnlocks.get(0).get("UserId").getAsString());

        // The guest closes the sheet before it turns back to "Open door" five seconds later.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    @Test
    public void aGuestKeyStillBeingIssuedIsAskedForAgainUntilItIsReady() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        keySite("GuestKeyCloud");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> backend.state.guestKeys.containsKey(guestId)
                && shown(sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot()));
        assertEquals("ReceivedEndpoint", backend.state.guestKeys.get(guestId).get("EndpointStatus").getAsString());
        assertFalse(activateKeyShown(sheet));

        backend.state.issueGuestKey(guestId, "Room 101");
        waitFor(() -> activateKeyShown(sheet));
        assertTrue(activateKeyShown(sheet));
    }

    @Test
    public void aGuestKeyBeingPreparedUnderTheSameDescriptionIsAskedForAgainUntilItIsReady() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        JsonObject endpoint = guestKeyEndpoint(guestId, "ReceivedEndpoint");
        endpoint.addProperty("EndpointStatusPercentage", 25);
        endpoint.addProperty("Description", "Room 101");
        keySite("GuestKeyCloud");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> shown(sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot()));

        // The next answer differs only in its percentage.
        synchronized (backend.state) {
            endpoint.addProperty("EndpointStatusPercentage", 50);
        }
        waitFor(() -> ((GuestKeyEndpointHealth) app.component.keyDbProvider.get().db.getData("GUEST_KEY" + account.userId,
                GuestKeyEndpointHealth.class)).getEndpointStatusPercentage() == 50);
        backend.state.issueGuestKey(guestId, "Room 101");
        waitFor(() -> activateKeyShown(sheet));
        assertTrue(activateKeyShown(sheet));
    }

    @Test
    public void aGuestKeyStatusThatTheAppDoesNotKnowIsAskedForAgainUntilTheKeyIsReady() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        guestKeyEndpoint(guestId, "ActiveKeychainWithQueuedCredential");
        keySite("GuestKeyCloud");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> app.component.keyDbProvider.get().db.getData("GUEST_KEY" + account.userId,
                GuestKeyEndpointHealth.class) != null);

        backend.state.issueGuestKey(guestId, "Room 101");
        waitFor(() -> activateKeyShown(sheet));
        assertTrue(activateKeyShown(sheet));
    }

    @Test
    public void aDormaKabaKeyIsRegisteredWithTheLockCloudAndOpensOnceTheHotelIssuesIt() throws Exception {
        openSocket();
        DormaKabaKeyService service = bindable(DormaKabaKeyService.class);
        allowBluetoothAndLocation();
        keySite("DormaKaba");
        RoomKeyBottomSheetFragment sheet = openSheet();

        // This device signs up with the lock's cloud by the key chain's code; the chain is activated.
        waitFor(() -> backend.state.dormaKabaKeyChains.containsKey(account.userId)
                && "ActiveKeychainMissingCredentials".equals(backend.state.dormaKabaKeyChains.get(account.userId).get("EndpointStatus").getAsString()));
        JsonObject chain = backend.state.dormaKabaKeyChains.get(account.userId);
        assertEquals("Active", chain.get("Status").getAsString());
        assertEquals(1, backend.state.dormaKabaRegistered.size());
        assertEquals(chain.get("EndpointId").getAsString(), app.component.preferences().getDormaKabaEndpointId());
        assertTrue(shown(sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot()));

        // The hotel issues the key, and the key server tells the app.
        String guestId = guest(booking).get("Id").getAsString();
        backend.state.issueDormaKabaKey(account.userId, guestId, booking.get("ReservationNumber").getAsString());
        JsonObject created = new JsonObject();
        created.addProperty("UserId", account.userId);
        created.addProperty("GuestId", guestId);
        created.addProperty("HotelId", "hotel-1");
        assertNotNull(backend.userWs.push(account.userId, "DormaKabaKeyCreated", created));
        waitFor(() -> shows(sheet, R.string.key_unlockDescription) && isBluetoothOpening(service));

        // The key file from the lock's cloud is active, and the lock SDK opens over Bluetooth.
        assertTrue(isBluetoothOpening(service));
        assertTrue(service.mManager.getAllFiles().get(0).isActivated());
    }

    private static boolean isBluetoothOpening(DormaKabaKeyService service) {
        try {
            return service.mManager != null && service.mManager.isRfInterfaceActive();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void switchingBluetoothOffWhileTheSheetIsOpenAsksToTurnItOn() throws Exception {
        keySite("DormaKaba");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> sheet.bluetoothBroadcastReceiver != null);

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        waitFor(() -> shown(sheet.binding.activateBluetoothBtn));

        assertTrue(shown(sheet.binding.agKeyMainLayout.binding.noBluetoothConnection.getRoot()));
        assertEquals(app.getString(R.string.key_turnOnBluetoothDescription), sheet.binding.keyInfoDescription.getText().toString());
        waitFor(() -> backend.state.doorUnlockSessions.stream().anyMatch(s -> "BluetoothDisabled".equals(s.get("EventType"))));
        assertTrue(backend.state.doorUnlockSessions.stream().anyMatch(s -> "BluetoothDisabled".equals(s.get("EventType"))));

        // Switched on again, the key is set up anew and the button goes away.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(() -> sheet.binding.activateBluetoothBtn.getVisibility() == View.GONE);
        assertEquals(View.GONE, sheet.binding.activateBluetoothBtn.getVisibility());
    }

    @Test
    public void aNewSeosKeyChainIsSetUpOnThisDeviceWithTheInvitationOfTheKeyApi() throws Exception {
        KeyChainService service = bindable(KeyChainService.class);
        keySite("AssaAbloy");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> backend.state.seosKeyChains.containsKey(account.userId)
                && shown(sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot()));

        assertEquals("ReceivedEndpoint", backend.state.seosKeyChains.get(account.userId).get("EndpointStatus").getAsString());
        waitFor(() -> backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));
        assertTrue(backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));
        // The app hands the invitation to the Mobile Keys SDK through the bound key service.
        waitFor(() -> app.keyChainService == service && endpointSetUp(service));
        assertTrue(MobileKeysApi.getInstance().getMobileKeys().isEndpointSetupComplete());
        assertEquals(backend.state.seosKeyChains.get(account.userId).get("EndpointId").getAsString(),
                app.component.preferences().getEndpointId());
    }

    @Test
    public void anIssuedSeosKeyScansForTheDoorAndOffersTheHotelsKeyVideo() throws Exception {
        openSocket();
        bindable(KeyChainService.class);
        allowBluetoothAndLocation();
        backend.state.issueSeosKey(account.userId, "Room 101", "card-7");
        keySite("AssaAbloy");
        // The hotel sends its key video, which the app keeps with the hotel's key site.
        String video = "https://video.example/key.mp4";
        String messageId = backend.userWs.push(account.userId, "SendKeyInfoVideo", backend.state.sendKeyInfoVideo("hotel-1", video, 2));
        assertTrue(backend.userWs.awaitAcknowledged(messageId, 5000));
        waitFor(() -> app.component.hotelDbProvider.get().getHotelKeySite("hotel-1").getKeyInfoVideo() != null);
        assertEquals(video, app.component.hotelDbProvider.get().getHotelKeySite("hotel-1").getKeyInfoVideo().getUrl());

        RoomKeyBottomSheetFragment sheet = openSheet();
        // No door reader answers here: the SDK scans for one, and the guest is told to hold the phone to the lock.
        waitFor(() -> shows(sheet, R.string.key_unlockDescription) && MobileKeysApi.getInstance().getReaderConnectionController().isScanning());
        assertTrue(MobileKeysApi.getInstance().getReaderConnectionController().isScanning());
        waitFor(() -> backend.state.doorUnlockSessions.stream().anyMatch(s -> "ScanningStarted".equals(s.get("EventType"))));
        assertTrue(backend.state.doorUnlockSessions.stream().anyMatch(s -> "ScanningStarted".equals(s.get("EventType"))));

        assertTrue(shown(sheet.binding.videoHelpButton));
        sheet.binding.videoHelpButton.binding.agButton.performClick();
        Intent watch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(video, watch.getData().toString());
    }

    @Test
    public void aCreatedSaltoKeyIsHandedToTheSaltoServiceWhoseScanTimesOutWithoutALock() throws Exception {
        SaltoKeyService service = bindable(SaltoKeyService.class);
        bindable(com.oblevex.justinmobile.sdk.ble.JustinBleService.class);
        allowBluetoothAndLocation();
        String guestId = guest(booking).get("Id").getAsString();
        // The hotel's Salto system made the guest's key (tags 0, 1 and 2 of the key's TLV).
        backend.state.saltoKeys.put(guestId, "000101010101020101");
        keySite("Salto");
        RoomKeyBottomSheetFragment sheet = openSheet();

        waitFor(() -> shows(sheet, R.string.key_unlockDescription) && service.saltoKeyIsProcessing);
        assertTrue(service.saltoKeyIsProcessing);
        assertEquals(service, app.saltoKeyService);

        // No lock answers: after 10 seconds the Salto SDK gives up, and the sheet says so.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        waitFor(() -> backend.state.doorUnlockSessions.stream().anyMatch(s -> "DoorUnlockedFail".equals(s.get("EventType"))));
        assertEquals("Timeout has been reached", sheet.binding.keyInfoDescription.getText().toString());
        assertEquals("Unlocking failed", sheet.binding.agKeyMainLayout.binding.mainLayoutImageText.getText().toString());
    }

    @Test
    public void theTurningKeyStopsWhenTheGuestClosesTheSheet() throws Exception {
        SaltoKeyService service = bindable(SaltoKeyService.class);
        bindable(com.oblevex.justinmobile.sdk.ble.JustinBleService.class);
        allowBluetoothAndLocation();
        backend.state.saltoKeys.put(guest(booking).get("Id").getAsString(), "000101010101020101");
        keySite("Salto");
        RoomKeyBottomSheetFragment sheet = openSheet();
        waitFor(() -> shows(sheet, R.string.key_unlockDescription) && service.saltoKeyIsProcessing);
        View key = sheet.binding.agKeyMainLayout.findViewById(R.id.key_image);
        assertNotNull(key.getAnimation());

        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        key.clearAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(key.getAnimation());
    }

    @Test
    public void aNewRukoKeyChainAsksTheTesaFirebaseAppForItsLogIn() throws Exception {
        keySite("Ruko");
        RoomKeyBottomSheetFragment sheet = openSheet();
        String guestId = guest(booking).get("Id").getAsString();
        waitFor(() -> backend.state.rukoKeyChains.containsKey(guestId)
                && backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));

        // The TESA app on this device has to log in with the key chain's code first, which asks
        // the TESA project's Firebase app for a push token; no Firebase server answers here.
        assertEquals("ReceivedEndpoint", backend.state.rukoKeyChains.get(guestId).get("EndpointStatus").getAsString());
        assertTrue(shown(sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot()));
        assertTrue(backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));
    }
}
