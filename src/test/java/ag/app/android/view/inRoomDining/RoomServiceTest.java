package ag.app.android.view.inRoomDining;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.PoS.roomService.ChosenDay;
import ag.app.android.Model.PoS.roomService.RoomServiceItem;
import ag.app.android.view.Components.AGSelectableItem;
import ag.app.android.view.Hotel.HotelStaySupport;
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment;
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Room service, opened from the hotel page for a booking: a dish is chosen on the menu, the order
 * is created for the room and placed from its payment page; the hotel's bill carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomServiceTest {
    private Backend backend;
    private AeroGuestApplication app;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        State.Account account = signIn(backend, app);
        booking = HotelStaySupport.addBooking(backend, account);
        HotelStaySupport.storeInApp(app, booking);
        // the hotel page keeps the hotel of the booking in the app
        app.component.hotelDbProvider.get().storeHotel(new Gson().fromJson("{\"Id\":\"hotel-1\",\"Name\":\"Harbour Hotel\"}", Hotel.class), "hotel-1");
        backend.state.roomServiceMenus.put("hotel-1", menu());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** One dinner menu with a burger at 15 EUR, a delivery fee of 5, open all week. */
    static JsonObject menu() {
        JsonObject burger = new JsonObject();
        burger.addProperty("ItemId", "burger");
        burger.addProperty("Header", "Burger");
        burger.addProperty("Price", 15.0);
        burger.addProperty("CurrencyCode", "EUR");
        burger.addProperty("Description", "With fries");
        burger.add("OpeningDays", allDays());
        burger.addProperty("MinimumPreparationTime", "00:15");
        burger.addProperty("MaximumPreparationTime", "00:30");
        burger.addProperty("TransactionCode", "BURGER");
        burger.add("ModificationGroups", new JsonArray());
        JsonArray items = new JsonArray();
        items.add(burger);
        JsonObject category = new JsonObject();
        category.addProperty("Header", "Mains");
        category.addProperty("Description", "");
        category.add("Items", items);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject dinner = new JsonObject();
        dinner.addProperty("Header", "Dinner");
        dinner.addProperty("Description", "Served all day");
        dinner.add("AvailableDays", allDays());
        dinner.add("Categories", categories);
        JsonArray menus = new JsonArray();
        menus.add(dinner);
        JsonObject rules = new JsonObject();
        rules.addProperty("Enabled", true);
        rules.addProperty("DeliveryFee", 5.0);
        JsonArray options = new JsonArray();
        options.add("ToRoom");
        rules.add("DeliveryOptions", options);
        rules.addProperty("Header", "In-room dining");
        JsonObject menu = new JsonObject();
        menu.add("Menus", menus);
        menu.add("Rules", rules);
        menu.add("OpeningHours", new JsonArray());
        menu.addProperty("Currency", "EUR");
        menu.addProperty("TimeZoneName", "UTC");
        return menu;
    }

    private static JsonObject time(int hour, int minute) {
        JsonObject time = new JsonObject();
        time.addProperty("Hour", hour);
        time.addProperty("Minute", minute);
        return time;
    }

    private static JsonArray allDays() {
        JsonArray days = new JsonArray();
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < names.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("Ordering", i);
            day.addProperty("Day", names[i]);
            day.addProperty("Enabled", true);
            day.addProperty("IsAllDay", true);
            day.add("StartTime", time(0, 0));
            day.add("EndTime", time(23, 59));
            days.add(day);
        }
        return days;
    }

    @Test
    public void aDishIsOrderedToTheRoomAndChargedToTheBill() throws Exception {
        Intent intent = new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("HotelId", "hotel-1")
                .putExtra("HasOrders", false);
        RoomServiceActivity activity = Robolectric.buildActivity(RoomServiceActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceFragment);
        RoomServiceFragment menuPage = (RoomServiceFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
        waitFor(() -> menuPage.presenter.getMenu() != null && menuPage.binding.menuList.getAdapter() != null);

        // The dish's sheet adds one burger to the cart.
        RoomServiceItem burger = menuPage.presenter.getMenu().getMenus().get(0).getCategories().get(0).getItems().get(0);
        menuPage.createNewSheet(burger, 0);
        waitFor(() -> menuPage.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemModificationSheetFragment && f.getView() != null));
        ItemModificationSheetFragment sheet = (ItemModificationSheetFragment) menuPage.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItemModificationSheetFragment).findFirst().get();
        sheet.binding.button.binding.agButton.performClick();
        waitFor(() -> menuPage.getCart().size() == 1);
        assertEquals(1, menuPage.getCart().size());

        // Delivered to the room right away: the order is created and its payment page opens.
        AGSelectableItem where = new AGSelectableItem(activity);
        where.setupItem("", AGSelectableItem.AGSelectableImageType.ToRoom);
        AGSelectableItem when = new AGSelectableItem(activity);
        when.setupItem("", AGSelectableItem.AGSelectableImageType.DeliverRightAway);
        menuPage.onDoneClicked(when, where, new ChosenDay(12, 0, 0), LocalTime.NOON, LocalDate.now(), "Today");
        waitFor(() -> menuPage.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment") != null);
        RoomServicePaymentFragment payment = (RoomServicePaymentFragment) menuPage.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment");
        waitFor(() -> payment.getView() != null && payment.binding.itemsLayout.getChildCount() == 1);
        assertEquals(1, backend.state.roomServiceOrders.size());
        assertTrue(payment.binding.totalPrice.getText().toString().contains("20"));

        payment.binding.placeOrderButton.binding.agButton.performClick();
        waitFor(() -> payment.binding.confirmedText.getVisibility() == View.VISIBLE);
        JsonObject order = backend.state.roomServiceOrders.values().iterator().next();
        assertEquals("Confirmed", order.get("Status").getAsString());
        assertEquals(20.0, backend.state.bills.get(booking.get("Id").getAsString()).get("TotalAmount").getAsDouble(), 0.001);
    }
}
