package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.BookingReceivedMessage;
import ag.app.android.Event.InternetConnectionChangedEvent;
import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Booking.ReservationsModel;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Service.FetchHotelsService;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BookingsPresenter extends BasePresenter<BookingsView> {

    @Inject
    public BookingApi bookingApi;
    @Inject
    public GuestApi guestApi;
    @Inject
    public HotelApi hotelApi;
    @Inject
    public RequestApi requestApi;
    @Inject
    public BookingNotificationController bookingNotificationController;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public RegistrationCardApi registrationCardApi;
    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsdb;
    @Inject
    public KeychainApi keychainApi;
    @Inject
    public V2HotelApi v2HotelApi;
    @Inject
    public Context context;
    @Inject
    public HotelDb db;
    public ArrayList<ReservationModel> bookingsList = new ArrayList<>();
    public ArrayList<ReservationModel> activeBookingsList = new ArrayList<>();
    public ArrayList archivedReservationsList = new ArrayList<>();
    public ArrayList futureTrips = new ArrayList<>();
    public User user;
    public int bookingsLeft;
    public int totalMessages = 0;
    public String archivedPageState;
    public boolean refreshArchive = false;
    public boolean isLastPage = false;

    @Inject
    public BookingsPresenter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookingReceived(BookingReceivedMessage message)
    {
        loadBookings(true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetConnectionChanged(InternetConnectionChangedEvent message) {
        if (isViewAttached()) {
            getView().setListState();

        }

        loadBookings(true, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookingMessageReceived(OneSignalBookingReceivedMessage message)
    {
        if (!isViewAttached())
            return;

        if (message.getMessage() != null) {
           // show the message and reload after a short delay
            Handler handler;

            handler = new Handler();
            handler.postDelayed(() -> {
                if (isViewAttached()) {
                    getView().showOneSignalBookingReceived(message.getMessage());
                    loadBookings(true, true);
                }

            }, 2000);
        }


    }



    public ArrayList<ReservationModel> getArchivedBookings() {

        try {
            user = preferences.getCurrentUser();

            ArrayList<ReservationModel> resultList = null;

            if(user == null)
            {
                return null;
            }

            try {
                resultList = (ArrayList<ReservationModel>) bookingsdb.db.getData("ARCHIVELIST" + user.getUserId(), ArrayList.class);
            } catch (Exception ex) {
                // an unreadable cache leaves the list null
            }

            if (!Utils.isCollectionEmpty(resultList)) {
                ReservationModel resultItem = new ReservationModel(0, Utils.getString(context, R.string.bookings_archived));
                resultList.add(0, resultItem);
            }


            archivedReservationsList.addAll(resultList);
            return resultList;

        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addNoBookingsView(ArrayList<ReservationModel> bookingList) {
        List<ReservationModel> filteredList = bookingList.stream()
                .filter(d -> d.getListItemType() == 1)
                .collect(Collectors.toList());

        bookingList.removeAll(filteredList);

        ReservationModel filteredList2 = bookingList.stream()
                .filter(d -> d.getListItemType() == 2)
                .findAny()
                .orElse(null);

        if (filteredList2 == null) {
            ReservationModel model = new ReservationModel(2, null);
            bookingList.add(0, model);
        }
    }

    public void addBookingsView(ArrayList<ReservationModel> bookingList) {
        List<ReservationModel> filteredList = bookingList.stream()
                .filter(d -> d.getListItemType() == 2)
                .collect(Collectors.toList());

        bookingList.removeAll(filteredList);

        ReservationModel filteredList2 = bookingList.stream()
                .filter(d -> d.getListItemType() == 1)
                .findAny()
                .orElse(null);

        if (filteredList2 == null) {
            ReservationModel model = new ReservationModel(1, null);
            bookingList.add(0, model);
        }
    }


    public void attachView(BookingsView view) {
        super.attachView(view);
    }

    public void clearArchived() {


        if (!isViewAttached()) return;


        archivedPageState = null;
        isLastPage = false;


        if (archivedReservationsList != null) {
            getView().clearArchive();
            archivedReservationsList.clear();
        }


    }

    public String getActiveBookingsHeader(int pos) {


        String header = "";

        if (pos >= activeBookingsList.size())
            return header;


        if (activeBookingsList.size() > 1) {

            if (DateUtils.isTodaysDateBetweenTwoDates(activeBookingsList.get(pos))) {
                header = Utils.getString(context, R.string.bookings_current);
            } else {
                header = Utils.getString(context, R.string.bookings_upcoming);
            }


        } else {

            if (DateUtils.isTodaysDateBetweenTwoDates(activeBookingsList.get(pos))) {
                header = Utils.getString(context, R.string.bookings_currentSingular);
            } else {
                header = Utils.getString(context, R.string.bookings_upcomingSingular);
            }

        }


        return header;
    }

    public void getArchivedBookings(boolean loadNewList) {


        if (loadNewList) {
            clearArchived();
        }


        refreshArchive = loadNewList;

        // only show the loader when archived bookings are already listed
        if (!Utils.isCollectionEmpty(archivedReservationsList)) {
            if (isViewAttached()) {
                getView().showArchiveLoader(true);
            }
        }

        if (archivedPageState == null) {
            v2HotelApi.getArchivedReservations(user.getUserId(), 5).enqueue(getArchivedReservationsCallback);
        } else {
            v2HotelApi.getArchivedReservations(user.getUserId(), archivedPageState, 5).enqueue(getArchivedReservationsCallback);
        }


    }

    public final ApiCallback getArchivedReservationsCallback = new ApiCallback<ReservationsModel>() {
        @Override
        public void onCustomServerError(ServerErrorResponse response) {
            if (isViewAttached()) {
                getView().showArchiveLoader(false);
            }
        }

        @Override
        public void onSuccess(ReservationsModel model) {


            if (isViewAttached()) {

                if (isLastPage && model.getArchivedReservations() != archivedReservationsList.size()) {
                    // the archived count no longer matches the loaded list, reload
                    getArchivedBookings(true);
                    return;
                }

                if (isLastPage) {
                    getView().showArchiveLoader(false);
                    return;
                }


                if (!Utils.isCollectionEmpty(model.getReservationResponseList())) {


                    ArrayList<ReservationModel> arrayListResult = new ArrayList<ReservationModel>() {{
                        addAll(model.getReservationResponseList());
                    }};

                    arrayListResult
                            .stream()
                            .forEach(a -> a.setListItemType(3));


                    boolean containsHeader = bookingsList
                            .stream()
                            .filter(a -> a.getListItemType() == 0 && a.getListItemHeader() != null && a.getListItemHeader().equals(Utils.getString(context, R.string.bookings_archived)))
                            .findFirst()
                            .orElse(null) != null;


                    if (!containsHeader) {
                        ReservationModel resultItem = new ReservationModel(0, Utils.getString(context, R.string.bookings_archived));
                        arrayListResult.add(0, resultItem);
                    } // add header


                    // first page over cached archived bookings replaces the list
                    if (archivedPageState == null && !Utils.isCollectionEmpty(getArchivedBookings()) && !refreshArchive) {
                        archivedReservationsList.clear();
                        getView().overWriteArchivedReservations(arrayListResult);
                    } else {
                        getView().addArchivedReservations(arrayListResult);
                    }

                    // store archived list only the first time
                    if (archivedPageState == null && archivedReservationsList.size() <= 5) {
                        ArrayList<ReservationModel> archivedList = (ArrayList<ReservationModel>) model.getReservationResponseList();
                        String userId = preferences.getCurrentUser().getUserId();
                        bookingsdb.db.putData("ARCHIVELIST" + userId, archivedList);
                    }


                    archivedReservationsList.addAll(arrayListResult);

                }


                if (model.getPagingState() != null) {
                    archivedPageState = model.getPagingState();
                }


                isLastPage = !((Utils.isCollectionEmpty(archivedReservationsList) || model.getPagingState() != null) && model.getArchivedReservations() != 0);

                if (isLastPage) {
                    if (model.getArchivedReservations() >= 5) {
                        getView().addEasterEgg();
                    }
                }


                getView().showArchiveLoader(false);


                archivedReservationsList.forEach(b ->
                {
                    if (b instanceof ReservationModel) {
                        if (b != null && ((ReservationModel) b).getBookingCardStatus() != null) {
                            switch (((ReservationModel) b).getBookingCardStatus().toUpperCase()) {
                                case "NORATE":
                                case "BOOKINGCANCELED":
                                case "BOOKAGAIN":
                                    break;
                                default:
                                    ((ReservationModel) b).setBookingCardStatus("CHECKEDOUT");
                                    break;
                            }
                        }
                    }
                });

            }
        }

        @Override
        public void onError(ApiError err) {
            if (isViewAttached()) {
                getView().showArchiveLoader(false);
            }
        }
    };


    public void loadBookings(boolean loadSilent, boolean refreshList) {

        if (user == null) {
            user = preferences.getCurrentUser();

        }

        if (isViewAttached()) {
            if (loadSilent) {
                getView().showLoading();
                getView().hideSpinner();
            }
        }

        v2HotelApi.getActiveReservations(user.getUserId(), null, 100).enqueue(new ApiCallback<ReservationsModel>() {
            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setBookings(bookingsList, activeBookingsList, futureTrips);

                }
            }

            @Override
            public void onSuccess(ReservationsModel model) {
                if (isViewAttached()) {
                    List<ReservationModel> list = model.getReservationResponseList();

                    boolean sameList;
                    if (activeBookingsList == null && list == null) {
                        sameList = true;
                    } else if (activeBookingsList != null && list != null) {
                        try {
                            sameList = activeBookingsList.equals(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sameList = false;
                        }
                    } else {
                        sameList = false;
                    }

                    if (sameList) {


                        if (Utils.isCollectionEmpty(archivedReservationsList)) {
                            getArchivedBookings(refreshList);
                        }


                        getView().hideLoading();

                        storeAndUpdateLocalBookingsCache(list);

                        archivedReservationsList.forEach(b ->
                        {
                            if (b instanceof ReservationModel) {
                                if (b != null && ((ReservationModel) b).getBookingCardStatus() != null) {

                                    switch (((ReservationModel) b).getBookingCardStatus().toUpperCase()) {
                                        case "NORATE":
                                        case "BOOKINGCANCELED":
                                        case "BOOKAGAIN":
                                            break;
                                        default:
                                            ((ReservationModel) b).setBookingCardStatus("CHECKEDOUT");
                                            break;

                                    }


                                }
                            }
                        });


                        return;

                    }


                    if (refreshList) {

                        clearArchived();

                        if (bookingsList != null) {
                            bookingsList.clear();
                        }

                        if (activeBookingsList != null) {
                            activeBookingsList.clear();
                        }

                    }



                    storeAndUpdateLocalBookingsCache(list);

                    totalMessages = 0;


                    ArrayList<ReservationModel> bookings = bookingsList;
                    bookingsLeft = bookings.size();


                    for (ReservationModel booking : bookings) {
                        if (booking.getId() != null && booking.getGuestId(preferences.getCurrentUser().getUserId()) != null) {


                            requestApi.getRequests(booking.getId(), booking.getGuestId(preferences.getCurrentUser().getUserId()))
                                    .enqueue(new ApiCallback<List<Request>>() {
                                        @Override
                                        public void onSuccess(List<Request> requests) {
                                            if (isViewAttached()) {


                                                bookingsLeft--;

                                                int countMessages = 0;

                                                for (Request request : requests) {

                                                    if (!request.isLastRequestIsSeen()) {
                                                        countMessages++;

                                                        totalMessages++;
                                                    }

                                                }

                                                bookingNotificationController.storeBookingMessageCount(booking.getId(), countMessages);


                                                if (bookingsLeft == 0) {
                                                    int populateCount = bookingNotificationController.getTotalMessageCount();

                                                    // show request messages
                                                    if (populateCount != totalMessages) {
                                                        bookingNotificationController.storeTotalMessageCount(totalMessages);

                                                        if (totalMessages > 0) {
                                                            getView().showBookings(bookings, activeBookingsList, futureTrips);

                                                        }

                                                    }
                                                }

                                            }
                                        }

                                        @Override
                                        public void onCustomServerError(ServerErrorResponse error) {
                                            bookingsLeft--;
                                        }

                                        @Override
                                        public void onError(ApiError err) {
                                            bookingsLeft--;
                                        }
                                    });
                        } else {
                            // headers and bookings without this guest ask for no requests
                            bookingsLeft--;
                        }


                    }


                    getView().setBookings(bookings, activeBookingsList, futureTrips);


                    getView().hideLoading();


                    getArchivedBookings(refreshList);


                }
            }

            @Override
            public void onError(ApiError err) {
                if (!isViewAttached())
                    return;

                getView().setBookings(bookingsList, activeBookingsList, futureTrips);

                getView().hideLoading();
            }
        });
    }

    private void storeAndUpdateLocalBookingsCache(List<ReservationModel> list) {
        if (Utils.isCollectionEmpty(list)) {
            bookingsdb.clearActiveBookingList(user.getUserId());
            return;
        }


        // store site key data for each hotel
        ArrayList<String> listHotels = new ArrayList<>();

        for (ReservationModel model : list) {
            if (!listHotels.contains(model.getHotelId())) {
                listHotels.add(model.getHotelId());

            }

        }

        for (String hotelId : listHotels) {
            keychainApi.getSite(hotelId).enqueue(new ApiCallback<Site>() {
                @Override
                public void onSuccess(Site hotel) {
                    if (hotel != null) {
                        db.storeHotelKeySite(hotelId, hotel);
                    }

                }
                @Override
                public void onCustomServerError(ServerErrorResponse response) {

                }

                @Override
                public void onError(ApiError err) {
                }
            });

        }


        activeBookingsList.clear();
        activeBookingsList.addAll(list);


        bookingsdb.clearActiveBookingList(user.getUserId());
        bookingsdb.db.putData("ACTIVEBOOKINGSLIST" + user.getUserId(), activeBookingsList);

        // The reservations are known: their hotels are fetched ahead of the guest opening them.
        context.startService(new Intent(context, FetchHotelsService.class).putExtra("Reservations", new ArrayList<>(list)));

    }
}
