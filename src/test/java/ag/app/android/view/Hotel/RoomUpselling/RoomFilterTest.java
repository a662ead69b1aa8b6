package ag.app.android.view.Hotel.RoomUpselling;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomDefault.ChooseRoomDefaultFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/**
 * In the check-in's room step: the sort-and-filter button narrows the rooms of the
 * booked type to those with a feature; a hotel with an indoor map (its key handed to check-in)
 * shows the rooms on the room map too, which stops where the Google map would report ready.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFilterTest {
    private Backend backend;
    private AeroGuestApplication app;
    private JsonObject booking;
    private CheckInActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        booking = addBooking(backend, signIn(backend, app), "ChooseRoom");
        List<JsonObject> rooms = new ArrayList<>();
        rooms.add(room("102", "Bathtub"));
        rooms.add(room("103", null));
        backend.state.hotelRooms.put("hotel-1", rooms);
        storeInApp(app, booking);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theFilterButtonKeepsTheRoomsWithTheChosenFeature() throws Exception {
        ChooseRoomListFragment list = chooseRoom(new Intent());
        roomStep().binding.sortFilterButton.binding.chooseRoomFilterCardView.performClick();
        waitFor(() -> sheet(list) != null);
        ChooseRoomFilterSheetFragment sheet = sheet(list);

        RecyclerView categories = sheet.binding.chooseRoomFeaturesRecycleview;
        layOut(categories);
        RecyclerView features = categories.getChildAt(0).findViewById(R.id.filter_list);
        layOut(features);
        tap(features, features.getChildAt(0));
        sheet.binding.chooseRoomApplyButton.binding.agButton.performClick();
        waitFor(() -> list.binding.roomList.getAdapter().getItemCount() == 1);

        assertEquals(1, list.binding.roomList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, roomStep().binding.sortFilterButton.binding.filterIndicatorLayout.getVisibility());
    }

    @Test
    public void aHotelWithAnIndoorMapShowsTheRoomsOnItsMap() throws Exception {
        chooseRoom(new Intent().putExtra("MapKey", "indoor-key"));
        waitFor(() -> roomStep().getChildFragmentManager().findFragmentById(R.id.full_frame_layout) instanceof ChooseRoomMapFragment);

        ChooseRoomMapFragment map = (ChooseRoomMapFragment) roomStep().getChildFragmentManager().findFragmentById(R.id.full_frame_layout);
        assertNotNull(map.mapFragment);
        // Robolectric's Google map never calls onMapReady: no map, so no indoor map control.
        assertNull(map.googleMap);
        assertNull(map.mapControl);
    }

    /** Check-in opened from the hotel page, in its room step: the guest chooses a room of their type. */
    private ChooseRoomListFragment chooseRoom(Intent extras) throws Exception {
        Intent intent = new Intent(app, CheckInActivity.class).putExtra("BookingId", booking.get("Id").getAsString()).putExtras(extras);
        activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        waitFor(() -> child(R.id.list_frame_layout) instanceof ChooseRoomOptionsFragment
                && ((ChooseRoomOptionsFragment) child(R.id.list_frame_layout)).binding.chooseRoom.getVisibility() == View.VISIBLE);
        ((ChooseRoomOptionsFragment) child(R.id.list_frame_layout)).binding.chooseRoom.getLayout().performClick();
        waitFor(() -> child(R.id.list_frame_layout) instanceof ChooseRoomListFragment
                && ((ChooseRoomListFragment) child(R.id.list_frame_layout)).binding.roomList.getAdapter() != null);
        ChooseRoomListFragment list = (ChooseRoomListFragment) child(R.id.list_frame_layout);
        assertEquals(2, list.binding.roomList.getAdapter().getItemCount());
        return list;
    }

    private ChooseRoomDefaultFragment roomStep() {
        return (ChooseRoomDefaultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Fragment child(int container) {
        return roomStep() == null ? null : roomStep().getChildFragmentManager().findFragmentById(container);
    }

    private static ChooseRoomFilterSheetFragment sheet(Fragment host) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChooseRoomFilterSheetFragment && fragment.getView() != null) {
                return (ChooseRoomFilterSheetFragment) fragment;
            }
        }
        return null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A finger's tap on a row of the list (the feature lists take taps, not clicks). */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A free room of the booked type (Standard) on floor 1, with this feature or none. */
    private static JsonObject room(String number, String feature) {
        JsonObject room = new JsonObject();
        room.addProperty("UpsellId", "upsell-" + number);
        room.addProperty("Number", number);
        room.addProperty("RoomType", "Standard");
        room.addProperty("Description", "Standard room");
        room.addProperty("Floor", "1");
        room.addProperty("Amount", "0");
        room.addProperty("Currency", "EUR");
        if (feature != null) {
            JsonObject bathtub = new JsonObject();
            bathtub.addProperty("Code", feature.toUpperCase());
            bathtub.addProperty("Category", "Bathroom");
            bathtub.addProperty("Description", feature);
            JsonArray features = new JsonArray();
            features.add(bathtub);
            room.add("RoomFeatures", features);
        }
        return room;
    }
}
