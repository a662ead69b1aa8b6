package ag.app.android.view.inRoomDining;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.PoS.roomService.ConfirmOrderRequestModel;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment;
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity;
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderFragment;
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderListFragment;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The guest's room-service orders of a booking: from room service's overview, "see orders" lists
 * them by status, and an order opens with its details.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomServiceOrdersTest {
    private Backend backend;
    private AeroGuestApplication app;
    private PoSApi api;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        State.Account ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        ArrayList<ReservationModel> active = new ArrayList<>();
        for (String id : new String[] {"b-1", "b-2"}) {
            JsonObject booking = TripsTestSupport.booking(backend, id, "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
            JsonObject room = new JsonObject();
            room.addProperty("Number", id.equals("b-1") ? "101" : "202");
            booking.add("Room", room);
            active.add(TripsTestSupport.store(app, booking));
        }
        app.component.bookingsDbProvider.get().db.putData("ACTIVEBOOKINGSLIST" + ada.userId, active);
        backend.state.roomServiceMenus.put("hotel-1", RoomServiceTest.menu());
        api = app.component.providesPoSApiProvider.get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Burgers for the booking's room, created through the app's PoSApi; placed if asked. */
    private String order(String bookingId, int burgers, boolean place) throws Exception {
        RoomServiceOrderModel order = new Gson().fromJson("{\"BookingId\":\"" + bookingId + "\",\"HotelId\":\"hotel-1\",\"RoomNumber\":\"101\","
                + "\"DeliveryPoint\":\"ToRoom\",\"ScheduledTime\":\"2030-05-01T19:30+02:00\",\"CurrencyCode\":\"EUR\",\"Items\":[{\"ItemId\":\"burger\","
                + "\"Header\":\"Burger\",\"Price\":15.0,\"CurrencyCode\":\"EUR\",\"Quantity\":" + burgers + ",\"OrderModificationItems\":[]}]}", RoomServiceOrderModel.class);
        String id = api.createOrder(order).execute().body().get("OrderId").getAsString();
        if (place) {
            assertTrue(api.placeOrderNoPms(new ConfirmOrderRequestModel(id, "PayNow", "", "R-" + bookingId)).execute().isSuccessful());
        }
        return id;
    }

    /** Room service's overview for booking b-1 (as the hotel page opens it when there are orders). */
    private RoomServiceActivity overview(Intent intent) throws InterruptedException {
        RoomServiceActivity activity = Robolectric.buildActivity(RoomServiceActivity.class, intent).setup().get();
        waitFor(() -> activity.getModel() != null);
        return activity;
    }

    /** "See orders" on the overview, once the list has loaded. */
    private static RoomServiceOrderListFragment seeOrders(RoomServiceActivity activity) throws InterruptedException {
        activity.binding.seeOrders.binding.topLayout.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceOrderListFragment
                && ((RoomServiceOrderListFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId())).adapter != null);
        return (RoomServiceOrderListFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
    }

    private static List<Integer> rows(RoomServiceOrderListFragment list) {
        return list.adapter.getList().stream().map(RoomServiceOrderModel::getListItemType).collect(Collectors.toList());
    }

    @Test
    public void theHotelPageOpensTheBookingsOrdersAndAnOrderShowsItsStatus() throws Exception {
        order("b-1", 2, true);
        order("b-2", 1, true);

        // The hotel page's room-service row asks for the booking's orders and opens room service
        // with them.
        HotelUniverseActivity page = Robolectric.buildActivity(HotelUniverseActivity.class,
                new Intent(app, HotelUniverseActivity.class).putExtra("bookingId", "b-1").putExtra("HotelId", "hotel-1")).setup().get();
        waitFor(() -> page.presenter.getBooking() != null && page.binding.servicesLayout.getChildCount() > 0
                && page.binding.roomServiceContainer.getVisibility() == android.view.View.VISIBLE);
        page.binding.roomServiceContainer.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent roomService = shadowOf(page).getNextStartedActivity();
        assertTrue(roomService.getBooleanExtra("HasOrders", false));
        RoomServiceActivity activity = overview(roomService);

        // Only b-1's order is listed, under the active orders.
        RoomServiceOrderListFragment list = seeOrders(activity);
        assertEquals(List.of(0, 2), rows(list));
        RecyclerView.ViewHolder row = list.binding.list.findViewHolderForAdapterPosition(1);
        assertTrue(((TextView) row.itemView.findViewById(ag.app.android.R.id.description_text)).getText().toString().endsWith("EUR35.0"));

        row.itemView.performClick();
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("RoomServiceOrderFragment") != null);
        RoomServiceOrderFragment detail = (RoomServiceOrderFragment) list.getChildFragmentManager().findFragmentByTag("RoomServiceOrderFragment");
        waitFor(() -> detail.getView() != null);
        assertEquals("Confirmed", detail.binding.statusRight.getText().toString());
        assertEquals("101", detail.binding.locationRight.getText().toString());
        // the burgers, then the delivery fee
        assertEquals(2, detail.binding.itemsLayout.getChildCount());
        assertEquals("Delivery fee", ((TextView) detail.binding.itemsLayout.getChildAt(1).findViewById(ag.app.android.R.id.item_title)).getText().toString());

        // Back closes the order and leaves the list.
        activity.onBackPressed();
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("RoomServiceOrderFragment") == null);
        assertNull(list.getChildFragmentManager().findFragmentByTag("RoomServiceOrderFragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceOrderListFragment);
    }

    @Test
    public void cartOrdersAreLeftOutCompletedOnesArePastAndWithoutActiveOnesTheListOffersTheMenu() throws Exception {
        order("b-1", 1, false);
        String delivered = order("b-1", 1, true);
        backend.state.roomServiceOrders.get(delivered).addProperty("Status", "Completed");
        RoomServiceActivity activity = overview(new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", "b-1").putExtra("HotelId", "hotel-1").putExtra("HasOrders", true));

        // active header, the no-active-orders notice, past header, the delivered order
        RoomServiceOrderListFragment list = seeOrders(activity);
        assertEquals(List.of(0, 1, 3, 4), rows(list));

        // A newly placed order shows as active after a refresh; the notice goes.
        order("b-1", 3, true);
        list.binding.swipeToRefresh.setRefreshing(true);
        list.getOrders(true);
        waitFor(() -> !list.binding.swipeToRefresh.isRefreshing());
        assertEquals(List.of(0, 2, 3, 4), rows(list));

        // Without active orders, the notice's link opens the menu.
        backend.state.roomServiceOrders.values().stream().filter(o -> o.get("Status").getAsString().equals("Confirmed"))
                .forEach(o -> o.addProperty("Status", "Completed"));
        list.getOrders(true);
        waitFor(() -> rows(list).equals(List.of(0, 1, 3, 4, 4)));
        TextView notice = (TextView) list.binding.list.findViewHolderForAdapterPosition(1).itemView.findViewById(ag.app.android.R.id.textView);
        Spanned text = (Spanned) notice.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(notice);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceFragment);
    }

    @Test
    public void recreatedOverviewIsShownAgainAndBackFromTheMenuReturnsToIt() throws Exception {
        order("b-1", 1, true);
        ActivityController<RoomServiceActivity> controller = Robolectric.buildActivity(RoomServiceActivity.class, new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", "b-1").putExtra("HotelId", "hotel-1").putExtra("HasOrders", true)).setup();
        waitFor(() -> controller.get().getModel() != null);
        controller.get().binding.orderMore.binding.topLayout.performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(controller.get().binding.frameLayout.getId()) instanceof RoomServiceFragment);

        // e.g. the screen turns while the menu is open
        controller.recreate();
        RoomServiceActivity activity = controller.get();
        waitFor(() -> activity.getModel() != null);
        activity.onBackPressed();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) == null);
        assertTrue(!activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding.navBar.getVisibility());
        assertEquals("In-room dining", activity.binding.roomServiceActivityHeader.getText().toString());

        // the same from the order list
        seeOrders(activity);
        controller.recreate();
        controller.get().onBackPressed();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(controller.get().binding.frameLayout.getId()) == null);
        assertEquals(View.VISIBLE, controller.get().binding.navBar.getVisibility());
    }

    @Test
    public void anOverviewWhoseMenuFailsToLoadKeepsItsBackArrow() throws Exception {
        backend.state.roomServiceMenus.remove("hotel-1");
        RoomServiceActivity activity = Robolectric.buildActivity(RoomServiceActivity.class, new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", "b-1").putExtra("HotelId", "hotel-1").putExtra("HasOrders", true)).setup().get();
        waitFor(() -> app.component.provideOkHttpClientProvider.get().dispatcher().runningCallsCount() == 0);

        assertEquals(View.VISIBLE, activity.binding.navBar.binding.leftActionIcon.getVisibility());
        activity.binding.navBar.binding.leftAction.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListThatFailedToLoadIsFilledByARefresh() throws Exception {
        order("b-1", 1, true);
        RoomServiceActivity activity = overview(new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", "b-1").putExtra("HotelId", "hotel-1").putExtra("HasOrders", true));

        // The connection is lost while the list loads, and back for the refresh.
        String backendUrl = System.getProperty("aeroguest.backend");
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("aeroguest.backend", "http://127.0.0.1:" + closedPort);
        activity.binding.seeOrders.binding.topLayout.performClick();
        waitFor(() -> app.component.provideOkHttpClientProvider.get().dispatcher().runningCallsCount() == 0
                && activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceOrderListFragment);
        RoomServiceOrderListFragment list = (RoomServiceOrderListFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
        System.setProperty("aeroguest.backend", backendUrl);

        list.binding.swipeToRefresh.setRefreshing(true);
        list.getOrders(true);
        waitFor(() -> !list.binding.swipeToRefresh.isRefreshing());
        assertEquals(List.of(0, 2), rows(list));
    }
}
