/*
 * Shows hotels as clustered price markers on a Google map and reloads them for the visible region
 * through mapPresenter. onCreateView injects dependencies, registers on EventBus, wires the
 * buttons, attaches the presenter and requests the map asynchronously. onMapReady then stores the
 * map and builds the ClusterManager and renderer. Until then map and the cluster fields are null,
 * and most methods dereference them with !!. The presenter calls back into showLoading,
 * showHotels, hideLoading, showError, zoomToPosition and startGPS. A tapped marker is redrawn
 * highlighted and remembered in pastClickedMarker, so resetMarker can later restore its normal
 * icon.
 */
package ag.app.android.view.Map

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Event.HandleSortAndFilterMessage
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.BookAStay.BookAStayFilter
import ag.app.android.Model.BookAStay.BookAStayHotel
import ag.app.android.Model.BookAStay.FilteredBookAStayHotelList
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse
import ag.app.android.Model.Map.LocationSearchPlace
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.ChoosePropertyFilterUtil
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.HomeMapActivityBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.SortFilterSheetFragment
import ag.app.android.view.HotelBeds.BookAStayHotelActivity
import ag.app.android.view.Navigation.NavigationDrawerView

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Gets map and cluster events directly and acts as the MapView that the presenter drives.
 */
class MapFragment : BaseFragment(), OnMapReadyCallback, MapView, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, ClusterManager.OnClusterClickListener<MapCluster>, ClusterManager.OnClusterItemClickListener<MapCluster>, GoogleMap.OnMapLoadedCallback {

    /**
     * Set by mapComponent.inject in onCreateView, and lateinit, so reading it earlier throws;
     * onDestroy checks isInitialized for that reason.
     */
    @Inject
    internal lateinit var mapPresenter: MapPresenter

    @Inject
    internal lateinit var logger: AGLogger

    @Inject
    internal lateinit var preferences: Preferences

    @Inject
    internal lateinit var bookAStayDb: BookAStayDb

    @Inject
    internal lateinit var fontProvider: FontProvider

    /**
     * One generator serves every marker, and its background and content view persist between
     * calls, so both are set before each makeIcon.
     */
    private lateinit var iconGen: IconGenerator
    /**
     * Null until onMapReady; onCameraMoveStarted returns early while it is null.
     */
    private var mapClusterManager: ClusterManager<MapCluster>? = null
    private var mapClusterRenderer: MarkerClusterRenderer? = null
    private var mapView: SupportMapFragment? = null
    private var map: GoogleMap? = null
    /**
     * The item currently drawn with the black highlighted pin. It is not cleared after a reset, so
     * later resets redraw the same item with its normal icon again.
     */
    private var pastClickedMarker: MapCluster? = null
    /**
     * Kept from onCreateView for inflating marker layouts; setIconGenView does nothing while it is
     * null.
     */
    private var mInflater: LayoutInflater? = null
    private lateinit var binding: HomeMapActivityBinding
    /**
     * Timestamp in milliseconds of the last load request. onCameraIdle ignores idle events within
     * 1000 ms of it, so a camera that settles right after a reload does not re-prompt.
     */
    private var timeSinceLastReload: Long = 0
    /**
     * lateinit; every reader assigns it from the current projection first.
     */
    private lateinit var currentScreen: LatLngBounds
    var canLoad: Boolean = false

    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the result API requires. If fine location is refused but coarse location is held, the
     * camera still moves to the user.
     */
    var requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                showMyLocation()
            } else if(prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){
                showMyLocation()
            }
        }

    private val clusterRunnable = Runnable { mapClusterManager!!.cluster() }

    /**
     * Hides the spinner and clears the info card's loading state; used on errors and after markers
     * are drawn.
     */
    override fun hideLoading() {
        binding.mapLoadingIndicator.visibility = View.GONE
        binding.mapInfoWindowCard.setLoading(false)
    }

    /**
     * Runs on every camera stop through the wrapper set in onMapReady. Example: reload at t=0,
     * idle at t=800 skips; idle at t=1500 continues. The geocoding branch runs only while the
     * search layout is INVISIBLE. onCameraMoveStarted leaves it that way only when the move began
     * at a zoom the presenter rejects. So the branch runs on a move from a rejected zoom into an
     * accepted one.
     */
    override fun onCameraIdle() {
        if (!mapPresenter.canLoadHotels(map!!.cameraPosition.zoom.toDouble())) {
            hideLoading()
        } else if (System.currentTimeMillis() - timeSinceLastReload > 1000) {
            if (View.INVISIBLE == binding.searchThisAreaLayout.visibility) {
                binding.searchThisAreaLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                binding.searchThisAreaLayout.visibility = View.VISIBLE
                currentScreen = map!!.projection.visibleRegion.latLngBounds
                val midpoint = currentScreen.center
                val userId: String = preferences.getCurrentUser().getUserId()
                var selectedFilter = preferences.getSelectedBookAStayFilter(userId)
                // No saved filter for this user, so a default one receives the location.
                if (null == selectedFilter) {
                    selectedFilter = BookAStayFilter()
                }
                val geocoder = Geocoder(context, Locale.getDefault())
                var myLocationPlace: LocationSearchPlace? = null
                try {
                    // Asks for at most 5 addresses at the screen centre and uses only the first;
                    // an IOException leaves myLocationPlace null.
                    val addresses = geocoder.getFromLocation(midpoint.latitude, midpoint.longitude, 5)
                    if (null != addresses && !addresses.isEmpty()) {
                        val address = addresses[0]
                        myLocationPlace = LocationSearchPlace("-1", midpoint, address.locality, address.getAddressLine(0), address.locality, "MyLocationItemType")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The filter is saved only when geocoding produced a place; otherwise the stored
                // filter is left unchanged.
                if (null != myLocationPlace) {
                    selectedFilter.setLocationSearchPlace(myLocationPlace)
                    preferences.setSelectedBookAStayFilter(userId, selectedFilter)
                }
            }
        }
    }

    /**
     * Reclusters at the start of every move and decides the prompt from the zoom at that moment,
     * not the final zoom.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (mapClusterManager == null) {
            return
        }
        mapClusterManager!!.cluster()
        canLoad = mapPresenter.canLoadHotels(map!!.cameraPosition.zoom.toDouble())
        if (!canLoad) {
            binding.searchThisAreaLayout.visibility = View.INVISIBLE
        } else {
            binding.searchThisAreaLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returning false leaves the marker click unconsumed, so the map's default marker handling
     * still runs.
     */
    override fun onClusterClick(cluster: Cluster<MapCluster>): Boolean {
        return false
    }

    /**
     * Restores the previously highlighted marker first, so at most one marker shows the black pin.
     * The label is the minimum rate rounded up, then printed without decimals. For example, 89.2
     * EUR becomes "90 EUR". The info card is shown whether or not the renderer exists.
     */
    override fun onClusterItemClick(item: MapCluster): Boolean {
        if (null != mapClusterRenderer) {
            resetMarker(pastClickedMarker)
            val mapClusterMarker = mapClusterRenderer!!.getMarker(item)
            pastClickedMarker = item
            val hotel: BookAStayHotel = item.hotel
            iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_black))
            setIconGenView(true)
            mapClusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon(String.format("%.0f %s", Math.ceil(hotel.prioritizedMinRate), hotel.prioritizedCurrency))))
        }
        binding.mapInfoWindowCard.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        binding.mapInfoWindowCard.visibility = View.VISIBLE
        binding.mapInfoWindowCard.setHotelItem(context, item.hotel, "DistanceFromCenter")
        binding.mapInfoWindowCard.setLoading(false)
        // Anonymous HashMap subclass whose init block adds one counter entry before it is handed
        // to the logger.
        logger.withMetricI(object : HashMap<String?, Int?>() {
            init {
                put("HotelMapMarkerClicked", 1)
            }
        })
        return false
    }

    /**
     * Injection must come before any injected field is used, including the helper's parent just
     * below. Registration is guarded because a fragment can recreate its view. Unregistering
     * happens only in onDestroy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = HomeMapActivityBinding.inflate(inflater, container, false)
        mInflater = inflater
        val mapComponent = (requireActivity().application as AeroGuestApplication).component
        mapComponent.inject(this)
        prominentDisclosureHelper.parent = this@MapFragment
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The button stays disabled until showHotels re-enables it. Tapping clears the cached
        // hotel list and loads the visible region again.
        binding.searchThisAreaBtn.setOnClickListener(View.OnClickListener {
                binding.searchThisAreaBtn.setEnabled(false) //disable the button for now
                setupMap(true)
            }
        )
        binding.supportButton.setOnClickListener(View.OnClickListener {
                binding.supportButton.setEnabled(false)
                EventBus.getDefault().post(ShowSupportFragment())
                // Re-enables support after one second, so rapid taps post at most one event per
                // second.
                Handler().postDelayed(Runnable { binding.supportButton.setEnabled(true) }, 1000)
            }
        )
        binding.listCardViewLayout.setOnClickListener(View.OnClickListener {
                try {
                    // A host that is not a NavigationDrawerView makes this cast throw; the catch
                    // below logs it.
                    val navigationActivity: NavigationDrawerView? = activity as NavigationDrawerView?
                    if (null != navigationActivity) {
                        // The presenter's full response is stored for the list screen before
                        // switching to it.
                        val hotels: HotelsAvailabilityResponse? = mapPresenter.allHotels
                        if (null != hotels) {
                            bookAStayDb.storeRecentlySearchedHotelList(hotels)
                        }
                        navigationActivity.showBookAStay(true)
                        val logger: AGLogger = logger
                        logger.withMetricI(object : HashMap<String?, Int?>() {
                            init {
                                put("BookAStayUserTappedListFromMap", 1)
                            }
                        })
                    }
                } catch (e: Exception) {
                    logger!!.logE("MapFragment: Failed to show book a stay fragment")
                }
            }
        )
        binding.filterCardViewLayout.setOnClickListener(View.OnClickListener {
                val logger: AGLogger = logger
                logger.withMetricI(object : HashMap<String?, Int?>() {
                    init {
                        put("BookAStayUserTappedListFromMapSearch", 1)
                    }
                })
                val args: Bundle = Bundle()
                args.putString("FilterContext", "Map")
                val filterFragment = SortFilterSheetFragment()
                filterFragment.setArguments(args)
                FragmentUtils.showBottomSheetFragment(filterFragment, requireActivity().supportFragmentManager)
            }
        )
        binding.locationButton.setOnClickListener(View.OnClickListener {
                // With fine permission the camera moves now; otherwise the helper shows its
                // disclosure and the launcher handles the answer.
                if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showMyLocation()
                } else {
                    val shouldShouldRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    prominentDisclosureHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Utils.getString(context, R.string.ios_privacy_NSLocationAlwaysAndWhenInUseUsageDescription), requestPermissionLauncher, shouldShouldRationale)
                }
            }
        )
        // Reloads the visible region with the card's hotel code. Corners are built from the
        // bounds: SW (10,20) and NE (11,21) give leftTop (11,20) and rightBottom (10,21).
        binding.mapInfoWindowCard.setOnClickListener(View.OnClickListener {
                val hotel = binding.mapInfoWindowCard.getHotel()
                if (null != hotel) {
                    binding.mapInfoWindowCard.setLoading(true)
                    currentScreen = map!!.projection.visibleRegion.latLngBounds
                    val leftTop = LatLng(currentScreen.northeast.latitude, currentScreen.southwest.longitude)
                    val rightBottom = LatLng(currentScreen.southwest.latitude, currentScreen.northeast.longitude)
                    mapPresenter.loadHotels(leftTop, rightBottom, hotel.getHotelCode())
                    timeSinceLastReload = System.currentTimeMillis()
                }
            }
        )
        iconGen = IconGenerator(context)
        mapPresenter.attachView(this)
        // May set a null filter when nothing was saved for the user.
        mapPresenter.bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId())
        timeSinceLastReload = System.currentTimeMillis()
        // Child map fragment from the layout; getMapAsync calls onMapReady later, after which map
        // is usable.
        mapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapView!!.getMapAsync(this)
        fontProvider!!.setPoppinsRegular(binding.searchThisAreaBtn)
        return binding.root
    }

    /**
     * Turns off the my-location layer only when it is on and fine permission is still held. The
     * presenter is detached only if injection ran.
     */
    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        if (null != mapView) {
            mapView!!.onDestroy()
        }
        if (null != map) {
            if (map!!.isMyLocationEnabled && prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                map!!.isMyLocationEnabled = false
            }
        }
        if (this::mapPresenter.isInitialized) {
            mapPresenter.detachView()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (null != mapView) {
            mapView!!.onLowMemory()
        }
    }

    /**
     * map is assigned before the presenter is asked to process the camera, because that can call
     * zoomToPosition or startGPS, which use it.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map
        mapPresenter.checkCoordinatesAndProcessMapCamera()

        map.setOnCameraMoveStartedListener(this)
        // A map keeps a single idle listener, so this wrapper calls both the fragment's handler
        // and the cluster manager's instead of registering either alone.
        map.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener {
            onCameraIdle()
            mapClusterManager?.onCameraIdle()
        })
        map.setOnMapLoadedCallback(this)

        //Configure UI
        val uiSettings = map.uiSettings
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isMapToolbarEnabled = true
        uiSettings.isRotateGesturesEnabled = true
        uiSettings.isTiltGesturesEnabled = true
        // The renderer needs the manager, and both must exist before marker taps or showHotels.
        mapClusterManager = ClusterManager(requireContext(), map)
        val renderer = MarkerClusterRenderer(context, map, mapClusterManager)
        mapClusterRenderer = renderer
        mapClusterManager!!.setRenderer(renderer)
        // The manager receives marker taps and dispatches them to onClusterClick and
        // onClusterItemClick.
        map.setOnMarkerClickListener(mapClusterManager)
        mapClusterManager!!.setOnClusterClickListener(this)
        mapClusterManager!!.setOnClusterItemClickListener(this)
        // A tap on empty map hides the card and restores the highlighted marker.
        map.setOnMapClickListener(GoogleMap.OnMapClickListener {
            binding.mapInfoWindowCard.visibility = View.GONE
            resetMarker(pastClickedMarker)
        })
    }

    /**
     * The child map fragment follows this fragment's pause, resume and low-memory calls.
     */
    override fun onPause() {
        if (null != mapView) {
            mapView!!.onPause()
        }
        super.onPause()
    }

    /**
     * Returning from another screen always starts with the card hidden and no marker highlighted.
     */
    override fun onResume() {
        super.onResume()
        binding.mapInfoWindowCard.visibility = View.GONE
        resetMarker(pastClickedMarker)
        binding.mapInfoWindowCard.setLoading(false)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Map.name)
        if (null != mapView) {
            mapView!!.onResume()
        }
    }

    /**
     * Delivered on the main thread. Filters the presenter's hotel list, caches the result under
     * the filtered-list key, and redraws the markers from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortAndFilterSet(message: HandleSortAndFilterMessage) {
        val filteredHotels = ChoosePropertyFilterUtil.getFilteredHotelList(message.filter, mapPresenter.hotels, "Map")
        bookAStayDb!!.db.putData("FilteredListKey", FilteredBookAStayHotelList(filteredHotels))
        showHotels(filteredHotels)
    }

    /**
     * Pin colour priority: grey when sold out, otherwise gold when hotelType contains "AGREADY",
     * otherwise purple. zIndex 0 returns the marker to normal stacking. Any failure is logged,
     * including a renderer or marker that does not exist yet.
     */
    private fun resetMarker(mapClusterMarkerItem: MapCluster?) {
        // The location button icon is reset on every call, even with no marker.
        binding.locationIcon.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_location_circle))
        if (mapClusterMarkerItem != null) {
            try {
                val hotel = mapClusterMarkerItem.hotel
                val mapClusterMarker = mapClusterRenderer!!.getMarker(mapClusterMarkerItem)
                if (hotel.isSoldOut) {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_grey))
                } else if (null != hotel.hotelType && hotel.hotelType.contains("AGREADY")) {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_gold))
                } else {
                    iconGen.setBackground(Utils.getDrawable(context, R.drawable.ic_map_pin_purple))
                }
                setIconGenView(false)
                mapClusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon(String.format("%.0f %s", Math.ceil(hotel.prioritizedMinRate), hotel.prioritizedCurrency))))
                mapClusterMarker.setZIndex(0f)
            } catch (e: Exception) {
                logger!!.logE("Unable to set icon on marker on reset: " + mapClusterMarkerItem + " Error: " + e.message)
            }
        }
    }

    /**
     * Chooses the marked layout for a tapped marker and the plain one otherwise.
     */
    private fun setIconGenView(clicked: Boolean) {
        if (null != mInflater) {
            val view: View
            if (clicked) {
                view = mInflater!!.inflate(R.layout.book_a_stay_map_marker_marked, null, false)
            } else {
                view = mInflater!!.inflate(R.layout.book_a_stay_map_marker, null, false)
            }
            iconGen.setContentView(view)
        }
    }

    /**
     * With clearCachedData the stored hotel list is dropped before the request. The presenter also
     * gets the screen centre as the search location, and the reload time is stamped for
     * onCameraIdle.
     */
    private fun setupMap(clearCachedData: Boolean) {
        if (clearCachedData) {
            bookAStayDb!!.db.clearData("BookAStayHotelsKey")
        }
        currentScreen = map!!.projection.visibleRegion.latLngBounds
        val leftTop = LatLng(currentScreen.northeast.latitude, currentScreen.southwest.longitude)
        val rightBottom = LatLng(currentScreen.southwest.latitude, currentScreen.northeast.longitude)
        mapPresenter.loadHotels(leftTop, rightBottom, "")
        val position = map!!.projection.visibleRegion.latLngBounds.center
        mapPresenter.setAroundLocation(position.latitude, position.longitude)
        timeSinceLastReload = System.currentTimeMillis()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        hideLoading()
    }

    /**
     * Logs one general counter plus one of two counters, depending on the hotel type.
     */
    override fun showHotelInfoPage(hotel: BookAStayHotel, filter: BookAStayFilter) {
        logger.withMetricI(object : HashMap<String?, Int?>() {
            init {
                put("HotelMarkerInfoClicked", 1)
            }
        })
        if (hotel.isAeroGuestReadyHotel()) {
            logger.withMetricI(object : HashMap<String?, Int?>() {
                init {
                    put("BookAStayMapUserTappedAeroGuestReadyHotel", 1)
                }
            })
        } else {
            logger.withMetricI(object : HashMap<String?, Int?>() {
                init {
                    put("BookAStayMapUserTappedAvailableHotel", 1)
                }
            })
        }
        // The hotel is stored under its code first, because the activity receives only the code.
        bookAStayDb!!.storeHotel(hotel.getHotelCode(), hotel)
        val hotelPage = Intent(activity, BookAStayHotelActivity::class.java)
        hotelPage.putExtra("hotel", hotel.getHotelCode())
        // The given filter replaces the user's saved filter before the hotel screen opens.
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), filter)
        startActivityForResult(hotelPage, 648)
    }

    /**
     * Re-enables the search controls disabled by the search-area tap.
     */
    override fun showHotels(hotels: List<BookAStayHotel?>) {
        binding.searchThisAreaLayout.setEnabled(true) //enable current screen layout
        binding.searchThisAreaBtn.setEnabled(true) //enable current screen button
        // map.clear also removes markers the cluster manager drew, so its items are cleared too,
        // keeping its model in step.
        map!!.clear()
        mapClusterManager!!.clearItems()
        // An empty list shows the error, but the posted block still runs and clusters nothing.
        if (Utils.isCollectionEmpty(hotels)) {
            showError(Utils.getString(context, R.string.bookAStay_noHotelsFound))
        }
        // Adding is posted to the main looper, so it runs after the current message finishes.
        Handler().post {
            for (hotel in hotels) {
                // Hotels missing either coordinate get no marker; a failure building one is logged
                // and skipped.
                if (hotel!!.getLatitude() != null && hotel.getLongitude() != null) {
                    try {
                        mapClusterManager!!.addItem(MapCluster(LatLng(hotel.getLatitude().toDouble(), hotel.getLongitude().toDouble()), hotel))
                    } catch (e: Exception) {
                        logger!!.logE("Unable to set tag on hotel: " + hotel + " Error: " + e.message)
                    }
                }
            }
            mapClusterManager!!.cluster()
            hideLoading()
        }
    }

    /**
     * Clears existing markers when the map exists; the cluster manager's items are cleared later
     * by showHotels.
     */
    override fun showLoading() {
        if (null != map) {
            map!!.clear()
        }
        binding.mapLoadingIndicator.visibility = View.VISIBLE
    }

    /**
     * Animates to the user at zoom 15 when a location is available; a missing location leaves the
     * camera unchanged.
     */
    private fun showMyLocation() {
        if (null != activity) {
            try {
                val location = Utils.getCurrentUserLocation(context)
                if (null != location) {
                    activity!!.runOnUiThread { map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f)) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Turns on the my-location layer with coarse permission. The camera is moved only on the first
     * fix, while the presenter has no userLocation. Later calls just update the stored location.
     */
    override fun startGPS() {
        if (null != map) {
            if (prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                map!!.isMyLocationEnabled = true
            }
            try {
                val location = Utils.getCurrentUserLocation(context)
                if (null != location) {
                    if (mapPresenter.userLocation == null) {
                        zoomToPosition(LatLng(location.latitude, location.longitude))
                    }
                    mapPresenter.userLocation = LatLng(location.latitude, location.longitude)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Jumps without animation to zoom 13; a null position is ignored.
     */
    override fun zoomToPosition(position: LatLng?) {
        if (position != null) {
            map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13.0f))
        }
    }

    override fun onMapLoaded() {
    }
}
