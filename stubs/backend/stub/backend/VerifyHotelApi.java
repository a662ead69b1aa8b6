// Part of the backend stand-in (see Backend): the hotel verification API (VerifyHotelApi): a hotel's registration card, signing it, and the guest's verification images.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class VerifyHotelApi implements Backend.Api {
    private static final Pattern CARD = Pattern.compile("Hotel/RegistrationCard/([^/]+)");
    private static final Pattern SIGNED = Pattern.compile("Hotel/RegistrationCard/Sign/([^/]+)/([^/]+)/([^/]+)");
    private static final Pattern IMAGES = Pattern.compile("Hotel/RegistrationCard/user/([^/]+)/booking/([^/]+)/images");
    /** The guest's details that a hotel's card can require ("...Required"; the street under "AddressRequired"). */
    private static final List<String> DETAILS = List.of("Title", "FirstName", "LastName", "StreetName", "City", "ZipCode",
            "Country", "Nationality", "PhoneNumber", "Email", "Gender", "BirthDate");
    /** The kinds of identity images (IdVerificationType). */
    private static final List<String> TAGS = List.of("Passport", "DriversLicense", "CovidPass", "DriversLicenseBack", "Other");

    private final State state;

    VerifyHotelApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        Matcher card = CARD.matcher(call.path), signed = SIGNED.matcher(call.path), images = IMAGES.matcher(call.path);
        boolean sign = call.is("PUT", "Hotel/RegistrationCard/Sign");
        boolean get = call.method.equals("GET");
        if (!sign && !images.matches() && !(get && (card.matches() || signed.matches()))) {
            return null;
        }
        State.Account account = call.account();
        if (account == null) {
            return Call.status(403, "No session");
        }
        synchronized (state) {
            if (sign) {
                return sign(call.json(), account);
            }
            if (signed.matches()) {
                JsonObject signedCard = account.userId.equals(signed.group(2))
                        ? state.signedCards.get(signed.group(1) + "/" + signed.group(2) + "/" + signed.group(3)) : null;
                return signedCard == null ? Call.status(404, "No signed registration card") : Call.ok(signedCard);
            }
            if (images.matches()) {
                JsonObject booking = state.bookings.get(images.group(2));
                if (!account.userId.equals(images.group(1)) || booking == null || V2HotelApi.guestOf(booking, account.userId) == null) {
                    return Call.status(404, "No such booking of the guest");
                }
                String stored = images.group(1) + "/" + images.group(2);
                if (get) {
                    String image = state.verificationImages.getOrDefault(stored, Map.of()).get(call.query("verificationType"));
                    return image == null ? Call.status(404, "No such image") : Call.ok(new JsonPrimitive(image));
                }
                return upload(call.json(), stored);
            }
            JsonObject registrationCard = state.registrationCards.get(card.group(1));
            return registrationCard == null ? Call.status(404, "No registration card") : Call.ok(registrationCard);
        }
    }

    /**
     * Keeps the signed card of a guest of the booking, once it holds a signature, each detail that
     * the hotel's card requires, and the COVID pass where the card asks for one.
     */
    private MockResponse sign(JsonObject signed, State.Account account) {
        JsonObject booking = state.bookings.get(V2HotelApi.string(signed, "BookingId"));
        JsonObject guest = booking == null ? null : V2HotelApi.guestOf(booking, account.userId);
        String hotelId = V2HotelApi.string(signed, "HotelId");
        if (guest == null || !account.userId.equals(V2HotelApi.string(signed, "UserId"))
                || !V2HotelApi.string(guest, "Id").equals(V2HotelApi.string(signed, "GuestId"))
                || hotelId == null || !hotelId.equals(V2HotelApi.string(booking, "HotelId"))) {
            return Call.status(404, "No such guest of the booking");
        }
        if (!readable(V2HotelApi.string(signed, "Signature"))) {
            return Call.serverError("Not signed", "The registration card holds no signature");
        }
        JsonObject card = state.registrationCards.get(hotelId);
        for (String detail : DETAILS) {
            String rule = detail.equals("StreetName") ? "AddressRequired" : detail + "Required";
            String value = V2HotelApi.string(signed, detail);
            if (card != null && card.has(rule) && card.get(rule).getAsBoolean() && (value == null || value.isBlank())) {
                return Call.serverError("Incomplete", "The registration card needs " + detail);
            }
        }
        Map<String, String> images = state.verificationImages.get(account.userId + "/" + booking.get("Id").getAsString());
        if (card != null && card.has("CovidPassRequired") && card.get("CovidPassRequired").getAsBoolean()
                && (images == null || !images.containsKey("CovidPass"))) {
            return Call.serverError("Incomplete", "The registration card needs a COVID pass");
        }
        state.signedCards.put(hotelId + "/" + account.userId + "/" + guest.get("Id").getAsString(), signed);
        return Call.empty();
    }

    /**
     * Stores each image under its tag; an image from an outside app (ExternalAppType) is the
     * guest's COVID pass, the one outside proof that a registration card asks for.
     */
    private MockResponse upload(JsonObject request, String stored) {
        Map<String, String> received = new LinkedHashMap<>();
        if (request.has("TagToImageMapping")) {
            for (Map.Entry<String, JsonElement> image : request.getAsJsonObject("TagToImageMapping").entrySet()) {
                received.put(image.getKey(), image.getValue().isJsonNull() ? null : image.getValue().getAsString());
            }
        } else if (request.has("Base64Image")) {
            received.put("CovidPass", V2HotelApi.string(request, "Base64Image"));
        }
        if (received.isEmpty()) {
            return Call.status(400, "No image");
        }
        for (Map.Entry<String, String> image : received.entrySet()) {
            if (!TAGS.contains(image.getKey()) || !readable(image.getValue())) {
                return Call.status(400, "Not an image of a known kind: " + image.getKey());
            }
        }
        state.verificationImages.computeIfAbsent(stored, key -> new LinkedHashMap<>()).putAll(received);
        return Call.empty();
    }

    /** Whether the text is non-empty base64 (line breaks allowed). */
    static boolean readable(String base64) {
        try {
            return base64 != null && Base64.getMimeDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
