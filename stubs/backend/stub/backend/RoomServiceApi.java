// Part of the backend stand-in (see Backend): the room-service part of the point of sale API (PoSApi): a hotel's menu, orders and their confirmation.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class RoomServiceApi implements Backend.Api {
    private static final Pattern MENU = Pattern.compile("RoomService/Hotel/([^/]+)");
    private static final Pattern ORDER = Pattern.compile("RoomService/Order/([^/]+)");
    private static final Pattern BOOKING_ORDERS = Pattern.compile("RoomService/Order/Booking/([^/]+)");

    private final State state;

    RoomServiceApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.path.startsWith("RoomService/")) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            Matcher menu = MENU.matcher(call.path), order = ORDER.matcher(call.path), bookingOrders = BOOKING_ORDERS.matcher(call.path);
            if (call.method.equals("GET") && menu.matches()) {
                JsonObject found = state.roomServiceMenus.get(menu.group(1));
                return found == null ? Call.status(404, "No room service at this hotel") : Call.ok(found);
            }
            if (call.is("POST", "RoomService/Order")) {
                return create(account, call.json());
            }
            if (call.is("POST", "RoomService/Order/Confirm")) {
                return confirm(account, call.json());
            }
            if (call.method.equals("GET") && bookingOrders.matches()) {
                JsonObject booking = state.bookings.get(bookingOrders.group(1));
                if (booking == null || !account.userId.equals(V2HotelApi.string(booking, "UserId"))) {
                    return Call.status(403, "Not this guest's booking");
                }
                JsonArray result = new JsonArray();
                for (JsonObject candidate : state.roomServiceOrders.values()) {
                    if (bookingOrders.group(1).equals(V2HotelApi.string(candidate, "BookingId"))) {
                        result.add(candidate);
                    }
                }
                return Call.ok(result);
            }
            if (call.method.equals("GET") && order.matches()) {
                JsonObject found = state.roomServiceOrders.get(order.group(1));
                return found == null ? Call.status(404, "No such order") : Call.ok(found);
            }
            return null;
        }
    }

    /**
     * A new order for the guest's booking: every item must be on the hotel's menu at the menu's
     * price, each chosen modifier among the item's choices at its price (added to the item's);
     * the total adds the delivery fee (a "Fee" bill item). It stays in the cart (InCart)
     * until confirmed, or until its bill (kept with the bills under its own id, with its 3-D Secure
     * token) is paid by card. The answer holds the order id and its open bill with the guest's cards.
     */
    private MockResponse create(State.Account account, JsonObject request) {
        JsonObject booking = state.bookings.get(V2HotelApi.string(request, "BookingId"));
        if (booking == null || !account.userId.equals(V2HotelApi.string(booking, "UserId"))) {
            return Call.status(403, "Not this guest's booking");
        }
        JsonObject menu = state.roomServiceMenus.get(V2HotelApi.string(booking, "HotelId"));
        JsonObject rules = menu == null ? null : menu.getAsJsonObject("Rules");
        if (rules == null || !rules.get("Enabled").getAsBoolean()) {
            return Call.serverError("Closed", "Room service is closed.");
        }
        JsonArray items = request.has("Items") && request.get("Items").isJsonArray() ? request.getAsJsonArray("Items") : new JsonArray();
        if (items.isEmpty()) {
            return Call.serverError("Empty order", "An order needs at least one item.");
        }
        JsonArray billItems = new JsonArray();
        double total = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject onMenu = menuItem(menu, V2HotelApi.string(item, "ItemId"));
            int quantity = item.has("Quantity") ? item.get("Quantity").getAsInt() : 0;
            if (onMenu == null || quantity < 1) {
                return Call.serverError("Unknown item", "No menu item " + V2HotelApi.string(item, "Header"));
            }
            if (Math.abs(onMenu.get("Price").getAsDouble() - item.get("Price").getAsDouble()) > 0.001) {
                return Call.serverError("Wrong price", "The price of " + V2HotelApi.string(onMenu, "Header") + " has changed.");
            }
            double price = onMenu.get("Price").getAsDouble();
            JsonArray chosen = item.has("OrderModificationItems") && item.get("OrderModificationItems").isJsonArray() ? item.getAsJsonArray("OrderModificationItems") : new JsonArray();
            for (JsonElement modifier : chosen) {
                JsonObject offered = modifier(onMenu, V2HotelApi.string(modifier.getAsJsonObject(), "ItemId"));
                if (offered == null || Math.abs(offered.get("Price").getAsDouble() - modifier.getAsJsonObject().get("Price").getAsDouble()) > 0.001) {
                    return Call.serverError("Unknown choice", "No such choice for " + V2HotelApi.string(onMenu, "Header"));
                }
                price += offered.get("Price").getAsDouble();
            }
            double amount = price * quantity;
            billItems.add(billItem(quantity + " x " + V2HotelApi.string(onMenu, "Header"), amount));
            total += amount;
        }
        double fee = rules.has("DeliveryFee") ? rules.get("DeliveryFee").getAsDouble() : 0;
        if (fee > 0) {
            JsonObject feeItem = billItem("Delivery fee", fee);
            feeItem.addProperty("Type", "Fee");
            feeItem.addProperty("Header", "DeliveryFee");
            billItems.add(feeItem);
            total += fee;
        }
        String orderId = UUID.randomUUID().toString();
        JsonObject order = request.deepCopy();
        order.addProperty("Id", orderId);
        order.addProperty("HotelId", V2HotelApi.string(booking, "HotelId"));
        order.addProperty("CurrencyCode", V2HotelApi.string(menu, "Currency"));
        order.addProperty("TotalAmount", total);
        order.addProperty("Status", "InCart");
        order.add("BillItems", billItems);
        state.roomServiceOrders.put(orderId, order);

        JsonObject bill = new JsonObject();
        bill.addProperty("Id", orderId + "@RoomService");
        bill.addProperty("BookingId", V2HotelApi.string(booking, "Id"));
        bill.addProperty("UserId", account.userId);
        bill.addProperty("CurrencyCode", V2HotelApi.string(menu, "Currency"));
        bill.addProperty("Context", "RoomService");
        bill.addProperty("PaymentDueType", "PayNow");
        bill.add("BillItemList", billItems.deepCopy());
        bill.addProperty("TotalAmount", total);
        bill.addProperty("Status", "Open");
        bill.addProperty("OrderId", orderId);
        bill.addProperty("ThreeDSServerJwt", UUID.randomUUID().toString());
        state.bills.put(V2HotelApi.string(bill, "Id"), bill);
        JsonObject answer = new JsonObject();
        answer.addProperty("OrderId", orderId);
        answer.add("Bill", PaymentBillApi.withCards(state, bill));
        return Call.ok(answer);
    }

    /**
     * Confirms the guest's order for the booking with that reservation number: the hotel
     * receives it and its total is charged to the booking's bill.
     */
    private MockResponse confirm(State.Account account, JsonObject request) {
        JsonObject order = state.roomServiceOrders.get(V2HotelApi.string(request, "OrderId"));
        if (order == null) {
            return Call.status(404, "No such order");
        }
        JsonObject booking = state.bookings.get(V2HotelApi.string(order, "BookingId"));
        if (booking == null || !account.userId.equals(V2HotelApi.string(booking, "UserId"))) {
            return Call.status(403, "Not this guest's order");
        }
        if (!V2HotelApi.string(booking, "ReservationNumber").equals(V2HotelApi.string(request, "ReservationNumber"))) {
            return Call.serverError("Wrong booking", "The reservation number does not match the order.");
        }
        if (!"InCart".equals(V2HotelApi.string(order, "Status"))) {
            return Call.serverError("Already placed", "This order is already placed.");
        }
        order.addProperty("Status", "Confirmed");
        PaymentApi.charge(state, booking, "Room service", order.get("TotalAmount").getAsDouble());
        return Call.empty();
    }

    private static JsonObject menuItem(JsonObject menu, String itemId) {
        for (JsonElement m : menu.getAsJsonArray("Menus")) {
            for (JsonElement category : m.getAsJsonObject().getAsJsonArray("Categories")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("Items")) {
                    if (V2HotelApi.string(item.getAsJsonObject(), "ItemId").equals(itemId)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The choice of that id among the menu item's modification groups, with its extra price. */
    private static JsonObject modifier(JsonObject menuItem, String choiceId) {
        JsonArray groups = menuItem.has("ModificationGroups") ? menuItem.getAsJsonArray("ModificationGroups") : new JsonArray();
        for (JsonElement group : groups) {
            for (JsonElement choice : group.getAsJsonObject().getAsJsonArray("ModificationItems")) {
                if (V2HotelApi.string(choice.getAsJsonObject(), "ItemId").equals(choiceId)) {
                    return choice.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject billItem(String description, double amount) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", UUID.randomUUID().toString());
        item.addProperty("Description", description);
        item.addProperty("Amount", amount);
        return item;
    }
}
