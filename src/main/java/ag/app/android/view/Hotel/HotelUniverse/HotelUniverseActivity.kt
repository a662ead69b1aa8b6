/*
 * Shows one hotel booking in full and launches what a guest can do with it: room keys, check in
 * and check out, messaging, wifi, room service, receipts, rating, sharing and maps. onCreate wires
 * the presenter and helpers by hand from the application component, shows a skeleton, resolves any
 * deep link to a stored booking and asks the presenter to load data. The presenter answers through
 * the HotelUniverseView callbacks, chiefly setupUniverse, which builds the screen. The booking
 * lives in presenter.booking, and most actions first store it in bookingsDb so the screen or
 * fragment they open can read it back by id. Fragments are added to hoteluniverse_container with
 * back stack entries and unwound by onBackPressed. Check in and check out results return through
 * onActivityResult, and finish hands a changed booking back to the caller.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Notifications.BookingNotificationController
import ag.app.android.Control.Preferences
import ag.app.android.Control.RateApp.RateAppController
import ag.app.android.Fonts.FontProvider
import ag.app.android.Handler.DeepLink.DeepLinkHandler
import ag.app.android.Model.AppReview.AppReviewStatus
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.HotelWifiModel
import ag.app.android.Model.Key.Hotek.Door
import ag.app.android.Model.Key.Site
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.RemoteConfig.KeyUnlock.RemoteConfigAppReviewShell
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval
import ag.app.android.Model.RoomUpselling.IndoorMapRules
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.AnimUtils
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookingInfoLayoutBinding
import ag.app.android.aeroguest.databinding.HotelUniverseActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.ReservationLayout
import ag.app.android.view.Components.ServiceComponent
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity
import ag.app.android.view.Hotel.Dashboard.RoomKey.ChooseKeySheetFragment
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyFinishedListener
import ag.app.android.view.Hotel.Wifi.WifiInformationFragment
import ag.app.android.view.Map.MapsFragment
import ag.app.android.view.Navigation.NavigationDrawerActivity
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.Receipts.ReceiptsActivity
import ag.app.android.view.Requests.MessagingSheetFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.InflateException
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.quadarix.mapssdk.QuadaRix
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * The view side of HotelUniversePresenter: the presenter calls the overridden HotelUniverseView
 * methods, ReservationLayout taps arrive through onButtonClicked, and this activity is passed as
 * the listener to ShareBookingFragment.
 */
class HotelUniverseActivity :
    BaseActivity(),
    HotelUniverseView,
    ReservationLayout.IOnClick,
    RoomKeyFinishedListener,
    ShareBookingFragment.IShareBooking {
    lateinit var binding: HotelUniverseActivityBinding
    /**
     * Binding of the reservation layout's own content, reached through binding; used to show and
     * clear loading on its full, primary and secondary booking buttons.
     */
    lateinit var bookingBinding: BookingInfoLayoutBinding

    // Logic
    @Inject
    lateinit var presenter: HotelUniversePresenter

    // Skeleton
    var skeleton: ViewSkeletonScreen? = null

    // Firebase
    @Inject
    lateinit var logger: AGLogger
    @Inject
    lateinit var firebaseRemote: FirebaseRemote


    // Database
    @Inject
    lateinit var bookingsDb: BookingsDb
    @Inject
    lateinit var hotelDb: HotelDb
    @Inject
    lateinit var bookingNotificationController: BookingNotificationController
    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject lateinit var rateAppController: RateAppController

    /**
     * Set on the first window focus gain, so the nav bar animation and the intent's Action extra
     * run once per activity instance.
     */
    var hasCommittedAction = false
    /**
     * Set when check in or check out completes on this screen; finish then reports
     * RESULT_UPDATE_UI and stores the booking for the caller.
     */
    var hasBookingStateChange = false
    /**
     * Indoor map key chosen by setupMap and passed to check in as the MapKey extra; stays null
     * until enabled rules with a key arrive.
     */
    var apikey: String? = null
    /**
     * Receipt service view that setupUniverse moved into billContainer, kept so the next setup can
     * take it out before adding a new one.
     */
    private var receiptServiceView: View? = null



    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //we use viewbinding. this is all the viewbinding generated code.
        binding = HotelUniverseActivityBinding.inflate(layoutInflater)
        bookingBinding = binding.reservationLayout.binding
        setContentView(binding.root)

        // Dependencies are pulled from the application component by hand, and these assignments
        // overwrite the @Inject fields, so the fields are usable without an inject call in this
        // class.
        val appComponent = (this.application as AeroGuestApplication).component
        super.preferences = appComponent.preferences()

        oneSignalManager = appComponent.oneSignalManager()
        super.fontProvider = appComponent.fontProvider.get()

        v2SecurityApi = appComponent.providesSecurityApiProvider.get()
        v2UserApi = appComponent.providesUserApiV2Provider.get()
        agLogger = appComponent.providesLoggerProvider.get()
        userDb = appComponent.userDbProvider.get()
        fontProvider = appComponent.fontProvider.get()


        // The presenter is built directly and given each API and store it calls; this has to
        // finish before attachView and the first getAllData below.
        presenter = HotelUniversePresenter()
        presenter.preferences = appComponent.preferences()
        presenter.context = appComponent.providesContextProvider.get()
        presenter.logger = appComponent.providesLoggerProvider.get()
        presenter.bookingNotificationController = appComponent.bookingNotificationController()
        presenter.statisticsApi = appComponent.providesStatisticsApiProvider.get()
        presenter.hotelApi = appComponent.providesHotelApiProvider.get()
        presenter.v2HotelApi = appComponent.providesShareBookingApiProvider.get()
        presenter.guestApi = appComponent.providesGuestApiProvider.get()
        presenter.bookingApi = appComponent.providesBookingApiProvider.get()
        presenter.bookAStayApi = appComponent.providesBookAStayApiProvider.get()
        presenter.paymentApi = appComponent.providesPaymentApiProvider.get()
        presenter.poSApi = appComponent.providesPoSApiProvider.get()
        presenter.loyaltyApi = appComponent.loyaltyApiProvider.get()
        presenter.keychainApi = appComponent.providesKeychainApiProvider.get()
        presenter.requestApi = appComponent.providesRequestApiProvider.get()
        presenter.v3ServiceApi = appComponent.providesV3ServiceApiProvider.get()
        appComponent.hotelDbProvider.get()
        presenter.bookingDb = appComponent.bookingsDbProvider.get()
        appComponent.paymentDbProvider.get()
        presenter.registrationCardApi = appComponent.registrationCardApiProvider.get()

        this.logger = appComponent.providesLoggerProvider.get()
        bookingsDb = appComponent.bookingsDbProvider.get()
        hotelDb = appComponent.hotelDbProvider.get()

        bookingNotificationController = appComponent.bookingNotificationController()
        paymentDb = appComponent.paymentDbProvider.get()

        // The deep link handler is built by hand too, with the preferences, bookings store and
        // logger that the deep link lookup below reads.
        val handler = DeepLinkHandler()
        handler.preferences = appComponent.preferences()
        handler.bookingsDb = appComponent.bookingsDbProvider.get()
        handler.agLogger = appComponent.providesLoggerProvider.get()

        deepLinkHandler = handler
        firebaseRemote = FirebaseRemote()

        rateAppController = appComponent.rateAppController()

        this.preferences = appComponent.preferences()

        // Show a skeleton until the data is loaded
        val skeletonScreenBuilder = ViewSkeletonScreen.Builder(binding.rootView)
        // With shimmer off, the skeleton layout is shown as a still placeholder over rootView
        // until setupUniverse hides it.
        skeletonScreenBuilder.mSkeletonLayoutResID = R.layout.skeleton_hotel_universe
        skeletonScreenBuilder.mShimmer = false
        skeleton = skeletonScreenBuilder.show()
        // Attached before any getAllData call below, so answers to those requests find this view.
        presenter.attachView(this)

        binding.navBar.setOnCloseButtonClickedListener {
            onBackPressed()
        }


        val action = intent.action
        val deepLinkString = intent.dataString
        // The progress bar stays visible until hideLoading, which runs from onResume,
        // setupUniverse, showError and several actions.
        this.binding.progressBar.visibility = View.VISIBLE

        // Only ACTION_VIEW intents carrying a data URI count as deep links; any other launch goes
        // straight to the generic load further down.
        if (Intent.ACTION_VIEW == action && deepLinkString != null) {
            val deepLinkHandler = this.deepLinkHandler
            Handler().postDelayed({ }, 0L)
            // link segments after the scheme: l/<chain code>/<site code>/<target>
            val segmentList = deepLinkString.substring(deepLinkString.indexOf("/") + 2)
                .split("/")
                .dropLastWhile { it.isEmpty() }
            if (segmentList.size > 2 && "l" == segmentList[0]) {
                var booking: ReservationModel? = null
                try {
                    val userId = deepLinkHandler.preferences.getCurrentUser().userId
                    var closestBooking: ReservationModel? = null
                    var closestTimeToEnd = 0L
                    for (candidate in deepLinkHandler.bookingsDb.getActiveBookingList(userId)) {
                        if (candidate.chainCode == segmentList[1] && candidate.siteCode == segmentList[2]) {
                            // a checked in booking at this site wins right away
                            if (candidate.isCheckedIn) {
                                booking = candidate
                                break
                            }
                            // Among matching bookings that are not checked in: when both times to
                            // end are zero or more, the sooner end wins; otherwise the larger
                            // value wins. Example: ends in 5 h and in 2 h gives the 2 h one; a
                            // booking that ended 3 h ago loses to one ending in 4 h, since 4 h >
                            // -3 h; of two ended bookings, the one that ended 1 h ago beats the
                            // one that ended 3 h ago. The first match is always taken, because
                            // closestBooking is still null.
                            val timeToEnd = candidate.parseEndDate().time - Date().time
                            if (closestBooking == null ||
                                (if (timeToEnd >= 0L && closestTimeToEnd >= 0L) timeToEnd < closestTimeToEnd else timeToEnd > closestTimeToEnd)) {
                                closestBooking = candidate
                                closestTimeToEnd = timeToEnd
                            }
                        }
                    }
                    if (booking == null) {
                        booking = closestBooking
                    }
                } catch (e: Exception) {
                    // Any failure here counts as the booking not found, and the main screen opens
                    // below.
                    deepLinkHandler.agLogger.logE("Failed to find booking to show")
                    booking = null
                }

                // A found booking becomes presenter.booking before any target runs, so the key,
                // share, rate, receipt and request helpers find it before data has loaded.
                if (booking != null) {
                    presenter.booking = booking
                    // Segment 3 picks the target, and each target also requests data for the
                    // booking id and the HotelId extra; an unknown target loads data and opens
                    // nothing else.
                    if (segmentList.size > 3) {
                        when (segmentList[3]) {
                            "key" -> {
                                presenter.getAllData(booking.id, hotelId)
                                // A fifth segment of share turns the key target into share
                                // booking, as in l/AB/CD/key/share.
                                if (segmentList.size > 4 && "share" == segmentList[4]) {
                                    shareBooking()
                                } else {
                                    onKeyButtonClicked()
                                }
                            }
                            "map" -> {
                                presenter.getAllData(booking.id, hotelId)
                                // post defers the click until after onCreate has returned, when
                                // the click listener set further down exists, so the full-screen
                                // map opens through that handler.
                                binding.googleMapsClickableView.post { binding.googleMapsClickableView.performClick() }
                            }
                            "rate" -> {
                                presenter.getAllData(booking.id, hotelId)
                                showRateHotel()
                            }
                            "wifi" -> {
                                presenter.getAllData(booking.id, hotelId)
                            }
                            "receipt" -> {
                                presenter.getAllData(booking.id, hotelId)
                                showReceipt()
                            }
                            "request" -> {
                                presenter.getAllData(booking.id, hotelId)
                                showRequest()
                            }
                            "key/share" -> {
                                presenter.getAllData(booking.id, hotelId)
                                shareBooking()
                            }
                        }
                    } else {
                        presenter.getAllData(booking.id, hotelId)
                    }
                } else {
                    // we cannot find the booking locally lets show the app to the user as we can't show HU
                    val intent = Intent(this, NavigationDrawerActivity::class.java)
                    // The navigation screen is told to load bookings, and this activity closes
                    // without showing anything.
                    intent.putExtra("enableBookingsLoading", true)
                    startActivity(intent)
                    finish()
                }
            }
        }

        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Black, R.color.colorPrimaryDark)
        // The slingshot distance of 500 is in pixels and bounds how far the refresh indicator can
        // be pulled; a refresh reloads the booking and hotel named by the intent extras.
        binding.swipeToRefresh.setSlingshotDistance(500)
        binding.swipeToRefresh.setOnRefreshListener {
            presenter.getAllData(bookingId, hotelId)
        }

        binding.reservationLayout.setListener(this)
        // Runs on every launch, deep links included, with the bookingId and HotelId extras, which
        // can be null when only a deep link named the booking.
        presenter.getAllData(bookingId, hotelId)


        // map
        binding.googleMapsClickableView.setOnClickListener {
            // The tap is ignored while finishing or before a booking is known.
            if (isFinishing) return@setOnClickListener

            val booking = presenter.booking ?: return@setOnClickListener

            // The nav bar stays hidden while the full map is open; onBackPressed shows it again
            // when it pops a fragment from hoteluniverse_container.
            binding.navBar.visibility = View.GONE
            // The inline map tagged MapsTag is popped first, so the inline map and the full map
            // are not both attached.
            removeMapsFragment()

            try {
                val mapsFragment = MapsFragment()
                val args = Bundle()
                args.putString("BookingId", booking.id)
                mapsFragment.arguments = args
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.hoteluniverse_container, mapsFragment, null)
                transaction.addToBackStack(null)
                // commitAllowingStateLoss lets the transaction commit after the activity's state
                // would be saved, instead of throwing.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Room service
        binding.roomServiceContainer.setOnClickListener {
            if (isFinishing) return@setOnClickListener
            // Asks the presenter for the guest's room service orders; nothing is opened from this
            // handler directly.
            presenter.getRoomServiceOrders()
        }

        // Contact support
        binding.contactSupportItem.setOnClickListener {
            showRequest()
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears loading left by a flow started from here, such as a booking button spinner, when
        // the user comes back.
        this.hideLoading()

        // The support context is reset on every resume to the Trips feature and the HotelUniverse
        // sub-feature.
        supportFeatureContext = SupportEnums.SupportFeatures.Trips.label
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.HotelUniverse.name
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only on the first focus gain, once the window is shown; the Action extra then goes
        // through setAction after 500 ms, the same path as a ReservationLayout tap.
        if (hasFocus && !hasCommittedAction) {
            AnimUtils.animateVisibility(binding.navBar, View.VISIBLE, this)
            hasCommittedAction = true
            val action = intent.getStringExtra("Action")
            if (action != null) {
                val handler = Handler()
                handler.postDelayed({ setAction(action) }, 500L)
            }
        }
    }

    /**
     * Skips the super call, so no instance state is written for this activity, its views or its
     * fragments.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(state: Bundle) {

    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down, the counterpart of
        // attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    /*
    Finishes the activity and hands a changed booking back to the caller.
     */
    override fun finish() {
        // RESULT_UPDATE_UI carries no data intent; the booking goes through the store under
        // BOOKING_TO_UPDATE for the caller to read.
        if (hasBookingStateChange) {
            setResult(RESULT_UPDATE_UI)
            bookingsDb.db.putData("BOOKING_TO_UPDATE", presenter.booking)
        }
        super.finish()
    }

    /*
    Hides the loading and shows the success of cancelling.
     */
    override fun showBookingCancelled() {
        // With a booking set the screen just closes; the success snackbar shows only when no
        // booking is set.
        if (presenter.booking != null) {
            finish()
        } else {
            showSnackbar(Utils.getString(this, R.string.hotelUniverse_cancelBookingSuccess), "ErrorSnackBar")
        }
    }

    override fun setupMap(indoorMapRules: IndoorMapRules?) {
        // The key is kept only for enabled rules with a non-blank key. It is also kept only when
        // no key is stored yet or QuadaRix holds a different one, ignoring case. It is passed
        // to check in as MapKey.
        if (indoorMapRules != null && !TextUtils.isBlank(indoorMapRules.apiKey) && indoorMapRules.isEnabled &&
            (apikey == null || !QuadaRix.getAPIKey().equals(indoorMapRules.apiKey, ignoreCase = true))) {
            apikey = indoorMapRules.apiKey
        }
    }

    override fun onBackPressed() {
        // Back depends on what sits in hoteluniverse_container: room service handles its own child
        // stack, any other fragment is popped and the nav bar shown, and with nothing there the
        // activity closes. Any exception falls back to the default back handling.
        try {
            this.hideLoading()
            val container = supportFragmentManager.findFragmentById(R.id.hoteluniverse_container)
            if (container != null) {
                if (container is RoomServiceFragment) {
                    val fragment =
                        container.childFragmentManager.findFragmentByTag("RoomServicePaymentFragment")
                    // Leaving needs care only when the payment fragment is in room service's child
                    // stack.
                    if (fragment is RoomServicePaymentFragment) {
                        //user is entering payment details, ask before leaving
                        val roomServicePaymentFragment = fragment
                        // With the address form in pay_frame, a confirmation dialog asks first;
                        // confirming pops one entry from the payment fragment's child stack, and
                        // skipping leaves the form open.
                        if (roomServicePaymentFragment.childFragmentManager.findFragmentById(R.id.pay_frame) is FillPayAddressFragment) {

                            val builder = ConfirmationDialog.Builder(this, null)
                            builder.infoText = Utils.getString(this,
                                R.string.interact_passport_cancelDialogue_title)
                            builder.confirmationText = Utils.getString(this,
                                R.string.interact_passport_cancelDialogue_primary)
                            builder.skipText = Utils.getString(this,
                                R.string.interact_passport_cancelDialogue_secondary)
                            builder.showSkipTextButton = true
                            builder.image = Utils.getDrawable(this,
                                R.drawable.ic_circle_with_exclamation_mark)
                            builder.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener() {
                                override fun onActionConfirmed() {
                                    roomServicePaymentFragment.childFragmentManager.popBackStack()
                                }
                            }
                            builder.show()
                        } else {
                            //if not paying lets close pop the fragment
                            container.childFragmentManager
                                .popBackStack()
                        }
                    } else {
                        // Room service without a payment fragment is popped from the activity's
                        // stack as a whole.
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                    binding.navBar.setVisibility(View.VISIBLE)
                    // Closing share booking reloads the data, so changes made while sharing show
                    // on return.
                    if (container is ShareBookingFragment) {
                        presenter.getAllData(bookingId, hotelId)
                    }
                }
            } else {
                //back to the user and close now
                supportFinishAfterTransition()
                // supportFinishAfterTransition is followed by the default back handling, and the
                // nav bar is hidden for the exit.
                super.onBackPressed()
                binding.navBar.setVisibility(View.GONE)
            }
        } catch (ignore: Exception) {
            super.onBackPressed()
        }
    }



    /**
     * Guest id of the current user in the booking, read by the door requests in
     * onKeyButtonClicked; an empty string when no booking is set.
     */
    val guestIdForCurrentUser: String?
        get() {
            val booking = presenter.booking ?: return ""
            return booking.getGuestByUserId(preferences.getCurrentUser().userId).id
        }

    /**
     * Looks the hotel's key site up in hotelDb on every read, so each use in onKeyButtonClicked is
     * a fresh lookup; null without a booking or a stored site.
     */
    val hotelKeySite: Site?
        get() {
            val booking = presenter.booking ?: return null
            return hotelDb.getHotelKeySite(booking.hotelId)
        }

    /**
     * Opens the key flow that fits the hotel's lock provider. The uppercased provider is written
     * onto the booking and the booking stored. For the four door providers, doors already stored
     * for the booking open the choose key sheet at once; otherwise that provider's door request is
     * sent and its reply goes to presenter.pinCodeResponse. Any other provider gets the room key
     * bottom sheet.
     */
    fun onKeyButtonClicked() {
        try {
            if (isFinishing) return

            if (presenter.booking == null) return

            if (hotelKeySite == null) {
                return
            }
            // Uppercasing with the default locale lines the stored provider up with the upper-case
            // names compared below, such as TESAPIN.
            presenter.booking!!.keyProvider = hotelKeySite!!.lockProvider.uppercase(Locale.getDefault())
            bookingsDb.storeBooking(presenter.booking!!.id, presenter.booking)
            // showChooseKeySheet stores doors under the booking id, so after one fetch the next
            // tap skips the network request.
            val doors = hotelDb.getDoors(presenter.booking!!.id)
            when (hotelKeySite!!.lockProvider.uppercase(Locale.getDefault())) {
                "TESAPIN" -> {
                    if (doors != null) {
                        showChooseKeySheet(doors)
                    } else {
                        // TESAPIN and SALTOKS pass the bookingId intent extra, falling back to
                        // presenter.booking.id. GODO identifies the stay by PMS booking number and
                        // reservation number.
                        presenter.keychainApi.getTesaPinCodeDoors(
                            presenter.booking!!.hotelId,
                            preferences.getCurrentUser().userId,
                            guestIdForCurrentUser,
                            bookingId ?: presenter.booking!!.id
                        ).enqueue(presenter.pinCodeResponse)
                    }
                }
                "HOTEK" -> {
                    if (doors != null) {
                        showChooseKeySheet(doors)
                    } else {
                        presenter.keychainApi.getHotekDoors(
                            presenter.booking!!.hotelId,
                            preferences.getCurrentUser().userId,
                            guestIdForCurrentUser
                        ).enqueue(presenter.pinCodeResponse)
                    }
                }
                "SALTOKS" -> {
                    if (doors != null) {
                        showChooseKeySheet(doors)
                    } else {
                        presenter.keychainApi.getSaltoKSDoors(
                            presenter.booking!!.hotelId,
                            preferences.getCurrentUser().userId,
                            guestIdForCurrentUser,
                            bookingId ?: presenter.booking!!.id
                        ).enqueue(presenter.pinCodeResponse)
                    }
                }
                "GODO" -> {
                    if (doors != null) {
                        showChooseKeySheet(doors)
                    } else {
                        presenter.keychainApi.getGodoDoors(
                            presenter.booking!!.hotelId,
                            presenter.booking!!.pmsBookingNumber,
                            presenter.booking!!.reservationNumber
                        ).enqueue(presenter.pinCodeResponse)
                    }
                }
                else -> {
                    val id = presenter.booking!!.id
                    val args = Bundle()
                    args.putString("BookingId", id)
                    val roomKeyBottomSheetFragment = RoomKeyBottomSheetFragment()
                    roomKeyBottomSheetFragment.arguments = args
                    FragmentUtils.showBottomSheetFragment(
                        roomKeyBottomSheetFragment,
                        supportFragmentManager
                    )
                }
            }
            // Loading is cleared 1.5 s later on the main thread, whichever branch ran, so a
            // spinner from the tap does not linger.
            Handler(mainLooper).postDelayed({ this.hideLoading() }, 1500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //HOTEL UNIVERSE ACTIONS
    /*
    Sets the action of an item.
     */
    fun setAction(item: String?) {
        if (item == null) {
            return
        }
        // branches follow the ordinal of ReservationLayout.ReservationActions
        when (ReservationLayout.ReservationActions.valueOf(item).ordinal) {
            // valueOf throws IllegalArgumentException for a name that is not a ReservationActions
            // constant; ordinal 4 has no branch and does nothing.
            0 -> showRequest()
            1 -> onKeyButtonClicked()
            2 -> {
                // The primary button shows loading while the presenter fetches choose room data
                // for the booking; any exception here shows the check in failure message.
                try {
                    if (presenter.booking != null) {
                        // The inline map is taken down before check in starts.
                        removeMapsFragment()
                        bookingBinding.bookingButton.primaryButton.showLoading()

                        val bookingId = presenter.booking!!.id
                        presenter.getChooseRoom(bookingId)
                    }
                } catch (e: Exception) {
                    showError(Utils.getString(this, R.string.bookings_checkInFailed))
                }
            }
            3 -> {
                // Metrics go out as a map of one name to 1; the anonymous HashMap subclass fills
                // it in its init block.
                this.logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("DidTapCheckOut", 1)
                    }
                })

                bookingBinding.bookingButton.secondaryButton.showLoading()

                val booking = presenter.booking
                if (booking != null) {
                    try {
                        val checkOutIntent = Intent(this, CheckOutActivity::class.java)
                        bookingsDb.storeBooking(booking.id, booking)
                        checkOutIntent.putExtra("BookingId", booking.id)
                        checkOutIntent.putExtra("IsFromHotelUniverse", true)
                        // RESULT_CHECK_OUT_CODE tags this launch; the check out branch of
                        // onActivityResult compares the result code against the same value.
                        startActivityForResult(checkOutIntent, RESULT_CHECK_OUT_CODE)

                        setActivityTransitionAnimation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The secondary button's loading is cleared right after the check out screen is
                // launched.
                hideLoading()
            }
            5 -> shareBooking()
            6 -> showReceipt()
            7 -> {
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("DidTapRateHotel", 1)
                    }
                })
                showRateHotel()
            }
            8 -> {
                if (presenter.booking != null) {
                    val intent = Intent()
                    intent.putExtra("BookAgainId", presenter.booking!!.id)
                    setResult(RESULT_BOOK_AGAIN, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the share booking fragment
     */
    fun shareBooking() {
        try {
            // Returns without showing anything when binding was never set.
            if (!::binding.isInitialized) {
                Log.e("TAG", "shareBooking: binding = null saved you")
                return
            }

            val addingFragment = ShareBookingFragment()
            val bundle = Bundle()

            // The booking is stored under the bookingId extra, the same key handed to the
            // fragment; that extra may be null when only a deep link named the booking.
            bookingsDb.storeBooking(bookingId, presenter.booking)
            bundle.putString("bookingId", bookingId)
            addingFragment.arguments = bundle
            // This activity receives the fragment's callbacks as
            // ShareBookingFragment.IShareBooking.
            addingFragment.listener = this
            val transaction = supportFragmentManager.beginTransaction()
            // Without the container the transaction is committed empty and nothing shows.
            if (findViewById<View>(R.id.hoteluniverse_container) != null) {
                transaction.add(R.id.hoteluniverse_container, addingFragment, null)
                transaction.addToBackStack(null)
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the given url in the in-app browser
     *
     * @param url
     */
    override fun showGeneric(url: String) {
        val onboardingIntent = Intent(this, BrowserActivity::class.java)
        // trim with it <= ' ' strips spaces and control characters at both ends of the URL.
        onboardingIntent.putExtra("WEB_URL_EXTRA_KEY ", url.trim { it <= ' ' })
        startActivity(onboardingIntent)

        setActivityTransitionAnimation()
    }

    /**
     * Opens the check in flow; its result comes back in onActivityResult
     */
    override fun showCheckIn() {
        try {
            val booking = presenter.booking
            if (booking == null) {
                showError(Utils.getString(this, R.string.bookings_checkInFailed))
                hideLoading()
                return
            }

            // Check in needs at least one step, and no two neighbouring steps may share a
            // stepOrder. Example: orders 1, 2, 3 pass; 1, 2, 2 fail on the third step; 1, 2, 1
            // pass, since each step is compared only with the one before it. Each failure logs a
            // metric and shows the check in failure message.
            if (Utils.isCollectionEmpty(booking.checkInFlow)) {
                this.logger.withMetricI(object : HashMap<String, Int>() {
                    init { put("CheckInStepsReceivedNone", 1) }
                })
                showError(Utils.getString(this, R.string.bookings_checkInFailed))
                return
            }

            // Starting from -1 means a first step whose order is -1 also fails.
            var lastStepOrder = -1
            for (checkInFlow in booking.checkInFlow) {
                if (checkInFlow.stepOrder == lastStepOrder) {
                    this.logger.withMetricI(object : HashMap<String, Int>() {
                        init { put("CheckInStepsReceivedNoUsefullOrder", 1) }
                    })
                    showError(Utils.getString(this, R.string.bookings_checkInFailed))
                    return
                }
                lastStepOrder = checkInFlow.stepOrder
            }

            // Skip the payment step when the bill is already settled
            val bill = paymentDb.getBill(presenter.booking!!.id)
            // The bill counts as settled when its status is Paid or its total is zero or less, and
            // pre-authorization must also be off. Example: a total of 0.0 with pre-authorization
            // on keeps the Pay step. Only the first Pay step is removed, and breaking right after
            // remove stops the loop before it iterates the changed list.
            if (bill != null && (bill.status == "Paid" || bill.totalAmount <= 0.0) && !bill.isPreAuthorizationEnabled) {
                for (flow in booking.checkInFlow) {
                    if (flow.step == "Pay") {
                        booking.checkInFlow.remove(flow)
                        presenter.trackSkippedPaymentForStats(booking)
                        break
                    }
                }
            }

            // When the presenter reports no room choice, the first ChooseRoom step is dropped the
            // same way.
            if (!presenter.isHasChooseRoom) {
                for (flow in booking.checkInFlow) {
                    if (flow.step == "ChooseRoom") {
                        booking.checkInFlow.remove(flow)
                        break
                    }
                }
            }

            this.logger.withMetricI(object : HashMap<String, Int>() {
                init { put("CheckInStepsReceivedSuccess", 1) }
            })

            val checkInIntent = Intent(this, CheckInActivity::class.java)
            // The edited step list reaches CheckInActivity through the store, saved under the
            // booking id sent as BookingId.
            bookingsDb.storeBooking(booking.id, booking)
            checkInIntent.putExtra("BookingId", booking.id)
            checkInIntent.putExtra("MapKey", apikey)
            checkInIntent.putExtra("IsFromHotelUniverse", true)
            // The result comes back to onActivityResult under RESULT_CHECK_IN_CODE.
            startActivityForResult(checkInIntent, RESULT_CHECK_IN_CODE)

            setActivityTransitionAnimation()

            presenter.logCheckInStarted()

            hideLoading()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    Shows the Wifi information
     */
    override fun showWIFI(wifiModel: HotelWifiModel) {
        if (presenter.booking == null) return
        try {
            binding.navBar.visibility = View.GONE
            val activeBookingHotelId = presenter.booking!!.hotelId

            val wifiBundle = Bundle()
            wifiBundle.putString("HotelIdKey", activeBookingHotelId)
            val wifiInformationFragment: Fragment = WifiInformationFragment()
            wifiInformationFragment.arguments = wifiBundle
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            transaction.addToBackStack(null)
            // The wifi model is stored in hotelDb under the hotel id, the key handed to the
            // fragment as HotelIdKey, before the transaction commits.
            hotelDb.db.putData(presenter.booking!!.hotelId, wifiModel)
            // replace swaps out whatever is in the container, unlike the add used for the other
            // screens; back pops it and shows the nav bar hidden above.
            transaction.replace(R.id.hoteluniverse_container, wifiInformationFragment, null)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the doors and shows the sheet to choose a key
     */
    override fun showChooseKeySheet(doors: List<Door>) {
        // Doors, hotel and booking are all stored before the sheet opens, since the sheet gets
        // only ids in its arguments.
        val booking = presenter.booking ?: return
        hotelDb.storeDoors(booking.id, doors)
        hotelDb.storeHotel(presenter.hotel, booking.hotelId)
        bookingsDb.storeBooking(booking.id, booking)
        /*
            Create the bottom sheet frag
         */
        val hotelId = booking.hotelId
        val userId = preferences.getCurrentUser().userId
        val guestId = booking.getGuestId(preferences.getCurrentUser().userId)
        val bookingId = booking.id
        val args = Bundle()
        args.putString("HotelId", hotelId)
        args.putString("UserId", userId)
        args.putString("GuestId", guestId)
        args.putString("BookingId", bookingId)

        val chooseKeySheetFragment = ChooseKeySheetFragment()
        chooseKeySheetFragment.arguments = args
        FragmentUtils.showBottomSheetFragment(chooseKeySheetFragment, supportFragmentManager)
    }

    fun showRequest() {
        try {
            if (isFinishing) return

            // The booking is stored first so the messaging sheet can read it by id.
            if (presenter.booking != null) {
                bookingsDb.storeBooking(presenter.booking!!.id, presenter.booking)
            }

            //Add back for deeplink
            val requestsId = intent.getStringExtra("RequestsId")
            // The bookingId extra wins; with neither it nor a booking, !! throws, the catch below
            // swallows it and no sheet opens.
            val bookingId =
                this.bookingId ?: presenter.booking!!.id
            /*
            Go to Requests screen
             */
            val args = Bundle()
            args.putString("REQUESTS_ID", requestsId)
            args.putString("BOOKING_ID", bookingId)
            val messagingSheetFragment = MessagingSheetFragment()
            messagingSheetFragment.arguments = args
            FragmentUtils.showBottomSheetFragment(messagingSheetFragment, supportFragmentManager)
            this.logger.withMetricI(object : HashMap<String, Int>() {
                init { put("DidTapMessaging", 1) }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showRoomService(hasOrders: Boolean, orders: List<RoomServiceOrderModel>) {
        // Nothing opens without a booking.
        if (presenter.booking == null) return

        // The booking is stored under the bookingId extra, while the activity is given the
        // booking's own id.
        bookingsDb.storeBooking(bookingId, presenter.booking)
        // Orders are kept under ORDERS plus the hotel id, replacing any orders kept before.
        hotelDb.db.putData(
            "ORDERS" + presenter.booking!!.hotelId,
            orders
        )
        // Example: hotel id 42 keeps the list under ORDERS42. The activity gets the booking id,
        // the hotel id and whether any orders exist, and opens with a custom animation.
        val i = Intent(this, RoomServiceActivity::class.java)
        i.putExtra("BookingId", presenter.booking!!.id)
        i.putExtra("HotelId", presenter.booking!!.hotelId)
        i.putExtra("HasOrders", hasOrders)
        startActivity(
            i, ActivityOptions.makeCustomAnimation(
                this,
                R.anim.explode_from_center,
                R.anim.curtain_effect_from_left
            ).toBundle()
        )
    }

    /**
     * Method that binds all the information into a big object to be shown on the screen
     *
     * @param reservationModel the booking to show
     */
    override fun setupUniverse(reservationModel: ReservationModel) {
        binding.reservationLayout.setActivity(this)

        supportFeatureContext = SupportEnums.SupportFeatures.Trips.label

        // Apply new icon to Message someone from hotel item
        binding.contactSupportItem.setIconDrawable(
            Utils.getDrawable(this, R.drawable.ic_speech_bubble)
        )
        addAdditionalSupportInformation("HOTEL", reservationModel.hotelName)
        addAdditionalSupportInformation("BookingId", reservationModel.id)
        addAdditionalSupportInformation("HotelId", reservationModel.hotelId)

        binding.progressBar.visibility = View.GONE

        // The message count stored for the booking is replayed into the notification dot.
        showNotificationDot(bookingNotificationController.getBookingMessageCount(reservationModel.id))

        binding.reservationLayout.setBooking(presenter.booking)

        //check in
        val booking = presenter.booking
        if (booking != null) {
            val included = booking.included
            // Example: included items Breakfast and Parking build \nBreakfast\nParking, and
            // substring(1) drops the leading newline, leaving one item per line.
            if (included != null && included.size > 0) {
                val includedText = StringBuilder()
                for (string in included) {
                    includedText.append("\n").append(string)
                }
                binding.included.text = includedText.substring(1)
            } else {
                binding.included.visibility = View.GONE
                binding.includedLabel.visibility = View.GONE
            }

            // Reservation number order: provider HOTELBEDS, in any case, shows the OTA number;
            // otherwise a non-blank PMS number, then a non-blank OTA number; with none, the
            // section keeps its layout visibility.
            if (booking.providerName != null && booking.providerName.equals("HOTELBEDS", true)) {
                binding.reservationNumberSection.visibility = View.VISIBLE
                binding.reservationNumberItem.setLabel(booking.otaBookingNumber)
                binding.bookingInfoContentSection.visibility = View.VISIBLE
            } else if (!TextUtils.isBlank(booking.pmsBookingNumber)) {
                binding.reservationNumberSection.visibility = View.VISIBLE
                binding.reservationNumberItem.setLabel(booking.pmsBookingNumber)
                binding.bookingInfoContentSection.visibility = View.VISIBLE
            } else if (!TextUtils.isBlank(booking.otaBookingNumber)) {
                binding.reservationNumberSection.visibility = View.VISIBLE
                binding.reservationNumberItem.setLabel(booking.otaBookingNumber)
                binding.bookingInfoContentSection.visibility = View.VISIBLE
            }
        }

        //hotel info
        val hotel = presenter.hotel
        val hotelBooking = presenter.booking
        if (hotel != null && hotelBooking != null) {

            val address = hotel.address
            val street = address.getLocalizedStreet(preferences.allCountryCode)
            val country = address.country
            var postal: String? = null
            // The postal line is the localized city, shown only when postcode and city both exist.
            if (address.postcode != null && address.city != null) {
                postal = address.getLocalizedCity(preferences.allCountryCode)
            }

            //filter out services
            try {
                val user = preferences.getCurrentUser()
                val primaryGuest = hotelBooking.primaryGuest
                // && binds tighter than ||, so the share booking service is removed when the
                // primary guest has a user id other than the current user's, or when sharing is
                // off for the booking. Only the first SHAREBOOKING entry, in any case, goes, and
                // the break stops the loop before it iterates the changed list.
                if (primaryGuest != null && primaryGuest.userId != null && primaryGuest.userId != user.userId || !hotelBooking.isShareEnabled) {
                    for (service in hotel.getServices()) {
                        if (service!!.type != null && service.type.equals("SHAREBOOKING", true)) {
                            hotel.getServices().remove(service)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure here is rethrown unchecked instead of being logged, so it ends
                // setupUniverse.
                throw RuntimeException(e)
            }

            binding.reservationLayout.showMessaging()

            if (binding.aboutTitle.text != null && hotel.description != null) {
                binding.aboutTitle.text = Utils.getString(
                    this,
                    R.string.hotelUniverse_aboutHotel,
                    hotel.name
                )
                binding.aboutDescription.text = hotel.description
                // post runs after the next layout pass, when the laid-out text is known. Only a
                // description that does not fit (the layout cuts it at maxLines, so lineCount never
                // exceeds maxLines) offers "read more", which opens it whole.
                binding.aboutDescription.post(HotelUniverseAboutLayoutRunnable(this, hotel))
            } else {
                binding.aboutReadMore.visibility = View.GONE
            }


            // A cancelable booking shows the cancel row with its title in red; otherwise the row
            // and its divider are hidden.
            if (hotelBooking.isCancelable) {
                binding.cancelBookingDivider.visibility = View.VISIBLE
                binding.cancelBookingTitle.setTextColor(Utils.getColor(this, R.color.AG_Red))
            } else {
                binding.cancelBookingLayout.visibility = View.GONE
                binding.cancelBookingDivider.visibility = View.GONE
                binding.cancelBookingDivider.visibility = View.GONE
            }


            val services = hotel.services
            if (Utils.isCollectionEmpty(services)) {
                binding.servicesLayout.visibility = View.GONE
            } else {
                // servicesLayout and the earlier receipt view are cleared, so a repeated setup,
                // such as after pull to refresh, does not duplicate them.
                binding.servicesLayout.removeAllViews()
                receiptServiceView?.let { binding.billContainer.removeView(it) }
                receiptServiceView = null
                for (s in services) {
                    val serviceView = ServiceComponent(this)
                    serviceView.setupService(s, this)
                    // A service named Receipt, in any case, moves to billContainer when the bill's
                    // prioritized total is above zero; otherwise it stays in the service list.
                    if (s.name.equals("Receipt", ignoreCase = true)) {
                        val receiptBill = presenter.bill
                        if (receiptBill != null && receiptBill.prioritizedTotalAmount > 0.0) {
                            binding.billContainer.addView(serviceView)
                            receiptServiceView = serviceView
                            continue
                        }
                    }
                    binding.servicesLayout.addView(serviceView)
                }
            }

            //contact info
            val phone = hotel.phonenumber
            // The location section hides only when street, postal and phone are all blank; country
            // is left out of this check, and each blank field still hides its own view through
            // setTextInTextView.
            if (TextUtils.isBlank(street) && TextUtils.isBlank(postal) && TextUtils.isBlank(phone)) {
                binding.locationSection.visibility = View.GONE
            } else {
                binding.locationTitle.text = Utils.getString(this, R.string.common_location)
                setTextInTextView(binding.street, street)
                setTextInTextView(binding.postal, postal)
                setTextInTextView(binding.country, country)
                setTextInTextView(binding.phone, phone)
            }
        }

        /*
        Add Experiences
         */
        val experiences = presenter.experiences

        if (!Utils.isCollectionEmpty(experiences)) {
            binding.experienceSection.visibility = View.VISIBLE
            val adapter = ExperienceAdapter(experiences, this, this)
            // ViewPager page margins are in pixels, so 16 is not scaled for screen density.
            binding.experiencesViewpager.pageMargin = 16
            binding.experiencesViewpager.adapter = adapter
        } else {
            binding.experienceSection.visibility = View.GONE
        }

        //Total cost
        val bill = presenter.bill
        // A bill above zero shows the total in green; otherwise the section still shows, with the
        // receipt title and no amount.
        if (bill != null && bill.prioritizedTotalAmount > 0.0) {
            binding.billInfoDivider.visibility = View.VISIBLE
            binding.totalCostLayout.visibility = View.VISIBLE

            binding.totalCostContainer.visibility = View.VISIBLE

            binding.seeReceiptItem.setIconDrawable(
                Utils.getDrawable(
                    this,
                    R.drawable.ic_receipt_icon
                )
            )
            binding.seeReceiptItem.setOnClickListener {
                showReceipt()
            }

            // Calculate total cost: first payment method's fee plus the bill amount
            var totalPrice = 0.0
            // Example: a first payment method fee of 2.5 and a prioritized amount of 100.0 give
            // 102.5, shown as the prioritized currency code, a space, then
            // TextUtils.getPriceString(102.5). With no payment methods the fee counts as 0.
            if (!Utils.isCollectionEmpty(bill.paymentMethods))
                totalPrice =
                    bill.paymentMethods[0].fee.toDouble()
            totalPrice += bill.prioritizedTotalAmount


            // Set total cost UI
            binding.totalAmount.text = java.lang.String.format(
                "%s %s",
                bill.prioritizedCurrencyCode,
                TextUtils.getPriceString(totalPrice)
            )
            binding.totalAmount.setTextColor(Utils.getColor(this, R.color.AG_SnackGreen))
        } else {
            binding.totalCostLayout.visibility = View.VISIBLE
            binding.billInfoDivider.visibility = View.VISIBLE
            binding.seeReceiptItem.setIconDrawable(
                Utils.getDrawable(
                    this,
                    R.drawable.ic_receipt_icon
                )
            )
            binding.seeReceiptItem.setOnClickListener {
                showReceipt()
            }
            binding.billTitle.text = Utils.getString(this, R.string.hotelUniverse_receipt)
        }

        /*
        Add wifi
         */
        val wifi = presenter.wifiModel
        // Wifi, then each addon, are appended after the hotel services in servicesLayout.
        val wifiView = ServiceComponent(this)
        wifiView.setupWIFI(wifi, this)
        binding.servicesLayout.addView(wifiView)

        /*
        Add addons.
         */
        for (addons in presenter.addons) {
            val addonsView = ServiceComponent(this)
            addonsView.setupAddOn(addons, this)
            binding.servicesLayout.addView(addonsView)
        }

        /*
        Add Room service.
         */
        val roomService = presenter.roomServiceModel
        if (roomService != null) {
            binding.roomServiceDivider.visibility = View.VISIBLE
            binding.roomServiceContainer.visibility = View.VISIBLE

            // Glide loads the rules image cropped to fill the view; the same header text goes to
            // both the header and the title.
            Glide.with(this)
                .load(roomService.rules.imageUrl)
                .centerCrop()
                .into(binding.roomServiceImage)

            binding.roomServiceHeader.text = roomService.rules.header
            binding.roomServiceTime.visibility = View.GONE
            binding.roomServiceTitle.text = roomService.rules.header
            binding.roomServiceDescription.text = roomService.rules.description
        }

        //Configure the share booking list item
        if (reservationModel.isShareEnabled) {
            // The share row depends on isShareEnabled alone, and its tap opens shareBooking.
            binding.bookingInfoContentSection.visibility = View.VISIBLE
            binding.shareContainer.visibility = View.VISIBLE
            binding.shareBookingItem.setOnClickListener {
                shareBooking()
            }
        }

        /*
        Everything is loaded. Hide skeleton and remove loading.
         */
        skeleton?.hide()
        this.hideLoading()

        val mapBooking = presenter.booking
        if (mapBooking == null) {
            binding.googleMapsCardView.visibility = View.GONE
        } else {
            val id = mapBooking.id
            // The inline map is added only when no fragment tagged MapsTag is present, so a
            // repeated setup skips it. Its back stack entry is named MapsTag, which lets
            // removeMapsFragment pop it by name.
            if (supportFragmentManager.findFragmentByTag("MapsTag") == null && id != null) {
                binding.googleMapsCardView.visibility = View.VISIBLE
                val args = Bundle()
                args.putString("BookingId", id)
                val mapsFragment: Fragment = MapsFragment()
                mapsFragment.arguments = args
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(binding.googleMapsContainer.id, mapsFragment, "MapsTag")
                transaction.addToBackStack("MapsTag")
                transaction.commitAllowingStateLoss()
                Log.i("MapsFragment", "Added")
            }
        }
    }

    /*
    Shows the messages dots for the request bell.
     */
    override fun showNotificationDot(messageCount: Int) {
        val booking = presenter.booking ?: return
        try {
            // A positive count is stored for the booking, and -1 asks the presenter to load the
            // requests; the layout gets the count as passed, -1 included.
            if (messageCount > 0) {
                //Store amount of notifications.
                bookingNotificationController.storeBookingMessageCount(
                    booking.id,
                    messageCount
                )
            } else if (messageCount == -1) {
                presenter.loadRequests(booking)
            }

            binding.reservationLayout.setAmountOfMessages(messageCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showCancelBooking() {
        if (isFinishing) return

        val booking = presenter.booking ?: return

        // A hotel color that fails to parse leaves 0, which as a color int is fully transparent.
        var colorInt = 0
        try {
            colorInt = Color.parseColor(booking.hotelColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val builder = ConfirmationDialog.Builder(this, fontProvider)
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
        builder.title = Utils.getString(this, R.string.hotelUniverse_cancelBooking)
        builder.infoText = Utils.getString(this, R.string.hotelUniverse_cancelBookingConfirmationText, presenter.booking!!.hotelName)
        builder.confirmationText = Utils.getString(this, R.string.hotelUniverse_confirmCancellation)
        builder.color = colorInt
        builder.showSkipTextButton = true
        builder.skipText = Utils.getString(this, R.string.bookings_close)
        builder.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener() {
            override fun onActionConfirmed() {
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("DidTapCancelBooking", 1)
                    }
                })

                presenter.cancelBooking()
            }
        }
        builder.show()

    }

    override fun showError(message: String) {
        // Hides every loading indicator after the base error display, so a failed flow leaves no
        // spinner.
        super.showError(message)
        this.hideLoading()
    }

    override fun showQuadaRix() {
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Clears each loading indicator the screen uses: the progress bar, the pull to refresh
        // spinner and the three booking buttons.
        binding.progressBar.visibility = View.GONE
        binding.swipeToRefresh.isRefreshing = false
        bookingBinding.bookingButton.fullButton.hideLoading()
        bookingBinding.bookingButton.primaryButton.hideLoading()
        bookingBinding.bookingButton.secondaryButton.hideLoading()
    }

    override fun triggerRateAppForKey() {
        try {
            // Reads the AppReviewConfiguration remote value; the key unlock prompt is skipped when
            // its section is missing or disabled.
            val registrationConfig = firebaseRemote.parseToInstance("AppReviewConfiguration", RemoteConfigAppReviewShell::class.java)
            if (registrationConfig != null && registrationConfig.successfulKeyUnlockingConfiguration != null) {
                val keyUnlockingConfiguration: ReviewPromptInterval? = registrationConfig.successfulKeyUnlockingConfiguration
                // prompt interval in complete hours, at least one
                var interval = 1
                try {
                    if (keyUnlockingConfiguration != null) {
                        if (!keyUnlockingConfiguration.isEnabled) {
                            return
                        }
                        // Example: intervalInCompleteHours of 24 makes the interval 24; 0 or less
                        // keeps 1.
                        if (keyUnlockingConfiguration.intervalInCompleteHours > 0) {
                            interval = keyUnlockingConfiguration.intervalInCompleteHours
                        }
                    }
                    val appReviewStatus: AppReviewStatus? = rateAppController.userDb.appReviewStatus
                    // The status is reset and saved before the in-app review starts, so an
                    // exception from the review start still leaves the reset status stored.
                    if (appReviewStatus != null && appReviewStatus.shouldShowAppReviewWithCount(interval)) {
                        appReviewStatus.resetStatus()
                        rateAppController.userDb.storeAppReviewStatus(appReviewStatus)
                        RateAppController.startInAppReview(this, rateAppController.logger)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * sets up tv without html text
     *
     * @param textView
     * @param text
     */
    fun setTextInTextView(textView: TextView, text: String?) {
        // Blank text hides the view instead of showing it empty; non-blank text does not make a
        // hidden view visible again.
        if (!TextUtils.isBlank(text)) {
            textView.text = text
        } else {
            textView.visibility = View.GONE
        }
    }

    fun setActivityTransitionAnimation() {
        // Slides the new screen in from the right while this one fades, and is called right after
        // each startActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
    }

    /**
     * Handles the results of the book again, check in and check out flows
     *
     * @param requestCode The request code.
     * @param resultCode  The result code.
     * @param data        The returned data.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only positive result codes are handled; RESULT_OK is -1 and RESULT_CANCELED is 0, so
        // neither reaches the branches below.
        if (resultCode > 0) {
            if (requestCode == RESULT_BOOK_AGAIN) {
                val booking = presenter.booking
                // If the hotel can be booked again, make the rebook button available.
                if (booking != null && booking.bookAStayHotel != null && !TextUtils.isBlank(booking.bookAStayHotel.state) &&
                    booking.bookAStayHotel.state.equals("Activated", ignoreCase = true)) {
                    binding.reservationLayout.showBookAgain()
                }
            }
            // Check in is matched by request code. The booking is reloaded from the store under
            // the returned BookingId and becomes presenter.booking, even when that lookup returns
            // null.
            if (data != null && requestCode == RESULT_CHECK_IN_CODE) {
                val bookingId = data.getStringExtra("BookingId")
                val isCompletedFlow = data.getBooleanExtra("CompletedFlowKey", false)
                val errorMessage = data.getStringExtra("ErrorMessageKey")

                if (bookingId != null) {
                    val updatedBooking = bookingsDb.getBooking(bookingId)
                    presenter.booking = updatedBooking

                    // A completed flow updates the buttons and the layout, marks the change for
                    // finish and lets rateAppController decide on a review prompt from
                    // ratedHotelStayConfiguration.
                    if (isCompletedFlow) {
                        binding.reservationLayout.transitionCheckInButtons(updatedBooking)
                        binding.reservationLayout.setBooking(updatedBooking)
                        hasBookingStateChange = true
                        // Ask for an app review after a completed check in
                        val registrationConfig = firebaseRemote.parseToInstance("AppReviewConfiguration", RemoteConfigAppReviewShell::class.java)
                        if (registrationConfig != null && registrationConfig.ratedHotelStayConfiguration != null) {
                            rateAppController.handleAppRateRequest(registrationConfig.ratedHotelStayConfiguration, this)
                        }
                    }
                }
                // The error extra is shown whether or not the flow completed.
                if (errorMessage != null) {
                    showError(errorMessage)
                }
            }
            // Check out is matched by result code; a null lookup keeps the current booking, and
            // with no booking at all the method returns.
            if (data != null && resultCode == RESULT_CHECK_OUT_CODE) {
                val bookingId = data.getStringExtra("BookingId")
                val isCompletedFlow = data.getBooleanExtra("CompletedFlowKey", false)
                val errorMessage = data.getStringExtra("ErrorMessageKey")

                if (bookingId != null) {
                    val updatedBooking = bookingsDb.getBooking(bookingId)
                    if (updatedBooking != null) {
                        presenter.booking = updatedBooking
                    }

                    val booking = this.presenter.booking ?: return

                    if (isCompletedFlow) {
                        // The card status is set on the booking in memory and the rate option
                        // shown, so the screen reflects the check out without a reload.
                        booking.bookingCardStatus = "CHECKEDOUT"
                        binding.reservationLayout.showRate()
                        hasBookingStateChange = true

                        logger.withMetricI(object : HashMap<String, Int>() {
                            init {
                                put("DisplayRateHotelOnCheckout", 1)
                            }
                        })
                    }
                }

                if (errorMessage != null) {
                    showError(errorMessage)
                }
            }
        }
    }

    /**
     * Read from the intent on every access; null when the activity was started without the extra.
     */
    val bookingId: String?
        get() = intent.getStringExtra("bookingId")

    val hotelId: String?
        get() = intent.getStringExtra("HotelId")

    fun showReceipt() {
        // The booking is stored so ReceiptsActivity can load it by the BookingId extra.
        val booking = presenter.booking ?: return
        bookingsDb.storeBooking(booking.id, presenter.booking)
        val intent = Intent(this, ReceiptsActivity::class.java)
        intent.putExtra("BookingId", booking.id)
        startActivity(intent)

        setActivityTransitionAnimation()

        hideLoading()
    }

    fun showRateHotel() {
        // The rating fragment is added over the container with slide animations and a back stack
        // entry, so back removes it and shows the nav bar.
        val booking = presenter.booking ?: return
        try {
            bookingsDb.storeBooking(booking.id, presenter.booking)
            val bookingId = booking.id
            val rateDialog = RateHotelFragment.newInstance(bookingId)
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            transaction.add(R.id.hoteluniverse_container, rateDialog, null)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onButtonClicked(
        item: String?,
        reservationModel: ReservationModel,
        reservationLayout: ReservationLayout
    ) {
        // Every ReservationLayout tap goes through setAction, keyed by the action name.
        setAction(item)
    }

    fun removeMapsFragment() {
        // Does nothing when no inline map is attached.
        if (supportFragmentManager.findFragmentByTag("MapsTag") == null) return

        // The immediate, inclusive pop removes the MapsTag entry and any entries above it before
        // returning, so the full map or the check in steps that follow start with it gone.
        supportFragmentManager.popBackStackImmediate("MapsTag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        Log.i("MapsFragment", "Removed, Entry Count: ${supportFragmentManager.backStackEntryCount}")
    }

    companion object {
        /**
         * RESULT_UPDATE_UI and RESULT_BOOK_AGAIN are result codes set by finish and by the book
         * again action, and RESULT_BOOK_AGAIN is also compared as a request code; the other two
         * tag the check in and check out launches.
         */
        const val RESULT_UPDATE_UI = 101
        const val RESULT_BOOK_AGAIN = 200
        const val RESULT_CHECK_IN_CODE = 1337
        const val RESULT_CHECK_OUT_CODE = 6734
    }
}
