/*
 * Wraps an EditText in a labelled form field with a tinted divider, error text, an expand arrow, a
 * checkmark and a blocking overlay. All of these views come from MaterialEditTextBinding, which
 * the init block inflates once and then configures from styled XML attributes. Focus changes and
 * text edits drive one shared colour state: highlight, removeHighlight, showError and removeError
 * retint the divider and hint using the three colours resolved in init. When listener is set, each
 * edit also hides sibling views linked to this field through the fragment's dynamicIds map, clears
 * the error and asks that fragment to update its button dimming.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.MaterialEditTextBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.adyen.checkout.core.log.LogUtil

import javax.inject.Inject

class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    // Encapsulates all things bindable
    @JvmField
    var binding: MaterialEditTextBinding

    /**
     * Assigned by hand in init from the application component, so it is filled even when no
     * injector runs; in edit mode it stays uninitialised.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Stays 0 in the layout editor, because init returns before the colours are resolved.
     */
    private var filledColor = 0
    private var emptyColor = 0

    private var errorColor = 0

    /**
     * When true, hasEmptyContent also paints a blank field in the error colour; it starts from the
     * XML attribute read in init.
     */
    var checkForEmptyContent = true

    // For listeners/callbacks
    var listener: IMaterialEditText? = null

    fun setTextWithoutHighlight(text: String?) {
        binding.input.setText(text)
    }

    /**
     * Puts the cursor after the last character, so a field set to "abc" gets selection 3.
     */
    fun setTextWithSelection(text: String) {
        setText(text)
        binding.input.setSelection(binding.input.text.length)
    }

    fun setSelection(at: Int) {
        binding.input.setSelection(at)
    }

    fun setSelectAllOnFocus(selectAllOnFocus: Boolean) {
        binding.input.setSelectAllOnFocus(selectAllOnFocus)
    }

    fun setHintColor(hintColor: Int) {
        binding.input.setHintTextColor(hintColor)
    }

    fun setTextColor(textColor: Int) {
        binding.input.setTextColor(textColor)
    }

    /**
     * Only toggles the arrow's visibility; it does not change whether the field accepts touches.
     */
    fun setIsMaterialClickable(isClickable: Boolean) {
        if (isClickable) {
            binding.expandArrow.visibility = View.VISIBLE
        } else {
            binding.expandArrow.visibility = View.GONE
        }
    }

    /**
     * Blank text does not change what the field already holds; only the divider is retinted.
     * Non-blank text is written and fully highlighted.
     */
    fun setTextInField(text: String?) {
        if (TextUtils.isBlank(text)) {
            removeHighlight()
        } else {
            binding.input.setText(text)
            highlight()
        }
    }

    /**
     * Replaces every filter on the input with this single length filter, so filters set earlier
     * through setFilters are dropped.
     */
    fun setMaxLength(maxLength: Int) {
        binding.input.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
    }

    fun setSingleLine() {
        binding.input.setSingleLine(true)
    }

    fun setEditTextNonDefault(textNondefault: Int) {
        binding.input.inputType = textNondefault
    }

    fun setOnlyNumbers() {
        binding.input.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * The cap-sentences flag is always added, so passing TYPE_CLASS_TEXT yields a text field that
     * capitalises the first letter of each sentence.
     */
    fun setEditTextType(textType: Int) {
        binding.input.inputType = textType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    fun setImeOption(imeOption: Int) {
        binding.input.imeOptions = imeOption
    }

    fun setCursorVisible(visible: Boolean) {
        binding.input.isCursorVisible = visible
    }

    fun setHint(text: String?) {
        binding.hintText.text = text
    }

    override fun setFocusable(focusable: Boolean) {
        binding.input.isFocusable = focusable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * The checkmark stays visible only until the next edit, because afterTextChanged hides it
     * again.
     */
    fun setupCheckmark(userPassportIndex: Int, textColor: Int) {
        binding.checkmark.setColor(textColor)
        binding.checkmark.setupTooltip(userPassportIndex,
            textColor,
            Utils.getString(context, R.string.checkIn_IdVerification_passportApproved))
        binding.checkmark.visibility = VISIBLE
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true puts the inflated views directly inside this
        // LinearLayout.
        binding = MaterialEditTextBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, styleable.MaterialEditText, 0, 0)
        // Read before the edit-mode check so the arrow also shows in the layout editor.
        setIsMaterialClickable(typedArray.getBoolean(10, false))
        run setup@{

        // Skip the rest inside the layout editor
        if (isInEditMode) return@setup

        // Taken from the application object, so the context must belong to an
        // AeroGuestApplication.
        fontProvider =
            (context.applicationContext as AeroGuestApplication).component.fontProvider.get()
        filledColor = Utils.getColor(getContext(), R.color.AG_Black)
        emptyColor = Utils.getColor(getContext(), R.color.AG_LightGrey)
        errorColor = Utils.getColor(getContext(), R.color.AG_Red)

        // Set properties
        val hint = typedArray.getString(11)
        binding.hintText.text = hint
        val emptyString = typedArray.getString(12)
        // A blank attribute leaves the EditText's own hint as the layout defines it.
        if (!TextUtils.isBlank(emptyString)) {
            binding.input.hint = emptyString
        }

        val endIcon = typedArray.getBoolean(7, false)
        val hintColor =
            typedArray.getColor(9,
                Utils.getColor(getContext(), R.color.AG_LightGrey))
        val autofill = typedArray.getBoolean(5, false)
        val autofillValue = typedArray.getString(0)
        val highlightAsSet =
            typedArray.getBoolean(6, false)
        typedArray.getBoolean(8, true)
        val inputEnabled = typedArray.getBoolean(3, true)
        val customSelectionOptionsSet =
            typedArray.getBoolean(2, true)
        checkForEmptyContent =
            typedArray.getBoolean(1, true)
        val maxLength = typedArray.getInteger(13, 100)
        val imeAction = typedArray.getInteger(4, 6)
        // The hint colour defaults to AG_LightGrey when the attribute is missing.
        binding.input.setHintTextColor(hintColor)

        fontProvider.setFont(binding.hintText, "Poppins-Bold")
        fontProvider.setFont(binding.input, "Poppins-Medium")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.input.setAutofillHints(autofillValue)
        }

        // Calling setOnFocusChangeListener later replaces this listener, because that override
        // sets the listener on the same inner input.
        binding.input.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    highlight()
                    // Moves the cursor to the end on each focus gain, so a tap in the middle of
                    // "12345" still leaves the cursor at 5.
                    binding.input.setSelection(binding.input.text.length)
                } else if (TextUtils.isBlank(binding.input.text.toString())) {
                    removeHighlight()
                } else {
                    // A non-blank field keeps the hint in the filled colour; only the divider
                    // returns to the empty colour.
                    binding.materialDivider.background.mutate().setTint(emptyColor)
                }
            }

        // Added with addTextChangedListener, so any watcher added later through
        // setOnTextChangedListener runs alongside this one.
        setOnTextChangedListener(object : TextWatcherWithView(this) {
            override fun onTextChanged(
                inputText: CharSequence, start: Int, before: Int,
                count: Int
            ) { // Linked listener logic
                // Clearing the field to empty skips this block, so linked views stay hidden and
                // the error stays as it was.
                if (listener != null && inputText.toString().isNotEmpty()) { // Assumes the listener is a RegistrationCardFragment
                    // The view handed to TextWatcherWithView, which is this component.
                    val input = view
                    val formPanel =
                        (listener as RegistrationCardFragment?)!!.binding.profileInformation
                    if (input.parent is ConstraintLayout) {
                        val parent = input.parent as ConstraintLayout?
                        for (i in 0 until (parent?.childCount ?: 0)) {
                            val child = parent!!.getChildAt(i)
                            // dynamicIds maps a sibling's id to the id of the field it belongs to;
                            // a sibling is hidden only when that mapped id equals this field's id.
                            if (formPanel.dynamicIds.containsKey(child.id)) {
                                val value = formPanel.dynamicIds[child.id]
                                if (value != null && value == input.id) {
                                    child.visibility = GONE
                                }
                            }
                        }
                    }
                    input.removeError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.checkmark.visibility = GONE
                // Runs on every edit, including setText calls made from code.
                if (listener != null) {
                    (listener as RegistrationCardFragment?)!!.toggleButtonDim()
                }
            }

            override fun beforeTextChanged(inputText: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Run after all attributes are read, so these values override defaults set by the inflated
        // layout.
        setCustomSelectionActionsEnabled(customSelectionOptionsSet)
        binding.input.isEnabled = inputEnabled
        binding.input.imeOptions = imeAction
        binding.input.setSingleLine()
        // The length cap defaults to 100 characters when the attribute is absent.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // The typed array is recycled only on this path; nothing reads it after this line.
        typedArray.recycle()
        }
    }

    interface IMaterialEditText

    fun removeHighlight() {
        binding.materialDivider.background.mutate().setTint(emptyColor)
    }

    fun highlight() {
        binding.topLevelLayout.alpha = 1.0f
        binding.materialDivider.background.mutate().setTint(filledColor)
        binding.hintText.setTextColor(filledColor)
    }

    /**
     * A null errorText recolours the field but leaves the error label as it was, visible or not.
     */
    fun showError(errorText: String?) {
        binding.topLevelLayout.alpha = 1.0f
        binding.materialDivider.background.mutate().setTint(errorColor)
        binding.hintText.setTextColor(errorColor)

        errorText?.let {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = it
        }
    }

    fun setText(text: CharSequence?) {
        binding.input.setText(text)
    }

    fun setAutofillHint(autofillHint: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.input.setAutofillHints(autofillHint)
        }
    }

    /**
     * With true nothing is installed, so the platform's usual selection menu stays.
     */
    private fun setCustomSelectionActionsEnabled(enabled: Boolean) {
        if (!enabled) {
            // Suppresses the text selection menu
            binding.input.customSelectionActionModeCallback = object : ActionMode.Callback {
                // Returning false from onCreateActionMode stops the selection menu from being
                // shown.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
        }
    }

    /**
     * Resets the hint to the filled colour rather than a grey one, matching the look of a filled
     * field.
     */
    fun removeError() {
        binding.materialDivider.background.mutate().setTint(emptyColor)
        binding.hintText.setTextColor(filledColor)
        binding.errorText.visibility = GONE
    }

    /**
     * The returned value does not depend on checkForEmptyContent; that flag only decides whether a
     * blank field is also painted red with no error text.
     */
    fun hasEmptyContent(): Boolean {
        if (checkForEmptyContent && TextUtils.isBlank(binding.input.text.toString())) {
            showError(null)
        }

        // Reads the text property, which wraps the same input, so "   " counts as empty when
        // TextUtils.isBlank treats whitespace as blank.
        return TextUtils.isBlank(text)
    }

    fun checkForEmptyContentNoHighlight(): Boolean {
        return TextUtils.isBlank(text)
    }

    val editText: EditText
        get() = binding.input
    /**
     * The getter never returns null, since toString on the input's text always yields a string.
     */
    var text: String?
        get() = binding.input.text.toString()
        set(text) {
            binding.input.setText(text)
        }
    val hint: String
        get() = binding.hintText.text.toString()

    fun getTextAsEditable() = binding.input.text

    /**
     * What the field holds, as a string.
     */
    fun getEditTextValue(): String = binding.input.text.toString()

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.input.onFocusChangeListener = listener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        binding.input.setOnEditorActionListener(listener)
    }

    fun setFilters(filters: Array<InputFilter>) {
        binding.input.filters = filters
    }

    fun setOnTextChangedListener(textChangeListener: TextWatcher) {
        binding.input.addTextChangedListener(textChangeListener)
    }

    /**
     * The blocking view is made visible and given its own click listener, so clicks on it log a
     * message instead of reaching the input.
     */
    fun disable() {
        binding.blockingView.visibility = VISIBLE
        binding.blockingView.setOnClickListener {
            // Log tag is built from the calling class name
            val stackTrace = Thread.currentThread().stackTrace
            var className = "?Unknown?"
            // Starts at index 1 and picks the first frame whose class is neither the imported
            // LogUtil class nor one starting with java.lang.Thread.
            for (i in 1 until stackTrace.size) {
                val name = stackTrace[i].className
                if (name != LogUtil::class.java.name && name.indexOf("java.lang.Thread") != 0) {
                    className = name
                    break
                }
            }
            // Keeps the last dotted segment, so a class named "a.b.Foo" gives the tag "CO.Foo".
            val parts = className.split(".").dropLastWhile { it.isEmpty() }
            val tag = "CO." + (if (parts.isNotEmpty()) parts[parts.size - 1] else className)
            // On API 23 and lower, tags longer than 23 characters are cut to 23; on newer APIs the
            // full tag is used.
            Log.d(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && tag.length > 23) tag.substring(0, 23) else tag,
                "disable: clicked"
            )
        }
        binding.input.isEnabled = false
        // Sets a plain colour on the divider, replacing the tinted drawable that highlight and
        // removeError mutate.
        binding.materialDivider.setBackgroundColor(Utils.getColor(context, R.color.AG_Disabled_Grey))
        binding.input.setTextColor(Utils.getColor(context, R.color.AG_Disabled_Grey))
    }
}
