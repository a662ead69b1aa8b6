package ag.app.android.view.Grab;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.aeroguest.R;
import ag.app.android.aeroguest.databinding.GrabActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.Grab.GrabHotelFragment.GrabHotelFragment;
import ag.app.android.view.Grab.GrabOptionsFragment.GrabOptionsFragment;
import ag.app.android.view.Grab.LocationBasedHotelFragment.LocationBasedHotelFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The flow to claim ("grab") a booking into the app: search the hotel (GrabSearchFragment), pick it
 * from the hotels found (GrabHotelFragment), choose how to claim (GrabOptionsFragment), then find
 * and claim the booking (GrabDetermineBookingFragment). Started by the trips list's link.
 */
public class GrabActivity extends BaseActivity implements GrabActivityView, GrabHotelFragment.IGrabHotelFragment,
        LocationBasedHotelFragment.LocationBasedHotelListener {

    public GrabActivityBinding binding;
    public GrabPresenter presenter;
    public BookingsDb bookingsDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GrabActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        presenter = new GrabPresenter();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.v2HotelApi = component.providesV2HotelApiProvider.get();
        presenter.context = component.providesContextProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.preferences = component.preferences();
        presenter.remoteConfig = new FirebaseRemote();
        presenter.attachView(this);

        binding.navBar.setOnCloseButtonClickedListener(v -> onBackPressed());
        binding.clearSearchButton.setOnClickListener(v -> binding.searchBarEditText.setText(""));

        // The first step: the hotel is searched by the text typed in the top bar
        ag.app.android.view.Grab.SearchFragment.GrabSearchFragment searchFragment = new ag.app.android.view.Grab.SearchFragment.GrabSearchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.grab_fragment_container, searchFragment).commitAllowingStateLoss();
        binding.searchBarEditText.addTextChangedListener(new ag.app.android.view.Grab.SearchFragment.SearchTextWatcher(searchFragment, binding.clearSearchButton));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.grab_fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showSearchBar() {
        binding.topBarSearchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchForHotels(Prediction prediction, String sessionToken) {
        bookingsDb.db.putData("GRABPREDICTION" + prediction.getId(), prediction);
        GrabHotelFragment fragment = new GrabHotelFragment();
        fragment.iGrabHotelFragment = this;
        Bundle arguments = new Bundle();
        arguments.putString("PredictionIdKey", prediction.getId());
        arguments.putString("SessionTokenKey", sessionToken);
        fragment.setArguments(arguments);
        show(fragment);
    }

    @Override
    public void searchGrabOptions(GrabHotelModel hotel, ImageView hotelImage) {
        presenter.getGrabInformationForHotel(hotel, hotelImage);
    }

    @Override
    public void showGrabOptions(GrabBookingResponseModel grabModel, ImageView hotelImage) {
        bookingsDb.storeGrabOptions(grabModel.getHotelId(), grabModel);
        binding.topBarSearchLayout.setVisibility(View.GONE);
        GrabOptionsFragment fragment = new GrabOptionsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("GrabOptionsKey", grabModel.getHotelId());
        if (hotelImage != null) {
            arguments.putString("nameKey", hotelImage.getTransitionName());
        }
        fragment.setArguments(arguments);
        show(fragment);
    }

    @Override
    public void showDetermineBooking() {
        GrabDetermineBookingFragment fragment = new GrabDetermineBookingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("GrabIdKey", presenter.grabModel.getHotelId());
        fragment.setArguments(arguments);
        show(fragment);
    }

    /** Booking a new stay at the hotel is not part of this flow: the guest is told so. */
    @Override
    public void showBookAStay(BookingHotel hotel) {
        showError(getString(R.string.grab_bookAStayElsewhere));
    }

    @Override
    public void showLocationBasedHotelFragment(LocationBasedGrabResponse response) {
        bookingsDb.db.putData("LOCATION_BASED_GRAB" + response.getHotelId(), response);
        LocationBasedHotelFragment fragment = new LocationBasedHotelFragment(this);
        Bundle arguments = new Bundle();
        arguments.putString("GrabKey", response.getHotelId());
        fragment.setArguments(arguments);
        FragmentUtils.showBottomSheetFragment(fragment, getSupportFragmentManager());
    }

    @Override
    public void determineBookingFragmentRendered() {
        binding.topBarSearchLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNavbarClose(boolean show) {
        binding.navBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNavBarBody(String title) {
        binding.navBar.setText(title);
    }

    @Override
    public void showGrabbedSuccessfully() {
        Toast.makeText(this, R.string.grab_grabbedSuccessfully, Toast.LENGTH_LONG).show();
        showTripsList(true);
    }

    /** The flow is started from the trips list: going back to it ends the flow. */
    @Override
    public void showTripsList(boolean refresh) {
        setResult(refresh ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
