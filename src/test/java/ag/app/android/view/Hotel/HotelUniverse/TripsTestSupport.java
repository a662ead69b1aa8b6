package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stub.backend.Backend;

/**
 * What the trips tests share: hotels and bookings on the backend stand-in, and a screen to host a
 * fragment.
 */
public final class TripsTestSupport {
    private TripsTestSupport() {
    }

    /** A hotel with an address, a cancel service, Wi-Fi, one experience and one add-on. */
    public static JsonObject hotel(Backend backend, String id, String name) {
        JsonObject hotel = new JsonObject();
        hotel.addProperty("Name", name);
        hotel.addProperty("Description", "A quiet hotel by the canal.");
        hotel.addProperty("Phonenumber", "+31201234567");
        JsonObject address = new JsonObject();
        address.addProperty("StreetName", "Herengracht");
        address.addProperty("StreetNumber", "1");
        address.addProperty("Postcode", "1015");
        address.addProperty("City", "Amsterdam");
        address.addProperty("Country", "Netherlands");
        hotel.add("Address", address);
        JsonArray services = new JsonArray();
        JsonObject cancel = new JsonObject();
        cancel.addProperty("Name", "Cancel booking");
        cancel.addProperty("Type", "CANCELBOOKING");
        cancel.addProperty("MetricName", "DidTapCancel");
        services.add(cancel);
        hotel.add("Services", services);
        JsonObject wifi = new JsonObject();
        wifi.addProperty("HotelId", id);
        wifi.addProperty("WifiName", name + " Guests");
        wifi.addProperty("Password", "canal2024");
        hotel.add("Wifi", wifi);
        JsonArray experiences = new JsonArray();
        JsonObject experience = new JsonObject();
        experience.addProperty("Id", "exp-1");
        experience.addProperty("HotelId", id);
        experience.addProperty("Name", "Canal tour");
        experience.addProperty("Location", "Main entrance");
        experience.addProperty("ExperienceDetails", "One hour on the water.");
        experiences.add(experience);
        hotel.add("Experiences", experiences);
        JsonArray addOns = new JsonArray();
        JsonObject addOn = new JsonObject();
        addOn.addProperty("Name", "Late check-out");
        addOn.addProperty("ActionUrl", "https://hotel.example/late");
        addOns.add(addOn);
        hotel.add("AddOns", addOns);
        backend.state.hotels.put(id, hotel);
        return hotel;
    }

    /** A booking of the user at the hotel, from start to end (yyyy-MM-dd), with the card status. */
    public static JsonObject booking(Backend backend, String id, String hotelId, String userId, String status, String start, String end) {
        JsonObject booking = new JsonObject();
        booking.addProperty("Id", id);
        booking.addProperty("UserId", userId);
        booking.addProperty("HotelId", hotelId);
        booking.addProperty("HotelName", backend.state.hotels.containsKey(hotelId) ? backend.state.hotels.get(hotelId).get("Name").getAsString() : "Hotel");
        booking.addProperty("HotelCity", "Amsterdam");
        booking.addProperty("PMSBookingNumber", "PMS-" + id);
        booking.addProperty("OTABookingNumber", "OTA-" + id);
        booking.addProperty("ReservationNumber", "R-" + id);
        booking.addProperty("StartDate", start + "T15:00:00");
        booking.addProperty("EndDate", end + "T11:00:00");
        booking.addProperty("BookingCardStatus", status);
        booking.addProperty("ShareEnabled", true);
        booking.addProperty("Cancelable", true);
        JsonArray guests = new JsonArray();
        JsonObject guest = new JsonObject();
        guest.addProperty("Id", "guest-" + id);
        guest.addProperty("UserId", userId);
        guest.addProperty("BookingId", id);
        guests.add(guest);
        booking.add("Guests", guests);
        backend.state.bookings.put(id, booking);
        return booking;
    }

    /** The booking as the app keeps it, stored in the app's BookingsDb. */
    public static ReservationModel store(AeroGuestApplication app, JsonObject booking) {
        ReservationModel model = new Gson().fromJson(booking, ReservationModel.class);
        app.component.bookingsDbProvider.get().storeBooking(model.getId(), model);
        return model;
    }

    /** Shows the fragment with the arguments in a plain screen. */
    public static <F extends Fragment> F host(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
