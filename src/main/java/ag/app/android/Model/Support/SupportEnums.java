/*
 * Groups the enums of the support feature in one holder class. The two feature enums give each
 * constant a fixed display label in a public final field, so the label is the user-facing text and
 * name() is the Java identifier. For example, SignUp carries "Signup" and Grab carries "GRAB
 * Booking". The remaining enums are bare constants for context, child screens, door unlock session
 * states and key names.
 */
package ag.app.android.Model.Support;

public class SupportEnums {
    /**
     * valueOf on this enum needs the constant name, such as CheckIn, not its label "Check-in".
     */
    public enum SupportFeatures{
        Login("Login"),
        SignUp("Signup"),
        Profile("Profile"),
        Book("Book"),
        Trips("Trips"),
        Rewards("Rewards"),
        Interact("Interact"),
        Grab("GRAB Booking"),
        CheckIn("Check-in"),
        CheckOut("Check-out"),
        Payment ("Payment"),
        Rent ("Rent a locker"),
        Other("Other"),
        Internal("Internal issue");
        /**
         * Set once per constant in the constructor, so it never changes at run time.
         */
        public final String label;
        SupportFeatures(String label){
            this.label = label;
        }
    }
    /**
     * Blank lines group the constants only visually, and the enum stores no link from a
     * sub-feature to a parent feature.
     */
    public enum SubSupportFeatures{
        PhoneNumber("Phone number signup"),
        LinkedIn("LinkedIn signup"),
        ForgotPassword("Forgot password"),
        Verification("Verification"),
        ProfileImage("Profile Image"),

        Receipts("Receipts"),
        PersonalInformation("Personal information"),
        AddressInformation("Address information"),
        ContactInformation("Contact information"),
        PaymentMethods("Payment methods"),
        NotificationPreferences("Notification preferences"),
        SocialMedia("Social media"),
        PreferredCurrency("Preferred currency"),
        TermsOfService("Terms of Service"),
        PrivacyPolicy("Privacy Policy"),
        LogOut("Log out"),

        Search("Search"),
        Date("Date"),
        RoomsOrGuests("Rooms/Guests"),
        Facilities("Facilities"),
        SortAndFilter("Sort & Filter"),
        Map("Map"),

        HotelView("Hotel view"),
        ChangePassword("Change password"),
        RoomConfiguration("Room configuration"),
        PaymentWithRegistration("Payment w. registration"),
        AddPaymentCard("Add payment card"),

        Receipt("Receipt"),

        TripsBookingList("Trips booking list"),

        HotelUniverse("Hotel universe"),
        Key("Key"),
        Messaging("Messaging"),
        RateStay("Rate stay"),
        AddOns("Add-ons"),

        Experiences("Experiences"),
        Benefits("Benefits"),
        WiFi("WiFi"),
        ShareKey("Share key"),

        RewardsProgramList("Rewards program list"),
        ProgramView("Program view"),
        ScanPassportNFC("Scan passport NFC"),
        ScanPassportMRZ("Scan passport MRZ"),
        DeletePassport("Delete passport"),
        UpdateProfileInformation("Update profile information"),

        HotelLandingPage("Hotel landing page"),
        SearchForBooking("Search for booking"),
        ReadyToClaim("Ready to claim"),
        ClaimWithBookingNumber("Claim with booking number"),

        ChooseOrUpgradeRoom("Choose/Upgrade Room"),
        ScanToVerify("Scan to verify"),
        RegistrationCard("Registration card"),
        AdditionalGuest("Additional guest"),
        SignRegistration("Sign registration"),
        /**
         * Payment also exists in SupportFeatures with the same label, but the two constants belong
         * to different enum types and are never equal.
         */
        Payment("Payment"),

        ArrivalTime("Arrival time"),
        Minibar("Minibar"),
        ForwardToHotel("Forward to hotel"),

        UnknownIssue("Unknown issue"),

        SupportNotWorking("Support not working"),
        /**
         * Other appears in both enums as well, so compare it by type as well as by name.
         */
        Other("Other"),
        Images("Images"),
        MainPage("Main Page");
        public final String label;
        SubSupportFeatures(String label){
            this.label = label;
        }

    }

    /**
     * Plain constants with no label, so name() is the only text they carry.
     */
    public enum SupportContext {Profile, Default}
    public enum SupportChildFragment {CreateTicket, TicketList, CurrentTicket}

    /**
     * The states of a door unlock session that the key screen reports, in the words of its log.
     */
    public enum DoorLockSession {
        /**
         * These constants carry no label either, so any string form of a state is its exact
         * constant name as spelled here.
         */
        CreatedDoorUnlockSession, CloseDoorUnlockSession, RoomKeyPageInFocus, RoomKeyPageIOutOffFocus,
        DoorUnlockedSuccess, DoorUnlockedFail, ScreenSwitchedOn, ScreenSwitchedOff,
        LocationEnabled, LocationDisabled, BluetoothEnabled, BluetoothDisabled,
        BluetoothStateOn, BluetoothStateOff, BluetoothStateTurningOn, BluetoothStateTurningOff,
        BluetoothStateConnected, BluetoothStateConnecting, BluetoothStateDisconnected,
        BluetoothStateDisconnecting, BluetoothStateUnknown,
        ScanModeConnectable, ScanModeConnectableDiscoverable, ScanModeNone, ScanModeUnknown
    }

    /**
     * Keys of the extra information a support ticket carries.
     */
    public enum AdditionalSupportInformation {HotelId, KeyProvider, LatestSessionState}

    /**
     * Keys that tell the sessions of one support case apart.
     */
    public enum SubSessionIdentifier {BookingId, HotelName}
}
