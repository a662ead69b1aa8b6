package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Notifications.BookingNotificationController
import ag.app.android.Control.Preferences
import ag.app.android.Event.SnapCheckInWebSocketReceived
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.BookAStayApi
import ag.app.android.Integration.api.BookingApi
import ag.app.android.Integration.api.GuestApi
import ag.app.android.Integration.api.HotelApi
import ag.app.android.Integration.api.KeychainApi
import ag.app.android.Integration.api.LoyaltyApi
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Integration.api.RegistrationCardApi
import ag.app.android.Integration.api.RequestApi
import ag.app.android.Integration.api.StatisticsApi
import ag.app.android.Integration.api.V2HotelApi
import ag.app.android.Integration.api.V3ServiceApi
import ag.app.android.Model.Hotel.AddOns
import ag.app.android.Model.Hotel.Booking.CheckInStartedRequest
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Experience
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Hotel.HotelWifiModel
import ag.app.android.Model.Key.Hotek.DoorResponse
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Request.Request
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.RoomUpselling.IndoorMapRules
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import java.util.Date

/**
 * Loads everything the hotel page of one booking shows (the booking, its hotel, experiences,
 * Wi-Fi, room service, add-ons, bill and receipts) and runs the page's actions. The activity sets
 * every API and store by hand before attachView.
 */
class HotelUniversePresenter : BasePresenter<HotelUniverseView>() {
    lateinit var preferences: Preferences
    lateinit var context: Context
    lateinit var logger: AGLogger
    lateinit var bookingNotificationController: BookingNotificationController
    lateinit var statisticsApi: StatisticsApi
    lateinit var hotelApi: HotelApi
    lateinit var v2HotelApi: V2HotelApi
    lateinit var guestApi: GuestApi
    lateinit var bookingApi: BookingApi
    lateinit var bookAStayApi: BookAStayApi
    lateinit var paymentApi: PaymentApi
    lateinit var poSApi: PoSApi
    lateinit var loyaltyApi: LoyaltyApi
    lateinit var keychainApi: KeychainApi
    lateinit var requestApi: RequestApi
    lateinit var v3ServiceApi: V3ServiceApi
    lateinit var bookingDb: BookingsDb
    lateinit var registrationCardApi: RegistrationCardApi

    var booking: ReservationModel? = null
    var hotel: Hotel? = null
    var experiences: List<Experience>? = null
    var wifiModel: HotelWifiModel? = null
    var roomServiceModel: RoomServiceMenuModel? = null
    var addons: List<AddOns> = emptyList()
    var bill: Bill? = null
    var receipts: List<*>? = null
    var isHasChooseRoom = false
    var indoorMapRules: IndoorMapRules? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    /** Registered with EventBus while a view is attached. */
    override fun attachView(view: HotelUniverseView) {
        super.attachView(view)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun detachView() {
        EventBus.getDefault().unregister(this)
        super.detachView()
    }

    private val userId: String?
        get() = preferences.currentUser?.userId

    /**
     * Door lists of the pin-code and Hotek locks come back here and open the sheet to choose a key.
     */
    val pinCodeResponse: ApiCallback<DoorResponse> = object : ApiCallback<DoorResponse>() {
        override fun onSuccess(model: DoorResponse?) {
            if (!isViewAttached) return
            view!!.hideLoading()
            val doors = model?.doors
            if (doors.isNullOrEmpty()) {
                view!!.showError(Utils.getString(context, R.string.common_error))
            } else {
                view!!.showChooseKeySheet(doors)
            }
        }

        override fun onError(error: ApiError?) {
            if (isViewAttached) view!!.showError(Utils.getString(context, R.string.common_error))
        }

        override fun onCustomServerError(error: ServerErrorResponse?) {
            if (isViewAttached) view!!.showError(error?.message ?: Utils.getString(context, R.string.common_error))
        }
    }

    /**
     * Loads the booking (the one given by id, else the one already held) and all that its page
     * shows, then hands it to the view. Without a booking id and without a held booking nothing
     * happens.
     */
    fun getAllData(bookingId: String?, hotelId: String?) {
        val id = bookingId ?: booking?.id ?: return
        if (booking?.id != id) {
            booking = bookingDb.getBooking(id)
        }
        scope.launch(ExceptionLogger()) {
            val user = userId
            if (user != null) {
                val fresh = call { v2HotelApi.getBooking(id, user) }
                if (fresh != null) {
                    booking = fresh
                    bookingDb.storeBooking(id, fresh)
                }
            }
            val current = booking
            if (current == null) {
                if (isViewAttached) view!!.showError(Utils.getString(context, R.string.common_error))
                return@launch
            }
            val newId = hotelId ?: current.hotelId
            val presenter = this@HotelUniversePresenter
            val billDeferred = async { HotelUniversePresenterBillDeferred(presenter, id).invoke() }
            val receiptDeferred = async { HotelUniversePresenterReceiptDeferred(presenter, id).invoke() }
            if (newId != null) {
                val hotelDeferred = async { HotelUniversePresenterHotelDeferred(presenter, newId).invoke() }
                val experiencesDeferred = async { HotelUniversePresenterExperiencesDeferred(presenter, newId).invoke() }
                val wifiDeferred = async { HotelUniversePresenterWifiDeferred(presenter, newId).invoke() }
                val roomServiceDeferred = async { HotelUniversePresenterRoomServiceDeferred(presenter, newId).invoke() }
                val addOnsDeferred = async { HotelUniversePresenterAddOnsDeferred(presenter, newId).invoke() }
                hotel = hotelDeferred.await() ?: hotel
                experiences = experiencesDeferred.await()
                wifiModel = wifiDeferred.await()
                roomServiceModel = roomServiceDeferred.await()
                addons = addOnsDeferred.await() ?: emptyList()
            }
            bill = billDeferred.await()
            receipts = receiptDeferred.await()
            if (isViewAttached) {
                view!!.setupUniverse(current)
            }
        }
    }

    suspend fun getHotel(hotelId: String): Hotel? = call { v2HotelApi.getAeroGuestHotel(hotelId, false) }

    suspend fun getExperiences(hotelId: String): List<Experience>? = call { v2HotelApi.getHotelExperiences(hotelId) }

    suspend fun getAddOns(hotelId: String): List<AddOns>? = call { v3ServiceApi.getHotelAddOns(hotelId) }

    suspend fun getBill(bookingId: String): Bill? {
        val user = userId ?: return null
        return call { paymentApi.getBillByUserId(bookingId, user) }
    }

    suspend fun getWifi(hotelId: String): HotelWifiModel? = io { fetchWifi(hotelId) }

    suspend fun getRoomService(hotelId: String): RoomServiceMenuModel? = io { fetchRoomService(hotelId) }

    suspend fun getReceipt(bookingId: String): List<*>? = io { fetchReceipt(bookingId) }

    /** Runs a request off the main thread; a failed one gives null. */
    private suspend fun <T> call(request: () -> Call<T>): T? = io {
        val response = request().execute()
        if (response.isSuccessful) response.body() else null
    }

    private suspend fun <T> io(block: () -> T?): T? = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            logger.logE("Hotel page request failed: ${e.message}")
            null
        }
    }

    /**
     * Asks which rooms the guest may choose before check in; the answer opens check in.
     */
    fun getChooseRoom(bookingId: String) {
        @Suppress("UNCHECKED_CAST")
        hotelApi.getRoomUpgradeOptions(bookingId).enqueue(UpgradeRoomCallback(this, bookingId) as Callback<UpgradeRoomOptions>)
    }

    /**
     * Asks for the booking's room-service orders; OrdersCallback opens room service with them.
     */
    fun getRoomServiceOrders() {
        val current = booking ?: return
        @Suppress("UNCHECKED_CAST")
        poSApi.getAllOrdersForBooking(current.id).enqueue(OrdersCallback(this) as Callback<List<RoomServiceOrderModel>>)
    }

    /**
     * Keeps the indoor map rules when they carry a key different from the one held.
     */
    fun setApiKeyIfNew(rules: IndoorMapRules?) {
        if (rules == null || rules.apiKey.isNullOrBlank() || rules.apiKey == indoorMapRules?.apiKey) return
        indoorMapRules = rules
        if (isViewAttached) view!!.setupMap(rules)
    }

    /**
     * Counts the unread request threads of the booking and shows the count.
     */
    fun loadRequests(booking: ReservationModel) {
        val guestId = booking.getGuestId(userId) ?: return
        requestApi.getRequests(booking.id, guestId).enqueue(object : ApiCallback<List<Request>>() {
            override fun onSuccess(model: List<Request>?) {
                val unread = model.orEmpty().count { !it.isLastRequestIsSeen }
                if (isViewAttached) view!!.showNotificationDot(unread)
            }

            override fun onError(error: ApiError?) {}

            override fun onCustomServerError(error: ServerErrorResponse?) {}
        })
    }

    /**
     * Cancels the booking; the view closes the page when the hotel has confirmed.
     */
    fun cancelBooking() {
        val current = booking ?: return
        if (isViewAttached) view!!.showLoading()
        bookAStayApi.cancelBooking(current.otaBookingNumber, current.getGuestId(userId), current.id)
            .enqueue(object : ApiCallback<Void>() {
                override fun onSuccess(model: Void?) {
                    current.bookingCardStatus = "BOOKINGCANCELED"
                    bookingDb.storeBooking(current.id, current)
                    if (isViewAttached) view!!.showBookingCancelled()
                }

                override fun onError(error: ApiError?) {
                    if (isViewAttached) view!!.showError(Utils.getString(context, R.string.common_error))
                }

                override fun onCustomServerError(error: ServerErrorResponse?) {
                    if (isViewAttached) view!!.showError(error?.description ?: Utils.getString(context, R.string.common_error))
                }
            })
    }

    /**
     * Tells the backend that the guest went on without paying first.
     */
    fun trackSkippedPaymentForStats(booking: ReservationModel) {
        scope.launch(Dispatchers.IO + ExceptionLogger()) { trackSkippedPayment(booking) }
    }

    /**
     * Tells the backend that the guest started checking in.
     */
    fun logCheckInStarted() {
        val current = booking ?: return
        v2HotelApi.checkInStarted(CheckInStartedRequest(userId, "CheckIn", DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss"), current.hotelId, current.id))
            .enqueue(object : ApiCallback<Void>() {
                override fun onSuccess(model: Void?) {}

                override fun onError(error: ApiError?) {
                    logger.logE("CheckinStarted failed: ${error?.message}")
                }

                override fun onCustomServerError(error: ServerErrorResponse?) {}
            })
    }

    /**
     * A snap check-in was linked to a journey: reload the page, which may now show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSnapCheckIn(event: SnapCheckInWebSocketReceived) {
        val current = booking ?: return
        val hotelId = event.response?.hotelId
        if (hotelId == null || hotelId == current.hotelId) {
            getAllData(current.id, current.hotelId)
        }
    }
}
