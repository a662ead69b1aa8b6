package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Key.Site;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Components.UnderlinedItem;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The door-list key sheet the hotel page opens for door-list lock providers
 * (HotelUniverseActivity.showChooseKeySheet): a Hotek door is opened over the key API, and a
 * TESA PIN door shows its code.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseKeySheetTest {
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
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static JsonObject door(String type, String id) {
        JsonObject door = new JsonObject();
        door.addProperty("Type", type);
        door.addProperty("DoorId", id);
        return door;
    }

    /** What the hotel page does: it stores the key site and the booking, then shows the sheet. */
    private ChooseKeySheetFragment openSheet(String lockProvider) {
        JsonObject site = new JsonObject();
        site.addProperty("HotelId", "hotel-1");
        site.addProperty("LockProvider", lockProvider);
        backend.state.keySites.put("hotel-1", site);
        app.component.hotelDbProvider.get().storeHotelKeySite("hotel-1", new Gson().fromJson(site, Site.class));
        storeInApp(app, booking);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        Bundle args = new Bundle();
        args.putString("HotelId", "hotel-1");
        args.putString("UserId", account.userId);
        args.putString("GuestId", guest(booking).get("Id").getAsString());
        args.putString("BookingId", booking.get("Id").getAsString());
        ChooseKeySheetFragment sheet = new ChooseKeySheetFragment();
        sheet.setArguments(args);
        FragmentUtils.showBottomSheetFragment(sheet, host.getSupportFragmentManager());
        return sheet;
    }

    private static Fragment keySheet(ChooseKeySheetFragment sheet) {
        return sheet.isAdded() ? sheet.getChildFragmentManager().findFragmentByTag("KeySheet") : null;
    }

    @Test
    public void aHotekDoorChosenFromTheListIsOpened() throws Exception {
        backend.state.doors.put("hotel-1", List.of(door("Main", "door-main"), door("Room", "door-101")));
        ChooseKeySheetFragment sheet = openSheet("Hotek");
        waitFor(() -> sheet.binding != null && sheet.binding.keyLayout.getChildCount() == 2);
        // Each row names its door.
        assertEquals("Unlock Main door", ((UnderlinedItem) sheet.binding.keyLayout.getChildAt(0)).getLabelText());
        assertEquals("Unlock Room 101", ((UnderlinedItem) sheet.binding.keyLayout.getChildAt(1)).getLabelText());

        ((UnderlinedItem) sheet.binding.keyLayout.getChildAt(1)).binding.topLayout.performClick();
        waitFor(() -> keySheet(sheet) instanceof HotekKeyFragment && ((HotekKeyFragment) keySheet(sheet)).binding != null);
        HotekKeyFragment key = (HotekKeyFragment) keySheet(sheet);
        key.binding.agButton.binding.agButton.performClick();
        waitFor(() -> !backend.state.openedDoors.isEmpty()
                && app.getString(R.string.key_doorUnlocked).contentEquals(key.binding.keyHeaderText.getText()));

        JsonObject opened = backend.state.openedDoors.get(0);
        assertEquals("door-101", opened.get("DoorId").getAsString());
        assertEquals("Room", opened.get("DoorType").getAsString());
        assertEquals(account.userId, opened.get("UserId").getAsString());
        waitFor(() -> backend.state.doorUnlockSessions.size() == 2);
        assertEquals("CreatedDoorUnlockSession", backend.state.doorUnlockSessions.get(0).get("EventType"));
        assertEquals("DoorUnlockedSuccess", backend.state.doorUnlockSessions.get(1).get("EventType"));
        // The doors are kept for the booking, so the next opening sends no request.
        assertEquals(2, app.component.hotelDbProvider.get().getDoors(booking.get("Id").getAsString()).size());

        // Back leads from the door to the list.
        sheet.backPressed();
        waitFor(() -> keySheet(sheet) == null);
        assertTrue(sheet.isAdded());
        assertNull(keySheet(sheet));
    }

    @Test
    public void aHotelWithoutDoorsOpensNoDoor() throws Exception {
        ChooseKeySheetFragment sheet = openSheet("Hotek");
        waitFor(() -> app.component.hotelDbProvider.get().getDoors(booking.get("Id").getAsString()) != null);
        assertNull(keySheet(sheet));
        assertEquals(0, sheet.binding.keyLayout.getChildCount());
    }

    @Test
    public void theOnlyPinCodeDoorShowsItsCode() throws Exception {
        backend.state.doors.put("hotel-1", List.of(door("Room", "4711")));
        ChooseKeySheetFragment sheet = openSheet("TESAPIN");
        waitFor(() -> keySheet(sheet) instanceof PinCodeSheetFragment && ((PinCodeSheetFragment) keySheet(sheet)).binding != null);

        PinCodeSheetFragment pin = (PinCodeSheetFragment) keySheet(sheet);
        assertEquals("4711", pin.binding.pinCode.getText().toString());
        assertTrue(pin.binding.keyHeaderText.getText().toString().startsWith("PIN code for"));
    }
}
