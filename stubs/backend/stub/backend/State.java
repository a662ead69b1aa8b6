// Part of the backend stand-in (see Backend): the backend's in-memory data.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** A guest's account. */
    public static final class Account {
        public final String userId = UUID.randomUUID().toString();
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public final List<String> emails = new ArrayList<>();
        public String password;
        public String facebookId;
        public String linkedInId;
        /** The policy versions the guest accepted. */
        public float termsVersion;
        public float privacyVersion;
        /** Profile details (ProfileApi); emails.get(0) is the primary address. */
        public String title, gender, birthDate, nationality;
        public com.google.gson.JsonObject address;
        public byte[] profileImage;
        public String profileUrl;
        public final java.util.Set<String> unconfirmedEmails = new java.util.HashSet<>();
        /** Confirmation mails sent, by address. */
        public final Map<String, Integer> confirmationMails = new LinkedHashMap<>();

        /** A booking's list of guests (ReservationModel's Guests) with this account as its only guest. */
        public com.google.gson.JsonArray asOnlyGuest(String guestId, String bookingId) {
            JsonObject guest = new JsonObject();
            guest.addProperty("Id", guestId);
            guest.addProperty("UserId", userId);
            guest.addProperty("BookingId", bookingId);
            guest.addProperty("FirstName", firstName);
            guest.addProperty("LastName", lastName);
            com.google.gson.JsonArray guests = new com.google.gson.JsonArray();
            guests.add(guest);
            return guests;
        }
    }

    /** Codes sent by SMS, by phone number, and the numbers whose sign-up code was confirmed. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final java.util.Set<String> confirmedNumbers = new java.util.HashSet<>();
    /** Numbers registered for verification (V2VerifyUserApi), by their user id. */
    public final Map<String, String> pendingUsers = new LinkedHashMap<>();

    /** The latest policies (texts in HTML). */
    public float termsVersion = 1;
    public float privacyVersion = 1;
    public String termsText = "<h1>Terms and Conditions</h1><p>Version 1</p>";
    public String privacyText = "<h1>Privacy Policy</h1><p>Version 1</p>";

    public synchronized void removeAccount(String userId) {
        accounts.remove(userId);
        sessions.values().removeIf(userId::equals);
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> sessions = new LinkedHashMap<>();

    /** App versions below this one must update; below recommendedVersion they are asked to. */
    public String minimumVersion = "0";
    public String recommendedVersion = "0";

    public synchronized Account addAccount(String firstName, String lastName, String phoneNumber, String email, String password) {
        Account account = new Account();
        account.firstName = firstName;
        account.lastName = lastName;
        account.phoneNumber = phoneNumber;
        if (email != null) {
            account.emails.add(email);
        }
        account.password = password;
        // Signing up accepts the policies in force.
        account.termsVersion = termsVersion;
        account.privacyVersion = privacyVersion;
        accounts.put(account.userId, account);
        return account;
    }

    /** The account whose phone number or e-mail address is identifier. */
    public synchronized Account findAccount(String identifier) {
        for (Account account : accounts.values()) {
            if (identifier != null && (identifier.equals(account.phoneNumber) || account.emails.contains(identifier.toLowerCase(Locale.ROOT)))) {
                return account;
            }
        }
        return null;
    }

    public synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.userId);
        return token;
    }

    public synchronized Account accountOfToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    /** Compares dotted version numbers: "1.10" is above "1.9". */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * Bookings by id and hotels by id, each in the JSON form the app reads (ReservationModel,
     * Hotel). A booking belongs to the accounts whose UserId stands among its Guests.
     */
    public final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    public final Map<String, JsonObject> hotels = new LinkedHashMap<>();
    /**
     * A hotel's stay: its rooms (AvailableRoomModel JSON plus "Occupied"), minibar products
     * (MinibarItemModel JSON), facilities (FacilityModel JSON) and registration card, by hotel id;
     * bills (Bill JSON) by booking id and ratings (RateHotelResponse JSON) by guest id.
     */
    public final Map<String, List<JsonObject>> hotelRooms = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> minibarItems = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> facilities = new LinkedHashMap<>();
    public final Map<String, JsonObject> registrationCards = new LinkedHashMap<>();
    public final Map<String, JsonObject> bills = new LinkedHashMap<>();
    public final Map<String, JsonObject> ratings = new LinkedHashMap<>();
    /** Key sites by hotel id (the lock provider of the hotel), and the doors of each hotel. */
    public final Map<String, JsonObject> keySites = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> doors = new LinkedHashMap<>();
    /** Doors opened through the key API, and the door unlock session events the app sent. */
    public final List<JsonObject> openedDoors = new ArrayList<>();
    public final List<Map<String, String>> doorUnlockSessions = new ArrayList<>();
    /** NFC share codes (to the booking id) and invitations sent to guests without an account. */
    public final Map<String, String> shareCodes = new LinkedHashMap<>();
    public final List<JsonObject> shareInvitations = new ArrayList<>();

    /** Remote log entries (BroadcastApi) and push players by agent and player id (V2BroadcastApi). */
    public final List<JsonObject> logEntries = new ArrayList<>();
    public final Map<String, JsonObject> players = new LinkedHashMap<>();

    public synchronized void addLogEntry(JsonObject entry) {
        logEntries.add(entry);
    }

    public synchronized JsonObject player(String agentId, String playerId) {
        return players.get(agentId + "/" + playerId);
    }

    public synchronized void putPlayer(JsonObject player) {
        players.put(player.get("AgentId").getAsString() + "/" + player.get("PlayerId").getAsString(), player);
    }

    /** A support ticket: its comments as the app reads them (Comment JSON), newest last. */
    public static final class Ticket {
        public final String id = UUID.randomUUID().toString();
        public final String userId;
        public final String topic;
        public final String context;
        public final String timestamp = java.time.Instant.now().toString();
        public final List<JsonObject> comments = new ArrayList<>();
        /** Set by a reply of support, cleared when the guest reads the ticket. */
        public boolean newNotification;

        Ticket(String userId, String topic, String context) {
            this.userId = userId;
            this.topic = topic;
            this.context = context;
        }

        JsonObject toJson() {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("TicketID", id);
            ticket.addProperty("Topic", topic);
            ticket.addProperty("TimeStamp", timestamp);
            ticket.addProperty("NewNotification", newNotification);
            if (!comments.isEmpty()) {
                ticket.add("LastComment", comments.get(comments.size() - 1));
            }
            return ticket;
        }
    }

    public final List<Ticket> tickets = new ArrayList<>();
    /** Users with changes on their loyalty cards that they have not seen yet. */
    public final java.util.Set<String> unseenLoyaltyChanges = new java.util.HashSet<>();

    // commerce: guests' requests to the hotel (each with its "Messages"), by request id
    public final Map<String, JsonObject> requests = new LinkedHashMap<>();
    // commerce: the preferred currency of each customer (user id), and the currencies on offer
    public final Map<String, String> preferredCurrencies = new LinkedHashMap<>();
    public final Map<String, String> currencies = new LinkedHashMap<>(Map.of("EUR", "Euro", "USD", "US Dollar", "GBP", "Pound Sterling", "DKK", "Danish Krone"));
    // commerce: loyalty programs by id, and each guest's cards (user id to member JsonObjects)
    public final Map<String, JsonObject> loyaltyPrograms = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> loyaltyMembers = new LinkedHashMap<>();
    // commerce: each hotel's room-service menu (hotel id to menu), and the orders by order id
    public final Map<String, JsonObject> roomServiceMenus = new LinkedHashMap<>();
    public final Map<String, JsonObject> roomServiceOrders = new LinkedHashMap<>();
    // commerce: the receipts of paid bills (each with its "UserId" and "BookingId")
    public final List<JsonObject> receipts = new ArrayList<>();

    public synchronized Ticket openTicket(String userId, String topic, String context) {
        Ticket ticket = new Ticket(userId, topic, context);
        tickets.add(ticket);
        return ticket;
    }

    public synchronized List<Ticket> ticketsOf(String userId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.userId.equals(userId)) {
                list.add(ticket);
            }
        }
        return list;
    }

    public synchronized Ticket ticket(String userId, String ticketId) {
        for (Ticket ticket : ticketsOf(userId)) {
            if (ticket.id.equals(ticketId)) {
                return ticket;
            }
        }
        return null;
    }

    /** Support answers a ticket: the guest is notified. */
    public synchronized JsonObject supportReply(Ticket ticket, String supportName, String text) {
        JsonObject comment = new JsonObject();
        comment.addProperty("CommentID", UUID.randomUUID().toString());
        comment.addProperty("Fullname", supportName);
        comment.addProperty("Timestamp", java.time.Instant.now().toString());
        comment.addProperty("CommentText", text);
        comment.addProperty("SentFromAeroguest", true);
        ticket.comments.add(comment);
        ticket.newNotification = true;
        return comment;
    }

    /** The topics tickets were opened with (for a context, or all), the most used first. */
    public synchronized com.google.gson.JsonArray topics(String context) {
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        for (Ticket ticket : tickets) {
            if (ticket.topic == null || (context != null && !context.equals(ticket.context))) {
                continue;
            }
            JsonObject topic = topics.computeIfAbsent(ticket.topic, name -> {
                JsonObject t = new JsonObject();
                t.addProperty("Topic", name);
                t.addProperty("Context", ticket.context);
                t.addProperty("Approved", true);
                t.addProperty("Usage", 0);
                return t;
            });
            topic.addProperty("Usage", topic.get("Usage").getAsInt() + 1);
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        topics.values().stream().sorted((a, b) -> b.get("Usage").getAsInt() - a.get("Usage").getAsInt()).forEach(list::add);
        return list;
    }

    // ---- part keys ----
    /** Guest key endpoints by guest id, and the guest key unlocks asked for. */
    public final Map<String, JsonObject> guestKeys = new LinkedHashMap<>();
    public final List<JsonObject> guestKeyUnlocks = new ArrayList<>();
    /** Seos (ASSA ABLOY) key chain endpoints by user id; the key chain's health is told per guest. */
    public final Map<String, JsonObject> seosKeyChains = new LinkedHashMap<>();
    public final List<Map<String, String>> seosKeyChainUpdates = new ArrayList<>();
    public final List<Map<String, String>> seosKeyChainDeletes = new ArrayList<>();

    /** The hotel's key system issues a Seos key to the guest's endpoint. */
    public synchronized void issueSeosKey(String userId, String label, String cardNumber) {
        JsonObject chain = seosKeyChains.computeIfAbsent(userId, id -> KeyChainHealthApi.newEndpoint());
        chain.addProperty("EndpointStatus", "ActiveKeychainWithIssuedCredential");
        chain.addProperty("EndpointStatusPercentage", 100);
        chain.addProperty("Label", label);
        chain.addProperty("Description", cardNumber);
    }

    /** Onity key chains by guest id, and the Onity key activations asked for. */
    public final Map<String, JsonObject> onityKeyChains = new LinkedHashMap<>();
    public final List<JsonObject> onityActivations = new ArrayList<>();

    /** DormaKaba key chains by user id. */
    public final Map<String, JsonObject> dormaKabaKeyChains = new LinkedHashMap<>();

    /** The hotel's key system issues the guest's key for this room: the endpoint can open doors. */
    public synchronized void issueGuestKey(String guestId, String room) {
        JsonObject endpoint = guestKeys.computeIfAbsent(guestId, id -> KeyChainHealthApi.newEndpoint());
        endpoint.addProperty("EndpointStatus", "ActiveKeychainWithIssuedCredential");
        endpoint.addProperty("EndpointStatusPercentage", 100);
        endpoint.addProperty("Description", room);
    }

    /** Ruko key chains and Salto keys by guest id, and the door unlocks that keys reported. */
    public final Map<String, JsonObject> rukoKeyChains = new LinkedHashMap<>();
    public final Map<String, String> saltoKeys = new LinkedHashMap<>();
    public final List<Map<String, String>> doorUnlocks = new ArrayList<>();
    /** Devices known to DormaKaba's cloud (its instance id to its key chain's endpoint id), and those registered. */
    public final Map<String, String> dormaKabaDevices = new LinkedHashMap<>();
    public final java.util.Set<String> dormaKabaRegistered = new java.util.HashSet<>();

    /** The hotel's key system issues the guest's DormaKaba key for the booking: a check-in of the user's key chain. */
    public synchronized void issueDormaKabaKey(String userId, String guestId, String bookingIdNumber) {
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("GuestId", guestId);
        checkIn.addProperty("BookingIdNumber", bookingIdNumber);
        dormaKabaKeyChains.get(userId).getAsJsonObject("CheckIns").add(guestId, checkIn);
        KeyChainHealthApi.updateDormaKabaEndpoint(dormaKabaKeyChains.get(userId));
    }

    /** The hotel sends its key video: its key site carries it; returns the socket message's payload. */
    public synchronized JsonObject sendKeyInfoVideo(String hotelId, String url, int version) {
        JsonObject video = new JsonObject();
        video.addProperty("Url", url);
        video.addProperty("Version", version);
        keySites.get(hotelId).add("KeyInfoVideo", video);
        JsonObject message = new JsonObject();
        message.addProperty("HotelId", hotelId);
        message.add("KeyInfoVideo", video);
        return message;
    }
    // ---- end of part keys ----
    // ---- part hotel ----
    // ---- end of part hotel ----
    // ---- part commerce ----
    /** Each guest's saved cards (user id to CreditCard JSON: CardId, Brand, MaskedNumber, Description, IsPrimary ...). */
    public final Map<String, List<JsonObject>> cards = new LinkedHashMap<>();
    /** The bills (by id) whose payment a test allows; any other payment is answered as not paid. */
    public final java.util.Set<String> payableBills = new java.util.HashSet<>();
    /** What the app logged of failed card checks (CardinalLoggingModel JSON). */
    public final List<JsonObject> paymentErrors = new ArrayList<>();
    /** The merchant's organisation at the card gateway, and the card tokens it gave out (payload to the card's first six and last four digits). */
    public final String apexxOrgId = UUID.randomUUID().toString();
    public final Map<String, String> apexxTokens = new LinkedHashMap<>();
    /** The 3-D Secure challenges a card's bank asked for and the guest has not yet passed (transaction id to bill id). */
    public final Map<String, String> threeDSecureChallenges = new LinkedHashMap<>();
    // ---- end of part commerce ----
    // ---- part bookastay ----
    /**
     * Claiming ("grabbing") a booking: the hotels that can be claimed at (GrabBookingResponseModel
     * JSON by hotel id), the bookings in the hotels' own systems (DetermineGrabResponseModel JSON
     * plus the guest's Email and PhoneNumber), and the failed booking number checks by user id.
     */
    public final Map<String, JsonObject> grabHotels = new LinkedHashMap<>();
    public final List<JsonObject> hotelSystemBookings = new ArrayList<>();
    public final Map<String, Integer> grabFailures = new LinkedHashMap<>();
    /**
     * The places the search knows (Prediction JSON plus Latitude and Longitude) by id; the
     * hotels near a place are the grab hotels within the asked radius of it.
     */
    public final Map<String, JsonObject> places = new LinkedHashMap<>();
    /**
     * The hotels that can be booked (BookAStayHotel JSON: Name, Latitude, Longitude, MinRate,
     * Currency, Provider with its Code, SoldOut, AeroGuestReadyHotel ...) by hotel code; the
     * availability answers those in the searched circle or square. A hotel's "Rooms" are its
     * room types (Type, Name, Rate a night, Includes, RoomsLeft, FreeCancellation, and Images: the
     * URLs of its photos).
     */
    public final Map<String, JsonObject> stayHotels = new LinkedHashMap<>();
    // ---- end of part bookastay ----
    // ---- part checkin ----
    /**
     * Signed registration cards (PutRegistrationCardRequestModel JSON) by hotel id/user id/guest
     * id, and the guest's verification images (base64) by user id/booking id, then by tag.
     */
    public final Map<String, JsonObject> signedCards = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> verificationImages = new LinkedHashMap<>();
    // ---- end of part checkin ----
    // ---- part users ----
    // ---- end of part users ----
    // ---- part vendored ----
    // ---- end of part vendored ----
    // ---- part push ----
    // ---- end of part push ----
}
