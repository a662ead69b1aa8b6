/*
 * Implements a three-box date entry view (day, month and year EditTexts inflated from a layout)
 * that checks each box as the user types and paints the offending box red. The constructor wires
 * up digit-only filters, focus listeners, delete-key back-navigation and text watchers. Each
 * watcher runs the check methods, which call one another (year checks month, month checks day), so
 * an edit in one box rechecks the others. Focus moves forward only once a box is full and valid.
 * The rules depend on dateContext: birth dates are bounded by 1900 and the current year, and
 * expiry dates must lie in the future. setText fills the boxes from a slash-separated string, and
 * date returns the entry joined with dashes.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.DateFieldLayoutBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import java.util.Calendar
import java.util.Objects

class DateField : LinearLayout {

    /**
     * Read once when the view is built, so the year bound does not move while the view stays
     * alive.
     */
    private var currentYear: Int =  Calendar.getInstance().get(Calendar.YEAR)
    private var currentDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * Chooses the box order: true keeps day, month, year; false re-links the constraints to month,
     * day, year and swaps the delete-key and auto-advance routes to match.
     */
    private var format24Hour = true
    /**
     * Raised by setText while it writes all three boxes, so the text watchers still validate but
     * do not move focus.
     */
    private var duringSetup: Boolean = false
    /**
     * Each flag is set after every edit of its box and becomes true when the box ends up empty.
     * The delete-key listeners read it, so the first delete removes the last digit and only the
     * next delete jumps back to the previous box.
     */
    private var monthEmpty: Boolean = true
    private var yearEmpty: Boolean = true
    private var dayEmpty: Boolean = true
    /**
     * Starts as DateOfBirth and changes through setContext or the expiry styled attribute; it
     * picks the year and full-date rules.
     */
    private var dateContext: DateFieldContext = DateFieldContext.DateOfBirth
    lateinit var binding: DateFieldLayoutBinding

    enum class DateFieldContext {
        DateOfBirth,
        ExpiryDate
    }

    /**
     * Has no members; the text watchers cast listener to RegistrationCardFragment to call
     * toggleButtonDim, so any listener assigned must be that fragment.
     */
    interface DateFieldCallback

    /**
     * The watchers test isInitialized before each use, so the view works with no listener
     * assigned.
     */
    lateinit var listener: DateFieldCallback

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflated with attachToRoot false and added by hand, so the returned root can be passed
        // to DateFieldLayoutBinding.bind.
        val view = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.date_field_layout, this, false)
        addView(view)
        binding = DateFieldLayoutBinding.bind(view)

        // In the layout editor preview the view stops after inflating, skipping styled attributes,
        // the application lookup and all listeners.
        if (isInEditMode) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, styleable.DateField, 0, 0)
        // Index 0 of the DateField styleable is read as an expiry flag; when it is true, the
        // context switches to ExpiryDate and the header text changes.
        val isExpiry = typedArray.getBoolean(0,false)
        val applicationContext = context.applicationContext as AeroGuestApplication
        // Throws NullPointerException here if the application's component has not been set yet.
        Objects.requireNonNull(applicationContext.component)

        if (isExpiry) {
            setContext(DateFieldContext.ExpiryDate)
            binding.text.text = Utils.getString(context, R.string.interact_passport_dateofexpiry)
        }

        // Each box gets the digit-only filter plus a length cap of 2 for day and month and 4 for
        // year; day and month share one filter array.
        val firstTwoDigitFilter = arrayOf( getTextFilter(), InputFilter.LengthFilter( 2))
        val firstFourDigitFilter = arrayOf( getTextFilter(), InputFilter.LengthFilter( 4))
        binding.day.filters = firstTwoDigitFilter
        binding.month.filters = firstTwoDigitFilter
        binding.year.filters = firstFourDigitFilter

        binding.day.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.month.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.year.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.day.setRawInputType(Configuration.KEYBOARD_12KEY)
        binding.month.setRawInputType(Configuration.KEYBOARD_12KEY)
        binding.year.setRawInputType(Configuration.KEYBOARD_12KEY)

        // When false, month is pinned to the container start, with day and then year following at
        // 8dp gaps.
        if(!format24Hour) {
            val set = ConstraintSet()
            set.clone(binding.dateContainer)
            set.connect(R.id.month_container, ConstraintSet.START, R.id.date_container, ConstraintSet.START, 0)
            set.connect(R.id.day_container, ConstraintSet.START, R.id.month_container, ConstraintSet.END, Utils.convertDpToPixel(8f, context))
            set.connect(R.id.year_container, ConstraintSet.START, R.id.day_container, ConstraintSet.END, Utils.convertDpToPixel(8f, context))
            set.applyTo(binding.dateContainer)
        }

        // On losing focus, a one-digit day turns red and shows the error text, while the underline
        // is then set to light grey in every case; on gaining focus, the day is rechecked against
        // the current month and year.
        binding.day.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.day.text.length == 1) {
                    binding.day.setTextColor(Utils.getColor(context, R.color.AG_Red))
                    binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Red))
                    binding.errorText.visibility = VISIBLE
                }
                binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_LightGrey))
            }

            if (hasFocus) {
                checkDayWithinLimits(getMaxDay())
                binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
            }
        }

        // Mirrors the day listener for the month box, rechecking the month (and through it the
        // day) on gaining focus.
        binding.month.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.month.text.length == 1) {
                    binding.month.setTextColor(Utils.getColor(context, R.color.AG_Red))
                    binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Red))
                    binding.errorText.visibility = VISIBLE
                }
                binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_LightGrey))
            }

            if (hasFocus) {
                checkMonthWithinLimits()
                binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
            }
        }

        // A year with one to three digits is flagged on losing focus; the cursor is shown only
        // while the box has focus.
        binding.year.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.year.text.length in 1..3) {
                    binding.year.setTextColor(Utils.getColor(context, R.color.AG_Red))
                    binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Red))
                    binding.errorText.visibility = VISIBLE
                }
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_LightGrey))
            }

            if (hasFocus) {
                checkYearWithinLimits()
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
            }
            binding.year.isCursorVisible = hasFocus
        }


        // In day-month-year order, pressing delete in an already empty month moves focus to the
        // end of day; returning false lets the EditText still handle the key.
        if (format24Hour) {
            binding.month.setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        if (view.hasFocus()) {
                            if (monthEmpty) {
                                binding.day.requestFocus()
                                binding.day.setSelection(binding.day.length())
                            }
                        }
                    }
                }
               false
            }
        } else {
            binding.day.setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        if (view.hasFocus()) {
                            if (dayEmpty) {
                                binding.month.requestFocus()
                                binding.month.setSelection(binding.month.length())
                            }
                        }
                    }
                }
                false
            }
        }

        // Delete in an empty year goes back to whichever box precedes it in the current order;
        // Enter hides the cursor.
        binding.year.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (view.hasFocus()) {
                        if (yearEmpty) {
                            if (format24Hour) {
                                binding.month.requestFocus()
                                binding.month.setSelection(binding.month.length())
                            } else {
                                binding.day.requestFocus()
                                binding.day.setSelection(binding.day.length())
                            }
                        }
                    }
                }
            }
            if(keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.year.isCursorVisible = false
            }
            false
        }

        binding.day.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged( charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            // In day-month-year order, a two-digit day moves focus to month only when both day and
            // month pass their checks. For example, with month "04", typing "31" gives a max of
            // 30, so checkDayWithinLimits fails and markError keeps focus on the day.
            override fun afterTextChanged(editable: Editable?) {
                dayEmpty = false
                if(checkDayWithinLimits(getMaxDay())) {
                    if(format24Hour) {
                        if(checkMonthWithinLimits()) {
                            if (editable!!.length == 2 && !editable.equals("00")) {
                                if (!duringSetup) {
                                    binding.month.requestFocus()
                                }
                            }
                        }
                    } else {
                        if (editable!!.length == 2 && !editable.equals("00")) {
                            if (!duringSetup) {
                                binding.year.requestFocus()
                            }
                        }
                    }
                }
                // dayEmpty is reset only after the checks, using the text left by this edit.
                if (editable!!.isEmpty()) {
                    dayEmpty = true
                }
                // Every edit, valid or not, asks the fragment to refresh its button state.
                if (this@DateField::listener.isInitialized) {
                    (listener as RegistrationCardFragment).toggleButtonDim()
                }
            }
        })

        binding.month.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged( charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            // A valid two-digit month moves to year in day-month-year order, but only if the
            // existing day still fits the new month's length.
            override fun afterTextChanged(editable: Editable?) {
                monthEmpty = false
                if(checkMonthWithinLimits()) {
                    if(format24Hour) {
                        if(checkDayWithinLimits(getMaxDay())) {
                            if (editable!!.length == 2) {
                                if (!duringSetup) {
                                    binding.year.requestFocus()
                                }
                            }
                        }
                    } else {
                        if  (editable!!.length == 2) {
                            if (!duringSetup) {
                                binding.day.requestFocus()
                            }
                        }
                    }
                }
                if (editable!!.isEmpty()){
                    monthEmpty = true
                }
                if (this@DateField::listener.isInitialized) {
                    (listener as RegistrationCardFragment).toggleButtonDim()
                }
            }
        })

        binding.year.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged( charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            // Every year edit is checked. Once four digits are present, the day is rechecked
            // because February's length depends on the year: day 29 with month 02 fails when a
            // non-leap year is completed.
            override fun afterTextChanged(editable: Editable?) {
                yearEmpty = false
                checkYearWithinLimits()
                if(binding.year.text.length == 4) {
                    checkDayWithinLimits(getMaxDay())
                }
                if (editable!!.isEmpty()){
                    yearEmpty = true
                }
                if (this@DateField::listener.isInitialized) {
                    (listener as RegistrationCardFragment).toggleButtonDim()
                }
            }
        })
        // Recycled only at the end, although the array is read just once, for the expiry flag.
        typedArray.recycle()
    }

    // Rejects any input that contains a character other than a digit
    private fun getTextFilter(): InputFilter {
        // Returning "" drops the whole inserted span if any character is not a digit, so pasting
        // "1a" inserts nothing; returning null accepts the input unchanged. Deletions (end equal
        // to start) are never blocked.
        return InputFilter { source, start, end, _, _, _ ->
        if (end > start) {
            val digits = charArrayOf('1', '2', '3', '4', '5', '6', '7', '8', '9', '0')
            for (index in start until end) {
                if (!String(digits).contains(source[index])) {
                    return@InputFilter ""
                }
            }
        }
            null
        }
    }

    /**
     * Only stores the context; nothing is rechecked until the next check call or edit.
     */
    fun setContext(context: DateFieldContext) {
        dateContext = context
    }

    fun setHeader(text: String) {
        binding.text.text = text
    }

    /**
     * Passes position and type to the checkmark for its color and tooltip, then makes it visible.
     */
    fun setupCheckmark(position: Int, type: Int) {
        binding.checkmark.setColor(type)
        binding.checkmark.setupTooltip(position,type, Utils.getString(context, R.string.checkIn_IdVerification_passportApproved))
        binding.checkmark.visibility = VISIBLE
    }

    /**
     * Splits on "/" and trims each part, so "05/11/1990" fills the boxes with 05, 11 and 1990.
     * Missing parts leave the later boxes unchanged, and a null text throws through the not-null
     * assertion. Each replace fires that box's watcher, which validates but does not advance focus
     * while duringSetup is true.
     */
    fun setText(text : String?) {
        duringSetup = true
        val splitStrings = text?.split("/")!!
        if (splitStrings.isNotEmpty()) {
            val editable = binding.day.editableText
            val str = splitStrings[0].trim()
            editable.replace(0, binding.day.editableText.length, str.toString())
        }
        if (splitStrings.size > 1) {
            val editable = binding.month.editableText
            val str = splitStrings[1].trim()
            editable.replace(0, binding.month.editableText.length, str.toString())
        }
        if (splitStrings.size > 2) {
            val editable = binding.year.editableText
            val str = splitStrings[2].trim()
            editable.replace(0, binding.year.editableText.length, str.toString())
            // Focus is cleared only when a year part was present.
            clearFocus()
        }
        duringSetup = false
    }

    /**
     * Hides the error text only if the whole date is already valid. A two-digit day outside
     * 1..maxDay marks the date container and returns false, while a one-digit day always passes:
     * with maxDay 30, "31" fails but "3" passes. On success the day turns black and its underline
     * follows the focus state.
     */
    fun checkDayWithinLimits(maxDay: Int): Boolean {
        if (checkForValidInputs()) {
            binding.errorText.visibility = GONE
        }

        if(binding.day.text.length == 2) {
            val day = binding.day.text.toString().toInt()
            if (day !in 1..maxDay) {
                markError(binding.dateContainer)
                return false
            }
        }

        binding.day.setTextColor(Utils.getColor(context, R.color.AG_Black))
        if (!binding.day.hasFocus()) {
            binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        } else {
            binding.daySpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
        }

        return true
    }

    /**
     * Runs the year check for its styling and its cascade into month and day, ignores that result,
     * and returns whether the full date is valid.
     */
    fun allIsWithinLimits(): Boolean{
        checkYearWithinLimits()
        return checkForValidInputs()
    }

    /**
     * For birth dates, a four-digit year below 1900 or not before currentYear fails; shorter years
     * skip the range test. Either way, a passing year resets its styling and then rechecks the
     * month.
     */
    fun checkYearWithinLimits(): Boolean {
        if (dateContext == DateFieldContext.DateOfBirth) {
            if(checkFieldInputValid(binding.year.text, 4)) {
                if (binding.year.text.toString().toInt() < 1900 || binding.year.text.toString().toInt() >= currentYear) {
                    markError(binding.yearContainer)
                    return false
                }
            }

            binding.year.setTextColor(Utils.getColor(context, R.color.AG_Black))
            binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
            checkMonthWithinLimits()
            return true
        } else {
            if(checkFieldInputValid(binding.year.text, 4)) {
                if (binding.year.text.toString().toInt() < currentYear) {
                    markError(binding.yearContainer)
                    return false
                }
            }

            if(binding.year.text != null) {
                if (binding.year.text.length == 4) {
                    if (!checkForValidInputs()) {
                        markError(binding.yearContainer)
                        return false
                    }
                }
            }

            binding.year.setTextColor(Utils.getColor(context, R.color.AG_Black))
            if (!binding.year.hasFocus()) {
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
            } else {
                binding.yearSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
            }
            checkMonthWithinLimits()
            return true
        }
    }

    /**
     * A two-digit month outside 1..12 fails; one digit passes. Success always rechecks the day,
     * because the month sets the max day: day 31 becomes invalid once month 04 is entered.
     */
    fun checkMonthWithinLimits(): Boolean {
        if(checkFieldInputValid(binding.month.text, 2)) {
            if(binding.month.text.toString().toInt() !in 1..12) {
                markError(binding.monthContainer)
                return false
            }
        }
        binding.month.setTextColor(Utils.getColor(context, R.color.AG_Black))
        if (!binding.month.hasFocus()) {
            binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        } else {
            binding.monthSpace.background.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
        }
        checkDayWithinLimits(getMaxDay())
        return true
    }

    // Checks that all fields are filled in and form a valid date for the current context
    fun checkForValidInputs(): Boolean {
        if(binding.day.text.toString() == "" || binding.month.text.toString() == "" || binding.year.text.toString() == "") {
            return false
        }

        // Birth dates check day against 1..getMaxDay, month against 1..12 and year against
        // 1900..currentYear, so one-digit values such as "5" can pass this part.
        if (dateContext == DateFieldContext.DateOfBirth) {
            if(binding.day.text.toString() != "") {
                if(binding.day.text.toString().toInt() !in 1..getMaxDay()) {
                    return false
                }
            }
            if(binding.month.text.toString() != "") {
                if(binding.month.text.toString().toInt() !in 1..12) {
                    return false
                }
            }
            if(binding.year.text.toString() != "") {
                if(binding.year.text.toString().toInt() !in 1900..currentYear) {
                    return false
                }
            }
        } else {
            // For expiry dates the dash-joined date string is passed to DateUtils; date is ""
            // unless every box is full length.
            if(binding.day.text.toString() != "" && binding.month.text.toString() != ""  && binding.year.text.toString() != "") {
                return DateUtils.isFutureStringDateValid(date)
            }
        }
        return true
    }

    /**
     * True only for non-null text of exactly the given length, which keeps partial entries out of
     * the range checks.
     */
    fun checkFieldInputValid(text: Editable?, length: Int): Boolean {
        return ((text != null) && text.length == length && text.toString() != "")
    }

    /**
     * Joins the boxes as day-month-year with dashes and returns "" unless the length is 10. With
     * the 2/2/4 caps, that means every box is full: "05-11-1990" is returned, but "5-11-1990"
     * gives "".
     */
    val date: String get() {
        val date = binding.day.text.toString() + "-" + binding.month.text.toString() + "-" + binding.year.text.toString()
        return if (date.length != 10) {
            ""
        } else {
            date
        }
    }

    /**
     * Returns an Int typed as Any; a leading zero is dropped before parsing, so "04" gives 4,
     * which getMaxDay compares against Int literals.
     */
    fun parseMonth(number: String): Any {
        return if (number.length == 2 && number.startsWith("0")) {
            val fixedMonth = number.substring(1)
            fixedMonth.toInt()
        } else {
            number.toInt()
        }
    }

    /**
     * Checks only the direct children of the given container: EditTexts turn red, take focus and
     * get the cursor placed at the end, and AGDivider backgrounds are tinted red. The shared error
     * text is shown either way.
     */
    fun markError(view: ConstraintLayout) {
        for (child in view.children) {
            if (child is EditText) {
                child.setTextColor(Utils.getColor(context, R.color.AG_Red))
                child.requestFocus()
                child.setSelection(child.length())
            }
            if (child is AGDivider) {
                child.background.mutate().setTint(Utils.getColor(context, R.color.AG_Red))
            }
        }
        binding.errorText.visibility = VISIBLE
    }

    /**
     * Sets the year on a Calendar for the current moment and reports a leap year when that year
     * has more than 365 days; a null year tests the current year.
     */
    fun isLeapYear(year: Int?): Boolean {
        val cal = Calendar.getInstance()
        if (year != null) {
            cal[Calendar.YEAR] = year
        }
        val daysInFeb = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        return daysInFeb > 365
    }

    /**
     * Only a two-digit month narrows the limit. April, June, September and November give 30.
     * February gives 31 until the year has four digits, then 28 or 29: month "02" with year "2000"
     * gives 29, while year "20" gives 31.
     */
    private fun getMaxDay(): Int {
        val num = 31
        if (binding.month.text.toString().length == 2) {
            val monthNum = parseMonth(binding.month.text.toString())
            return if (monthNum == 4 || monthNum == 6 ||
                monthNum == 9 || monthNum == 11) {
                30
            } else if (monthNum == 2) {
                if (binding.year.text.toString().length != 4) {
                    31
                } else {
                    val isLeapYear = isLeapYear(binding.year.text.toString().toInt())
                    if (isLeapYear) {
                        29
                    } else {
                        28
                    }
                }
            } else {
                31
            }
        }
        return num
    }


}
