/*
 * Drives the book-a-stay search screen. It keeps the current search (place or prediction, check-in
 * and check-out dates, rooms) in a BookAStayFilter saved per user in preferences, reads it back at
 * each step, and hands it to a BookAStayPresenter attached to this view. onCreateView fills the
 * dependencies from the application component, restores or defaults the dates, and picks the first
 * search from a booking key, the saved filter or the device location. Date, room, sort and map
 * controls open bottom sheets or other screens, and their results return through
 * DateFilterListener, EventBus events (received only between onResume and onPause) or sheet
 * callbacks. Date and room changes end in searchForHotels, which copies the date widget into the
 * filter and saves it before querying.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Event.AutoCompleteSearchResult;
import ag.app.android.Event.HandleSortAndFilterMessage;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotels;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;
import ag.app.android.view.Components.Hotelbeds.Filters.DateFilter;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SortFilterSheetFragment;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.seldavel.calendarview2.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Acts as the hotel list adapter's listener, the view the presenter is attached to, and the date
 * widget's listener; the widget's listener field is set to this in onCreateView.
 */
public class BookAStayFragment extends BaseFragment implements BookAStayHotelsAdapter.BookAStayHotelsListener, BookAStayView, DateFilter.DateFilterListener {

    /**
     * Bound in onCreateView; every method that touches it assumes the view already exists.
     */
    public BookAStayFragmentBinding binding;
    /**
     * Created by whichever of showLoading, showHotelList, setSearchListTitle or the no-permission
     * branch of onCreateView runs first, then reused with its hotelList swapped out.
     */
    public BookAStayHotelsAdapter bookAStayHotelsAdapter;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;
    @Inject
    public BookAStayDb bookAStayDb;
    @Inject
    public BookingsDb bookingsDb;

    /**
     * Defaults used when no usable stored check-in exists: the moment the fragment is constructed,
     * and 86,400,000 ms (24 hours) later.
     */
    public final Date defaultCheckInDate = new Date();
    public final Date defaultCheckOutDate = new Date(new Date().getTime() + 86400000L);
    public NavBar.listener navBarListener;
    public final @NonNull LinearLayoutManager hotelLayoutManager = new LinearLayoutManager(getContext());
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject
    public BookAStayPresenter presenter;
    @Inject
    public BookAStayDb db;
    /**
     * Set each time showLoading runs and null before that, which is why hideLoading checks it.
     */
    public @Nullable RecyclerViewSkeletonScreen skeleton;
    public ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    /**
     * Queries hotels around the device's last known location. The request runs asynchronously, and
     * its callback receives the presenter and the same coordinates. Any exception is only printed.
     */
    @SuppressLint("MissingPermission")
    public void getUserLocation() {
        try {
            Location location = Utils.getCurrentUserLocation(getContext());
            // A null location ends the call quietly: no loading state is shown and no request is
            // made.
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (presenter.isViewAttached()) {
                    presenter.getView().showLoading();
                }
                presenter.bookAStayApi.getAroundLocation(latitude, longitude)
                        .enqueue(new BookAStayPresenterAroundLocationCallback(presenter, latitude, longitude));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the destination picker through the host NavigationDrawerView. Called from a search bar
     * tap, and from onCreateView when the startFindDestination argument is true.
     */
    public void enterDestinationOnClick() {
        try {
            // Disabled for one second so a double tap cannot open the destination picker twice.
            // BookAStaySearchBarEnableRunnable case 0 re-enables it the same way.
            binding.topSearchBar.searchBarText.setEnabled(false);
            NavigationDrawerView parentActivity = (NavigationDrawerView) getActivity();
            if (parentActivity != null) {
                parentActivity.showFindDestination();
            }
            new Handler().postDelayed(() -> binding.topSearchBar.searchBarText.setEnabled(true), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the picked place into the stored filter and then searches; a null place does nothing.
     * With fromLocation true, the bar text is prefixed with the around-location label and the nav
     * bar shows only that label; otherwise both show the address.
     */
    public void handlePlaceResult(@Nullable LocationSearchPlace place, boolean fromLocation) {
        if (place != null) {
            BookAStayFilter filter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
            filter.setLocationSearchPlace(place);
            // Keeps the filter's own dates but still goes through updateCheckInOutDates, which
            // sets presenter.filter and stores the filter, now holding the new place, in
            // preferences.
            updateCheckInOutDates(filter.getCheckInDate(), filter.getCheckOutDate(), filter);
            if (fromLocation) {
                binding.topSearchBar.searchBarText.setText(String.format("%s - %s", getString(R.string.bookAStay_aroundLocation), place.getAddress()));
                navBarListener.setNavbarTitleBody(Utils.getString(getContext(), R.string.bookAStay_aroundLocation));
            } else {
                binding.topSearchBar.searchBarText.setText(place.getAddress());
                navBarListener.setNavbarTitleBody(place.getAddress());
            }
            navBarListener.showText(false, false);
            searchForHotels(filter);
        }
    }

    @Override
    public void hideLoading() {
        if (skeleton != null) {
            skeleton.hide();
        }
        // Stops the pull-to-refresh spinner whether or not the load was started by a swipe.
        binding.swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code showAvailability uses when it opens the hotel activity. Only
        // an OK result that carries a bookingId extra is acted on.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("bookingId") != null) {
            Intent intent = new Intent(getActivity(), HotelUniverseActivity.class);
            intent.putExtra("bookingId", data.getStringExtra("bookingId"));
            intent.putExtra("HotelId", data.getStringExtra("HotelId"));
            intent.putExtra("hotelUniverseDialogType", data.getStringExtra("hotelUniverseDialogType"));
            if (getActivity() != null) {
                // setResult has to come before the host finishes for the host's caller to receive
                // it; HotelUniverseActivity is then started with the same three extras.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the screen in a fixed order: bind, fill dependencies, attach the presenter, restore
     * dates, start the first search, then wire refresh, scrolling and the nav bar.
     * updateCheckInOutDates uses presenter, preferences and binding, so the setup above it must
     * keep running first.
     */
    @SuppressLint({"MissingPermission"})
    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_a_stay_fragment, container, false);
        binding = BookAStayFragmentBinding.bind(view);
        // Assumes the fragment is attached to an activity whose application is
        // AeroGuestApplication.
        AeroGuestApplication app = (AeroGuestApplication) getActivity().getApplication();
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = app.component;
        fontProvider = component.fontProvider.get();
        component.provideGsonProvider.get();
        logger = component.providesLoggerProvider.get();
        component.providesContextProvider.get();

        // The presenter is built here and its fields are set one by one. attachView follows, so
        // the isViewAttached checks in the search calls below pass.
        presenter = new BookAStayPresenter();
        presenter.v2BookAStayApi = component.providesBookAStayApiProvider2.get();
        presenter.bookAStayApi = component.providesBookAStayApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.preferences = component.preferences();
        presenter.db = component.bookAStayDbProvider.get();
        presenter.context = component.providesContextProvider.get();

        preferences = component.preferences();
        bookAStayDb = component.bookAStayDbProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        db = component.bookAStayDbProvider.get();
        userDb = component.userDbProvider.get();
        prominentDisclosureHelper = component.prominentDisclosureHelper();

        presenter.attachView(this);
        prominentDisclosureHelper.parent = this;

        fontProvider.setPoppinsMedium(binding.topSearchBar.searchBarText);

        // Keeps up to 8 off-screen rows ready to rebind without creating them again.
        binding.recentlyVisitedHotels.setItemViewCacheSize(8);

        binding.topSearchBar.searchBarText.setHint(Utils.getString(getContext(), R.string.bookAStay_searchFilterHint));

        BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        if (bookAStayFilter != null) {
            binding.roomFilter.setRoomFilter(bookAStayFilter);
            // Stored dates are reused only when both exist and check-in is later than now. For
            // example, a stored check-in of yesterday falls back to the default pair.
            if (bookAStayFilter.getCheckInDate() != null && bookAStayFilter.getCheckOutDate() != null && bookAStayFilter.getCheckInDate().after(new Date())) {
                updateCheckInOutDates(bookAStayFilter.getCheckInDate(), bookAStayFilter.getCheckOutDate(), bookAStayFilter);
            } else {
                updateCheckInOutDates(defaultCheckInDate, defaultCheckOutDate, bookAStayFilter);
            }
        } else {
            // With no stored filter, a new one holding a single RoomFilter built from (1, 0, 0, an
            // empty list, null) is shown and saved through updateCheckInOutDates. Because of that,
            // later calls to searchForHotels find a non-empty room list.
            BookAStayFilter newBookAStayFilter = new BookAStayFilter();
            ArrayList<RoomFilter> roomFilterList = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();
            RoomFilter roomFilter = new RoomFilter(1, 0, 0, integers, null);
            roomFilterList.add(roomFilter);
            newBookAStayFilter.setRoomFilterList(roomFilterList);
            binding.roomFilter.setRoomFilter(newBookAStayFilter);
            updateCheckInOutDates(defaultCheckInDate, defaultCheckOutDate, newBookAStayFilter);
        }

        if (getBookingIdKey() != null) {
            ChoosePropertyFilter filter = db.getFilter();
            // A booking key forces the stored sort to PriceLowToHigh before any list from this
            // path is shown.
            filter.setSortBy("PriceLowToHigh");
            db.storeFilter(filter);

            // Check if this is an existing booking.
            ReservationModel reservationModel = bookingsDb.getBooking(getBookingIdKey());
            // The three lookups run in order and the first hit wins: stored reservation, then
            // future trip, then a stored BookingHotel.
            if (reservationModel != null && reservationModel.getBookAStayHotel() != null) {
                presenter.bookAgain(reservationModel.getBookAStayHotel());
                if (reservationModel.getBookAStayHotel().getHotelName() != null) {
                    setSearchFieldText(reservationModel.getBookAStayHotel().getHotelName());
                }
            } else {
                // Check the future trip database to see if this is a previous search.
                FutureTrip futureTrip = bookingsDb.getFutureTrip(getBookingIdKey());
                if (futureTrip != null && futureTrip.getLocationPrediction() != null) {
                    if (presenter.isViewAttached()) {
                        presenter.getView().showLoading();
                    }
                    // The trip's prediction replaces the place in the stored filter. The request
                    // takes its rooms from that filter and its dates from the trip, not from the
                    // date widget.
                    BookAStayFilter tripFilter = presenter.preferences.getSelectedBookAStayFilter(presenter.preferences.getCurrentUser().getUserId());
                    Prediction locationPrediction = futureTrip.getLocationPrediction();
                    tripFilter.setPrediction(locationPrediction);
                    presenter.preferences.setSelectedBookAStayFilter(presenter.preferences.getCurrentUser().getUserId(), tripFilter);
                    String endDate = futureTrip.getEndDate();
                    String startDate = futureTrip.getStartDate();
                    // A trip with no end date is searched for one night, with end set to start
                    // plus one day. If that parse throws, endDate keeps the blank value it was
                    // read as.
                    if (TextUtils.isBlank(endDate)) {
                        try {
                            endDate = DateUtils.parseDateBackToString(DateTime.parse(futureTrip.getStartDate()).plusDays(1).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        endDate = DateUtils.parseDateBackToString(endDate);
                    }
                    // If the start date fails to convert, the raw stored string is sent.
                    try {
                        startDate = DateUtils.parseDateBackToString(startDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Calls getHotels directly instead of searchForHotels, so the widget dates are
                    // not copied into the stored filter on this path.
                    presenter.getHotels(new AvailabilityCircleRequest(locationPrediction.getId(),
                            locationPrediction.getPredictionGroupType(), locationPrediction.getPredictionType(),
                            null, null, null, presenter.preferences.getCurrentUser().getUserId(), 20,
                            startDate, endDate, tripFilter.getRoomFilterList()));
                    if (futureTrip.getLocationPrediction().getDescription() != null) {
                        setSearchFieldText(futureTrip.getLocationPrediction().getDescription());
                    }
                } else {
                    // Otherwise look up a stored booking hotel.
                    BookingHotel bookingHotel = null;
                    try {
                        // Any read failure is swallowed and leaves bookingHotel null, so no search
                        // starts for this key.
                        bookingHotel = (BookingHotel) bookingsDb.db.getData("BOOKINGHOTEL" + getBookingIdKey(), BookingHotel.class);
                    } catch (Exception e) {
                    }

                    if (bookingHotel != null) {
                        presenter.bookAgain(bookingHotel);
                        if (bookingHotel.getHotelName() != null) {
                            setSearchFieldText(bookingHotel.getHotelName());
                        }
                    }
                }
            }
        } else {
            // Without a booking key: search the filter saved before this screen (read above, as
            // the dates were saved since), else the user's location, else show a single type 3
            // row. onResume removes that row once location permission is held.
            if (bookAStayFilter != null) {
                searchForHotels(preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));
            } else if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                getUserLocation();
            } else {
                ArrayList<BookAStayHotel> arrayList = new ArrayList<>();
                arrayList.add(new BookAStayHotel(3, null));
                // The adapter made here already holds the row, so a later showLoading reuses it
                // instead of creating a new one.
                bookAStayHotelsAdapter = new BookAStayHotelsAdapter(arrayList, getActivity(), fontProvider, this, bookAStayDb);
                binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter);
                binding.recentlyVisitedHotels.setLayoutManager(hotelLayoutManager);
            }
        }
        // Both metrics are logged each time the view is created, including when it is created
        // again.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("BookAStay_PageLoaded", 1);
        }});
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("BookAStayInitiallyPresented", 1);
        }});
        if (getArguments() != null && getArguments().getBoolean("startFindDestination")) {
            enterDestinationOnClick();
        }
        // From here on, done in the date sheet reaches onCheckInOutDatesChanged through this
        // listener.
        binding.checkInOutFilter.listener = this;
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Purple, R.color.colorPrimaryDark);
        // A pull re-runs the search with the stored filter. hideLoading, called from showHotelList
        // and showError, turns the spinner off.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            binding.swipeToRefresh.setRefreshing(true);
            searchForHotels(preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));
        });

        // navBarListener is handed in by the screen that creates this tab (the drawer). The catch
        // keeps view creation going if it is not set yet.
        try {
            navBarListener.setNavbarTitleHeader(Utils.getString(getContext(), R.string.menu_book));
            navBarListener.showText(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.appBar.setElevation(0);

        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Text is shown once the bar is within 150 px of fully collapsed. With a scroll range
            // of 400, an offset of -300 gives 300 - 400 = -100, which shows it; an offset of -200
            // gives -200, which hides it.
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() >= -150) {
                navBarListener.showText(true, true);
            } else {
                navBarListener.showText(false, false);
            }
        });

        binding.recentlyVisitedHotels.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only a fling with velocityY below -10000 (for example -12000) expands the bar.
                // Returning true marks the fling as handled so the list does not fling itself;
                // false leaves normal fling scrolling.
                if (velocityY < -10000) {
                    binding.appBar.setExpanded(true, true);
                    navBarListener.showText(true, true);
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Reached from the date widget's listener. updateCheckInOutDates saves the new dates into the
     * stored filter, and searchForHotels then copies the widget dates into it again and starts the
     * query.
     */
    @Override
    public void onCheckInOutDatesChanged(Date checkInDate, Date checkOutDate) {
        BookAStayFilter filter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        updateCheckInOutDates(checkInDate, checkOutDate, filter);
        binding.checkInOutFilter.setDate(checkInDate, checkOutDate);
        searchForHotels(filter);
    }

    @Override
    public void onDestroy() {
        // The isRegistered check lets this run even when onPause has already unregistered.
        presenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Events are received only while the fragment is resumed. The isRegistered checks keep
        // register and unregister paired, since EventBus rejects registering the same subscriber
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission in the result is checked. A grant of fine location clears the
        // rows shown so far, such as the single type 3 row, and fetches hotels for the device
        // location.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (bookAStayHotelsAdapter != null) {
                    bookAStayHotelsAdapter.clearData();
                }
                getUserLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Search.name());
        // Room widget and presenter.filter are reloaded from the stored filter on every resume,
        // which picks up changes saved while this screen was paused.
        BookAStayFilter filter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        binding.roomFilter.setRoomFilter(filter);
        presenter.filter = filter;
        // Undoes the disable done by the map tap, in case the 1500 ms re-enable has not fired yet.
        binding.mapCardViewLayout.setEnabled(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Utils.hideKeyboard(getActivity());
        // Once location permission is held, a list whose first row is type 3 is cleared; a list
        // that starts with any other type is left alone.
        if (prominentDisclosureHelper.hasPermission((Manifest.permission.ACCESS_FINE_LOCATION))) {
            if (bookAStayHotelsAdapter != null && !Utils.isCollectionEmpty(bookAStayHotelsAdapter.hotelList)) {
                BookAStayHotel item = bookAStayHotelsAdapter.hotelList.get(0);
                if (item != null && item.getItemType() == 3) {
                    bookAStayHotelsAdapter.clearData();
                }
            }
        }
    }

    /**
     * Handles a pick from the destination search and the room sheet's done, which passes a null
     * place. A null place reuses presenter.latestSearchResult, so a room change repeats the last
     * place search; with no earlier place, the stored filter is searched as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResultPicked(AutoCompleteSearchResult searchResult) {
        binding.roomFilter.setRoomFilter(preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));
        if (searchResult.getPlace() != null) {
            presenter.latestSearchResult = searchResult.getPlace();
            handlePlaceResult(searchResult.getPlace(), searchResult.isFromUserLocation());
        } else if (presenter.latestSearchResult != null) {
            handlePlaceResult(presenter.latestSearchResult, false);
        } else {
            searchForHotels(preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tap opens the date sheet with the widget's current dates. The widget stays disabled
        // until done or slide-down, and on done the listener set in onCreateView receives the
        // dates.
        binding.checkInOutFilter.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                logger.withMetricI(new HashMap<String, Integer>() {{ put("BookAStayUserTappedChangeDatesSearch", 1); }});
                DateFilterSheetFragment dateFilterSheetFragment = DateFilterSheetFragment.newInstance(userDb, binding.checkInOutFilter.getCheckInDate(), binding.checkInOutFilter.getCheckOutDate());
                dateFilterSheetFragment.iDateFilterSheetFragment = new DateFilterSheetFragment.IDateFilterSheetFragment() {
                    @Override
                    public void onDoneClicked(List<CalendarDay> selectedDates) {
                        DateFilter checkInOutFilter = binding.checkInOutFilter;
                        // The calendar hands over every day of the range: the earlier of its first
                        // and last day becomes the check-in date; past days are ignored.
                        if (selectedDates != null && selectedDates.size() > 1) {
                            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
                            if (selectedDates.get(0).getDate().before(last.getDate())) {
                                if (selectedDates.get(0).getDate().before(DateUtils.yesterday())) {
                                    binding.checkInOutFilter.setEnabled(true);
                                    return;
                                }
                                // A range picked in order keeps its first day as check-in and its
                                // last day as check-out, however many days lie in between.
                                checkInOutFilter.setDate(selectedDates.get(0).getDate(), last.getDate());
                            } else {
                                if (last.getDate().before(DateUtils.yesterday())) {
                                    binding.checkInOutFilter.setEnabled(true);
                                    return;
                                }
                                checkInOutFilter.setDate(last.getDate(), selectedDates.get(0).getDate());
                            }
                        }
                        // Also reached with a null or one-day selection, in which case the
                        // listener re-sends the dates the widget already shows.
                        DateFilter.DateFilterListener listener = checkInOutFilter.listener;
                        if (listener != null) {
                            listener.onCheckInOutDatesChanged(checkInOutFilter.getCheckInDate(), checkInOutFilter.getCheckOutDate());
                        }
                        binding.checkInOutFilter.setEnabled(true);
                    }

                    @Override
                    public void onSlideDown() {
                        binding.checkInOutFilter.setEnabled(true);
                    }
                };
                binding.checkInOutFilter.setEnabled(false);
                FragmentUtils.showBottomSheetFragment(dateFilterSheetFragment, getChildFragmentManager());
            }
        });
        binding.roomFilter.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                logger.withMetricI(new HashMap<String, Integer>() {{ put("BookAStayUserTappedRoomGuestsSearch", 1); }});
                Bundle roomArgs = new Bundle();
                roomArgs.putString("TITLE_TEXT", getString(R.string.menu_book));
                roomArgs.putString("SUB_TITLE_TEXT", getString(R.string.bookAStay_select_room_and_guest));
                RoomFilterSheetFragment roomFilterSheetFragment = new RoomFilterSheetFragment();
                roomFilterSheetFragment.setArguments(roomArgs);
                roomFilterSheetFragment.iRoomFilterSheetFragment = new RoomFilterSheetFragment.IRoomFilterSheetFragment() {
                    @Override
                    public void onDoneClicked(BookAStayFilter filter) {
                        binding.roomFilter.setEnabled(true);
                        // The filter argument is not read. onSearchResultPicked with a null place
                        // re-reads the stored filter instead.
                        onSearchResultPicked(new AutoCompleteSearchResult(null, false));
                    }

                    @Override
                    public void onSlideDown() {
                        binding.roomFilter.setEnabled(true);
                    }
                };
                binding.roomFilter.setEnabled(false);
                FragmentUtils.showBottomSheetFragment(roomFilterSheetFragment, getChildFragmentManager());
            }
        });
        binding.filterCardViewLayout.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                logger.withMetricI(new HashMap<String, Integer>() {{ put("BookAStayUserTappedSortAndFilterSearch", 1); }});
                Bundle args = new Bundle();
                args.putString("FilterContext", "List");
                SortFilterSheetFragment sheetFragment = new SortFilterSheetFragment();
                sheetFragment.setArguments(args);
                // The sheet's result goes to BookAStayFragmentSortAndFilterListener, and the card
                // stays disabled while the sheet is shown.
                sheetFragment.iSortAndSheetFragment = new BookAStayFragmentSortAndFilterListener(BookAStayFragment.this);
                binding.filterCardViewLayout.setEnabled(false);
                FragmentUtils.showBottomSheetFragment(sheetFragment, getChildFragmentManager());
            }
        });
        binding.mapCardViewLayout.setOnClickListener(v -> {
            try {
                // The presenter's filter and hotel list are saved before showMap is called. The
                // button is then locked for 1500 ms on the main looper to absorb repeat taps.
                preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), presenter.getFilter());
                binding.mapCardViewLayout.setEnabled(false);
                bookAStayDb.storeRecentlySearchedHotelList(presenter.hotels);
                NavigationDrawerView parentActivity = (NavigationDrawerView) getActivity();
                if (parentActivity != null) {
                    parentActivity.showMap();
                }
                logger.withMetricI(new HashMap<String, Integer>() {{ put("BookAStayUserTappedMap", 1); }});
                new Handler(Looper.getMainLooper()).postDelayed(() -> binding.mapCardViewLayout.setEnabled(true), 1500);
            } catch (Exception e) {
                logger.logE("BookAStayFragment: Failed to start map view");
            }
        });
        binding.topSearchBar.searchBarText.setOnClickListener(v -> enterDestinationOnClick());
        // navBarListener may still be null at this point; in that case the nav bar tap is not
        // wired and gives no scroll-to-top.
        if (navBarListener != null) {
            navBarListener.setOnClick(v -> {
                binding.recentlyVisitedHotels.smoothScrollToPosition(0);
                binding.appBar.setExpanded(true, true);
            });
        }
    }

    /**
     * Needs a filter with at least one room; otherwise it returns without a request. Dates always
     * come from the date widget and overwrite those in the filter, and the filter is saved before
     * the presenter builds the request.
     */
    public void searchForHotels(@Nullable BookAStayFilter filter) {
        if (filter == null) {
            return;
        }
        List<RoomFilter> roomFilterList = filter.getRoomFilterList();
        if (roomFilterList == null || roomFilterList.isEmpty()) {
            return;
        }
        if (filter.getPrediction() != null && filter.getPrediction().getDescription() != null) {
            setSearchFieldText(filter.getPrediction().getDescription());
        }
        filter.setCheckInDate(binding.checkInOutFilter.getCheckInDate());
        filter.setCheckOutDate(binding.checkInOutFilter.getCheckOutDate());
        filter.setRoomFilterList(roomFilterList);
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), filter);
        // A prediction of type Hotel sends 3 as the first argument; every other case sends 20.
        if (filter.getPrediction() != null && filter.getPrediction().getPredictionType() != null && filter.getPrediction().getPredictionType().equals("Hotel")) {
            presenter.prepareGetHotelRequest(3, filter);
        } else {
            presenter.prepareGetHotelRequest(20, filter);
        }
    }

    @Override
    public void setSearchListTitle(String title) {
        // Replaces the whole list with one type 0 row holding the title, as showSearching does
        // with SEARCHING.
        ArrayList<BookAStayHotel> arrayList = new ArrayList<>();
        arrayList.add(new BookAStayHotel(0, title));
        if (bookAStayHotelsAdapter == null) {
            bookAStayHotelsAdapter = new BookAStayHotelsAdapter(arrayList, getActivity(), fontProvider, this, bookAStayDb);
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter);
            binding.recentlyVisitedHotels.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            bookAStayHotelsAdapter.clearData();
            bookAStayHotelsAdapter.hotelList = arrayList;
            bookAStayHotelsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAvailability(BookAStayHotel hotel, ImageView image) {
        if (hotel != null && getActivity() != null) {
            logger.withMetricI(new HashMap<String, Integer>() {{ put("HotelListItemClicked", 1); }});
            // The hotel is stored by its code, and only the code travels in the intent.
            bookAStayDb.storeHotel(hotel.getHotelCode(), hotel);
            Intent intent = new Intent(getActivity(), BookAStayHotelActivity.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), image, "images");
            intent.putExtra("hotel", hotel.getHotelCode());
            // Request code 1 brings the result back to onActivityResult. The image is the shared
            // element named images in the transition.
            startActivityForResult(intent, 1, options.toBundle());
        } else {
            // Also shown when the fragment is detached, not only for a null hotel.
            showSnackbar(getString(R.string.bookAStay_noAvailability), "ErrorSnackBar");
        }
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        hideLoading();
    }

    @Override
    public void showHotelList(List<BookAStayHotel> bookAStayHotels) {
        hideLoading();
        if (bookAStayHotelsAdapter != null) {
            bookAStayHotelsAdapter.hotelList = bookAStayHotels;
            bookAStayHotelsAdapter.notifyDataSetChanged();
        } else {
            bookAStayHotelsAdapter = new BookAStayHotelsAdapter(bookAStayHotels, getActivity(), fontProvider, this, bookAStayDb);
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter);
            binding.recentlyVisitedHotels.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The presenter's full list, rather than the list just shown, is saved under
        // BookAStayHotelsKey whenever it exists.
        if (presenter.getFullList() != null) {
            presenter.db.db.putData("BookAStayHotelsKey", new BookAStayHotels(presenter.getFullList()));
        }
        binding.recentlyVisitedHotels.scheduleLayoutAnimation();

        //if filter is there, then activate filter toggler.
        if (db.getFilter().isFilterToggled()) {
            binding.filterActivationIndicator.setVisibility(View.VISIBLE);
        } else binding.filterActivationIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The skeleton needs an adapter to wrap, so an empty one is created if none exists yet.
        if (bookAStayHotelsAdapter == null) {
            ArrayList<BookAStayHotel> arrayList = new ArrayList<>();
            bookAStayHotelsAdapter = new BookAStayHotelsAdapter(arrayList, getActivity(), fontProvider, this, bookAStayDb);
            binding.recentlyVisitedHotels.setAdapter(bookAStayHotelsAdapter);
            binding.recentlyVisitedHotels.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Placeholder rows from skeleton_hotel_layout stand in for the list until hideLoading
        // calls hide().
        skeleton = Skeleton.bind(binding.recentlyVisitedHotels)
                .adapter(bookAStayHotelsAdapter)
                .load(R.layout.skeleton_hotel_layout)
                .shimmer(false)
                .show();
    }

    @Override
    public void showSearching() {
        try {
            setSearchListTitle("SEARCHING");
        } catch (Exception e) {
            logger.logW("failed to show searching");
        }
    }

    /**
     * Writes the dates to presenter.filter, the widget and the stored filter, resets the widget's
     * layout width to 0, and returns the same filter. The filter must not be null, and presenter
     * and binding must already exist.
     */
    public BookAStayFilter updateCheckInOutDates(Date checkInDate, Date checkOutDate, BookAStayFilter filter) {
        presenter.filter = filter;
        binding.checkInOutFilter.setDate(checkInDate, checkOutDate);
        ViewGroup.LayoutParams leftLayoutParams = binding.checkInOutFilter.getLayoutParams();
        leftLayoutParams.width = 0;
        binding.checkInOutFilter.setLayoutParams(leftLayoutParams);

        filter.setCheckInDate(checkInDate);
        filter.setCheckOutDate(checkOutDate);
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), filter);

        return filter;
    }

    /**
     * Null when the fragment has no arguments or no BookingIdKey; onCreateView uses this to choose
     * its first search.
     */
    public String getBookingIdKey() {
        return getArguments() != null ? getArguments().getString("BookingIdKey") : null;
    }

    /**
     * A sort or filter change arrives as an event and re-shows the presenter's sorted and filtered
     * full list without calling searchForHotels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortAndFilterSet(HandleSortAndFilterMessage message) {
        showHotelList(presenter.sortFilterAllHotels(message.getFilter()));
    }

    @Override
    public void setSearchFieldText(String text) {
        binding.topSearchBar.searchBarText.setText(text);
    }
}
