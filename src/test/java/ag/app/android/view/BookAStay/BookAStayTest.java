package ag.app.android.view.BookAStay;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.R;
import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.Utils.TextUtils;
import ag.app.android.view.BookAStay.BookAStay.BookAStayFragment;
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment;
import ag.app.android.view.BookAStay.BookAStay.DateFilterSheetFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Components.SortFilterSheetFragment;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;
import ag.app.android.view.HotelBeds.RoomTypesActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment;
import ag.app.android.view.Payment.PayFragment.PaymentTest;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldavel.calendarview2.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * From the book tab: the guest searches Utrecht, sees its hotels by name,
 * sorts them and changes dates and rooms, opens a hotel, picks its room, books and pays it (the
 * payment page sums the stay up) and lands on the new booking's page; and a past trip's hotel
 * booked again.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAStayTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private NavigationDrawerActivity home;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        place("utrecht", "Utrecht, Netherlands", 52.09, 5.12);
        place("amsterdam", "Amsterdam, Netherlands", 52.37, 4.89);
        stayHotel("hb-1", "Dom Hotel", 52.091, 5.121, 100, "4");
        stayHotel("hb-2", "Canal Inn", 52.085, 5.110, 80, "2");
        stayHotel("hb-9", "Amstel House", 52.37, 4.89, 90, "3");
        PaymentTest.saveCard(backend, account);
    }

    @After
    public void tearDown() throws Exception {
        // The tab stays on the app-wide event bus while it is resumed: it would search this
        // test's destination in the next test, under this test's session.
        if (homeController != null) {
            homeController.pause();
        }
        backend.stop();
    }

    /** The search bar opens the destination search; the place picked lists its hotels. */
    @Test
    public void aSearchedDestinationListsItsHotelsByName() throws Exception {
        searchUtrecht();

        assertTrue(shows(tab().getView(), "Canal Inn"));
        assertFalse(shows(tab().getView(), "Amstel House"));
        assertEquals("Utrecht, Netherlands", tab().binding.topSearchBar.searchBarText.getText().toString());
    }

    /** A new guest who lets the app see where they are gets the hotels around them. */
    @Test
    public void aNewGuestGetsTheHotelsAroundThem() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.088);
        here.setLongitude(5.118);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        openTab();
        waitFor(() -> hotelRow("Dom Hotel") != null);

        assertNotNull(hotelRow("Canal Inn"));
        assertEquals("utrecht", filter().getPrediction().getId());
    }

    /** The dates picked on the calendar, its first to its last day, are searched. */
    @Test
    public void aPickedDateRangeIsSearchedFromItsFirstToItsLastDay() throws Exception {
        searchUtrecht();
        tab().binding.checkInOutFilter.performClick();
        waitFor(() -> sheet(tab(), DateFilterSheetFragment.class) != null);
        DateFilterSheetFragment dates = sheet(tab(), DateFilterSheetFragment.class);
        dates.binding.rightArrowBtn.performClick();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        clickDay(dates.binding.bookAStayCalendarView, month, 20);
        clickDay(dates.binding.bookAStayCalendarView, month, 23);
        dates.binding.calendarDoneButton.binding.agButton.performClick();
        waitFor(() -> hotelRow("Dom Hotel") != null);

        Calendar checkOut = Calendar.getInstance();
        checkOut.setTime(filter().getCheckOutDate());
        assertEquals(23, checkOut.get(Calendar.DAY_OF_MONTH));
        assertEquals(20, CalendarDay.from(tab().binding.checkInOutFilter.getCheckInDate()).getDay());
    }

    /** The rooms-and-guests sheet opens, and its choice is searched. */
    @Test
    public void theRoomsSheetsChoiceIsSearched() throws Exception {
        searchUtrecht();
        tab().binding.roomFilter.performClick();
        waitFor(() -> sheet(tab(), RoomFilterSheetFragment.class) != null);
        RoomFilterSheetFragment rooms = sheet(tab(), RoomFilterSheetFragment.class);
        rooms.binding.crsAdultsSingleStep.findViewById(R.id.ag_single_stepper_plus_sign).performClick();
        rooms.binding.crsDoneButton.binding.agButton.performClick();
        waitFor(() -> hotelRow("Dom Hotel") != null);

        assertEquals(2, filter().getAdults());
    }

    /** The sort-and-filter sheet orders the hotels by price. */
    @Test
    public void theSortSheetOrdersTheHotelsByPrice() throws Exception {
        searchUtrecht();
        tab().binding.filterCardViewLayout.performClick();
        waitFor(() -> sheet(tab(), SortFilterSheetFragment.class) != null);
        SortFilterSheetFragment sort = sheet(tab(), SortFilterSheetFragment.class);
        assertEquals(app.getString(R.string.bookAStay_sorting_priceLHButton), sort.binding.bsPriceLowToHigh.getSortBy());
        sort.binding.bsPriceLowToHigh.performClick();
        sort.binding.bsDoneButton.binding.agButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (View row : rows(BookAStayHotelItem.class)) {
            names.add(((BookAStayHotelItem) row).binding.bookAStayHotelText.getText().toString());
        }
        assertEquals(List.of("Canal Inn", "Dom Hotel"), names);
    }

    /** A hotel's row opens its page, with its room types and the rate of the stay. */
    @Test
    public void aHotelsPageShowsItsRoomsAndRate() throws Exception {
        BookAStayHotelActivity page = openHotel("Dom Hotel");

        assertEquals("Dom Hotel", page.hotelFragment().binding.hotelName.getText().toString());
        assertEquals("EUR " + TextUtils.getPriceString(100), page.hotelFragment().binding.bookAStayHotelFrom.getText().toString());
        assertEquals(1, page.hotelFragment().binding.roomConfigurationRoomsView.getAdapter().getItemCount());
    }

    /** Rooms and guests changed on a hotel's page: its rates are read again for the type that its first room had. */
    @Test
    public void aHotelPagesNewRoomsKeepTheFirstRoomsType() throws Exception {
        BookAStayHotelActivity page = openHotel("Dom Hotel");
        page.hotelFragment().binding.editButton.performClick();
        waitFor(() -> sheet(page.hotelFragment(), RoomFilterSheetFragment.class) != null);
        RoomFilterSheetFragment rooms = sheet(page.hotelFragment(), RoomFilterSheetFragment.class);
        rooms.binding.crsAdultsSingleStep.findViewById(R.id.ag_single_stepper_plus_sign).performClick();
        rooms.binding.crsDoneButton.binding.agButton.performClick();
        waitFor(() -> page.hotelFragment().binding.infoLoadingIndicator.getVisibility() == View.GONE);

        assertEquals(2, page.hotelFragment().presenter.bookAStayFilter.getAdults());
        assertEquals("DBL", page.hotelFragment().presenter.bookAStayFilter.getRoomFilterList().get(0).getRoomCode());
    }

    /** The room's book button reserves it; the payment page sums the stay up. */
    @Test
    public void aBookedRoomsPaymentSumsUpTheStayAndItsPrice() throws Exception {
        RoomTypesActivity rooms = bookRoom(openHotel("Dom Hotel"));
        PaymentFragment payment = payment(rooms);
        waitFor(() -> payment.binding.bookAStayLayout.getVisibility() == View.VISIBLE);

        assertTrue(shows(payment.binding.bookAStayLayout, "1 night"));
        assertTrue(shows(payment.binding.bookAStayLayout, "1 room"));
        assertTrue(shows(payment.binding.bookAStayLayout, "1 guest"));
        assertEquals(app.getString(R.string.payment_pay, "EUR " + TextUtils.getPriceString(100)), payment.binding.payBtn.getButtonText());
        assertEquals(2, stored("hb-1").get("RoomsLeft").getAsInt());
    }

    /** Paid, the booking is confirmed and its page opens from the book tab. */
    @Test
    public void aPaidBookingOpensItsPage() throws Exception {
        BookAStayHotelActivity page = openHotel("Dom Hotel");
        RoomTypesActivity rooms = bookRoom(page);
        PaymentFragment payment = payment(rooms);
        backend.state.payableBills.add(payment.getBill().getId());
        PaymentResultFragment result = pay(rooms, payment);
        result.binding.paymentResultButton.binding.agButton.performClick();
        Dialog completed = ShadowDialog.getLatestDialog();
        completed.findViewById(R.id.ok_button).performClick();
        assertTrue(rooms.isFinishing());

        // The host hands each screen's result back to the screen that opened it.
        shadowOf(page).receiveResult(lastRoomsRequest, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(lastPageRequest, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelUniverseActivity.class.getName(), opened.getComponent().getClassName());
        String bookingId = opened.getStringExtra("bookingId");
        assertEquals("Paid", backend.state.bills.get(bookingId).get("Status").getAsString());
        HotelUniverseActivity booking = Robolectric.buildActivity(HotelUniverseActivity.class, opened).setup().get();
        waitFor(() -> "Dom Hotel".contentEquals(booking.bookingBinding.hotelName.getText()));
        assertEquals("Dom Hotel", booking.bookingBinding.hotelName.getText().toString());
    }

    /** From the hotel's page: its book button reserves the chosen rate; paid, the page hands the booking back. */
    @Test
    public void theHotelPagesBookButtonBooksAndHandsTheBookingBack() throws Exception {
        BookAStayHotelActivity page = openHotel("Canal Inn");
        page.hotelFragment().binding.continueBtn.binding.agButton.performClick();
        waitFor(() -> page.hotelFragment().getChildFragmentManager().findFragmentByTag("PaymentFragment") instanceof PaymentFragment
                && ((PaymentFragment) page.hotelFragment().getChildFragmentManager().findFragmentByTag("PaymentFragment")).getAdapter() != null);
        PaymentFragment payment = (PaymentFragment) page.hotelFragment().getChildFragmentManager().findFragmentByTag("PaymentFragment");
        backend.state.payableBills.add(payment.getBill().getId());

        pay(page, payment).binding.paymentResultButton.binding.agButton.performClick();

        assertTrue(page.isFinishing());
        String bookingId = shadowOf(page).getResultIntent().getStringExtra("bookingId");
        assertEquals("Canal Inn", backend.state.bookings.get(bookingId).get("HotelName").getAsString());
        assertEquals(80, backend.state.bills.get(bookingId).get("TotalAmount").getAsDouble(), 0.001);
    }

    /** A room taken since the page was read can't be booked, and nothing is charged. */
    @Test
    public void aRoomNoLongerLeftIsNotBooked() throws Exception {
        BookAStayHotelActivity page = openHotel("Dom Hotel");
        stored("hb-1").addProperty("RoomsLeft", 0);
        RoomTypesActivity rooms = openRoomTypes(page);
        BookAStayRoomFragment room = openRoom(rooms);
        room.binding.hotelBookRoomButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(app.getString(R.string.hotelUniverse_reservationFailedInfo),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_text)).getText().toString());
        assertTrue(backend.state.bills.isEmpty());
    }

    /** A room whose rates offer no breakfast doesn't say breakfast is available, and its availability block is hidden. */
    @Test
    public void aRoomWithoutBreakfastHidesItsAvailabilityBlock() throws Exception {
        JsonArray roomOnly = new JsonArray();
        roomOnly.add("RO");
        stored("hb-1").add("Includes", roomOnly);
        BookAStayRoomFragment room = openRoom(openRoomTypes(openHotel("Dom Hotel")));

        assertEquals(View.GONE, room.binding.bookAStayRoomBreakfastAvailable.getVisibility());
        assertEquals(View.GONE, room.binding.roomAvailabilityLayout.getVisibility());
    }

    /** A room type's photos show on its room page, and a tap opens them. */
    @Test
    public void aRoomsPhotosShowOnItsPageAndOpen() throws Exception {
        JsonArray photos = twoPhotos();
        stored("hb-1").add("Images", photos);
        RoomTypesActivity rooms = openRoomTypes(openHotel("Dom Hotel"));
        BookAStayRoomFragment room = openRoom(rooms);
        ClickableViewPager gallery = room.binding.hotelImages;
        waitFor(() -> gallery.getChildCount() > 0 && showsPhoto(gallery.getChildAt(0)));

        assertTrue(showsPhoto(gallery.getChildAt(0)));
        assertEquals(" / 2 ", room.binding.viewPagerSizeIndicator.getText().toString());
        PropertyImagesActivity opened = tapPhotos(gallery, rooms);
        assertEquals(photos.get(1).getAsString(), opened.propertyImages.getImages().get(1));
        assertEquals(" / 2 ", opened.binding.innerViewPagerSizeIndicator.getText().toString());
    }

    /** A tap on the hotel's photo opens its photos over the page, which stays open. */
    @Test
    public void aHotelsPhotoOpensItsPhotos() throws Exception {
        JsonArray photos = twoPhotos();
        backend.state.stayHotels.get("hb-1").add("Images", photos);
        BookAStayHotelActivity page = openHotel("Dom Hotel");
        ClickableViewPager gallery = page.hotelFragment().binding.hotelImages;
        waitFor(() -> gallery.getChildCount() > 0 && showsPhoto(gallery.getChildAt(0)));

        PropertyImagesActivity opened = tapPhotos(gallery, page);
        assertEquals(photos.get(1).getAsString(), opened.propertyImages.getImages().get(1));
    }

    /** The photos screen's close button hands back the photo that it was on. */
    @Test
    public void closedPhotosHandBackThePhotoLastShown() throws Exception {
        JsonArray photos = twoPhotos();
        backend.state.stayHotels.get("hb-1").add("Images", photos);
        BookAStayHotelActivity page = openHotel("Dom Hotel");
        PropertyImagesActivity opened = tapPhotos(page.hotelFragment().binding.hotelImages, page);
        opened.binding.innerMainImage.setCurrentItem(1);
        opened.binding.navBar.binding.closeButtonView.performClick();

        assertTrue(opened.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(opened).getResultCode());
        assertEquals(1, shadowOf(opened).getResultIntent().getIntExtra("result", -1));
    }

    /** A hotel with no photos: the photos screen that a tap opens doesn't hold its enter transition back. */
    @Test
    public void aHotelWithNoPhotosOpensItsPhotosScreen() throws Exception {
        backend.state.stayHotels.get("hb-1").add("Images", new JsonArray());
        BookAStayHotelActivity page = openHotel("Dom Hotel");

        PropertyImagesActivity opened = tapPhotos(page.hotelFragment().binding.hotelImages, page);
        assertFalse((Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(opened, "mActivityTransitionState"), "mIsEnterPostponed"));
    }

    /** A past trip's "Book again" lists its hotel on the book tab, and its row opens the hotel's page. */
    @Test
    public void aPastTripBookedAgainOpensItsHotelsPage() throws Exception {
        JsonObject trip = TripsTestSupport.booking(backend, "past", "hotel-1", account.userId, "BOOKAGAIN", "2020-01-01", "2020-01-03");
        trip.addProperty("ProductType", "Hotel");
        JsonObject hotel = new JsonObject();
        hotel.addProperty("HotelId", "hb-1");
        hotel.addProperty("HotelName", "Dom Hotel");
        hotel.addProperty("Latitude", 52.091);
        hotel.addProperty("Longitude", 5.121);
        trip.add("BookAStayHotel", hotel);
        homeController = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        home = homeController.get();
        List<View> trips = new ArrayList<>();
        waitFor(() -> {
            trips.clear();
            layOut(content().requireView());
            collect(content().requireView(), ReservationLayout.class, trips);
            return !trips.isEmpty();
        });
        ((ReservationLayout) trips.get(0)).binding.bookingButton.fullButton.binding.agButton.performClick();
        waitFor(() -> hotelRow("Dom Hotel") != null);

        assertEquals("Dom Hotel", openRow("Dom Hotel").hotelFragment().binding.hotelName.getText().toString());
    }

    // --- the way there ---

    private Intent lastPageRequest;
    private Intent lastRoomsRequest;

    private ActivityController<NavigationDrawerActivity> homeController;

    private void openTab() throws Exception {
        homeController = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        home = homeController.get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_book);
        waitFor(() -> tab() != null && tab().getView() != null);
    }

    private void searchUtrecht() throws Exception {
        openTab();
        tab().binding.topSearchBar.searchBarText.performClick();
        waitFor(() -> content() instanceof FindDestinationFragment);
        FindDestinationFragment search = (FindDestinationFragment) content();
        search.binding.searchBarEditText.setText("Utrecht");
        waitFor(() -> row(search.binding.listSearch, "Utrecht, Netherlands") != null);
        row(search.binding.listSearch, "Utrecht, Netherlands").performClick();
        waitFor(() -> content() instanceof BookAStayFragment && hotelRow("Dom Hotel") != null);
    }

    private BookAStayHotelActivity openHotel(String name) throws Exception {
        searchUtrecht();
        return openRow(name);
    }

    /** The hotel's row on the book tab opens its page. */
    private BookAStayHotelActivity openRow(String name) throws Exception {
        hotelRow(name).binding.topView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BookAStayHotelActivity.class.getName(), request.intent.getComponent().getClassName());
        lastPageRequest = request.intent;
        BookAStayHotelActivity page = Robolectric.buildActivity(BookAStayHotelActivity.class, request.intent).setup().get();
        waitFor(() -> page.hotelFragment().binding.roomConfigurationRoomsView.getAdapter() != null);
        return page;
    }

    private RoomTypesActivity openRoomTypes(BookAStayHotelActivity page) throws Exception {
        RecyclerView types = page.hotelFragment().binding.roomConfigurationRoomsView;
        layOut(types);
        types.getChildAt(0).findViewById(R.id.hotel_info_room_item_view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        lastRoomsRequest = request.intent;
        RoomTypesActivity rooms = Robolectric.buildActivity(RoomTypesActivity.class, request.intent).setup().get();
        waitFor(() -> current(rooms) instanceof Fragment && roomList(rooms) != null && roomList(rooms).getAdapter() != null);
        return rooms;
    }

    private BookAStayRoomFragment openRoom(RoomTypesActivity rooms) throws Exception {
        RecyclerView list = roomList(rooms);
        layOut(list);
        list.getChildAt(1).performClick();
        waitFor(() -> current(rooms) instanceof BookAStayRoomFragment);
        return (BookAStayRoomFragment) current(rooms);
    }

    private RoomTypesActivity bookRoom(BookAStayHotelActivity page) throws Exception {
        RoomTypesActivity rooms = openRoomTypes(page);
        openRoom(rooms).binding.hotelBookRoomButton.performClick();
        return rooms;
    }

    private PaymentFragment payment(RoomTypesActivity rooms) throws Exception {
        waitFor(() -> current(rooms) instanceof PaymentFragment && ((PaymentFragment) current(rooms)).getAdapter() != null);
        return (PaymentFragment) current(rooms);
    }

    /** The billing address through its form, then the saved card and its code on the gateway's screen. */
    private PaymentResultFragment pay(FragmentActivity activity, PaymentFragment payment) throws Exception {
        PaymentTest.enterBillingAddress(payment);
        return PaymentTest.pay(activity, payment);
    }

    /** A touch tap on a photo pager: the photos screen that it opens over this activity, which stays open. */
    private static PropertyImagesActivity tapPhotos(ClickableViewPager gallery, FragmentActivity over) throws Exception {
        long now = SystemClock.uptimeMillis();
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> over.isFinishing() || shadowOf(over).peekNextStartedActivityForResult() != null);
        assertFalse(over.isFinishing());
        return Robolectric.buildActivity(PropertyImagesActivity.class, shadowOf(over).getNextStartedActivityForResult().intent).setup().get();
    }

    // --- reading the screens ---

    private Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_content);
    }

    private BookAStayFragment tab() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookAStayFragment) {
                return (BookAStayFragment) fragment;
            }
        }
        return null;
    }

    private BookAStayFilter filter() {
        return app.component.preferences().getSelectedBookAStayFilter(account.userId);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hotelbeds_fragment_layout);
    }

    private static RecyclerView roomList(RoomTypesActivity rooms) {
        Fragment types = current(rooms);
        return types == null || types.getView() == null ? null : types.getView().findViewById(R.id.room_list);
    }

    private static <F extends Fragment> F sheet(Fragment host, Class<F> type) {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The shown rows of this type in the tab's hotel list. */
    private List<View> rows(Class<? extends View> type) {
        RecyclerView list = tab().binding.recentlyVisitedHotels;
        layOut(list);
        List<View> found = new ArrayList<>();
        collect(list, type, found);
        return found;
    }

    private static void collect(View view, Class<? extends View> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private BookAStayHotelItem hotelRow(String name) {
        if (tab() == null || tab().getView() == null) {
            return null;
        }
        for (View row : rows(BookAStayHotelItem.class)) {
            if (name.contentEquals(((BookAStayHotelItem) row).binding.bookAStayHotelText.getText())) {
                return (BookAStayHotelItem) row;
            }
        }
        return null;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void clickDay(ViewGroup calendar, Calendar month, int day) {
        List<View> cells = new ArrayList<>();
        collect(calendar, TextView.class, cells);
        for (View cell : cells) {
            if (cell.getTag() instanceof CalendarDay && ((CalendarDay) cell.getTag()).getDay() == day
                    && ((CalendarDay) cell.getTag()).getMonth() == month.get(Calendar.MONTH)) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("No day " + day);
    }

    // --- the backend's data ---

    private void place(String id, String description, double latitude, double longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("Id", id);
        place.addProperty("Description", description);
        place.addProperty("PredictionType", "Area");
        place.addProperty("PredictionGroupType", "Google");
        place.addProperty("Latitude", latitude);
        place.addProperty("Longitude", longitude);
        backend.state.places.put(id, place);
    }

    /** A bookable hotel with one room type (a double room with breakfast, three left) at this rate a night. */
    private void stayHotel(String code, String name, double latitude, double longitude, double rate, String stars) {
        JsonObject hotel = new JsonObject();
        hotel.addProperty("Name", name);
        hotel.addProperty("Latitude", String.valueOf(latitude));
        hotel.addProperty("Longitude", String.valueOf(longitude));
        hotel.addProperty("MinRate", rate);
        hotel.addProperty("Currency", "EUR");
        hotel.addProperty("Rating", stars);
        JsonObject provider = new JsonObject();
        provider.addProperty("Code", code);
        provider.addProperty("Name", "HotelBeds");
        hotel.add("Provider", provider);
        JsonObject room = new JsonObject();
        room.addProperty("Type", "DBL");
        room.addProperty("Name", "Double room");
        room.addProperty("Rate", rate);
        JsonArray includes = new JsonArray();
        includes.add("BB");
        room.add("Includes", includes);
        room.addProperty("RoomsLeft", 3);
        JsonArray rooms = new JsonArray();
        rooms.add(room);
        hotel.add("Rooms", rooms);
        backend.state.stayHotels.put(code, hotel);
    }

    /** A photo of one colour, as a data URL of a PNG. */
    /** A red and a blue photo. */
    private static JsonArray twoPhotos() throws java.io.IOException {
        JsonArray photos = new JsonArray();
        photos.add(photo(0xff0000));
        photos.add(photo(0x0000ff));
        return photos;
    }

    private static String photo(int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The page shows a photo that the image loader loaded, not its "no image" stand-in. */
    private static boolean showsPhoto(View page) {
        Drawable shown = ((ImageView) page).getDrawable();
        return shown instanceof BitmapDrawable && shadowOf(shown).getCreatedFromResId() != R.drawable.ic_no_image;
    }

    private JsonObject stored(String code) {
        return backend.state.stayHotels.get(code).getAsJsonArray("Rooms").get(0).getAsJsonObject();
    }
}
