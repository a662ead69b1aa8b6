/*
 * Drives the Grab destination search screen: it builds its presenter from the application
 * component, fills one RecyclerView adapter with either the user's stored recent searches or
 * autocomplete results, and turns a chosen result into a hotel search on the hosting activity.
 * Results reach the screen through updatedSearchResults and clickedSeeMore, which the presenter
 * calls after its requests finish. The my-location button checks GPS, location permission and
 * network in that order before asking the presenter for the place around the device's coordinates.
 * That answer comes back through searchForHotels into the same path as a tapped result. Errors
 * reported through showError also hide the loader and re-enable the location button.
 */
package ag.app.android.view.Grab.SearchFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GrabFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.FindDestination.AutocompleteSearchAdapter;
import ag.app.android.view.Grab.GrabActivityView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Handles the view interactions and flow on the Grab search view screen.
 */
public class GrabSearchFragment extends BaseFragment implements GrabSearchView, AutocompleteSearchAdapter.BookAStayAutoCompleteListener {

    @Inject
    public GrabSearchPresenter presenter;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public AGLogger logger;

    @Inject
    public Preferences preferences;

    public GrabFragmentLayoutBinding binding;

    public AutocompleteSearchAdapter autocompleteSearchAdapter;
    /**
     * Text to search for when the view is created; with two or more characters and not blank, it
     * starts an autocomplete request instead of showing recent searches.
     */
    public String searchText;

    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;

    public LocationManager manager;

    /**
     * Registered when the fragment is constructed, since the Activity Result API needs
     * registration before the fragment is created; a granted location permission starts the
     * location lookup at once.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    getUserLocation();
                }
            });

    @Nullable @Override public View
    onCreateView(LayoutInflater inflater,
                 @Nullable ViewGroup container,
                 @Nullable Bundle savedInstanceState) {

        binding = GrabFragmentLayoutBinding.inflate(inflater,container);

        View v = binding.getRoot();

        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        // The presenter is assembled by hand and replaces whatever was injected into the field, so
        // its API, logger, context and preferences must be set before attachView lets it call back
        // into this view.
        GrabSearchPresenter grabSearchPresenter = new GrabSearchPresenter();
        grabSearchPresenter.bookAStayApi = application.component.providesBookAStayApiProvider.get();
        grabSearchPresenter.logger = application.component.providesLoggerProvider.get();
        grabSearchPresenter.context = application.component.providesContextProvider.get();
        grabSearchPresenter.preferences = application.component.preferences();
        this.presenter = grabSearchPresenter;
        this.logger = application.component.providesLoggerProvider.get();
        this.preferences = application.component.preferences();
        this.prominentDisclosureHelper = application.component.prominentDisclosureHelper();
        // The disclosure helper gets this fragment as its parent before any permission request
        // goes through it.
        this.prominentDisclosureHelper.parent = this;
        fontProvider = application.component.fontProvider.get();
        this.presenter.attachView(this);

        manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        fontProvider.setFont(binding.searchMyLocationDescription, "Poppins-Regular");

        // If a search text already exists, request autocomplete predictions for it
        if (!TextUtils.isBlank(searchText) && searchText.length() >= 2) {
            presenter.getAutoComplete(searchText, false);
        } else {
            // Otherwise stored recent searches are shown. Each is marked recent with an empty item
            // type, the first becomes the leading item, and a titled header goes in front with an
            // empty header after it. So two stored entries r1 and r2 become [Recent searches
            // header, r1 (leading), r2, empty header]; with none stored, nothing is shown.
            ArrayList<Prediction> predictions = presenter.getRecentSearches();
            if (!Utils.isCollectionEmpty(predictions)) {
                for (Prediction prediction : predictions) {
                    prediction.setItemType("");
                    prediction.setRecent(true);
                }

                predictions.get(0).setItemType("LeadingItemType");
                predictions.add(0, new Prediction("HeaderItemType", Utils.getString(this.getContext(), R.string.bookAStay_recentSearches)));
                predictions.add(predictions.size(), new Prediction("HeaderItemType", ""));

                updatedSearchResults(predictions);
            }
        }

        // Logs a tap metric, then checks in order that the GPS provider is on, that fine location
        // is granted and that the network is reachable; the lookup starts only when all pass. A
        // missing permission goes through the prominent disclosure first, and a grant then reaches
        // getUserLocation through requestPermissionLauncher. If manager is null the GPS check is
        // skipped.
        binding.searchMyLocationLayout.setOnClickListener(arg0 -> {

            HashMap<String, Integer> results = new HashMap<String, Integer>() {{
                put("BookAStayUserTappedAroundLocationSearch", 1);
            }};
            logger.withMetricI(results);

            if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showError(Utils.getString(getContext(), R.string.common_enableGPS));
            } else {
                if (!prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    prominentDisclosureHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                            Utils.getString(getContext(), R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription),
                            requestPermissionLauncher,
                            shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION));
                } else {
                    if (NetworkUtils.isConnected(getContext())) {
                        getUserLocation();
                    } else {
                        showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
                    }

                }
            }
        });

        return v;

    }

    /**
     * Shows the list rebuilt after a see-more expansion. The adapter and its vertical layout
     * manager are created on the first call only and reused after that; unlike
     * updatedSearchResults, no layout animation runs.
     */
    @Override
    public void clickedSeeMore(List<Prediction> predictions) {

        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(this.getContext(), fontProvider, predictions, GrabSearchFragment.this);
            binding.recyclerview.setAdapter(autocompleteSearchAdapter);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Shows the loader and disables the location button while a lookup runs. A null location or
     * any exception goes to handleGPSError; otherwise the presenter resolves the coordinates and
     * answers through searchForHotels.
     */
    public void getUserLocation() {
        try {
            binding.findDestinationLoader.setVisibility(View.VISIBLE);
            binding.searchMyLocationLayout.setEnabled(false);
            final Location loc = Utils.getCurrentUserLocation(this.getContext());
            if (loc != null) {
                presenter.getAroundCity(loc.getLatitude(), loc.getLongitude());
            } else {
                handleGPSError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleGPSError();
        }
    }

    /**
     * Restores the loader and the button, then shows the location-denied message; showError resets
     * the same two views again.
     */
    public void handleGPSError() {
        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
        showError(Utils.getString(this.getContext(), R.string.bookAStay_locationDenied));
    }


    @Override
    public void updatedSearchResults(List<Prediction> predictions) {

        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(this.getContext(), fontProvider, predictions, GrabSearchFragment.this);
            binding.recyclerview.setAdapter(autocompleteSearchAdapter);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        // Replays the list's layout animation on every update, including updates to an existing
        // adapter.
        binding.recyclerview.scheduleLayoutAnimation();
    }

    @Override
    public void onShowMoreClick(String sectionTitle) {
        presenter.seeMoreResults(sectionTitle);
    }

    /**
     * Saves the choice as the newest recent Grab search under the current user's id, hides the
     * keyboard, and hands the prediction with the presenter's current session token to the host
     * activity, which must implement GrabActivityView. Any exception on the way, such as a failing
     * cast, is printed and otherwise ignored.
     */
    @Override public void onPlaceClick(Prediction prediction) {
        try {
            // Store result to shared preferences as the most recent search.
            preferences.setRecentGrabSearchedLocations(preferences.getCurrentUser().getUserId(), prediction);

            Utils.hideKeyboard(getActivity());
            ((GrabActivityView) getActivity()).searchForHotels(prediction, presenter.sessionToken);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A place found around the user's location takes the same path as a tapped result, so it is
     * also stored as a recent search.
     */
    @Override public void searchForHotels(Prediction prediction) {
        onPlaceClick(prediction);
    }

    /**
     * Handles results delivered through the older permission callback. Only the first permission
     * entry is checked, and a granted fine location starts the lookup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length > 0 && permissions[0].equalsIgnoreCase(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getUserLocation();
            }
        }
    }

    /**
     * Besides showing the message, resets the loader and location button so the user can try
     * again.
     */
    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
    }
}
