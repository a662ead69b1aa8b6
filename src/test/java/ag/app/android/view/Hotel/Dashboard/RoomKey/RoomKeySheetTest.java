package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Key.Site;
import ag.app.android.R;
import ag.app.android.Service.Key.AssaAbloy.KeyChainService;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.FragmentUtils;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The room key sheet that the hotel page opens for a Bluetooth or cloud lock provider
 * (HotelUniverseActivity.onKeyButtonClicked): it asks the key API for the guest's key and shows
 * the state of the key.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomKeySheetTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        app.component.preferences().setDevId("device-1");
        booking = addBooking(backend, account);
        booking.addProperty("ProductType", "HOTEL");
        guest(booking).addProperty("Status", "ACTIVE");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** What the hotel page does: it stores the key site and the booking, then shows the sheet. */
    private RoomKeyBottomSheetFragment openSheet(String lockProvider) {
        booking.addProperty("ProviderName", lockProvider);
        JsonObject site = new JsonObject();
        site.addProperty("HotelId", "hotel-1");
        site.addProperty("LockProvider", lockProvider);
        site.addProperty("LockUUID", -1);
        backend.state.keySites.put("hotel-1", site);
        app.component.hotelDbProvider.get().storeHotelKeySite("hotel-1", new Gson().fromJson(site, Site.class));
        storeInApp(app, booking);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        Bundle args = new Bundle();
        args.putString("BookingId", booking.get("Id").getAsString());
        RoomKeyBottomSheetFragment sheet = new RoomKeyBottomSheetFragment();
        sheet.setArguments(args);
        FragmentUtils.showBottomSheetFragment(sheet, host.getSupportFragmentManager());
        return sheet;
    }

    private static boolean endpointSetUp(KeyChainService service) {
        try {
            return service.mobileKeys.isEndpointSetupComplete();
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean activateKeyShown(RoomKeyBottomSheetFragment sheet) {
        return sheet.keyLayoutBinding != null && sheet.keyLayoutBinding.activateKeyLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void anIssuedGuestKeyIsReadyToOpenTheDoor() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        backend.state.issueGuestKey(guestId, "Room 101");
        RoomKeyBottomSheetFragment sheet = openSheet("GuestKeyCloud");
        waitFor(() -> activateKeyShown(sheet));

        assertTrue(activateKeyShown(sheet));
        assertEquals("ActiveKeychainWithIssuedCredential",
                backend.state.guestKeys.get(guestId).get("EndpointStatus").getAsString());
        waitFor(() -> !backend.state.doorUnlockSessions.isEmpty());
        assertEquals("CreatedDoorUnlockSession", backend.state.doorUnlockSessions.get(0).get("EventType"));
    }

    @Test
    public void aGuestKeyStillBeingIssuedIsAskedForAgainUntilItIsReady() throws Exception {
        String guestId = guest(booking).get("Id").getAsString();
        RoomKeyBottomSheetFragment sheet = openSheet("GuestKeyCloud");
        waitFor(() -> backend.state.guestKeys.containsKey(guestId)
                && sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("ReceivedEndpoint", backend.state.guestKeys.get(guestId).get("EndpointStatus").getAsString());
        assertTrue(!activateKeyShown(sheet));

        backend.state.issueGuestKey(guestId, "Room 101");
        waitFor(() -> activateKeyShown(sheet));
        assertTrue(activateKeyShown(sheet));
    }

    @Test
    public void aNewDormaKabaKeyChainRegistersThisDeviceThroughTheKeyService() throws Exception {
        RoomKeyBottomSheetFragment sheet = openSheet("DormaKaba");
        waitFor(() -> backend.state.dormaKabaKeyChains.containsKey(account.userId)
                && sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot().getVisibility() == View.VISIBLE);

        JsonObject chain = backend.state.dormaKabaKeyChains.get(account.userId);
        assertEquals("ReceivedEndpoint", chain.get("EndpointStatus").getAsString());
        assertEquals(chain.get("EndpointId").getAsString(), app.component.preferences().getDormaKabaEndpointId());
        // The endpoint is registered by the DormaKaba key service, which the app binds for it.
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> new ComponentName(app, DormaKabaKeyService.class).equals(i.getComponent())));
    }

    @Test
    public void switchingBluetoothOffWhileTheSheetIsOpenAsksToTurnItOn() throws Exception {
        RoomKeyBottomSheetFragment sheet = openSheet("DormaKaba");
        waitFor(() -> sheet.bluetoothBroadcastReceiver != null);

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        waitFor(() -> sheet.binding.activateBluetoothBtn.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, sheet.binding.agKeyMainLayout.binding.noBluetoothConnection.getRoot().getVisibility());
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
        // The Seos key service, as the platform would bind it.
        KeyChainService service = Robolectric.buildService(KeyChainService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KeyChainService.class), service.onBind(null));
        RoomKeyBottomSheetFragment sheet = openSheet("AssaAbloy");
        waitFor(() -> backend.state.seosKeyChains.containsKey(account.userId)
                && sheet.binding.agKeyMainLayout.binding.keyLoaderLayout.getRoot().getVisibility() == View.VISIBLE);

        assertEquals("ReceivedEndpoint", backend.state.seosKeyChains.get(account.userId).get("EndpointStatus").getAsString());
        waitFor(() -> backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));
        assertTrue(backend.state.doorUnlockSessions.stream().anyMatch(s -> "SetupEndpoint".equals(s.get("EventType"))));
        // The app hands the invitation to the Mobile Keys SDK through the bound key service.
        waitFor(() -> app.keyChainService == service && endpointSetUp(service));
        assertTrue(MobileKeysApi.getInstance().getMobileKeys().isEndpointSetupComplete());
    }
}
