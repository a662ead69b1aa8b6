/*
 * Shows the hotel's rooms as labelled markers on an indoor floor map drawn over a Google map, and
 * lets the user switch floors, filter rooms by feature and open the list or options screens.
 * onCreateView wires the presenter and helpers from the application component, loads the base and
 * upgrade room options from the bookings database, and picks the venue coordinates and the
 * collapsed or expanded state. onViewCreated stores the floor and room data and requests the
 * Google map. When the map is ready a MapControl is created, and a location-source listener
 * initialises it once; the loading listener then calls setupList, which picks the current floor
 * through onFloorClick. onFloorClick replaces the markers with the SDK's locations on that floor,
 * matched against the presenter's rooms.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Coordinates;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomMapBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFilter.ChooseRoomFilterSheetFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.ChooseRoomTransitionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.FragmentExpandable;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomOptions.ChooseRoomOptionsFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomList.ChooseRoomListFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionHelper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomSelectionView;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.FloorAdapter;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.Presenters.AllRoomSelectionPresenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.quadarix.mapssdk.MPFilter;
import com.quadarix.mapssdk.MPLocation;
import com.quadarix.mapssdk.MPLocationSourceOnStatusChangedListener;
import com.quadarix.mapssdk.MPLocationSourceStatus;
import com.quadarix.mapssdk.MapControl;
import com.quadarix.mapssdk.QuadaRix;
import com.quadarix.mapssdk.OnLocationsReadyListener;
import com.quadarix.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view (setupList), the floor adapter's callback (onFloorClick), the
 * filter sheet's callback (onDoneClicked) and an expandable child of the transition parent (expand
 * and collapse).
 */
public class ChooseRoomMapFragment extends BaseFragment implements ChooseRoomFilterSheetFragment.IChooseRoomFilterSheetFragment, ChooseRoomSelectionView, FloorAdapter.IFloorAdapter, FragmentExpandable {

    /**
     * ChooseRoomMapLoadingListener also reads this binding to show and hide the info window and
     * disclaimer cards.
     */
    public ChooseRoomMapBinding binding;

    // Provider Objects
    public GoogleMap        googleMap;
    /**
     * Null until onMapReady creates it. onDestroy and onLowMemory check for null, but onFloorClick
     * calls selectFloor on it directly, so floors must not be selected before the map is ready.
     */
    public MapControl       mapControl;
    public SupportMapFragment mapFragment;

    /**
     * Starts at (0,0). onCreateView replaces it from the room options or the booking, and
     * onMapReady centres the camera on it, so the camera opens at (0,0) when neither source gives
     * coordinates.
     */
    public LatLng           VENUE_LAT_LNG = new LatLng(0,0);

    /**
     * These injected fields are assigned by hand in onCreateView from the application component's
     * providers.
     */
    @Inject public BookingsDb bookingsDb;
    @Inject public AllRoomSelectionPresenter presenter;
    @Inject public ChooseRoomMapHelper chooseRoomMapHelper;
    @Inject public ChooseRoomSelectionHelper chooseRoomSelectionHelper;
    @Inject public FontProvider fontProvider;
    public FloorAdapter floorAdapter;

    /**
     * Root view of the child map fragment; onMapReady creates the MapControl only when it is set.
     */
    public View mView;
    /**
     * Set by expand and cleared by collapse; showFullscreen does nothing while it is true.
     */
    public boolean isExpanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChooseRoomMapBinding.inflate(inflater, container, false);

        //noinspection ConstantConditions
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication)getActivity().getApplication()).component;
        // The helpers are built here and given the component's context, replacing any injected
        // instances.
        chooseRoomSelectionHelper   = new ChooseRoomSelectionHelper();
        chooseRoomSelectionHelper.context = component.providesContextProvider.get();
        chooseRoomMapHelper         = new ChooseRoomMapHelper();
        chooseRoomMapHelper.context = component.providesContextProvider.get();
        bookingsDb                  = component.bookingsDbProvider.get();
        fontProvider                = component.fontProvider.get();

        // Initialise the presenter
        presenter = new AllRoomSelectionPresenter();
        presenter.context = component.providesContextProvider.get();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        // The view is attached before setUp so that presenter callbacks can reach this fragment.
        presenter.attachView(this);

        // The all-rooms key is null when the fragment has no arguments.
        String allRoomsGuid = getArguments() != null ? getArguments().getString("ChooseRoomContextKey") : null;
        presenter.setUp(allRoomsGuid);

        // Prepare the marker icon generator and layouts
        Context context = getContext();
        // One IconGenerator and four marker layouts are inflated once here and reused by the
        // helper for every marker on every floor.
        chooseRoomMapHelper.iconGenerator = new IconGenerator(context);
        chooseRoomMapHelper.myInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        chooseRoomMapHelper.defaultMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker, null, false);
        chooseRoomMapHelper.selectedMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker_selected, null, false);
        chooseRoomMapHelper.largeMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.book_a_stay_map_marker_large, null, false);
        chooseRoomMapHelper.largeSelectedMarkerLayout = (LinearLayout) chooseRoomMapHelper.myInflater.inflate(R.layout.choose_room_map_marker_large_selected, null, false);

        // Both option sets are keyed by booking id; without one both stay null.
        presenter.chooseRoomOptions = getBookingId() != null ? bookingsDb.getUpsellingModel(getBookingId()) : null;
        presenter.upgradeRoomOptions = getBookingId() != null ? bookingsDb.getUpsellingUpgrade(getBookingId()) : null;

        // Tapping the filter toggle only expands the overlay controls.
        binding.sortFilterToggle.setOnClickListener(v -> expand());

        // Set Venue coordinates
        try {
            UpgradeRoomOptions upgradeRoomOptions = presenter.upgradeRoomOptions;
            RoomUpsellingModel chooseRoomOptions = presenter.chooseRoomOptions;
            // Upgrade options win over the base options. If the chosen set or its QuadaRix data
            // is null, the resulting exception falls back to the booking's own coordinates.
            VENUE_LAT_LNG = new LatLng(
                    (upgradeRoomOptions != null ? upgradeRoomOptions.getQuadaRix() : chooseRoomOptions.getQuadaRix()).getLatitude(),
                    (upgradeRoomOptions != null ? upgradeRoomOptions.getQuadaRix() : chooseRoomOptions.getQuadaRix()).getLongitude());
        } catch (Exception e) {
            ReservationModel reservationModel = getBookingId() != null ? bookingsDb.getBooking(getBookingId()) : null;
            if(reservationModel != null) {
                VENUE_LAT_LNG = new LatLng(reservationModel.getLatitude(), reservationModel.getLongitude());
            }
        }

        // Set main hotel color
        try {
            // Color.parseColor throws for a missing or malformed color string; the catch keeps the
            // buttons' default colors.
            int mainHotelColor = Color.parseColor(getHotelColor());
            binding.listViewButton.setColor(mainHotelColor);
            binding.sortFilterToggle.setColor(mainHotelColor);
        } catch(Exception ex){
            ex.printStackTrace();
        }

        // valueOf matches the constant name stored under "ViewContextKey". Ordinals other than 0
        // and 1 leave the layout's default visibility, and isExpanded stays false.
        ChooseRoomCommons.ViewContexts viewContext = ChooseRoomCommons.ViewContexts.valueOf(getArguments() != null ? getArguments().getString("ViewContextKey") : null);
        // The first view context shows the map collapsed, the second one expanded
        switch (viewContext.ordinal()){
            case 0:
                collapse();
                break;
            case 1:
                expand();
                break;
        }

        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click listeners are set here, after the binding was inflated in onCreateView.
        setDefaultClickListeners();

        // store the floor and upselling data
        bookingsDb.db.putData("FULL_FLOOR_MODEL" + getBookingId(), presenter.getFloorFilters());
        bookingsDb.storeFloorModelList(presenter.getFloorFilters(), getBookingId());
        bookingsDb.storeUpsellingListModel(presenter.chooseRoomOptions.getRoomOptions(), getBookingId());
        bookingsDb.storeUpsellingUpgrade(getBookingId(), presenter.upgradeRoomOptions);

        // initialize the map
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment));
        if (mapFragment != null) {
            mapFragment.getMapAsync(mOnMapReadyCallback);
            mView = mapFragment.getView();
        }
    }

    @Override
    public void onDestroy() {
        if(mapControl != null){
            QuadaRix.removeLocationSourceOnStatusChangedListener(locationSourceOnStatusChangedListener);
            QuadaRix.clearCachedData(true);
            googleMap.clear();
            mapControl.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Low-memory signals reach the map control only after it exists.
        if(mapControl != null){
            mapControl.onLowMemory();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //Region MAPS INDOORS RELATED
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setupList() {
        // Called from the loading listener once the indoor data is loaded. The helper fills the
        // adapter and returns the index of the current floor.
        List<Filters> floorModels = presenter.getFloorFilters();
        int currentFloorPosition = chooseRoomSelectionHelper.setupFloorListReturnCurrentFloorIndex(floorAdapter, floorModels);

        // The floor is selected only if the adapter holds that index. For example, with three
        // floors and a returned index of 3 no floor is selected and no markers are drawn.
        if(floorAdapter != null && floorAdapter.floorList.size() > currentFloorPosition){
            Filters currentFloorModel = floorAdapter.floorList.get(currentFloorPosition);
            if(currentFloorModel != null){
                onFloorClick(currentFloorModel.getDescription());
            }
        }

        // The feature set is built only once, from all available rooms; later calls keep the
        // existing list.
        if (presenter.featureList.isEmpty()) {

            List<AvailableRoomModel> availableRoomModels = presenter.getAllAvailableRooms();
            presenter.featureList = chooseRoomSelectionHelper.setupFeatureSet(availableRoomModels);

             // The filter toggle is hidden when no room offers a feature.
             binding .sortFilterToggle.setVisibility(presenter.featureList.isEmpty() ? View.GONE : View.VISIBLE);

            // Copying the list into a HashSet drops features that are equal to each other before
            // they are stored.
            bookingsDb.storeFeatureModelList(new HashSet<>(presenter.featureList), getBookingId());
        }
    }

    @Override
    public void onFloorClick(String floor) {
        // Floors are matched by description, so exactly the filters whose description equals the
        // argument end up selected.
        List<Filters> modelList = presenter.getFloorFilters();

        for (Filters model : modelList){
            if(model.getDescription().equals(floor)){
                model.setSelected(true);
                // The floor list scrolls only when the adapter reports a current position other
                // than -1.
                if (floorAdapter.getCurrentFloorPosition() != -1)
                    binding.floorList.smoothScrollToPosition(floorAdapter.getCurrentFloorPosition());
            }else model.setSelected(false);
        }


        // Every existing marker is removed from the map and the list is cleared first, so markers
        // from the previous floor do not pile up.
        chooseRoomMapHelper.mapMarkers.stream().forEach(Marker::remove);
        chooseRoomMapHelper.mapMarkers.clear();
        // The room list for this floor is rebuilt: first the base rooms on the floor, then those
        // from each upgrade room model.
        presenter.roomsOnSpecificFloor.clear();
        presenter.addRoomOnSpecificFloor(chooseRoomSelectionHelper.filterRoomsByFloor(presenter.chooseRoomOptions.getRoomOptions(), floor));

        //Filter upgrade rooms on the specific floor
        if(presenter.upgradeRoomOptions != null){
            List<RoomUpsellingRoomModel> upgradeRoomModels = presenter.upgradeRoomOptions.getRoomOptions();
            for(RoomUpsellingRoomModel model : upgradeRoomModels){
                presenter.addRoomOnSpecificFloor(chooseRoomSelectionHelper.filterRoomsByFloor(model, floor));
            }
        }

        // The location system counts floors in steps of ten
        int floorInLocationSystem = Integer.parseInt(floor) * 10;
        // For floor "3" the value is 30, and the same value goes to the location filter below.
        // Integer.parseInt throws NumberFormatException for a floor description that is not a
        // number.
        mapControl.selectFloor(floorInLocationSystem);

        // Query the Maps Indoors Location Data source for all locations on current floor and display them on google map.
        String buildingId = null;
        // The building id prefers the base options over the upgrade options. It is null when
        // neither has QuadaRix data.
        if(presenter.chooseRoomOptions != null && presenter.chooseRoomOptions.getQuadaRix() != null){
            buildingId = presenter.chooseRoomOptions.getQuadaRix().getBuildingId();
        }else if(presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null){
            buildingId = presenter.upgradeRoomOptions.getQuadaRix().getBuildingId();
        }

        // The query is limited to this floor index, the helper's categories and the parents
        // derived from the building id. The callback gets a null error on success.
        QuadaRix.getLocationsAsync(
                null,
                new MPFilter.Builder()
                        .setFloorIndex(floorInLocationSystem)
                        .setCategories(chooseRoomMapHelper.categories())
                        .setParents(chooseRoomMapHelper.rooms(buildingId))
                        .build(),
                new OnLocationsReadyListener() {
                    @Override
                    public void onLocationsReady(List<MPLocation> locations, MIError error) {
                        if(error == null){

                            // Match each location with a room on this floor, unmatched locations are not available
                            List<AvailableRoomModel> roomsOnSpecificFloor = presenter.roomsOnSpecificFloor;
                            List<AvailableRoomModel> availableRoomModels = new ArrayList<>();
                            for (MPLocation location : locations) {
                                // A location matches a room when the room number equals the
                                // location name. For example, a location "305" with no room
                                // numbered "305" becomes a "NotAvailable" model placed at the
                                // location's point.
                                AvailableRoomModel roomModel = roomsOnSpecificFloor.stream()
                                        .filter(room -> room.getNumber().equals(location.getName()))
                                        .findAny()
                                        .orElse(null);
                                if (roomModel == null) {
                                    roomModel = new AvailableRoomModel(location.getName(), "NotAvailable",
                                            new Coordinates(location.getPoint().getLatLng().latitude,
                                                    location.getPoint().getLatLng().longitude));
                                } else {
                                    // A matched room's coordinates are overwritten in place with
                                    // the SDK location's point, so the marker sits where the
                                    // indoor map places the room.
                                    roomModel.setCoordinates(new Coordinates(location.getPoint().getLatLng().latitude,
                                            location.getPoint().getLatLng().longitude));
                                }
                                availableRoomModels.add(roomModel);
                            }

                            for(AvailableRoomModel roomModel : availableRoomModels){
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(roomModel.parseCoordinatesToLatLng());
                                markerOptions.title(roomModel.getNumber());
                                // The z-index, pin background and content layout all depend on the
                                // room type, so available and unavailable rooms differ in look and
                                // stacking.
                                markerOptions.zIndex(chooseRoomMapHelper.getZIndexBasedOnStatus(roomModel.getType()));
                                chooseRoomMapHelper.iconGenerator.setBackground(chooseRoomMapHelper.getPinLayoutBasedOnStatus(roomModel.getType()));
                                chooseRoomMapHelper.iconGenerator.setContentView(chooseRoomMapHelper.getLayoutBasedOnStatus(roomModel.getType()));
                                // Applies the label text, the icon itself is built below
                                chooseRoomMapHelper.iconGenerator.makeIcon(chooseRoomMapHelper.getIconStringBasedOnStatus(roomModel));
                                // The no-argument makeIcon renders the generator's current
                                // background, content and text into the marker bitmap.
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(chooseRoomMapHelper.iconGenerator.makeIcon()));
                                Marker marker = googleMap.addMarker(markerOptions);
                                if (marker != null) {
                                    // The tag carries the room model that the marker click handler
                                    // in ChooseRoomMapLoadingListener reads.
                                    marker.setTag(roomModel);
                                }
                                chooseRoomMapHelper.mapMarkers.add(marker);
                            }
                        }else{
                            // On error the previous floor's markers are already gone, so the map
                            // shows no rooms along with the message.
                            showError(error.message);
                        }
                    }
                }
        );

    }

    /**
     * These four overlay controls are always shown or hidden together.
     */
    public void setFeatureVisibility(int visibility) {
        binding.floorList.setVisibility(visibility);
        binding.listViewButton.setVisibility(visibility);
        binding.sortFilterToggle.setVisibility(visibility);
        binding.supportButton.setVisibility(visibility);
    }

    @Override
    public void collapse() {
        // Collapsing hides the overlay controls and lets showFullscreen act again.
        isExpanded = false;
        setFeatureVisibility(View.GONE);
    }

    @Override
    public void expand() {
        // The button text chosen here also decides navigation, because the listViewButton click
        // handler compares the text to choose the fragment to open.
        isExpanded = true;

        try{
            // The cast fails when the parent is not a ChooseRoomTransitionView or is missing, and
            // the catch then falls back to the list text.
            if (((ChooseRoomTransitionView) getParentFragment()).getCurrentChildFragment() instanceof ChooseRoomOptionsFragment)
                binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToOptions));
            else
                binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToList));
        } catch(Exception ex){
            ex.printStackTrace();
            // Set text goToList if we fail to get the parent view
            binding.listViewButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_goToList));
        }

        setFeatureVisibility(View.VISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //Region CHOOSE ROOM FILTER SHEET FRAGMENT
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onDoneClicked(List<RoomFeature> featureList) {
         // The filter indicator is visible when at least one feature is chosen.
         binding .sortFilterToggle.binding.filterIndicatorLayout.setVisibility(featureList.size() > 0 ? View.VISIBLE : View.GONE);

        String roomTypeCode = null;
        if (getArguments() != null) {
            roomTypeCode = getArguments().getString("RoomTypeKey");
        }

        // The presenter reloads rooms for this booking with the chosen features and the optional
        // room type code from the arguments.
        presenter.getRoomsWithFilter(getBookingId(), featureList, roomTypeCode);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //Region LISTENER
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void setDefaultClickListeners() {

        // Any failure while asking the parent for fullscreen is only printed.
        binding.supportButton.setOnClickListener(v -> {
            try{
                showFullscreen();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // The destination is chosen by comparing the displayed text, ignoring case, with the
        // localized strings. Text that matches neither does nothing. A fragment of the same type
        // already in the container is removed first, then a new one replaces it and is added to
        // the back stack.
        binding.listViewButton.setOnClickListener(v -> {

            Fragment currentFragment;
            FragmentManager fragmentManager = getParentFragmentManager();

            if(binding.listViewButton.getButtonText().equalsIgnoreCase(Utils.getString(getContext(), R.string.roomUpselling_goToOptions))){
                currentFragment = fragmentManager.findFragmentById(R.id.placeholder_fragment_container);
                if(currentFragment instanceof  ChooseRoomOptionsFragment) getParentFragmentManager().beginTransaction().remove(currentFragment).commit();
                getParentFragmentManager().beginTransaction().replace(R.id.placeholder_fragment_container, new ChooseRoomOptionsFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            } else if(binding.listViewButton.getButtonText().equalsIgnoreCase(Utils.getString(getContext(), R.string.roomUpselling_goToList))){
                currentFragment = fragmentManager.findFragmentById(R.id.placeholder_fragment_container);
                if(currentFragment instanceof  ChooseRoomListFragment) getParentFragmentManager().beginTransaction().remove(currentFragment).commit();
                getParentFragmentManager().beginTransaction().replace(R.id.placeholder_fragment_container, new ChooseRoomListFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });

        // A room tap in the info card navigates only while the button shows the options text;
        // otherwise the tap does nothing.
        binding.mapInfoWindowCard.setOnRoomClickedListener(v -> {
            Fragment currentFragment;
            FragmentManager fragmentManager = getParentFragmentManager();
            currentFragment = fragmentManager.findFragmentById(R.id.placeholder_fragment_container);

            if(binding.listViewButton.getButtonText().equalsIgnoreCase(Utils.getString(getContext(), R.string.roomUpselling_goToOptions))) {
                if (currentFragment instanceof ChooseRoomOptionsFragment)
                    getParentFragmentManager().beginTransaction().remove(currentFragment).commit();
                getParentFragmentManager().beginTransaction().replace(R.id.placeholder_fragment_container, new ChooseRoomOptionsFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //Region LOADING STATUSES
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public final MPLocationSourceOnStatusChangedListener locationSourceOnStatusChangedListener = new MPLocationSourceOnStatusChangedListener() {

        // Makes init run only once, even when AVAILABLE is reported several times.
        private boolean hasInitialized = false;

        @Override
        public void onStatusChanged(MPLocationSourceStatus status, int id) {
            // All statuses other than AVAILABLE are ignored.
            switch (status) {
                case AVAILABLE:
                    if (!hasInitialized) {
                        this.hasInitialized = true;
                        // init runs on the UI thread, with a loading listener bound to this
                        // fragment that later draws the first floor.
                        ChooseRoomMapFragment.this.getActivity().runOnUiThread(() -> {
                            mapControl.init(new ChooseRoomMapLoadingListener(ChooseRoomMapFragment.this));
                        });
                    }
                    break;
            }
        }
    };

    public final OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback() {

        @Override
        public void onMapReady(final GoogleMap googleMap) {
            // Default zoom is 20. A positive upgrade zoom factor wins over the base one; for
            // example, an upgrade factor of 0 with a base factor of 18.5 gives 18.5.
            float zoomLevel = 20;

            ChooseRoomMapFragment.this.googleMap = googleMap;
            if (presenter.upgradeRoomOptions != null && presenter.upgradeRoomOptions.getQuadaRix() != null && presenter.upgradeRoomOptions.getQuadaRix().getZoomFactor() > 0) {
                zoomLevel = (float) presenter.upgradeRoomOptions.getQuadaRix().getZoomFactor();
            } else if (presenter.chooseRoomOptions != null && presenter.chooseRoomOptions.getQuadaRix() != null && presenter.chooseRoomOptions.getQuadaRix().getZoomFactor() > 0) {
                zoomLevel = (float) presenter.chooseRoomOptions.getQuadaRix().getZoomFactor();
            }

            // The minimum zoom equals the starting zoom, so the user cannot zoom out past the
            // initial view of the venue.
            googleMap.setMinZoomPreference(zoomLevel);

            // Show venue at given default zoom level.
            ChooseRoomMapFragment.this.googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            VENUE_LAT_LNG,
                            zoomLevel
                    )
            );

            if (mView != null) {
                // The status listener is registered only after the control has its Google map,
                // because the AVAILABLE handler calls init on it.
                ChooseRoomMapFragment.this.getActivity().runOnUiThread(() -> {
                    mapControl = new MapControl(getActivity());
                    mapControl.setGoogleMap(googleMap, mView);
                    QuadaRix.addLocationSourceOnStatusChangedListener(locationSourceOnStatusChangedListener);
                });
            }
        }
    };

    public void showFullscreen(){
        // Does nothing while the overlay controls are expanded; otherwise it asks the transition
        // parent for view state 5.
        if(isExpanded) return;

        try{
            // View state of the parent that shows the map full screen
            ((ChooseRoomTransitionView)getParentFragment()).setViewState(5);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public String getHotelColor(){
        return getArguments() != null ? getArguments().getString("ColorKey") : null;
    }

    /**
     * Null when there are no arguments; the database keys in onCreateView and onViewCreated are
     * built from this value.
     */
    public String getBookingId(){
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    // Fragment methods
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
