package ag.app.android.view.Hotel.RoomUpselling;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ChooseRoomComponent;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;
import ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom.ChooseRoomTypeFragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * In the check-in's room step the guest upgrades to another room type, picks a
 * room on the list, sees its details and confirms the price.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUpgradeTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private JsonObject booking;
    private CheckInActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        booking = addBooking(backend, account, "ChooseRoom");
        List<JsonObject> rooms = new ArrayList<>();
        rooms.add(room("102", "Standard", "1", null));
        rooms.add(room("201", "Deluxe", "2", "40"));
        backend.state.hotelRooms.put("hotel-1", rooms);
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckInActivity.class).putExtra("BookingId", booking.get("Id").getAsString());
        activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static JsonObject room(String number, String type, String floor, String amount) {
        JsonObject room = new JsonObject();
        room.addProperty("UpsellId", "upsell-" + number);
        room.addProperty("Number", number);
        room.addProperty("RoomType", type);
        room.addProperty("Description", type + " room");
        room.addProperty("Floor", floor);
        room.addProperty("Amount", amount == null ? "0" : amount);
        room.addProperty("Currency", "EUR");
        return room;
    }

    private Fragment child(int container) {
        ChooseRoomDefaultFragment roomStep = (ChooseRoomDefaultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return roomStep == null ? null : roomStep.getChildFragmentManager().findFragmentById(container);
    }

    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void theGuestUpgradesToARoomOfAnotherTypeAndItIsCharged() throws Exception {
        waitFor(() -> child(R.id.list_frame_layout) instanceof ChooseRoomOptionsFragment
                && ((ChooseRoomOptionsFragment) child(R.id.list_frame_layout)).binding.upgradeRoom.getVisibility() == View.VISIBLE);
        ((ChooseRoomOptionsFragment) child(R.id.list_frame_layout)).binding.upgradeRoom.getLayout().performClick();

        waitFor(() -> child(R.id.list_frame_layout) instanceof ChooseRoomTypeFragment);
        ((ChooseRoomComponent) firstRow(((ChooseRoomTypeFragment) child(R.id.list_frame_layout)).binding.roomList)).getLayout().performClick();

        waitFor(() -> child(R.id.list_frame_layout) instanceof ChooseRoomListFragment
                && ((ChooseRoomListFragment) child(R.id.list_frame_layout)).binding.roomList.getAdapter() != null);
        firstRow(((ChooseRoomListFragment) child(R.id.list_frame_layout)).binding.roomList).findViewById(R.id.outer_card_view).performClick();

        waitFor(() -> child(R.id.full_frame_layout) instanceof ChooseRoomDetailsFragment
                && ((ChooseRoomDetailsFragment) child(R.id.full_frame_layout)).binding.chooseThisRoomButton.isEnabled());
        ChooseRoomDetailsFragment details = (ChooseRoomDetailsFragment) child(R.id.full_frame_layout);
        assertEquals("Deluxe", details.binding.roomDetailsHeader.getText().toString());
        details.binding.chooseThisRoomButton.binding.agButton.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AgButton) confirm.findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        waitFor(activity::isFinishing);

        assertEquals("201", booking.getAsJsonObject("Room").get("Number").getAsString());
        assertEquals(40.0, backend.state.bills.get(booking.get("Id").getAsString()).get("TotalAmount").getAsDouble(), 0.001);
        assertTrue(activity.isFinishing());
    }
}
