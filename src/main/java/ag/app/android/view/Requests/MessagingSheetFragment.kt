/*
 * Shows one booking's request messaging inside an expanded bottom sheet dialog. The booking is
 * named by the "BOOKING_ID" argument. On view creation it injects its dependencies, attaches to
 * the presenter and loads the booking from bookingsDb. It then asks the presenter either for the
 * booking of a passed "REQUESTS_ID" or for the booking's request list. Presenter callbacks store
 * request data in the bookingsDb and hotelDb stores and push child fragments onto the child back
 * stack, handing them only the storage keys in their arguments. Back presses pop one child at a
 * time and refresh the request list, and dismiss the sheet once the list is on top or nothing is
 * shown.
 */
package ag.app.android.view.Requests

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Notifications.BookingNotificationController
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Request.Message
import ag.app.android.Model.Request.Request
import ag.app.android.Model.Request.RequestMessage
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.MessagingSheetFragmentLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseView
import ag.app.android.view.Requests.RequestListFragment.RequestListFragment
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.Objects
import java.util.UUID

import javax.inject.Inject

class MessagingSheetFragment : BaseSheetFragment(), RequestsView, SendRequestFragment.OnRequestCreatedCallback {

    @Inject
    lateinit var presenter: RequestsPresenter

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var bookingNotificationController: BookingNotificationController

    /**
     * Assigned in onCreateView, so any method that touches binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MessagingSheetFragmentLayoutBinding

    @Inject
    lateinit var fontProvider: FontProvider

    private var dialog: BottomSheetDialog? = null

    /**
     * Runs after the send screen creates a request. handleBackPressed pops the send screen and
     * also triggers a request-list refresh. A single-message RequestMessage is then built locally
     * from the current user and the new request, so the specific-request view can open straight
     * away.
     */
    override fun RequestSent(request: Request?) {
        this.handleBackPressed()
        val user = preferences.currentUser
        val booking = presenter.booking
        //Show the Request in Specific Request View
        showSpecificRequest(RequestMessage(user.userId, "Active", object : ArrayList<Message>() {
            init {
                add(
                    Message(
                        request!!.id, request.createdRequestTime, booking.getGuestId(preferences.currentUser.userId),
                        booking.getId(), user.userId, UUID(0, 0).toString(),
                        user.firstName, user.lastName, request.lastRequestMessage, "Request",
                        user.profileUrl, UUID(0, 0).toString()
                    )
                )
            }
        }), request!!.id)
        // Restores the white background and black tint in case the hotel colour applied by
        // onSendRequestRendered is still showing.
        setDefaultColors()
    }

    /**
     * Adds the fragment on top of the container rather than replacing it, so earlier children stay
     * underneath and the back-stack entry lets popBackStack undo it. Nothing is pushed while a
     * SpecificRequestFragment is on top, so repeated calls cannot stack several of them.
     */
    fun changeFragmentWithAnim(fragment: Fragment) {
        // childFragmentManager throws IllegalStateException when the fragment is not attached, so
        // the call returns early instead.
        if (!isAdded) return  // Fragment not in a valid state

        val currentFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment is SpecificRequestFragment) return  //Already showing the SpecificRequestView

        binding.firstRequestLayout.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        // Hiding the send icon stops the send screen from being opened again while a child screen
        // covers the list; handleBackPressed shows it again.
        binding.sheetNavBar.hideRightActionIcon()

        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but this transaction
        // may then be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun getSpecificRequest(requestID: String?) {
        presenter.getSpecificRequest(requestID)
    }

    /**
     * findFragmentById returns the most recently added fragment in the container. When that is a
     * send or specific-request screen, it is popped and the list is refreshed. When the list
     * itself is on top, or the container is empty, the whole sheet closes.
     */
    fun handleBackPressed() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment != null && currentFragment !is RequestListFragment) {
            childFragmentManager.popBackStack()
            if (presenter.booking.isChatEnabled) {
                binding.sheetNavBar.showRightActionIcon()
            }
            setDefaultColors()
            // popBackStack is asynchronous, so fragments may still include the screen being
            // popped. Only a RequestListFragment is picked, and its own presenter reloads in
            // place. With no list present, the sheet's presenter reloads, and showRequests then
            // adds a new list.
            val requestListFragment = childFragmentManager.fragments.stream().filter { x -> x is RequestListFragment }.findFirst().orElse(null) as RequestListFragment?
            if (requestListFragment != null) {
                requestListFragment.presenter.getRequests(requestListFragment.booking)
            } else {
                presenter.getRequests(bookingsDb.getBooking(bookingId))
            }
        } else {
            dismiss()
        }
    }

    override fun hideLoading() {
        binding.firstRequestInfo.visibility = View.VISIBLE
        binding.requestsProgressbar.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireNonNull throws NullPointerException if no dialog was created, for example when
        // the fragment is embedded rather than shown as a dialog.
        val dialog = Objects.requireNonNull(getDialog()) as Dialog
        val window = Objects.requireNonNull(dialog.window)!!
        window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hardware back key goes through handleBackPressed while any child entry exists. That
        // method still dismisses when the list is on top, even though the list holds one
        // back-stack entry.
        dialog = object : BottomSheetDialog(activity!!, R.style.AppBottomSheetDialogTheme) {
            override fun onBackPressed() {
                if (childFragmentManager.backStackEntryCount >= 1) {
                    this@MessagingSheetFragment.handleBackPressed()
                } else {
                    this.dismiss()
                }
            }
        }
        // Once shown, the sheet is fully expanded with the collapsed state skipped, so a downward
        // drag goes straight to hidden. The hidden state then dismisses the fragment instead of
        // leaving an invisible dialog.
        dialog!!.setOnShowListener { dialog: DialogInterface ->
            val d2 = dialog as BottomSheetDialog
            val bottomSheetInternal = d2.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheetInternal).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheetInternal).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        this@MessagingSheetFragment.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MessagingSheetFragmentLayoutBinding.inflate(inflater, container, false)
        (requireActivity().application as AeroGuestApplication).component.inject(this)
        presenter.attachView(this)
        // getBooking may return null here, in which case the title and send icon below are
        // skipped.
        presenter.booking = bookingsDb.getBooking(bookingId)
        binding.sheetNavBar.hideLeftActionIcon()
        val myBooking = bookingsDb.getBooking(bookingId)

        if (myBooking != null) {
            if (myBooking.hotelName != null) {
                binding.sheetNavBar.setActivityTitleBody(myBooking.hotelName)
            }
            if (myBooking.isChatEnabled) {
                binding.sheetNavBar.setRightActionIcon(NavBar.Icons.request)
                binding.sheetNavBar.binding.rightActionIcon.setOnClickListener { v: View? -> changeFragmentWithAnim(SendRequestFragment().apply { arguments = Bundle().apply { putString("Booking", bookingId) } }) }
            }
        }
        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.backArrow) { handleBackPressed() }
        binding.sheetNavBar.setActivityTitleHeader(Utils.getString(context, R.string.common_messaging))
        fontProvider!!.setFont(binding.firstRequest, "Poppins-Bold")
        fontProvider!!.setPoppinsRegular(binding.firstRequestInfo)
        showLoading()
        // With a request id passed, the presenter loads that booking and request. The loading
        // indicator is hidden right away, without waiting for the result.
        if (arguments!!.getString("REQUESTS_ID") != null && bookingId != null) {
            // Load the booking for the passed request
            presenter.getBooking(arguments!!.getString("BOOKING_ID"),
                arguments!!.getString("REQUESTS_ID"))
            hideLoading()
        } else {
            // Without a request id, the stored booking's request list is fetched. A missing id or
            // missing stored booking shows an error, and showError also hides the loading state.
            if (bookingId != null && bookingsDb.getBooking(bookingId) != null) {
                presenter.getRequests(bookingsDb.getBooking(bookingId))
            } else {
                showError(Utils.getString(context, R.string.rateHotelDialog_error))
            }
        }
        return binding.root
    }

    /**
     * Refreshes the host's notification dot with the booking's message count. Any exception, such
     * as a host that is not a HotelUniverseView or a missing booking, is printed and
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            (activity as HotelUniverseView).showNotificationDot(
                bookingNotificationController.getBookingMessageCount(presenter.booking.id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Messaging.name)
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label)
        super.onResume()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable hotelColor string. That
     * is caught and printed, and whatever colours were already set stay in place.
     */
    override fun onSendRequestRendered() {
        try {
            binding.topLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(presenter.booking.hotelColor))
            binding.sheetNavBar.setBackgroundColor(Color.parseColor(presenter.booking.hotelColor))
            binding.sheetNavBar.setTint(Utils.getColor(context, R.color.AG_PureWhite))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDefaultColors() {
        binding.topLayout.backgroundTintList = ColorStateList.valueOf(Utils.getColor(context, R.color.AG_PureWhite))
        binding.sheetNavBar.setBackgroundColor(Utils.getColor(context, R.color.AG_PureWhite))
        binding.sheetNavBar.setTint(Utils.getColor(context, R.color.AG_Black))
    }

    override fun showError(message: String?) {
        super.showError(message)
        hideLoading()
    }

    override fun showLoading() {
        binding.firstRequestInfo.visibility = View.GONE
        binding.requestsProgressbar.visibility = View.VISIBLE
    }

    /**
     * Counts the requests whose last message is unseen. For example, five requests with two unseen
     * store a count of 2 for the booking. The list and booking are stored under the booking id,
     * the id is passed as "RequestListKey" and "BookingKey", and the list fragment is added on
     * top. A null or empty list shows the empty-state layout instead.
     */
    override fun showRequests(requests: MutableList<Request>?) {
        if (requests != null && requests.size > 0) {
            binding.firstRequestLayout.visibility = View.GONE // Hide the EmptyCase View
            var messageCounter = 0
            for (request in requests) {
                if (!request.isLastRequestIsSeen) {
                    messageCounter++
                }
            }
            hotelDb.storeRequestCount(presenter.booking.id, messageCounter)
            val fragment: Fragment = RequestListFragment()
            val bundle = Bundle()
            // The key is "REQUESTS" followed by the booking id; for booking id b1 it is
            // "REQUESTSb1".
            bookingsDb.db.putData("REQUESTS" + presenter.booking.id, requests)
            bundle.putString("RequestListKey", presenter.booking.id)

            // Store Booking
            bookingsDb.storeBooking(presenter.booking.id, presenter.booking)
            bundle.putString("BookingKey", presenter.booking.id)
            fragment.arguments = bundle
            binding.firstRequestLayout.visibility = View.GONE // Hide the EmptyCase View
            binding.fragmentContainer.visibility = View.VISIBLE //Show the FragmentContainer
            // If the sheet has detached before the presenter answered, the stored data is kept but
            // no fragment is added.
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.fragment_container, fragment)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        } else {
            binding.fragmentContainer.visibility = View.GONE
            binding.firstRequestLayout.visibility = View.VISIBLE
        }
    }

    override fun showSpecificRequest(messageList: RequestMessage?, requestID: String?) {
        val fragment: Fragment = SpecificRequestFragment()
        val bundle = Bundle()
        bookingsDb.storeBooking(presenter.booking.id, presenter.booking)
        // The message list is kept in hotelDb under the request id followed by
        // "REQUESTMESSAGE_TYPE"; only the request and booking ids travel in the arguments.
        hotelDb.db.putData(requestID + "REQUESTMESSAGE_TYPE", messageList)
        bundle.putString("RequestId", requestID)
        bundle.putString("BookingId", presenter.booking.id)
        fragment.arguments = bundle
        changeFragmentWithAnim(fragment)
    }

    override fun storeRequest(request: Request?) {
        // The request is stored under its own id; the !! throws NullPointerException for a null
        // request.
        hotelDb.db.putData(request!!.id, request)
    }

    /**
     * Read from the arguments on every access rather than cached; arguments!! throws if the
     * fragment was created without a Bundle.
     */
    val bookingId: String?
        get() = arguments!!.getString("BOOKING_ID")
}
