/*
 * Shows the booking summary and the guest choice of a payment screen as a LinearLayout wrapping
 * one inflated layout. The constructor inflates that layout, requires every expected child, and
 * keeps eleven of them in a binding that all later calls go through. setupView turns room filters
 * into room and guest counts and hands them to setupBookingInfo. setupBookingInfo derives the
 * night count from the reservation dates and fills the five two-part rows. getSpecialRequest reads
 * back the comment field.
 */
package ag.app.android.view.BookAStay.SecureCheckOut

import ag.app.android.Model.BookAStay.BookAStayHotelContent
import ag.app.android.Model.BookAStay.RoomFilter
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookAStayPaymentLayoutBinding
import ag.app.android.view.Components.AGDivider
import ag.app.android.view.Components.CommentItem
import ag.app.android.view.Components.PersonalDetailsItem
import ag.app.android.view.Components.TwoPartItem

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import java.text.DateFormat

class BookingPaymentLayout : LinearLayout {

    /**
     * Assigned at the end of the constructor, and a missing child throws before that, so any
     * constructed instance has it.
     */
    lateinit var binding: BookAStayPaymentLayoutBinding

    /**
     * Passes null attrs, so instances built in code take the same inflation path as those inflated
     * from XML.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Inflating with attachToRoot false and then calling addView makes the inflated root this
     * layout's only child.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.book_a_stay_payment_layout,
                this,
                false
            )
        addView(view)

        // Every view of the layout must be present, even those not kept in the binding.
        val arrivalDateItem = ViewBindings.findChildViewById<TwoPartItem>(view, R.id.arrival_date_item)
            ?: throw missingView(view, R.id.arrival_date_item)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.booking_information_block)
            ?: throw missingView(view, R.id.booking_information_block)
        ViewBindings.findChildViewById<AGDivider>(view, R.id.booking_information_divider)
            ?: throw missingView(view, R.id.booking_information_divider)
        ViewBindings.findChildViewById<TextView>(view, R.id.booking_information_title)
            ?: throw missingView(view, R.id.booking_information_title)
        val commentField = ViewBindings.findChildViewById<CommentItem>(view, R.id.comment_field)
            ?: throw missingView(view, R.id.comment_field)
        val departureDateItem = ViewBindings.findChildViewById<TwoPartItem>(view, R.id.departure_date_item)
            ?: throw missingView(view, R.id.departure_date_item)
        val guestsItem = ViewBindings.findChildViewById<TwoPartItem>(view, R.id.guests_item)
            ?: throw missingView(view, R.id.guests_item)
        val imMainGuestImageview = ViewBindings.findChildViewById<ImageView>(view, R.id.im_main_guest_imageview)
            ?: throw missingView(view, R.id.im_main_guest_imageview)
        val imMainGuestLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.im_main_guest_layout)
            ?: throw missingView(view, R.id.im_main_guest_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.im_main_guest_textview)
            ?: throw missingView(view, R.id.im_main_guest_textview)
        val nightsItem = ViewBindings.findChildViewById<TwoPartItem>(view, R.id.nights_item)
            ?: throw missingView(view, R.id.nights_item)
        ViewBindings.findChildViewById<AGDivider>(view, R.id.payment_address_divider)
            ?: throw missingView(view, R.id.payment_address_divider)
        val personalDetails = ViewBindings.findChildViewById<PersonalDetailsItem>(view, R.id.personal_details)
            ?: throw missingView(view, R.id.personal_details)
        ViewBindings.findChildViewById<AGDivider>(view, R.id.personal_details_divider)
            ?: throw missingView(view, R.id.personal_details_divider)
        val roomsItem = ViewBindings.findChildViewById<TwoPartItem>(view, R.id.rooms_item)
            ?: throw missingView(view, R.id.rooms_item)
        val someoneElseImageview = ViewBindings.findChildViewById<ImageView>(view, R.id.someone_else_imageview)
            ?: throw missingView(view, R.id.someone_else_imageview)
        val someoneElseLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.someone_else_layout)
            ?: throw missingView(view, R.id.someone_else_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.someone_else_textview)
            ?: throw missingView(view, R.id.someone_else_textview)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.who_are_you_booking_for_layout)
            ?: throw missingView(view, R.id.who_are_you_booking_for_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.who_are_you_booking_for_textview)
            ?: throw missingView(view, R.id.who_are_you_booking_for_textview)

        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        view as ConstraintLayout
        // Arguments are positional in the binding's constructor order. Views that were checked but
        // not passed stay reachable only through the view tree.
        binding = BookAStayPaymentLayoutBinding(
            arrivalDateItem,
            commentField,
            departureDateItem,
            guestsItem,
            imMainGuestImageview,
            imMainGuestLayout,
            nightsItem,
            personalDetails,
            roomsItem,
            someoneElseImageview,
            someoneElseLayout
        )
        isInEditMode
    }

    /**
     * Reports the missing view by its resource name in package:id/entry form rather than as a raw
     * integer id.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The dates are parsed only to count nights; the arrival and departure rows show startDate and
     * endDate as given.
     */
    fun setupBookingInfo(reservationModel: ReservationModel, rooms: Int, guests: Int) {

        // Drops the first four characters and parses the rest with the default-locale DateFormat
        // date instance. It keeps the first 19 characters of the Instant's ISO-8601 text,
        // yyyy-MM-ddTHH:mm:ss without the trailing Z, which LocalDateTime.parse accepts. Shorter
        // or differently formatted input throws, and setupView catches it.
        val arrivalDateAsDate =
            reservationModel.startDate.substring(4)
                .let { DateFormat.getDateInstance().parse(it) }
                ?.toInstant().toString().substring(0, 19)

        val departureDateAsDate =
            reservationModel.endDate.substring(4)
                .let { DateFormat.getDateInstance().parse(it) }
                ?.toInstant().toString().substring(0, 19)

        // DAYS.between counts whole 24-hour spans, so a departure midnight three days after the
        // arrival midnight gives 3, and a departure before arrival gives a negative count.
        val nights = ChronoUnit.DAYS.between(
            LocalDateTime.parse(arrivalDateAsDate),
            LocalDateTime.parse(departureDateAsDate)
        ).toInt()

        binding.arrivalDateItem.setupView(
            Utils.getString(context, R.string.payment_checkInTime),
            reservationModel.startDate
        )
        binding.departureDateItem.setupView(
            Utils.getString(context, R.string.payment_checkOutTime),
            reservationModel.endDate
        )
        binding.nightsItem.setupView(
            Utils.getString(context, R.string.bookAStay_NumberOfNights),
            Utils.getQuantityString(context, R.plurals.nights, nights)
        )
        binding.roomsItem.setupView(
            Utils.getString(context, R.string.bookAStay_numberOfRooms),
            Utils.getQuantityString(context, R.plurals.rooms, rooms)
        )
        binding.guestsItem.setupView(
            Utils.getString(context, R.string.webCheckIn_guest_numberOfGuests),
            Utils.getQuantityString(context, R.plurals.guests, guests)
        )
    }

    fun setupView(
        bookAStayHotelContent: BookAStayHotelContent?,
        reservationModel: ReservationModel,
        roomFilters: List<RoomFilter>?
    ) {
        try {
            // A null or empty list counts as one room and one guest. Otherwise guests sums adults,
            // children and youngChildren over all filters, so filters (2,1,0) and (1,0,1) give 5
            // guests in 2 rooms.
            val guests = if (roomFilters.isNullOrEmpty()) 1 else
                roomFilters.sumOf { f -> f.adults + f.children + f.youngChildren }.toInt()
            // Runs before the listeners are set, so a failure here also leaves both layouts
            // without click listeners.
            setupBookingInfo(
                reservationModel,
                roomFilters?.size ?: 1,
                guests
            )
            binding.imMainGuestLayout.setOnClickListener {

            }
            binding.someoneElseLayout.setOnClickListener {

            }
        } catch (t: Exception) {
            // Any exception, such as a date that fails to parse, is logged and swallowed. Rows not
            // yet reached stay unfilled, and the caller is not told.
            Log.e("TAG", "setupView: ${t.message}")
        }
    }

    /**
     * Returns what commentField.specialRequest holds at call time, whether or not setupView has
     * run.
     */
    fun getSpecialRequest(): String? {
        return binding.commentField.specialRequest
    }
}
