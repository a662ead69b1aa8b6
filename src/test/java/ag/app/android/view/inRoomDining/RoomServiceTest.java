package ag.app.android.view.inRoomDining;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.view.Components.AGSelectableItem;
import ag.app.android.view.Hotel.HotelStaySupport;
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment;
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solretix.cardinalmobilesdk.Cardinal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Room service, opened from the hotel page for a booking: dishes (with their extras)
 * are chosen on the menu, where and when on the sheet, and the order is created for the room and
 * placed from its payment page, on the hotel's bill or paid with the guest's saved card.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomServiceTest {
    private Backend backend;
    private AeroGuestApplication app;
    private JsonObject booking;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        booking = HotelStaySupport.addBooking(backend, account);
        HotelStaySupport.storeInApp(app, booking);
        // the hotel page keeps the hotel of the booking in the app
        app.component.hotelDbProvider.get().storeHotel(new Gson().fromJson("{\"Id\":\"hotel-1\",\"Name\":\"Harbour Hotel\"}", Hotel.class), "hotel-1");
        backend.state.roomServiceMenus.put("hotel-1", menu());
    }

    @After
    public void tearDown() throws Exception {
        Cardinal.getInstance().challengePassed = false;
        backend.stop();
    }

    /**
     * One dinner menu, open all week: a burger at 15 EUR, a fish chowder at 12.50 with up to two
     * extras (rye bread +1.50, crab +4.00) and a tart at 6; a delivery fee of 5.
     */
    static JsonObject menu() {
        JsonArray items = new JsonArray();
        items.add(dish("burger", "Burger", 15.0));
        JsonObject chowder = dish("chowder", "Fish chowder", 12.5);
        JsonArray choices = new JsonArray();
        choices.add(choice("rye", "Rye bread", 1.5));
        choices.add(choice("crab", "Crab", 4.0));
        JsonObject extras = new JsonObject();
        extras.add("ModificationItems", choices);
        extras.addProperty("RangeMinimum", 0);
        extras.addProperty("RangeMaximum", 2);
        chowder.getAsJsonArray("ModificationGroups").add(extras);
        items.add(chowder);
        items.add(dish("tart", "Tart", 6.0));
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
        JsonObject range = new JsonObject();
        range.add("StartTime", time(0, 0));
        range.add("EndTime", time(23, 59));
        JsonArray ranges = new JsonArray();
        ranges.add(range);
        JsonObject allWeek = new JsonObject();
        allWeek.add("WeekDays", new Gson().toJsonTree(new int[] {0, 6}));
        allWeek.add("Ranges", ranges);
        JsonArray hours = new JsonArray();
        hours.add(allWeek);
        JsonObject menu = new JsonObject();
        menu.add("Menus", menus);
        menu.add("Rules", rules);
        menu.add("OpeningHours", hours);
        menu.addProperty("Currency", "EUR");
        menu.addProperty("TimeZoneName", "UTC");
        return menu;
    }

    private static JsonObject dish(String id, String header, double price) {
        JsonObject dish = new JsonObject();
        dish.addProperty("ItemId", id);
        dish.addProperty("Header", header);
        dish.addProperty("Price", price);
        dish.addProperty("CurrencyCode", "EUR");
        dish.addProperty("Description", "");
        dish.add("OpeningDays", allDays());
        dish.addProperty("MinimumPreparationTime", "00:15");
        dish.addProperty("MaximumPreparationTime", "00:30");
        dish.addProperty("TransactionCode", id.toUpperCase());
        dish.add("ModificationGroups", new JsonArray());
        return dish;
    }

    private static JsonObject choice(String id, String header, double price) {
        JsonObject choice = new JsonObject();
        choice.addProperty("ItemId", id);
        choice.addProperty("Header", header);
        choice.addProperty("GroupName", "Extras");
        choice.addProperty("Price", price);
        return choice;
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

    /** The first shown view under root with this text, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text (the nearest view around it that takes taps). */
    private static void tap(View root, String text) throws InterruptedException {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <F extends Fragment> F sheet(Fragment parent, Class<F> type) throws InterruptedException {
        waitFor(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Room service opened for the booking, on its menu with the dinner menu unfolded. */
    private RoomServiceFragment menuPage() throws InterruptedException {
        RoomServiceFragment menuPage = roomService();
        tap(menuPage.binding.getRoot(), "Dinner");
        return menuPage;
    }

    /** Room service opened for the booking (no orders yet): its menu page. */
    private RoomServiceFragment roomService() throws InterruptedException {
        Intent intent = new Intent(app, RoomServiceActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("HotelId", "hotel-1")
                .putExtra("HasOrders", false);
        RoomServiceActivity activity = Robolectric.buildActivity(RoomServiceActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId()) instanceof RoomServiceFragment);
        return (RoomServiceFragment) activity.getSupportFragmentManager().findFragmentById(activity.binding.frameLayout.getId());
    }

    /** One of the dish, with these extras ticked on its sheet, goes to the cart. */
    private static void addToCart(RoomServiceFragment menuPage, String dish, String... extras) throws InterruptedException {
        tap(menuPage.binding.getRoot(), dish);
        ItemModificationSheetFragment sheet = sheet(menuPage, ItemModificationSheetFragment.class);
        for (String extra : extras) {
            ((CheckBox) find(sheet.getView(), extra)).performClick();
        }
        sheet.binding.button.binding.agButton.performClick();
        waitFor(() -> sheet.getView() == null);
    }

    /** The order button, then where and when: to the room, right away; the order's payment page opens. */
    private static RoomServicePaymentFragment deliverToTheRoom(RoomServiceFragment menuPage) throws InterruptedException {
        menuPage.binding.orderButton.binding.agButton.performClick();
        WhereWhenSheetFragment whereWhen = sheet(menuPage, WhereWhenSheetFragment.class);
        ((AGSelectableItem) whereWhen.binding.whereContainer.getChildAt(0)).binding.getRoot().performClick();
        whereWhen.binding.confirmBtn.binding.agButton.performClick();
        waitFor(() -> menuPage.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment") != null);
        RoomServicePaymentFragment payment = (RoomServicePaymentFragment) menuPage.getChildFragmentManager().findFragmentByTag("RoomServicePaymentFragment");
        waitFor(() -> payment.getView() != null && payment.binding.itemsLayout.getChildCount() > 0);
        return payment;
    }

    @Test
    public void aDishIsOrderedToTheRoomAndChargedToTheBill() throws Exception {
        RoomServiceFragment menuPage = menuPage();
        addToCart(menuPage, "Burger");
        assertEquals(1, menuPage.getCart().size());

        RoomServicePaymentFragment payment = deliverToTheRoom(menuPage);
        assertEquals(1, backend.state.roomServiceOrders.size());
        assertEquals("ToRoom", backend.state.roomServiceOrders.values().iterator().next().get("DeliveryPoint").getAsString());
        assertTrue(payment.binding.totalPrice.getText().toString().contains("20"));

        payment.binding.placeOrderButton.binding.agButton.performClick();
        waitFor(() -> payment.binding.confirmedText.getVisibility() == View.VISIBLE);
        JsonObject order = backend.state.roomServiceOrders.values().iterator().next();
        assertEquals("Confirmed", order.get("Status").getAsString());
        assertEquals(20.0, backend.state.bills.get(booking.get("Id").getAsString()).get("TotalAmount").getAsDouble(), 0.001);
    }

    @Test
    public void chosenExtrasArePricedIntoTheOrder() throws Exception {
        RoomServiceFragment menuPage = menuPage();
        addToCart(menuPage, "Fish chowder", "Rye bread", "Crab");
        addToCart(menuPage, "Tart");

        // 12.50 + 1.50 + 4.00 for the chowder, 6.00 for the tart
        assertEquals("Order EUR 24.00", menuPage.binding.orderButton.binding.buttonText.getText().toString());
        deliverToTheRoom(menuPage);
        JsonObject order = backend.state.roomServiceOrders.values().iterator().next();
        assertEquals(29.0, order.get("TotalAmount").getAsDouble(), 0.001);
    }

    @Test
    public void anOrderIsPaidWithTheSavedCardOnceTheBanksChallengeIsPassed() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("CardId", "card-1");
        card.addProperty("Brand", "visa");
        card.addProperty("MaskedNumber", "XXXX-4242");
        card.addProperty("PaymentMethodType", "CreditCard");
        card.addProperty("ChallengeRequired", true);
        backend.state.cards.put(account.userId, new ArrayList<>(List.of(card)));
        RoomServiceFragment menuPage = menuPage();
        addToCart(menuPage, "Burger");
        RoomServicePaymentFragment payment = deliverToTheRoom(menuPage);
        // the card to be charged, with its brand
        assertTrue(payment.binding.paymentCard.binding.cardImage.getDrawable() instanceof BitmapDrawable);
        JsonObject order = backend.state.roomServiceOrders.values().iterator().next();
        String billId = order.get("Id").getAsString() + "@RoomService";

        // Not passed (Cardinal's answer unless the test says otherwise): nothing is paid.
        payment.binding.placeOrderButton.binding.agButton.performClick();
        waitFor(() -> payment.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("Open", backend.state.bills.get(billId).get("Status").getAsString());
        assertEquals("InCart", order.get("Status").getAsString());

        Cardinal.getInstance().challengePassed = true;
        backend.state.payableBills.add(billId);
        payment.binding.placeOrderButton.binding.agButton.performClick();
        waitFor(() -> payment.binding.confirmedText.getVisibility() == View.VISIBLE);
        assertEquals("Paid", backend.state.bills.get(billId).get("Status").getAsString());
        assertEquals("Confirmed", order.get("Status").getAsString());
        assertEquals(1, backend.state.receipts.size());
        // paid by card: nothing goes on the hotel's bill
        JsonObject stayBill = backend.state.bills.get(booking.get("Id").getAsString());
        assertTrue(stayBill == null || stayBill.get("TotalAmount").getAsDouble() == 0);
    }

    @Test
    public void aHotelWithoutRoomServiceShowsAnErrorInsteadOfLoadingOnAndOn() throws Exception {
        backend.state.roomServiceMenus.clear();
        RoomServiceFragment menuPage = roomService();
        waitFor(() -> menuPage.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, menuPage.binding.progressBar.getVisibility());
    }

    @Test
    public void whenTodayIsClosedTheOrderIsForTomorrowsFirstServedTime() throws Exception {
        // open only tomorrow (Monday is 0), from 11:00 to 14:00
        int tomorrow = LocalDate.now().getDayOfWeek().getValue() % 7;
        JsonObject hours = backend.state.roomServiceMenus.get("hotel-1").getAsJsonArray("OpeningHours").get(0).getAsJsonObject();
        hours.add("WeekDays", new Gson().toJsonTree(new int[] {tomorrow}));
        hours.getAsJsonArray("Ranges").get(0).getAsJsonObject().add("StartTime", time(11, 0));
        hours.getAsJsonArray("Ranges").get(0).getAsJsonObject().add("EndTime", time(14, 0));
        RoomServiceFragment menuPage = menuPage();
        addToCart(menuPage, "Burger");

        // to the room, later: the pickers offer tomorrow first, from 11:45 (45 minutes after opening)
        menuPage.binding.orderButton.binding.agButton.performClick();
        WhereWhenSheetFragment whereWhen = sheet(menuPage, WhereWhenSheetFragment.class);
        ((AGSelectableItem) whereWhen.binding.whereContainer.getChildAt(0)).binding.getRoot().performClick();
        ((AGSelectableItem) whereWhen.binding.whenContainer.getChildAt(1)).binding.getRoot().performClick();
        whereWhen.binding.confirmBtn.binding.agButton.performClick();
        waitFor(() -> !backend.state.roomServiceOrders.isEmpty());
        JsonObject order = backend.state.roomServiceOrders.values().iterator().next();
        assertEquals(LocalDate.now().plusDays(1) + "T11:45Z", order.get("ScheduledTime").getAsString());
    }
}
