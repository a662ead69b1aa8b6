/*
 * Shows a screen where the guest rates a hotel stay with a rating and a comment, or views a rating
 * already given. On view creation it wires its dependencies by hand from the application
 * component, loads the booking named in its arguments, and asks the hotel API for an existing
 * rating. A successful response with a body shows that rating locked, while any other response or
 * a failure shows the editable form. The two click listener classes read this fragment's binding,
 * presenter and preferences fields directly. After a successful submit they call finishActivity,
 * which may prompt an app review and then leaves the screen.
 */
package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote
import ag.app.android.Control.Preferences
import ag.app.android.Control.RateApp.RateAppController
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.RateHotelResponse
import ag.app.android.Model.RemoteConfig.KeyUnlock.RemoteConfigAppReviewShell
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RateHotelLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.HotelRatingLayout
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts both as the presenter's view and as the listener for rating changes, so onRatingSelected
 * can keep the submit button in step with the chosen rating.
 */
class RateHotelFragment : BaseFragment(), RateHotelView, HotelRatingLayout.RatingSelectedListener {

    lateinit var binding: RateHotelLayoutBinding

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var presenter: RateHotelPresenter

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var rateAppController: RateAppController

    @Inject
    lateinit var firebaseRemote: FirebaseRemote

    /**
     * Kept so onDestroyView can cancel the pending rating lookup; callbacks that still arrive
     * check for a missing view and return early.
     */
    private var ratingCall: Call<RateHotelResponse>? = null

    companion object {
        /**
         * FromArchive is always false for instances built here, so setupView labels the skip
         * button Skip rather than Close.
         */
        fun newInstance(bookingId: String):RateHotelFragment {
            val args = Bundle()
            args.putString("BookingId",bookingId)
            args.putBoolean("FromArchive",false)

            val fragment = RateHotelFragment()
            fragment.arguments = args
            return fragment
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RateHotelLayoutBinding.inflate(inflater, container, false)

        // Dependencies are taken from the application component by hand
        val component = (activity?.application as AeroGuestApplication).component
        // The presenter is built by hand instead of injected, so hotelApi, context and preferences
        // must be set before attachView and before the listeners read them.
        val ratePresenter = RateHotelPresenter()
        ratePresenter.hotelApi = component.providesHotelApiProvider.get()
        ratePresenter.context = component.providesContextProvider.get()
        ratePresenter.preferences = component.preferences()
        presenter = ratePresenter
        bookingsDb = component.bookingsDbProvider.get()
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()
        rateAppController = component.rateAppController()
        firebaseRemote = FirebaseRemote()
        presenter.attachView(this)

        // Stored on the presenter because SubmitOrListClickListener takes the guest id from
        // presenter.booking when it sends the rating.
        val bookingFromDb = getBookingFromDb()
        presenter.booking = bookingFromDb
        if (presenter.isViewAttached()) {
            presenter.hotelApi.getRating(bookingFromDb.hotelId,
                    bookingFromDb.getGuestId(presenter.preferences.currentUser.userId))
                    .also { ratingCall = it }
                    .enqueue(object : Callback<RateHotelResponse> {
                        override fun onResponse(call: Call<RateHotelResponse>, response: Response<RateHotelResponse>) {
                            // The callback can run after onDestroyView, so it returns early and
                            // leaves the layout alone when there is no view.
                            if (view == null) return
                            val ratedStay = response.body()
                            // A successful response with an empty body falls to the else branch
                            // and is treated as a stay not yet rated.
                            if (response.isSuccessful && ratedStay != null) {
                                setupAlreadyRated(ratedStay)
                            } else {
                                setupView(bookingFromDb)
                            }
                        }

                        override fun onFailure(call: Call<RateHotelResponse>, t: Throwable) {
                            if (view == null) return
                            setupView(bookingFromDb)
                        }
                    })
        }



        return binding.root
    }

    /**
     * Looks up the booking by the id stored in newInstance; onCreateView reads hotelId and the
     * guest id from the result without a null check.
     */
    fun getBookingFromDb()= bookingsDb.getBooking(if (this.arguments != null) requireArguments().getString("BookingId") else "")

    override fun onResume() {
        super.onResume()
        // Tags support requests made from this screen with the Trips feature and the RateStay
        // sub-feature.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RateStay.label)
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label)
    }

    override fun onDestroyView() {
        // Cancelling stops the lookup in flight, and the null reset lets a recreated view start a
        // fresh call.
        ratingCall?.cancel()
        ratingCall = null
        super.onDestroyView()
    }

    /**
     * Runs after a successful submit. A rating of 4 or more may prompt an app review if the remote
     * config has a hotel-stay entry; a success message is then shown and the screen moves on.
     */
    override fun finishActivity() {

        // Any failure while reading the remote config or asking for the review is printed and
        // ignored, so the success message and navigation below still run.
        try {
            if (binding.ratingLayout.rating >= 4) {
                val remoteConfig = firebaseRemote.parseToInstance("AppReviewConfiguration",
                        RemoteConfigAppReviewShell::class.java) as RemoteConfigAppReviewShell
                if (null != remoteConfig.ratedHotelStayConfiguration) {
                    rateAppController.handleAppRateRequest(remoteConfig.ratedHotelStayConfiguration,
                            activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showSuccess(Utils.getString(context, R.string.rateHotelDialog_success))
        // Inside check-out the flow advances to its next step; in any other activity the screen is
        // simply backed out of.
        if (activity is CheckOutActivity) {
            (activity as CheckOutView?)!!.progressStep()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Builds the normal form first, then locks it. The stored rating and comment are filled in,
     * submit is hidden, skip reads Back and blockingView is made visible; the response must be
     * non-null or the !! throws.
     */
    override fun setupAlreadyRated(response: RateHotelResponse?) {
        setupView(getBookingFromDb())
        binding.ratingLayout.rating = response!!.rating
        binding.commentField.setText(response.comment)
        binding.submitButton.visibility = View.GONE
        binding.skipButton.setButtonText(Utils.getString(context, R.string.common_back))
        binding.blockingView.visibility = View.VISIBLE
    }

    /**
     * setupAlreadyRated calls this before changing the labels, because it only sets listeners,
     * colours and texts and sets no rating or comment.
     */
    override fun setupView(model: ReservationModel?) {

        binding.submitButton.setOnClickListener(SubmitOrListClickListener(this))
        binding.skipButton.setOnClickListener(SkipOrInfoClickListener(this))
        // Submit starts disabled while no rating is chosen; onRatingSelected enables it once the
        // rating rises above 0.
        if (binding.ratingLayout.rating == 0) {
            binding.submitButton.isEnabled = false
        }
        if (activity is HotelUniverseActivity) {
            binding.navBar.visibility = View.VISIBLE
            binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, {
                    activity?.onBackPressed()
                })

        }

        if (model != null) {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // rating layout still gets the colour first, and the button keeps its default colour.
            if (!TextUtils.isBlank(model.hotelColor)) {
                binding.ratingLayout.setHotelColor(model.hotelColor)
                try {
                    binding.submitButton.setColor(Color.parseColor(model.hotelColor))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }

            val hotelName = model.hotelName

            if (hotelName != null && hotelName.isNotEmpty()) {

                fontProvider.setPoppinsRegular(binding.rateHotelTitle)

                val titleToSpan = SpannableString(Utils.getString(context,
                        R.string.bookings_rateHotelDescription, hotelName))

                // Case-sensitive search for the name in the formatted title. For example, the name
                // Sea View found at index 20 is made bold over 20 to 28.
                val startPosition = titleToSpan.indexOf(hotelName, 0, false)
                if (startPosition == -1) {
                    return
                }

                titleToSpan.setSpan(StyleSpan(Typeface.BOLD), startPosition, startPosition + hotelName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                binding.rateHotelTitle.text = titleToSpan
            }
        }

        binding.submitButton.setButtonText(Utils.getString(context, R.string.bookings_submitRating))

        // Archive entries show Close instead of Skip; either label uses the same listener, which
        // leaves the screen or advances check-out.
        if(arguments != null && requireArguments().getBoolean("FromArchive",false))
            binding.skipButton.setButtonText(Utils.getString(context, R.string.bookings_close))
        else
           binding.skipButton.setButtonText(Utils.getString(context, R.string.common_skip))
        binding.ratingLayout.setRatingSelectedListener(this)

    }


    override fun onRatingSelected() {
        // Runs on every rating change, so submit stays enabled only while the rating is above 0.
        binding.submitButton.isEnabled = binding.ratingLayout.rating > 0
    }
}
