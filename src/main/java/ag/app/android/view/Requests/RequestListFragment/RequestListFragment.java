/*
 * Shows one booking's requests in a swipe-to-refresh list, with a `RequestListPresenter` that it
 * builds and wires by hand from the application component. On resume it first shows requests
 * cached in `BookingsDb` under a key from its arguments, or the presenter's own list when no cache
 * can be read. It then starts the presenter, which subscribes to live request messages. Swipe
 * refreshes and live messages both fetch from the API, and results come back through
 * `showRequests`. All list updates pass through `updateRequestsList`, which creates the adapter on
 * the first call and swaps its data afterwards.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RequestListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Requests.RequestsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RequestListFragment extends BaseFragment implements RequestListView, Loading {

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public RequestListPresenter presenter;

    public RequestListFragmentBinding binding;

    public RequestAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RequestListFragmentBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication)getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        component.providesLoggerProvider.get();
        component.providesContextProvider.get();
        // The presenter is built directly, not injected, so every field it uses is set below; a
        // new presenter dependency must also be assigned here or it stays null.
        RequestListPresenter requestListPresenter = new RequestListPresenter();
        requestListPresenter.requestApi = component.providesRequestApiProvider.get();
        requestListPresenter.bookingApi = component.providesBookingApiProvider.get();
        requestListPresenter.oneSignalManager = component.oneSignalManager();
        component.providesLoggerProvider.get();
        requestListPresenter.context = component.providesContextProvider.get();
        requestListPresenter.preferences = component.preferences();
        presenter = requestListPresenter;
        component.hotelDbProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        // Attached before any refresh can start, and detached in `onDestroy`; the presenter checks
        // `isViewAttached()` before calling back.
        presenter.attachView(this);

        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Purple, R.color.colorPrimaryDark);
        // When online, the spinner keeps running until `updateRequestsList` stops it; offline, it
        // is stopped right away after the error.
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            binding.swipeToRefresh.setRefreshing(true);

            if (NetworkUtils.isConnected(getContext())) {
                presenter.getRequests(getBooking());
            } else {
                showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
                binding.swipeToRefresh.setRefreshing(false);
            }
        });
        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Late API responses after this are dropped by the presenter's attached-view checks.
        presenter.detachView();
    }

    @Override
    public void onPause() {
        // Must stay paired with `onResume`: the presenter unregisters from the event bus here, and
        // registering an already registered subscriber throws.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A null result means the cached read failed, so the presenter's list is shown instead.
        // `setupWithInitialData` makes that list non-null but keeps any earlier response.
        if (getRequests() != null) {
            updateRequestsList(getRequests());
        } else {
            presenter.setupWithInitialData();
            updateRequestsList(presenter.requests);
        }

        // Runs after the list is shown; it gives the presenter the booking used to filter live
        // messages and to refetch.
        presenter.onResume(getBooking());
        super.onResume();
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Request> getRequests() {
        if (getArguments() != null) {
            try {
                // The key is "REQUESTS" plus the argument; for example, a RequestListKey of "42"
                // reads "REQUESTS42". Any exception during the read or cast yields null.
                Object data = bookingsDb.db.getData("REQUESTS" + getArguments().getString("RequestListKey"), ArrayList.class);
                return (ArrayList<Request>) data;
            } catch (Exception e) {
                return null;
            }
        }

        // With no arguments this is an empty list, not null, so `onResume` shows an empty list and
        // skips the presenter's data.
        return new ArrayList<>();
    }

    public void updateRequestsList(final List<Request> requests) {
        if (adapter == null) {
            // The parent fragment must implement `RequestsView` or this cast throws; row clicks go
            // to it.
            adapter = new RequestAdapter(requests, (RequestsView) getParentFragment(), fontProvider, getActivity().getApplicationContext());
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.requests = requests;
            adapter.notifyDataSetChanged();
        }
        // Every update, whether from the cache or the API, ends any refresh spinner and hides the
        // progress bar.
        binding.swipeToRefresh.setRefreshing(false);
        hideLoading();
    }

    public ReservationModel getBooking() {
        // A null booking makes `presenter.getRequests` return without a call, so refresh then does
        // nothing.
        return getArguments() != null ? bookingsDb.getBooking(getArguments().getString("BookingKey")) : null;
    }

    @Override
    public void showRequests(final List<Request> requests) {
        updateRequestsList(requests);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }
}
