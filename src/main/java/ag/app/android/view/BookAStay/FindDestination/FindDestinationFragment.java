/*
 * Lets the user pick a destination for a stay search from typed autocomplete results, saved recent
 * searches, the argument hotel's address or the device location. Typing two or more characters
 * schedules a presenter query after a 600 ms pause. The presenter answers through UpdateList,
 * clickedSeeMore or ShowError, which refill the shared AutocompleteSearchAdapter and slide the
 * no-results banner in or out. Shorter text and the clear button rebuild the list from recent
 * searches kept per user in shared preferences. A chosen prediction goes through prepareSearch,
 * which stores the sort order, the selected filter and the updated recent list, then posts the
 * result on the EventBus and leaves the screen.
 */
package ag.app.android.view.BookAStay.FindDestination;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Event.AutoCompleteSearchResult;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.FindDestinationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Serves as the presenter's view and as the adapter's click listener, so search results and row
 * taps both end up in this class.
 */
public class FindDestinationFragment extends BaseFragment implements FindDestinationView, AutocompleteSearchAdapter.BookAStayAutoCompleteListener
{
    /**
     * Argument key whose value getHotelAddress looks up in HotelDb; when there are no arguments,
     * the lookup uses an empty id.
     */
    private static final String HOTEL_ID_KEY = "HotelIdKey";
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;
    /**
     * These animations slide the no-results banner in and out, and their listeners, set in
     * onCreateView, also move the my-location row.
     */
    public Animation showNoResultsAnimation, hideNoResultsAnimation;
    /**
     * Started only from the banner animations' listeners, so the my-location row follows the
     * banner up or down.
     */
    public Animation moveLocationAnimationUp, moveLocationAnimationDown;
    @Inject
    public FontProvider fontProvider;
    /**
     * Shared list adapter; it is still null after onCreateView unless the host is a
     * NavigationDrawerActivity, so the methods that fill it create it when null.
     */
    public AutocompleteSearchAdapter autocompleteSearchAdapter;
    @Inject
    public FindDestinationPresenter presenter;
    @Inject
    public BookAStayDb bookAStayDb;
    public FindDestinationFragmentBinding binding;
    @Inject
    public AGLogger logger;
    @Inject
    public HotelDb hotelDb;
    /**
     * Lets the my-location click refuse a location search while the GPS provider is off.
     */
    public LocationManager manager;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FindDestinationFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) requireActivity().getApplication()).component.inject(this);

        // Gives the helper this fragment before any permission request goes through it.
        prominentDisclosureHelper.parent = this;

        this.fontProvider.setPoppinsRegular(binding.searchMyLocationDescription);

        manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        // Attaching here lets the presenter reach UpdateList, ShowError and the other view methods
        // once searches start.
        presenter.attachView(this);

        binding.topBarSearchLayout.setOnClickListener(v -> requireActivity().onBackPressed());

        showNoResultsAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_from_top);
        hideNoResultsAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pushed_out_top);
        moveLocationAnimationUp = AnimationUtils.loadAnimation(getActivity(), R.anim.follow_out_to_top);
        moveLocationAnimationDown = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_from_top);

        // The hide animation lifts the my-location row when it starts and removes the banner from
        // layout only when it ends, so UpdateList's GONE check still sees VISIBLE until the
        // slide-out finishes.
        hideNoResultsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.searchMyLocationLayout.startAnimation(moveLocationAnimationUp);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.noResultsText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The show animation makes the banner visible when it starts, so a second empty result
        // arriving during the slide-in sees VISIBLE and does not restart it.
        showNoResultsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.searchMyLocationLayout.startAnimation(moveLocationAnimationDown);
                binding.noResultsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        FragmentActivity activity = getActivity();

        binding.listSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.fontProvider.setPoppinsRegular(binding.searchBarEditText);
        // The recent list, the scroll and text listeners and the page-load metric are set up only
        // inside NavigationDrawerActivity; in other hosts the hotel-address row stays visible and
        // the adapter is created later.
        if(activity instanceof  NavigationDrawerActivity) {

            binding.searchHotelLocation.setVisibility(View.GONE);
            binding.searchBarEditText.requestFocus();
            // Recent rows are decorated for the adapter: each is flagged as recent with a blank
            // item type, the first becomes the leading row, a titled header goes in front and an
            // empty header goes at the end. With 3 stored searches the list has 5 rows: header,
            // leading, two plain rows, closing header.
            List<Prediction> items = getRecentBookAStaySearchItems();
            if(!Utils.isCollectionEmpty(items)) {
                for (Prediction prediction: items) {
                    prediction.setItemType("");
                    prediction.setRecent(true);
                }

                items.get(0).setItemType("LeadingItemType");
                items.add(0 , new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches)));
                items.add(items.size() , new Prediction("HeaderItemType", ""));

                binding.clearSearchBtn.setVisibility(View.VISIBLE);
                // Puts the cursor after any text already in the field.
                binding.searchBarEditText.setSelection(binding.searchBarEditText.getText().length());

            }
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, items, this);
            binding.listSearch.setAdapter(autocompleteSearchAdapter);
            binding.listSearch.setItemViewCacheSize(8);
            binding.listSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Dragging the list hides the keyboard so it does not cover the results; the
                    // activity check covers a fragment that is no longer attached.
                    if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if(getActivity() != null) {
                            Utils.hideKeyboard(getActivity());
                        }
                    }
                }
            });

            binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
                // There is one timer per watcher. Each new query cancels it and creates a fresh
                // one, because a cancelled java.util.Timer cannot schedule tasks again.
                private Timer timer = new Timer();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text under two characters is not searched; the list falls back to the
                    // decorated recent searches, and stays as it is when there are none or the
                    // adapter has not been built yet.
                    if(s.length() < 2) {
                        ArrayList<Prediction> predictions = getRecentBookAStaySearchItems();
                        if(!Utils.isCollectionEmpty(predictions)) {
                            if (autocompleteSearchAdapter != null) {
                                for (Prediction prediction: predictions) {
                                    prediction.setItemType("");
                                    prediction.setRecent(true);
                                }

                                predictions.get(0).setItemType("LeadingItemType");
                                predictions.add(0 , new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches)));
                                predictions.add(predictions.size() , new Prediction("HeaderItemType", ""));

                                if (predictions.size() > 0) {
                                    autocompleteSearchAdapter.locationSearchList = predictions;
                                    autocompleteSearchAdapter.notifyDataSetChanged();
                                    binding.listSearch.scheduleLayoutAnimation();
                                }
                            }
                        }
                    }
                    // Debounce: with keystrokes 200 ms apart, each keystroke cancels the previous
                    // task, so only the last text is sent, 600 ms after the final key.
                    if(s.length() >= 2) {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The see-more counters are reset to zero for every new
                                        // query before the presenter searches; this task runs on
                                        // the Timer's own thread, not the main thread.
                                        presenter.amountSeeMoreHotelsPressed = 0;
                                        presenter.amountSeeMoreOrganizationsPressed = 0;
                                        presenter.searchAutoCompleteLocations(s.toString());
                                    }
                                },
                                600
                        );
                    }
                    else {
                        Log.e("", "NOT CONNECTED");
                    }

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button shows whenever the field has any text, including a single
                    // character that is not searched.
                    if(s.length() > 0) {
                        binding.clearSearchBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearSearchBtn.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Records one page-load metric each time the view is created inside the drawer
            // activity.
            this.logger.withMetricI(new HashMap<String, Integer>() {{
                put("BookAStay_FindDestination_PageLoaded", 1);
            }});

            binding.listSearch.scheduleLayoutAnimation();
        }
        // Clearing works in any host. It empties the field and rebuilds the recent list, creating
        // and attaching the adapter if none exists; when a text watcher was added, setText also
        // fires it with empty text.
        binding.clearSearchBtn.setOnClickListener(item -> {
            binding.searchBarEditText.setText("");
            List<Prediction> items = getRecentBookAStaySearchItems();

            // Headers are added only when the list is not empty, so with no recent searches the
            // adapter gets an empty list.
            for (Prediction prediction: items) {
                prediction.setItemType("");
                prediction.setRecent(true);
            }
            if(!Utils.isCollectionEmpty(items)) {
                items.get(0).setItemType("LeadingItemType");
                items.add(0 , new Prediction("HeaderItemType", Utils.getString(getContext(), R.string.bookAStay_recentSearches)));
                items.add(items.size() , new Prediction("HeaderItemType", ""));
            }
            if (autocompleteSearchAdapter != null) {
                autocompleteSearchAdapter.setPredictions(items);
            } else {
                autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, items, FindDestinationFragment.this);
                binding.listSearch.setAdapter(autocompleteSearchAdapter);
            }
            binding.listSearch.scheduleLayoutAnimation();
            autocompleteSearchAdapter.notifyDataSetChanged();
        });

        // The hotel row searches for the argument hotel's address text as a hotel-type prediction,
        // with no coordinates.
        binding.searchHotelLocation.setOnClickListener(item -> prepareSearch(new Prediction(Prediction.HotelItemType, getHotelAddress()), null));

        binding.searchMyLocationLayout.setOnClickListener(v -> {
            this.logger.withMetricI(new HashMap<String, Integer>() {{
                put("BookAStayUserTappedAroundLocationSearch", 1);
            }});
            // Checks run in order. GPS off stops with an error; a missing fine-location permission
            // goes to the disclosure flow, whose result arrives in requestPermissionLauncher; only
            // with permission is the network checked before the location is read.
            if(manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showError(Utils.getString(this.getContext(), R.string.common_enableGPS));
                return;
            }

            if (!prominentDisclosureHelper.hasPermission(ACCESS_FINE_LOCATION)){
                prominentDisclosureHelper.requestPermission(
                        ACCESS_FINE_LOCATION,
                        Utils.getString(this.getContext(), R.string.ios_privacy_NSLocationAlwaysUsageDescription),
                        this.requestPermissionLauncher,
                        shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION));
            } else {
                if (NetworkUtils.isConnected(getContext())) {
                    getUserLocation();
                } else {
                    showError(Utils.getString(this.getContext(), R.string.common_networkNotReachable));
                }
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    /**
     * Every caller in this class reaches here only after a fine-location grant check: the
     * my-location click and both permission callbacks.
     */
    @SuppressLint("MissingPermission")
    public void getUserLocation() {
        try {
            // Showing the loader and disabling the row stops repeated taps from starting parallel
            // searches. A missing fix or any exception undoes both through hideLoading and reports
            // location denied; a search that starts leaves them as they are.
            binding.findDestinationLoader.setVisibility(View.VISIBLE);
            binding.searchMyLocationLayout.setEnabled(false);
            Location location = Utils.getCurrentUserLocation(getContext());
            if (location != null) {
                this.presenter.searchAutoCompleteAroundLocation(location.getLatitude(), location.getLongitude());
            } else {
                this.hideLoading();
                this.showError(Utils.getString(getContext(), R.string.bookAStay_locationDenied));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.hideLoading();
            this.showError(Utils.getString(getContext(), R.string.bookAStay_locationDenied));
        }
    }

    /**
     * Reads the JSON list that prepareSearch saves under a key built from the current user's id
     * and drops entries with neither an id nor a description. It returns a new list in both
     * branches, empty when nothing is stored, so callers can decorate and extend it.
     */
    public ArrayList<Prediction> getRecentBookAStaySearchItems()
    {
        User currentUser = this.preferences.getCurrentUser();
        String json = this.preferences.sharedPreferences.getString("RecentSearchedACBookAStayResults" + currentUser.getUserId(), null);
        Type type = new TypeToken<ArrayList<Prediction>>() {}.getType();
        // Gson returns null for a null string; the json check below keeps the loop from running in
        // that case.
        ArrayList<Prediction> storedItems = this.preferences.gson.fromJson(json, type);
        if (json != null) {
            // Skip stored entries that have neither an id nor a description
            ArrayList<Prediction> validItems = new ArrayList<>();
            for (Prediction prediction : storedItems) {
                if (prediction.getId() == null && prediction.getDescription() == null) {
                    continue;
                }
                validItems.add(prediction);
            }
            storedItems = validItems;
        }
        ArrayList<Prediction> items = storedItems;
        if(items != null && items.size() >= 1) {
            return new ArrayList<Prediction>() {{
                addAll(items);
                binding.listSearch.scheduleLayoutAnimation();
            }};
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins city, street and street number with spaces; for example, city Porto, street Rua Nova
     * and number 5 give "Porto Rua Nova 5". With no matching hotel it returns an empty string.
     */
    public String getHotelAddress()
    {
        String hotelId = "";
        if (getArguments() != null) {
            hotelId = getArguments().getString(HOTEL_ID_KEY);
        }

        Hotel hotel = this.hotelDb.getHotel(hotelId);

        if(hotel != null) {
            String city = hotel.getAddress().getCity();
            String street = hotel.getAddress().getStreetName();
            String streetNumber = hotel.getAddress().getStreetNumber();
            return String.format("%s %s %s", city, street, streetNumber);
        }
        return "";
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; a denial is dropped without a message.
     */
    public ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    getUserLocation();
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the older permission callback; only a granted fine-location result in the first
        // entry starts the location search.
        if(grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            if(permissions[0].equalsIgnoreCase(ACCESS_FINE_LOCATION)) {
                binding.findDestinationLoader.setVisibility(View.VISIBLE);
                binding.searchMyLocationLayout.setEnabled(false);
                getUserLocation();
            }
        }
    }

    /**
     * Replaces the rows with the expanded see-more list and toggles the banner the same way
     * UpdateList does, without replaying the list animation.
     */
    @Override
    public void clickedSeeMore(List<Prediction> predictions) {
        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, FindDestinationFragment.this);
        }

        if (predictions.size() != 0) {
            if (binding.noResultsText.getVisibility() == View.VISIBLE) {
                binding.noResultsText.startAnimation(hideNoResultsAnimation);
            }
        } else {
            if (binding.noResultsText.getVisibility() == View.GONE) {
                binding.noResultsText.startAnimation(showNoResultsAnimation);
            }
        }
    }

    @Override
    public void UpdateList(List<Prediction> predictions) {
        if (autocompleteSearchAdapter != null) {
            autocompleteSearchAdapter.setPredictions(predictions);
        } else {
            autocompleteSearchAdapter = new AutocompleteSearchAdapter(getContext(), fontProvider, predictions, FindDestinationFragment.this);
            binding.listSearch.setAdapter(autocompleteSearchAdapter);
        }

        // The banner animates only when its state changes: results while it is visible slide it
        // out, and no results while it is gone slide it in, so repeated empty results do not
        // replay it.
        if (predictions.size() != 0) {
            if (binding.noResultsText.getVisibility() == View.VISIBLE) {
                binding.noResultsText.startAnimation(hideNoResultsAnimation);
            }
        } else {
            if (binding.noResultsText.getVisibility() == View.GONE) {
                binding.noResultsText.startAnimation(showNoResultsAnimation);
            }
        }
        binding.listSearch.scheduleLayoutAnimation();
    }

    /**
     * Both error entry points show the message through the base fragment, then hide the loader and
     * enable the my-location row again.
     */
    @Override
    public void ShowError(String error) {
        super.showError(error);
        this.hideLoading();
    }

    public void hideLoading()
    {
        binding.findDestinationLoader.setVisibility(View.INVISIBLE);
        binding.searchMyLocationLayout.setEnabled(true);
    }

    /**
     * Raises the keyboard on the search field each time the screen resumes.
     */
    @Override
    public void onResume() {
        Utils.showKeyboard(binding.searchBarEditText, getContext());
        super.onResume();
    }

    @Override
    public void onPlaceClick(Prediction item) {
        prepareSearch(item, null);
    }

    /**
     * Passes the row's text to the presenter; further results come back through the view callbacks
     * above.
     */
    @Override
    public void onShowMoreClick(String text) {
        this.presenter.searchForMoreItems(text);
    }

    @Override
    public void showError(String message)
    {
        super.showError(message);
        this.hideLoading();
    }

    @Override
    public void prepareSearch(Prediction prediction, LatLng latLng) {
        // The presenter's session token is saved as JSON under SearchToken, and it is also placed
        // in the selected filter further down.
        this.preferences.sharedPreferences.edit().putString("SearchToken", this.preferences.gson.toJson(this.presenter.sessionToken)).apply();
        // Only partner predictions are sent to the presenter for ranking.
        if (prediction.getPredictionGroupType() != null && prediction.getPredictionGroupType().equals(Prediction.PredictionGroupType.AgPartner.toString())) {
            presenter.rankPrediction(prediction);

        }
        // valueOf needs the stored type to match a PredictionType constant name exactly, or it
        // throws IllegalArgumentException; a type with no case here logs no metric.
        if (prediction.getPredictionType() != null) {
            switch (Prediction.PredictionType.valueOf(prediction.getPredictionType())) {
                case Hotel: {
                    this.logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedHotelLocationSearch", 1);
                    }});
                    break;
                }
                case Organization: {
                    this.logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedHotelGroupLocationSearch", 1);
                    }});
                    break;
                }
                case Area: {
                    this.logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedCityLocationSearch", 1);
                    }});
                    break;
                }
                case Landmark: {
                    this.logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedLandmarkLocationSearch", 1);
                    }});
                    break;
                }
                case TrainStation:
                case Airport:
                case BusStation: {
                    this.logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayUserTappedTransportLocationSearch", 1);
                    }});
                    break;
                }
            }
        }

        // Sort order: a search from the device location sorts by distance from that location, an
        // organization by price, and anything else by distance from the center. The filter is
        // written back before the screen closes.
        ChoosePropertyFilter filter = bookAStayDb.getFilter();
        if(this.presenter.fromUserLocation) {
            filter.setSortBy("DistanceFromLocation");
        }
        else if (Prediction.PredictionType.Organization.name().equals(prediction.getPredictionType())) {
            filter.setSortBy("PriceLowToHigh");
        }
        else {
            filter.setSortBy("DistanceFromCenter");
        }

        bookAStayDb.storeFilter(filter);

        LocationSearchPlace place = new LocationSearchPlace(
                prediction.getId(),
                prediction.getDescription(),
                prediction.getPredictionGroupType(),
                prediction.getPredictionType()
        );

        // Searches from the device location are tagged and given the coordinates; both callers in
        // this class pass null for latLng.
        if (this.presenter.fromUserLocation) {
            place.setItemType("MyLocationItemType");
            place.setLatLng(latLng);
        }

        Utils.hideKeyboard(getActivity());
        String userId = this.preferences.getCurrentUser().getUserId();
        // The per-user selected filter keeps its other settings and only gets the new place,
        // prediction and token; a fresh filter is made when none is saved.
        BookAStayFilter filter1 = this.preferences.getSelectedBookAStayFilter(userId);
        if (filter1 == null) {
            filter1 = new BookAStayFilter();
        }

        filter1.setLocationSearchPlace(place);
        filter1.setPrediction(prediction);
        filter1.setSessionToken(this.presenter.sessionToken);

        this.preferences.setSelectedBookAStayFilter(userId, filter1);

        ArrayList<Prediction> recentSearches = new ArrayList<>();
        String recentJson = this.preferences.sharedPreferences.getString("RecentSearchedACBookAStayResults" + userId, null);
        if (recentJson != null) {
            Type type = new TypeToken<ArrayList<Prediction>>() {}.getType();
            recentSearches = this.preferences.gson.fromJson(recentJson, type);
            // Limit the number of stored recent searches
            if (recentSearches.size() >= 6) {
                recentSearches.remove(5);
            }
            if (!Prediction.listContainsPlaceId(recentSearches, prediction.getId())) {
                recentSearches.add(0, prediction);
            }
        } else {
            recentSearches.add(0, prediction);
        }
        this.preferences.sharedPreferences.edit()
                .putString("RecentSearchedACBookAStayResults" + userId, this.preferences.gson.toJson(recentSearches)).apply();

        // EventBus subscribers receive the chosen place and whether it came from the device
        // location; the screen then closes through the activity's back handling.
        EventBus.getDefault().post(new AutoCompleteSearchResult(place, this.presenter.fromUserLocation));
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
