/*
 * Hosts the room service flow for one booking and hotel, both read from the launch intent. When
 * the booking already has orders, it first fetches the hotel's room service menu and fills an
 * overview whose buttons open the menu fragment or the order list. Otherwise it opens the menu
 * fragment at once. Opening the menu hides the nav bar. Back navigation clears nested child
 * fragment stacks before it pops the activity's own stack, shows the overview again or finishes.
 */
package ag.app.android.view.inRoomDining.roomServiceActivity

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderFragment
import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderListFragment
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment

import com.google.gson.Gson

import java.util.ArrayList

import javax.inject.Inject

class RoomServiceActivity : BaseActivity(), RoomServiceFragment.IRoomServiceFragment, RoomServiceActivityView {
    lateinit var binding: RoomServiceActivityBinding

    @Inject
    lateinit var poSApi: PoSApi

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    /**
     * Both are read from the intent extras in onCreate, and reading them earlier throws;
     * getBooking checks isInitialized to avoid this.
     */
    lateinit var bookingId: String
    lateinit var hotelId: String
    /**
     * Taken from the HasOrders extra. It decides whether the overview is shown first and whether
     * back from the menu returns to that overview instead of finishing.
     */
    private var hasOrders: Boolean = false
    /**
     * Menu from the latest successful fetch. It is null before any fetch or when the response body
     * is null, and it is passed to the order list as MenuKey.
     */
    var model: RoomServiceMenuModel? = null

    private val gson: Gson = Gson()

    private var showNavBarAnimation: Animation? = null
    private var hideNavBarAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RoomServiceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each dependency, including the base-class fields, is assigned here from the application
        // component's providers before the intent is read or any fragment is shown.
        val component = (application as AeroGuestApplication).component
        preferences = component.preferences()
        oneSignalManager = component.oneSignalManager()
        fontProvider = component.fontProvider.get()
        v2SecurityApi = component.providesSecurityApiProvider.get()
        v2UserApi = component.providesUserApiV2Provider.get()
        agLogger = component.providesLoggerProvider.get()
        userDb = component.userDbProvider.get()
        bookingsDb = component.bookingsDbProvider.get()

        // POS
        hotelDb = component.hotelDbProvider.get()
        poSApi = component.providesPoSApiProvider.get()

        // A missing BookingId or HotelId throws through !!. HasOrders defaults to false when
        // absent, but a launch with no extras bundle fails already at BookingId.
        bookingId = intent.extras?.getString("BookingId")!!
        hotelId = intent.extras?.getString("HotelId")!!
        hasOrders = intent.extras?.getBoolean("HasOrders", false)!!

        // On recreation the fragment manager restores the fragment stack itself; the overview is
        // reloaded when orders exist, and the nav bar stays hidden under a restored menu.
        if (savedInstanceState != null) {
            if (hasOrders) {
                getOrders()
            }
            if (supportFragmentManager.findFragmentById(binding.frameLayout.id) is RoomServiceFragment) {
                binding.navBar.visibility = View.GONE
            }
            return
        }

        // On first launch with orders, the menu is fetched and the overview filled. Without
        // orders, the menu fragment opens directly with no overview behind it.
        if (hasOrders) {
            getOrders()
        }
        else {
            showRoomServiceFragment()
        }
    }

    /**
     * Returns null instead of throwing when called before onCreate has assigned bookingsDb and
     * bookingId. Otherwise it returns whatever bookingsDb holds for the id.
     */
    fun getBooking(): ReservationModel? {
        if (!::bookingsDb.isInitialized || !::bookingId.isInitialized) {
            return null
        }
        return bookingsDb.getBooking(bookingId)
    }

    fun showRoomServiceFragment() {
        // Stores the booking back under its id; the fragment itself receives only the id in its
        // arguments.
        bookingsDb.storeBooking(bookingId, getBooking())

        // Hide nav bar here
        hideNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.pushed_out_top)
        binding.navBar.startAnimation(hideNavBarAnimation)
        // Visibility switches to GONE at once while the push-out animation plays. onBackPressed
        // restores the nav bar with the push-in animation when returning to the overview.
        binding.navBar.visibility = View.GONE

        val bundle = Bundle()
        RoomServiceFragment().let {
            bundle.putString("BookingIdKey", bookingId)
            it.arguments = bundle
            // The listener is set on this instance, not in the arguments, so only fragments
            // created here get the activity as listener.
            it.listener = this
            // The transaction goes on the back stack, so onBackPressed can pop back to the
            // overview when hasOrders is true.
            supportFragmentManager.beginTransaction()
                .replace(binding!!.frameLayout.id, it, null)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Fetches the hotel's menu. On success it fills the overview header, description, buttons and
     * nav bar. On failure it shows a general error but still wires the back arrow so the screen
     * can be left.
     */
    fun getOrders() {
        if (::hotelDb.isInitialized) {
            try {
                val previousOrders: ArrayList<String>? = hotelDb.db.getData("ORDERS$hotelId", ArrayList::class.java) as ArrayList<String>
            }
            catch (e: Exception) {
                // Stored orders are optional; read failures are ignored
            }
        }

        // Call API
        poSApi!!.getRoomServiceForHotel(hotelId).enqueue(object : ApiCallback<RoomServiceMenuModel>() {
            override fun onSuccess(o: RoomServiceMenuModel?) {
                val response = o as RoomServiceMenuModel?
                model = response

                // The header and the description both fall back to the generic room service title
                // when the response, its rules or the field is null.
                binding.roomServiceActivityHeader.text = response?.rules?.header ?: Utils.getString(this@RoomServiceActivity, R.string.pos_room_service)
                binding.roomServiceActivityDescription.text = response?.rules?.description ?: Utils.getString(this@RoomServiceActivity, R.string.pos_room_service)

                binding.orderMore.apply {
                    setLabel(Utils.getString(context, R.string.pos_orderMore_header))
                    // Order more reopens the menu fragment, which hides the nav bar again.
                    setOnClickListener {
                        showRoomServiceFragment()
                    }
                }

                binding.seeOrders.apply {
                    setLabel(Utils.getString(context, R.string.pos_seeOrders_description))
                    setOnClickListener {
                        val orders = RoomServiceOrderListFragment()
                        // The model is read when the button is tapped, so the list gets the menu
                        // from the latest successful fetch.
                        orders.arguments = Bundle().apply { putSerializable("MenuKey", model); putString("BookingIdKey", bookingId) }
                        // The list is pushed on the activity back stack. onBackPressed pops an
                        // open order inside the list before leaving the list itself.
                        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, orders, null).addToBackStack(null).commit()
                    }
                }

                binding.navBar.apply {
                    setSoloText(Utils.getString(context, R.string.pos_room_service))
                    // The back arrow finishes the activity directly instead of going through
                    // onBackPressed.
                    setLeftActionIcon(NavBar.Icons.backArrow) {
                        finish()
                    }
                }
            }

            override fun onError(e: ApiError?) {
                Log.e("TAG", "onCustomServerError: ")
                // On failure the header, buttons and model keep their previous state; only the
                // error and the back arrow are set.
                showError(Utils.getString(this@RoomServiceActivity, R.string.common_generalErrorMessage))
                binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) { finish() }
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
                Log.e("TAG", "onCustomServerError: ")
                showError(Utils.getString(this@RoomServiceActivity, R.string.common_generalErrorMessage))
                binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) { finish() }
            }

        })
    }

    /**
     * Called through the IRoomServiceFragment listener that showRoomServiceFragment sets on the
     * fragment.
     */
    override fun flowFinished() {
        // Close the screen after a 4 second delay
        Handler().postDelayed({
            finish()
        }, 4000)
    }

    /**
     * Back is resolved from the innermost stack outwards. The payment address form asks for
     * confirmation, and other payment child screens and order details are popped inside their
     * fragment. The menu returns to the overview when orders exist, and anything else gets default
     * handling.
     */
    override fun onBackPressed() {
        var frag: Fragment? = supportFragmentManager.findFragmentById(binding.frameLayout.id)

        if (frag != null) {
            if (frag is RoomServiceFragment) {
                // Let the fragment handle its own childFragmentManager
                val roomServiceFragment = frag as RoomServiceFragment
                val paymentFragment = roomServiceFragment.childFragmentManager.findFragmentByTag("RoomServicePaymentFragment")

                if (paymentFragment is RoomServicePaymentFragment) {
                    // Leaving the address form asks for confirmation. Only confirming hides the
                    // payment loading and pops its child stack; skipping keeps the user on the
                    // form.
                    if ((paymentFragment as RoomServicePaymentFragment).childFragmentManager.findFragmentById(R.id.pay_frame) is FillPayAddressFragment) {
                        ConfirmationDialog.Builder(this, null).apply {
                            infoText = Utils.getString(this@RoomServiceActivity, R.string.interact_passport_cancelDialogue_title)
                            confirmationText = Utils.getString(this@RoomServiceActivity, R.string.interact_passport_cancelDialogue_primary)
                            skipText = Utils.getString(this@RoomServiceActivity, R.string.interact_passport_cancelDialogue_secondary)
                            showSkipTextButton = true
                            image = Utils.getDrawable(this@RoomServiceActivity, R.drawable.ic_circle_with_exclamation_mark)
                            confirmationDialogListener = object: ConfirmationDialog.IConfirmationDialogListener {
                                override fun onActionConfirmed() {
                                    (paymentFragment as RoomServicePaymentFragment).hideLoading()
                                    (paymentFragment as RoomServicePaymentFragment).childFragmentManager.popBackStack()
                                }

                                override fun onActionSkipped() {
                                }

                            }
                            show()
                        }
                    }
                    else {
                        // The payment fragment is present but shows something other than the
                        // address form, so one entry of the menu's child stack is popped.
                        roomServiceFragment.childFragmentManager.popBackStack()
                    }
                } else {
                    // There is no payment fragment here. With orders, the menu was pushed over the
                    // overview, so the nav bar animates back in and the menu entry is popped.
                    if (hasOrders) {
                        showNavBarAnimation = AnimationUtils.loadAnimation(this, R.anim.push_in_from_top)
                        binding.navBar.startAnimation(showNavBarAnimation)

                        binding.navBar.visibility = View.VISIBLE
                        supportFragmentManager.popBackStack()
                        return
                    }

                    finishAfterTransition()
                    finishAfterTransition()
                }
            } else if (frag is RoomServiceOrderListFragment) {
                var roomServiceOrderFragment = frag as RoomServiceOrderListFragment
                val viewOrderFragment = roomServiceOrderFragment.childFragmentManager.findFragmentByTag("RoomServiceOrderFragment")

                // An open order inside the list is popped first. Otherwise default handling pops
                // the list off the activity back stack.
                if (viewOrderFragment is RoomServiceOrderFragment) {
                    roomServiceOrderFragment.childFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            // With no fragment in the container, as on the overview, the activity finishes.
            finish()
            super.onBackPressed()
        }

    }
}
