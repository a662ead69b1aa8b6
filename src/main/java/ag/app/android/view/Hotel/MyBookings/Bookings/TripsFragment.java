/*
 * Shows the signed-in user's bookings in one RecyclerView, with active, archived and future-trip
 * sections, pull-to-refresh, archive paging on scroll, and a navbar title that follows the section
 * in view. onCreateView injects the dependencies and attaches the view to the presenter before
 * onViewCreated fills the list from stored data and asks the presenter to load. The presenter then
 * calls back through setBookings/showBookings, addArchivedReservations,
 * overWriteArchivedReservations, clearArchive and addEasterEgg. Those callbacks edit
 * adapter.bookingsList in place and then send the matching notify calls. The presenter is
 * registered on the default EventBus from onStart until onPause.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AllBookingsFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Navigation.NavigationDrawerView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the BookingsView the presenter drives and as the adapter's callback view; the adapter
 * keeps a reference back to this fragment as bookingsView.
 */
public class TripsFragment
        extends BaseFragment
        implements BookingsView, BookingAdapter.BookingAdapterView
{
    @Inject
    public BookingsPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookingNotificationController bookingNotificationController;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject
    public Preferences preferences;

    /**
     * Lets the first onResume skip a reload, because onViewCreated has just called loadBookings;
     * every later resume reloads when the device is online.
     */
    public boolean firstTimeSetup = true;
    /**
     * Set only through showArchiveLoader, so while an archive page is loading the scroll listener
     * cannot start another request.
     */
    public boolean archiveIsLoading;

    public WrapLinearLayoutManager bookingsLayoutManager;
    public BookingAdapter adapter;
    /**
     * Filled by setListState and reapplied in showBookings before the items are replaced;
     * pull-to-refresh sets it to null so the refreshed list is not scrolled back to the old
     * position.
     */
    public Parcelable listState = null;

    public AllBookingsFragmentLayoutBinding binding;

    /**
     * The permission request is registered while the fragment is being constructed, as the
     * Activity Result API requires registration before the fragment is created; the callback
     * ignores the result.
     */
    public TripsFragment()
    {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
        {
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.all_bookings_fragment_layout, container, false);

        binding = AllBookingsFragmentLayoutBinding.bind(v);

        // Injection must come before the next lines, which use the injected presenter and
        // disclosure helper; this also assumes the fragment is attached to an activity.
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        application.component.inject(this);

        presenter.attachView(this);
        prominentDisclosureHelper.parent = this;

        bookingsLayoutManager = new WrapLinearLayoutManager(getActivity());
        binding.bookingHotelListView.setLayoutManager(bookingsLayoutManager);
        binding.bookingHotelListView.setHasFixedSize(true);
        binding.bookingHotelListView.setItemViewCacheSize(20);

        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Black, R.color.colorPrimaryDark);
        binding.swipeToRefresh.setSlingshotDistance(500);
        // Pull-to-refresh shows the spinner, drops any saved scroll position and asks the
        // presenter for a full reload; the spinner stops in hideLoading or hideSpinner.
        binding.swipeToRefresh.setOnRefreshListener(() ->
        {
            binding.swipeToRefresh.setRefreshing(true);
            listState = null;
            presenter.loadBookings(true, true);
        });

        binding.bookingHotelListView.addOnScrollListener(new PaginationScrollListener(bookingsLayoutManager)
        {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // The next archive page loads when the last item is in view, the list has at least
                // 4 items, the device is online, no page is already loading and the presenter has
                // not hit the last page. Example: 5 visible from position 10 in a 15-item list
                // gives 15 >= 15, so it triggers.
                int visibleItemCount = bookingsLayoutManager.getChildCount();
                int totalItemCount = bookingsLayoutManager.getItemCount();
                int firstVisibleItemPosition = bookingsLayoutManager.findFirstVisibleItemPosition();

                if (!archiveIsLoading && !presenter.isLastPage)
                {
                    if ((visibleItemCount + firstVisibleItemPosition) >=
                            totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 4
                            && NetworkUtils.isConnected(getContext()))
                    {
                        showArchiveLoader(true);
                        presenter.getArchivedBookings(false);
                    }
                }

                try
                {
                    // While position 0, the static header item that showBookings puts at index 0,
                    // is fully visible, the navbar title is hidden. Otherwise the title follows
                    // the view type of the first visible item: 0 and 3 give the archived title, 1
                    // the presenter's header for adapter.activeBookingPosition, 5 the future-trips
                    // title, and 2 and 7 clear it. Any other type leaves the navbar as it is.
                    if (adapter != null && adapter.getItemCount() > 0){
                        if(bookingsLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                            updateNavbarWithHeader("");
                        } else {
                            switch (adapter.getItemViewType(bookingsLayoutManager.findFirstVisibleItemPosition())) {
                                case 0:
                                case 3:
                                    updateNavbarWithHeader(Utils.getString(getContext(), R.string.bookings_archived));
                                    break;
                                case 1:
                                    updateNavbarOnSwipe(presenter.getActiveBookingsHeader(adapter.activeBookingPosition));
                                    break;
                                case 2:
                                    updateNavbarWithHeader("");
                                    break;
                                case 5:
                                    updateNavbarOnSwipe(Utils.getString(getContext(), R.string.bookings_futureTrips));
                                    break;
                                case 7:
                                    updateNavbarWithHeader("");
                                    break;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
            }
        });

        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);

        return binding.rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Both EventBus calls are guarded, so onStart and onPause stay balanced however often they
        // run; registering the same subscriber twice would throw.
        if (EventBus.getDefault().isRegistered(presenter))
        {
            EventBus.getDefault().unregister(presenter);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Both arguments are false here, unlike the first load in onViewCreated and the
        // pull-to-refresh reload.
        if (NetworkUtils.isConnected(getContext()) && !firstTimeSetup) {
            presenter.loadBookings(false, false);
        }
        firstTimeSetup = false;
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.TripsBookingList.name());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        binding.swipeToRefresh.setEnabled(true);
        if (!EventBus.getDefault().isRegistered(presenter))
        {
            EventBus.getDefault().register(presenter);
        }
        // The current user is read again on each start, so presenter calls use whoever is signed
        // in now.
        presenter.user = presenter.preferences.getCurrentUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The list is seeded before any network load: archived entries from the presenter, then
        // active entries from the bookings database for the user's id. Each falls back to an empty
        // list when there is no user, and a failure while reading the archive also leaves an empty
        // list. The cached data is shown first, and loadBookings(false, true) then refreshes it.
        ArrayList<ReservationModel> reservationModelList = new ArrayList<>();

        try
        {
            presenter.user = presenter.preferences.getCurrentUser();
            if (presenter.user != null)
            {
                ArrayList<ReservationModel> archivedList = presenter.getArchivedBookings();

                if(!Utils.isCollectionEmpty(archivedList))
                {
                    reservationModelList.addAll(archivedList);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            reservationModelList = new ArrayList<>();
        }

        User user = presenter.preferences.getCurrentUser();
        presenter.user = user;
        ArrayList<ReservationModel> activeList = user != null ? presenter.bookingsdb.getActiveBookingList(user.getUserId()) : new ArrayList<>();

        setBookings(reservationModelList, activeList, null);

        presenter.loadBookings(false, true);
    }

    @Override
    public void showBookings(ArrayList<ReservationModel> bookingsList, ArrayList<ReservationModel> activeList, List<FutureTrip> futureTripList)
    {
        try
        {
            // The presenter adds either the no-bookings item or the bookings item into
            // bookingsList, chosen by whether the active list is empty.
            if (Utils.isCollectionEmpty(activeList))
            {
                presenter.addNoBookingsView(bookingsList);
            }
            else
            {
                presenter.addBookingsView(bookingsList);
            }

            // A type-7 item is inserted at index 0 only if none exists yet, so repeated calls with
            // the same list never add a second one; the scroll listener treats position 0 as this
            // header.
            ReservationModel static_header = bookingsList.stream().filter(x -> x.getListItemType() == 7).findAny().orElse(null);

            if (static_header == null)
            {
                bookingsList.add(0, new ReservationModel(7, null));
            }

            if (listState != null)
            {
                binding.bookingHotelListView.getLayoutManager().onRestoreInstanceState(listState);
            }

            // The adapter is created once; later calls hand it the new lists through setItems.
            if (adapter == null)
            {
                adapter = new BookingAdapter(bookingsList, this, fontProvider, this, bookingNotificationController, activeList, futureTripList, this, this.bookingsDb);
                binding.bookingHotelListView.setAdapter(adapter);
            }
            else
            {
                adapter.setItems(bookingsList, activeList, futureTripList);
            }
            hideLoading();
        }
        catch (Exception e)
        {
            // If building the list fails, the user's stored booking tables are cleared and a full
            // reload starts; this path needs a current user, or getUserId fails.
            bookingsDb.clearAllBookingDbs(preferences.getCurrentUser().getUserId());
            presenter.loadBookings(true, true);
        }
    }

    @Override
    public void setBookings(ArrayList<ReservationModel> bookingsList, ArrayList<ReservationModel> activeList, List<FutureTrip> futureTrips)
    {
        // The presenter keeps the same list objects that showBookings then changes, so
        // presenter.bookingsList also holds the header items added there.
        presenter.bookingsList = bookingsList;
        presenter.activeBookingsList = activeList;
        showBookings(bookingsList, activeList, futureTrips);
    }

    @Override
    public void addArchivedReservations(List<ReservationModel> reservationModels)
    {
        // The loader is hidden before anything else, so archiveIsLoading is reset even when the
        // insertion below throws.
        showArchiveLoader(false);
        try
        {
            adapter.bookingsView.enableScrolling(false);
            adapter.bookingsList.addAll(reservationModels);
            // The new rows are appended, so they start at the old size. Example: 12 rows plus 5
            // new gives size 17, positionStart 12, and rows 12 to 16 reported as inserted.
            int positionStart = adapter.bookingsList.size() - reservationModels.size();
            adapter.notifyItemRangeInserted(positionStart, reservationModels.size());
            adapter.bookingsView.enableScrolling(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void addEasterEgg()
    {
        // keep a single easter egg entry at the end of the list
        ReservationModel oldEgg = adapter.bookingsList.stream().filter(x -> x.getListItemType() == 8).findFirst().orElse(null);
        // The index is read before removal, so notifyItemRemoved reports where the egg used to be.
        // Example: egg at 9 in a 10-item list is removed, position 9 is notified, and the new egg
        // is added at 9 again and reported as inserted.
        int oldEggIndex = oldEgg != null ? adapter.bookingsList.indexOf(oldEgg) : -1;
        adapter.bookingsList.removeIf(x -> x.getListItemType() == 8);
        if (oldEggIndex >= 0)
        {
            adapter.notifyItemRemoved(oldEggIndex);
        }
        adapter.bookingsList.add(new ReservationModel(8, null));
        adapter.notifyItemInserted(adapter.bookingsList.size() - 1);
    }

    @Override
    public void overWriteArchivedReservations(List<ReservationModel> reservationModels)
    {
        showArchiveLoader(false);
        adapter.bookingsView.enableScrolling(false);
        ArrayList<ReservationModel> updatedList = new ArrayList<>();
        // everything up to the archive header is kept, the archived entries after it are replaced
        for (ReservationModel model : adapter.bookingsList)
        {
            updatedList.add(model);
            if (model.getListItemType() == 0
                    && model.getListItemHeader().equals(Utils.getString(adapter.context, R.string.bookings_archived)))
            {
                // The archive rows are taken to run from just after the header to the end of the
                // list. Example: header at 4 in a 10-item list gives oldCount 5. With 3 new rows,
                // rows 5 to 7 are reported changed and 2 rows from 8 removed. With 7 new rows,
                // rows 5 to 9 are reported changed and 2 rows from 10 inserted.
                int headerIndex = updatedList.size() - 1;
                int oldCount = adapter.bookingsList.size() - headerIndex - 1;
                int newCount = reservationModels.size();
                int common = Math.min(oldCount, newCount);
                updatedList.addAll(reservationModels);
                adapter.bookingsList.clear();
                adapter.bookingsList.addAll(updatedList);
                adapter.notifyItemRangeChanged(headerIndex + 1, common);
                if (newCount > oldCount)
                {
                    adapter.notifyItemRangeInserted(headerIndex + 1 + common, newCount - common);
                }
                else if (oldCount > newCount)
                {
                    adapter.notifyItemRangeRemoved(headerIndex + 1 + common, oldCount - common);
                }
                adapter.bookingsView.enableScrolling(true);
                // The loop runs over adapter.bookingsList, which was just cleared and refilled, so
                // it must stop here; another iteration would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void showLoading()
    {
        binding.lottieLoader.playAnimation();
        binding.loaderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListState()
    {
        // Saves the layout manager's scroll state for showBookings to restore on the next rebuild.
        listState = binding.bookingHotelListView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void enableScrolling(boolean enable)
    {
        // The callbacks that change the list call this with false before the change and true
        // after; hideLoading also sets it back to true.
        bookingsLayoutManager.isScrollEnabled = enable;
    }

    @Override
    public void showOneSignalBookingReceived(String text)
    {
        showSnackbar(text, "InformationSnackBar");
    }

    @Override
    public void clearArchive()
    {
        if (adapter != null)
        {
            try
            {
                // the archive section starts at its header and runs to the end of the list
                ReservationModel archiveHeader = adapter.bookingsList.stream()
                        .filter(x -> x.getListItemType() == 0
                                && x.getListItemHeader().equals(Utils.getString(adapter.context, R.string.bookings_archived)))
                        .findFirst().orElse(null);
                if (archiveHeader != null)
                {
                    // Everything from the archive header to the end is removed, header included.
                    // Example: header at 6 in a 10-item list removes rows 6 to 9 and reports 4
                    // rows removed from position 6.
                    int positionStart = adapter.bookingsList.indexOf(archiveHeader);
                    int size = adapter.bookingsList.size();
                    List<ReservationModel> archivedItems = adapter.bookingsList.subList(positionStart, size);
                    adapter.bookingsList.removeAll(archivedItems);
                    adapter.notifyItemRangeRemoved(positionStart, size - positionStart);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading()
    {
        // Stops both the full-screen loader and the pull-to-refresh spinner and turns scrolling
        // back on.
        binding.loaderLayout.setVisibility(View.GONE);
        binding.lottieLoader.cancelAnimation();
        binding.swipeToRefresh.setRefreshing(false);
        bookingsLayoutManager.isScrollEnabled = true;
    }

    @Override
    public void showError(String error)
    {
        // Also clears the loaders, so a failed load does not leave the spinner running.
        super.showError(error);

        hideLoading();
    }

    @Override
    public void showArchiveLoader(boolean show)
    {
        // The flag is set before the views change, so the scroll listener sees it on its next
        // callback.
        archiveIsLoading = show;
        if (show)
        {
            binding.archiveLoaderLayout.setVisibility(View.VISIBLE);
            binding.archiveLottieLoader.playAnimation();
        }
        else
        {
            binding.archiveLoaderLayout.setVisibility(View.GONE);
            binding.archiveLottieLoader.cancelAnimation();
        }
    }

    public void updateNavbarOnSwipe(String headerText)
    {
        try {
            // Acts only when the top header item is not fully visible. The activity must implement
            // NavBar.listener; a failed cast or any other error is swallowed and the navbar stays
            // as it was. A blank header hides the title text.
            if(bookingsLayoutManager.findFirstCompletelyVisibleItemPosition() != 0){
                NavBar.listener listener = ((NavBar.listener) getActivity());
                if (!TextUtils.isBlank(headerText)) {
                    listener.setNavbarTitleHeader(headerText);
                    listener.showText(true, false);
                } else {
                    listener.showText(false, false);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    public void updateNavbarWithHeader(String headerText)
    {
        try
        {
            // Like updateNavbarOnSwipe but without the top-item check; a blank string hides the
            // title text.
            NavBar.listener listener = ((NavBar.listener) getActivity());
            if (!TextUtils.isBlank(headerText))
            {
                listener.setNavbarTitleHeader(headerText);
                listener.showText(true, false);
            }
            else
            {
                listener.showText(false, false);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void showBookAStay(ReservationModel model)
    {
        // The booking is stored under its id before navigation, and only that id is passed to the
        // activity, which must be a NavigationDrawerView.
        bookingsDb.storeBooking(model.getId(), model);
        try {
            NavigationDrawerView navigationDrawerView = (NavigationDrawerView) getActivity();
            navigationDrawerView.directToBookAgain(model.getId());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideSpinner()
    {
        // Stops only the pull-to-refresh spinner and leaves the full-screen loader and scrolling
        // unchanged.
        binding.swipeToRefresh.setRefreshing(false);
    }
}
