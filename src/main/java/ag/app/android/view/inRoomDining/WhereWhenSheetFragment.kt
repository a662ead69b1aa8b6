/*
 * Shows a bottom sheet where a guest picks how a room-service order arrives (to the room or picked
 * up) and when (right away, or a later day and time slot). onCreateView reads the menu, booking,
 * order items and the preselected choices from the arguments, and loads the hotel's opening hours
 * from the hotel database. From those hours it builds a day picker for the next seven days and a
 * time picker of slots for the chosen day. The shared `day` object holds the picked weekday
 * ordering and hour and minute, and the pickers' listeners keep it current. On confirm, each
 * ordered item's serving hours are checked against `day`, and confirmClicked then hands the picks
 * to `listener` and closes the sheet.
 */
package ag.app.android.view.inRoomDining

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PoS.roomService.AvailableDay
import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.OpeningHour
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.WhereWhenSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.NavBar
import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.view.allViews
import androidx.core.view.iterator
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import javax.inject.Inject

/**
 * Acts as the listener of every selectable item it creates, so taps on the where and when rows
 * come back through onWhereItemSelected and onWhenItemSelected.
 */
class WhereWhenSheetFragment : BaseSheetFragment(), AGSelectableItem.IAGSelectableItem {
    // MARK: - Properties
    @Inject
    var bookingDb: BookingsDb? = null

    /**
     * Like the two database fields, this is assigned by hand from the application component in
     * onCreateView, so it is usable only after that point.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Gets the final picks from confirmClicked; when it is null, confirming just closes the sheet.
     */
    var listener: IWhereWhenSheet? = null

    /**
     * Read from the "MenuKey" argument; supplies the delivery options, fee, currency, pick-up
     * point and the time zone name.
     */
    lateinit var menuModel: RoomServiceMenuModel
    private var booking: ReservationModel? = null

    /**
     * The selected delivery row. It is set by matching the "WhereKey" argument or by a tap, and
     * confirmClicked only reports the picks when this and whenItem are both set.
     */
    private var whereItem: AGSelectableItem? = null
    private var whenItem: AGSelectableItem? = null

    lateinit var binding: WhereWhenSheetLayoutBinding

    @Inject
    var hotelDb: HotelDb? = null

    /**
     * Opening-hour entries for the booking's hotel. An entry's weekDays is either a single
     * ordering or, with two values, an inclusive range of orderings (Monday = 0 … Sunday = 6).
     */
    private lateinit var openingHours: ArrayList<OpeningHour?>

    /**
     * Labels for the time picker, rebuilt by getTimeIntervalForDay whenever the day changes.
     */
    lateinit var timeIntervals: Array<String>
    /**
     * Shared result of both pickers: ordering from the day picker, and hour and minute from the
     * time picker. The confirm check and confirmClicked both read it.
     */
    lateinit var day: ChosenDay
    /**
     * One entry per offered day: (picker label, full weekday name, yyyy-MM-dd date). Closed days
     * are left out, so a picker index is not the same as a day offset.
     */
    lateinit var dayPickerVals: Array<Triple<String, String, String>>

    /**
     * One day in milliseconds: 1440 minutes × 60,000 ms = 86,400,000. Six days is 518,400,000,
     * which still fits in an Int.
     */
    private val dayInMs = 1440 * 1000 * 60

    /**
     * The ISO date and the display label of the picked day; both start as the first entry of
     * dayPickerVals.
     */
    private var pickedDate = ""
    private var dateString = ""

    private val displayMetrics = DisplayMetrics()
    /**
     * The order's items from the "MapKey" argument; the confirm button checks each one against the
     * chosen time.
     */
    private lateinit var map: HashMap<String?, RoomServiceItem?>
    /**
     * Replaced by the menu's time zone name in onCreateView. Used when reading "now" for today's
     * slots and for quarter rounding.
     */
    private var timeZone = "Europe/London"
    private var whereValue = ""
    private var whenValue = ""

    /**
     * Builds the sheet dialog so that it opens fully expanded, skips the collapsed state, and
     * closes itself once dragged to hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener { `_dialog` ->
            val bottomSheetDialog = `_dialog` as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from<FrameLayout?>(bottomSheet)
                // With collapsing skipped, a drag down goes straight from expanded to hidden, and
                // hidden dismisses the fragment.
                behaviour.setSkipCollapsed(true)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                        // While settling, the sheet is animated back to its resting offset, and on
                        // reaching expanded it is pushed 50 px down with an overshoot, so each
                        // expand ends with a small bounce.
                        if (newState == BottomSheetBehavior.STATE_SETTLING) {
                            bottomSheet.animate().translationY(0f)
                                .setInterpolator(OvershootInterpolator())
                        }
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet.animate().setDuration(400).translationY(50f)
                                .setInterpolator(OvershootInterpolator())
                        }
                    }

                    override fun onSlide(view: View, slideOffset: Float) {
                    }
                })
            }
        }
        return dialog
    }

// MARK: - Lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order of work matters here: arguments and opening hours are read first, then the day
        // list is built from the hours, and only then are the pickers filled from that list.
        binding = WhereWhenSheetLayoutBinding.inflate(inflater, container, false)
        val view = binding.root

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // The application component supplies the dependencies directly, and these assignments
        // replace whatever the @Inject fields held.
        val app = activity?.application as AeroGuestApplication
        val component = app.component

        fontProvider = component.fontProvider()
        hotelDb = component.hotelDb()
        bookingDb = component.bookingsDb()

        binding.sheetNavBar.setLeftActionIcon(
            NavBar.Icons.close
        ) {
            dismiss()
        }
        binding.sheetNavBar.setSoloText(Utils.getString(context, R.string.pos_room_service_where_when))

        // From API 33 the typed getSerializable is used, and a missing menu falls back to an empty
        // model; on older versions a missing menu throws at the `!!`.
        menuModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuKey", RoomServiceMenuModel::class.java)
                ?: RoomServiceMenuModel()
        } else {
            arguments?.getSerializable("MenuKey")!! as RoomServiceMenuModel
        }

        // The booking gives the hotel id for the opening-hours key and the hotel color for the
        // buttons and rows.
        booking = bookingDb?.getBooking(arguments?.getString("BookingIdKey"))

        // The order map is required on every API level; a missing "MapKey" throws at the `!!`.
        @Suppress("UNCHECKED_CAST")
        map = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "MapKey",
                HashMap<String?, RoomServiceItem?>().javaClass
            )!!
        } else {
            arguments?.getSerializable("MapKey")!! as HashMap<String?, RoomServiceItem?>
        }

        // Opening hours are stored under "OPENING_HOURS" followed by the booking's hotel id. If
        // the booking is null, the key ends in "null".
        hotelDb?.let {
            var hours: ArrayList<OpeningHour?>? = null
            try {
                @Suppress("UNCHECKED_CAST")
                hours = Objects.requireNonNull<Any>(
                    it.db.getData(
                        "OPENING_HOURS${booking?.hotelId}",
                        ArrayList::class.java
                    )
                ) as ArrayList<OpeningHour?>
            } catch (ignored: Exception) {
            }
            // If the lookup threw or found nothing, no opening hours are used.
            openingHours = hours ?: ArrayList()
        }

        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Locale.getDefault()
        }

        timeZone = menuModel.timeZoneName

        // Both preselected values are required and are compared with AGSelectableImageType names
        // further down to tick the matching rows.
        whenValue = arguments?.getString("WhenKey")!!
        whereValue = arguments?.getString("WhereKey")!!
        binding.confirmBtn.setColor(booking?.hotelColor ?: "#61566E")
        binding.confirmBtn.setButtonText(Utils.getString(context, R.string.common_confirm))
        // The check uses the picker values in `day`, whichever "when" option is selected.
        binding.confirmBtn.setOnClickListener {
            val chosenDay = day
            // Warn when an item of the order isn't served at the chosen time
            var showAvailabilityWarning = true
            // With no items in the order there is nothing to check, and the order is confirmed
            // straight away.
            if (map.isEmpty()) {
                showAvailabilityWarning = false
            }

            var item = RoomServiceItem()
            // The loop stops at the first item not served at the chosen time, and that item's
            // header fills the warning title.
            for ((_, value) in map) {
                item = value ?: RoomServiceItem()
                // Only the serving windows for the chosen weekday ordering count. An item with no
                // window that day is never in a slot.
                val openingDaysForDay =
                    item.openingDays.filter { day1: AvailableDay ->
                        day1.ordering == chosenDay.ordering }

                var inSlot = false
                for (day_i in openingDaysForDay) {
                    // Times are compared as hour × 100 + minute, so 13:45 becomes 1345. Both ends
                    // are inclusive: a window from 12:00 to 14:00 accepts 14:00 but not 14:15.
                    val start = day_i.startTime.hour * 100 + day_i.startTime.minute
                    val end = day_i.endTime.hour * 100 + day_i.endTime.minute

                    val time = chosenDay.hour * 100 + chosenDay.minute

                    if (time >= start && time <= end) {
                        inSlot = true
                        break
                    }
                }
                // After the loop, the flag reflects the last item checked. That is the first
                // failing item, or, when every item fits, false.
                showAvailabilityWarning = !inSlot
                if (!inSlot) break
            }

            if (showAvailabilityWarning) {
                val builder = ConfirmationDialog.Builder(
                    requireContext(),
                    fontProvider
                )
                builder.image = Utils.getDrawable(
                    context,
                    R.drawable.ic_circle_with_exclamation_mark
                )
                builder.title =
                    Utils.getString(context, R.string.pos_room_service_availability, item.header)
                builder.infoText = Utils.getString(context, R.string.pos_room_service_changeTime)
                builder.confirmationText = Utils.getString(context, R.string.cardDetails_remove)
                builder.showSkipTextButton = true
                builder.skipText = Utils.getString(context, R.string.payment_change)
                // Confirming in the warning dialog places the order anyway. Skipping only stops
                // the button's loading state, so the guest can pick another time.
                builder.confirmationDialogListener =
                    object : ConfirmationDialog.ConfirmationDialogListener() {
                        override fun onActionConfirmed() {
                            confirmClicked()
                        }

                        override fun onActionSkipped() {
                            binding.confirmBtn.hideLoading()
                        }
                    }

                builder.show()
            } else {
                confirmClicked()
            }
        }

        // Builds the day list for today plus the next six days, keeping only the days whose
        // opening-hour entry has at least one range.
        dayPickerVals = emptyArray<Triple<String, String, String>>()
        for (i in 0..6) {
            // The weekday name comes from DateUtils and must match one of the localized day
            // strings, or getOrderingFromDay treats it as Monday (0).
            val day = DateUtils.getDateWithForwardOffset(dayInMs * i, "EEEE")
            val ordering = getOrderingFromDay(day)
            var open = false
            for (openingHour in openingHours) {
                // `&&` binds tighter than `||`. An entry matches when it is a two-value range that
                // contains the ordering, or when its first value equals the ordering. For example,
                // weekDays [0, 4] covers Wednesday (2).
                if (
                    openingHour!!.weekDays.size == 2 && ordering in openingHour.weekDays[0]..openingHour.weekDays[1]
                    || openingHour.weekDays[0] == ordering
                ) {
                    // Only the first matching entry decides. A matching entry with no ranges marks
                    // the day as closed, even if a later entry would open it.
                    open = !openingHour.ranges.isEmpty()
                    break
                }
            }

            if (!open) {
                continue
            }

            // Today and tomorrow get fixed labels. Later days are labelled from their date, for
            // example "Sat, Jun 7".
            when (i) {
                0 -> {
                    val t1 = Triple(
                        getString(R.string.common_today),
                        DateUtils.getDateWithForwardOffset(0, "EEEE"),
                        DateUtils.getDateWithForwardOffset(0, "yyyy-MM-dd")
                    )
                    dayPickerVals += t1
                }

                1 -> {
                    val t1 = Triple(
                        getString(R.string.bookings_laterTomorrow),
                        DateUtils.getDateWithForwardOffset(dayInMs, "EEEE"),
                        DateUtils.getDateWithForwardOffset(dayInMs * i, "yyyy-MM-dd")
                    )
                    dayPickerVals += t1
                }

                else -> {
                    val t1 = Triple(
                        DateUtils.getDateWithForwardOffset(
                            dayInMs * i,
                            "EEE, MMM d"
                        ),
                        DateUtils.getDateWithForwardOffset(dayInMs * i, "EEEE"),
                        DateUtils.getDateWithForwardOffset(dayInMs * i, "yyyy-MM-dd")
                    )
                    dayPickerVals += t1
                }
            }
        }

        // Each delivery option adds one row. "TOROOM" shows the currency and delivery fee, and
        // "PICKUP" shows the pick-up point. Any other option name still adds a row, but without a
        // setupItem call.
        for (methodName in menuModel.rules.deliveryOptions) {
            val whereItem = AGSelectableItem(context)
            whereItem.listener = this
            whereItem.color = booking?.hotelColor
            when (methodName.uppercase()) {
                "TOROOM" -> {
                    val fee = Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        menuModel.currency,
                        menuModel.rules.deliveryFee
                    )

                    whereItem.setupItem(fee, AGSelectableItem.AGSelectableImageType.ToRoom)
                }

                "PICKUP" -> {
                    whereItem.setupItem(
                        "",
                        AGSelectableItem.AGSelectableImageType.AtReception,
                        menuModel.rules.pickUpPoint
                    )
                }
            }

            binding.whereContainer.addView(whereItem)
        }

        // Ticks the delivery row whose image type name equals the "WhereKey" value, for example a
        // ToRoom row for "ToRoom". If nothing matches, whereItem stays null.
        for (item in binding.whereContainer) {
            if (item is AGSelectableItem) {
                if (item.imageType?.name == whereValue) {
                    whereItem = item
                    item.toggleCheckmark(true)
                }
            }
        }

        // The two "when" rows are always offered: deliver right away, and deliver later, which
        // reveals the pickers.
        val now = AGSelectableItem(context)
        val later = AGSelectableItem(context)
        now.listener = this
        later.listener = this

        now.setupItem("", AGSelectableItem.AGSelectableImageType.DeliverRightAway)
        later.setupItem("", AGSelectableItem.AGSelectableImageType.DeliverLater)

        binding.whenContainer.addView(now)
        binding.whenContainer.addView(later)

        // Selecting the preset row through onWhenItemSelected also sets the picker container's
        // visibility, so a "later" preset opens the sheet with the pickers showing.
        for (item in binding.whenContainer) {
            if (item is AGSelectableItem) {
                if (item.imageType?.name == whenValue) {
                    whenItem = item
                    onWhenItemSelected(item)
                }
            }
        }

        // Any failure in picker setup is caught, and the steps after it are skipped. An empty
        // dayPickerVals, for example, throws at the first `[0]`, which leaves the pickers and
        // `day` only partly set.
        try {
            day = ChosenDay()

            var displayValues = arrayOf<String?>()
            for (o in dayPickerVals) {
                displayValues = (displayValues.toMutableList().apply { add(o.first) }).toTypedArray()
            }

            // The picker's minValue is not set here, so the range is assumed to start at index 0
            // to match the labels.
            binding.datePicker.displayedValues = displayValues
            binding.datePicker.maxValue = displayValues.size - 1

            // The first offered day starts out picked, so confirming without touching the day
            // picker uses it.
            pickedDate = dayPickerVals[0].third
            dateString = dayPickerVals[0].first
            day.ordering = getOrderingFromDay(dayPickerVals[0].second)
            binding.datePicker.setOnValueChangedListener { picker, oldVal, newVal ->
                dateString = dayPickerVals[picker.value].first
                val _day = dayPickerVals[picker.value].second
                pickedDate = dayPickerVals[picker.value].third
                day.ordering = getOrderingFromDay(_day)
                // Changing the day rebuilds the slots and resets the time picker to its first
                // slot, and that slot becomes the chosen hour and minute.
                timeIntervals = getTimeIntervalForDay(day.ordering)

                // Labels are cleared before the range changes and set again afterwards.
                // NumberPicker requires its labels to cover the whole min-to-max range, and the
                // old list may be shorter or longer than the new one.
                binding.timePicker.displayedValues = null
                if (timeIntervals.size > 1) {
                    binding.timePicker.maxValue = timeIntervals.size - 1
                } else {
                    binding.timePicker.maxValue = 0
                }
                binding.timePicker.value = 0
                // A day with no slots leaves the time picker with no labels and keeps the previous
                // hour and minute in `day`.
                if (timeIntervals.isEmpty()) return@setOnValueChangedListener
                val timeString = timeIntervals[0]
                val list = timeString.split(":")
                // Each slot label is split on ":" and the first two characters of each part are
                // parsed, so "15:45" gives hour 15 and minute 45.
                day.hour = list[0].substring(0, 2).toInt()
                day.minute = list[1].substring(0, 2).toInt()

                binding.timePicker.displayedValues = timeIntervals
            }

            binding.timePicker.visibility = View.VISIBLE
            binding.timePicker.minValue = 0
            binding.timePicker.value = 0
            // Slots are taken for the first offered day, whose ordering is already in day.
            timeIntervals = getTimeIntervalForDay(day.ordering)
            // With no slots, maxValue becomes 0, and reading the first label below throws into the
            // catch.
            if (timeIntervals.isEmpty()) {
                binding.timePicker.maxValue = timeIntervals.size
            } else {
                binding.timePicker.maxValue = timeIntervals.size - 1
            }
            binding.timePicker.displayedValues = timeIntervals

            val time =
                if (binding.timePicker.displayedValues[0].split(":").isNotEmpty()
                ) {
                    binding.timePicker.displayedValues[0].split(":")
                } else {
                    binding.timePicker.displayedValues[0].split(".")
                }
            // The first slot seeds `day`, so confirming without scrolling the time picker uses it.
            // For example, "12:45" gives hour 12 and minute 45.
            day.hour = time[0].substring(0, 2).toInt()
            day.minute = time[1].substring(0, 2).toInt()

            binding.timePicker.setOnScrollListener { view1: NumberPicker?, scrollState: Int -> }
            // Each scroll of the time picker copies the label at the new index into `day`, with
            // the same two-character parse used for the day change.
            binding.timePicker.setOnValueChangedListener { _picker, _, _ ->
                val timeString = binding.timePicker.displayedValues[_picker.value]
                val list = timeString.split(":")
                day.hour = list[0].substring(0, 2).toInt()
                day.minute = list[1].substring(0, 2).toInt()
            }
        } catch (ignored: Exception) {
        }

        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Shows the dialog with the app's own window animation style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The sheet is 50 px shorter than the display's height in pixels, which leaves a strip of
        // the screen above it.
        val screenHeight = displayMetrics.heightPixels - 50

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight
        )
        return view
    }

    // MARK: - Listeners

    private fun confirmClicked() {
        // Turns `day` and pickedDate into a LocalTime and a LocalDate and passes them to the
        // listener. LocalTime.parse expects an "HH:mm" text, which is built from day.hour and
        // day.minute.
        val time = LocalTime.parse(
            "${DateUtils.timeToString(day.hour)}:${
                DateUtils.timeToString(
                    day.minute
                )
            }"
        )
        // pickedDate, once set, is an ISO yyyy-MM-dd value taken from dayPickerVals.
        if (pickedDate.isEmpty()) {
            binding.confirmBtn.hideLoading()
            return
        }
        // This parse succeeds because pickedDate only ever holds the "yyyy-MM-dd" value taken from
        // dayPickerVals.
        val date = LocalDate.parse(pickedDate)

        // The listener is called only when both a where row and a when row are selected; otherwise
        // nothing is reported.
        listener?.let {
            whereItem?.let { it1 ->
                whenItem?.let { it2 ->
                    it.onDoneClicked(
                        it2, it1, day, time, date, dateString
                    )
                }
            }
        }
        // The sheet is dismissed in every case that gets this far, whether or not the listener was
        // called.
        dismiss()
    }

    /**
     * The "when" rows behave like radio buttons. DeliverLater slides the picker container in, and
     * any other type slides it out.
     */
    override fun onWhenItemSelected(item: AGSelectableItem) {
        // Animate picker container
        val state = if (item.imageType!! == AGSelectableItem.AGSelectableImageType.DeliverLater)
            View.VISIBLE
        else
            View.GONE

        val container = binding.pickerContainer
        val t = Slide()
        t.setDuration(400)
        t.addTarget(container)
        // beginDelayedTransition must come before the visibility change, so that the change is
        // animated with the 400 ms slide.
        TransitionManager.beginDelayedTransition(binding.animationRoot, t)
        container.visibility = state

        // Handle checkmarks
        for (_item in binding.whenContainer.allViews) {
            // allViews also yields the container itself, so the type check keeps only the
            // selectable rows. The tapped row becomes whenItem and every other row is unticked.
            if (_item is AGSelectableItem) {
                if (_item == item) {
                    whenItem = _item
                    _item.toggleCheckmark(true)
                } else {
                    _item.toggleCheckmark(false)
                }
            }
        }
    }

    /**
     * Same radio behaviour for the delivery rows: the tapped row becomes whereItem, and all other
     * rows in whereContainer lose their tick.
     */
    override fun onWhereItemSelected(item: AGSelectableItem) {
        for (_item in binding.whereContainer.allViews) {
            if (_item is AGSelectableItem) {
                if (_item == item) {
                    whereItem = _item
                    _item.toggleCheckmark(true)
                } else {
                    _item.toggleCheckmark(false)
                }
            }
        }
    }

    // MARK: - Utils

    private fun roundToQuarter(): Int {
        // Rounds the current minute in `timeZone` up to the next quarter: 1–15 → 15, 16–30 → 30,
        // 31–45 → 45. Both 0 and 46–59 return 0, and the caller then moves to the next hour.
        val min = LocalDateTime.now(ZoneId.of(timeZone)).minute

        return if (min in 1..15) {
            15
        } else if (min in 16..30) {
            30
        } else if (min in 31..45) {
            45
        } else {
            0
        }
    }

    /**
     * Formats the calendar's time as "HH.mm", turns it into "HH:mm" for LocalTime.parse, then
     * formats it with the localized formatter from DateUtils.
     */
    private fun getLocalisedFormat(calendar: Calendar): String {
        val formatter =
            DateUtils.getLocalisedFormatter(context)
        val s = DateUtils.formatDate(calendar.time, "HH.mm")
        return formatter.format(LocalTime.parse(s.replace(".", ":")))
    }

    /**
     * Maps a weekday name to its ordering (Monday 0 … Sunday 6) by comparing it,
     * case-insensitively, with the app's localized day strings.
     */
    private fun getOrderingFromDay(day: String): Int {
        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_monday
            ).uppercase(Locale.getDefault())
        ) {
            return 0
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_tuesday
            ).uppercase(Locale.getDefault())
        ) {
            return 1
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_wednesday
            ).uppercase(Locale.getDefault())
        ) {
            return 2
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_thursday
            ).uppercase(Locale.getDefault())
        ) {
            return 3
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_friday
            ).uppercase(Locale.getDefault())
        ) {
            return 4
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_saturday
            ).uppercase(Locale.getDefault())
        ) {
            return 5
        }

        if (day.uppercase(Locale.getDefault()) == Utils.getString(
                context,
                R.string.menuPay_sunday
            ).uppercase(Locale.getDefault())
        ) {
            return 6
        }

        // A name that matches no day string falls back to 0, the same as Monday.
        return 0
    }

    /**
     * Builds the slot labels for one weekday ordering from every matching opening-hour entry. Each
     * range's first slot is 45 minutes after its start, and each later slot adds 15 minutes.
     */
    private fun getTimeIntervalForDay(dayOrdering: Int): Array<String> {
        // The calendar is in the device's default zone, while `now` is read in the menu's time
        // zone.
        val calendar = Calendar.getInstance()
        val now = LocalDateTime.now(ZoneId.of(timeZone))
        val list = ArrayList<String>()

        // Today gets its own branch, so slots already in the past are not offered.
        val todayOrdering = getOrderingFromDay(DateUtils.getDateWithForwardOffset(0, "EEEE"))

        if (dayOrdering == todayOrdering) {
            for (openingHour in openingHours) {
                if (
                    (openingHour!!.weekDays.size == 2 && dayOrdering in openingHour.weekDays[0]..openingHour.weekDays[1])
                    || (openingHour.weekDays[0] == dayOrdering)
                ) {
                    for (range in openingHour.ranges) {
                        // A range that ended before the current time, both as hour × 100 + minute,
                        // gives no slots today.
                        if (now.hour * 100 + now.minute > range.endTime.hour * 100 + range.endTime.minute) {
                            continue
                        }
                        // If the range starts in a later hour, slots count from its start.
                        // Otherwise they count from the next quarter hour after now.
                        if (range.startTime.hour > now.hour) {
                            calendar[Calendar.HOUR_OF_DAY] = range.startTime.hour
                            calendar[Calendar.MINUTE] = range.startTime.minute
                        } else {
                            calendar[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
                            calendar[Calendar.MINUTE] = roundToQuarter()
                            // Minutes that round to 0 move the calendar to the next full hour. At
                            // 14:50, for example, the calendar becomes 15:00, and the first slot
                            // is 15:45.
                            if (roundToQuarter() == 0) {
                                calendar.add(Calendar.HOUR_OF_DAY, 1)
                            }
                        }
                        // The 45-minute lead applies on both branches. At 14:10 the quarter is
                        // 14:15, so the first slot offered is 15:00.
                        calendar.add(Calendar.MINUTE, 45)
                        list.add(getLocalisedFormat(calendar))
                        // Adds 15 minutes per step while the calendar is still before the range's
                        // end, so the last slot can land exactly on the end time.
                        while (calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE] < range.endTime.hour * 100 + range.endTime.minute) {
                            calendar.add(Calendar.MINUTE, 15)
                            list.add(getLocalisedFormat(calendar))
                            // Stops once a slot passes 23:30, so a range that reaches midnight
                            // ends at 23:45 instead of wrapping into the next day.
                            if (calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE] > 2330) {
                                break
                            }
                        }
                    }
                }
            }
            return list.toTypedArray()
        }

        // Days other than today list every range in full, starting at range start + 45 minutes.
        // For example, 12:00–14:00 gives 12:45, 13:00, 13:15, 13:30, 13:45 and 14:00.
        for (openingHour in openingHours) {
            if (
                (openingHour!!.weekDays.size == 2 && dayOrdering in openingHour.weekDays[0]..openingHour.weekDays[1])
                || (openingHour.weekDays[0] == dayOrdering)
            ) {
                for (range in openingHour.ranges) {
                    calendar[Calendar.HOUR_OF_DAY] = range.startTime.hour
                    calendar[Calendar.MINUTE] = range.startTime.minute
                    calendar.add(Calendar.MINUTE, 45)
                    list.add(getLocalisedFormat(calendar))
                    while (calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE] < range.endTime.hour * 100 + range.endTime.minute) {
                        calendar.add(Calendar.MINUTE, 15)
                        list.add(getLocalisedFormat(calendar))
                        if (calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE] > 2330) {
                            break
                        }
                    }
                }
            }
        }
        // Slots from several matching entries or ranges are appended in the order they are found,
        // and duplicates are not removed.
        return list.toTypedArray()
    }

    /**
     * Receives the final picks from confirmClicked: the when row, the where row, the shared
     * ChosenDay, the parsed time and date, and the day's picker label.
     */
    interface IWhereWhenSheet {
        fun onDoneClicked(
            whenItem: AGSelectableItem,
            whereItem: AGSelectableItem,
            day: ChosenDay,
            time: LocalTime,
            date: LocalDate,
            dateString: String
        )
    }
}
