/*
 * Shows an integer between a minus and a plus sign, with a label beside it, and steps the value by
 * one per click. Outside edit mode the constructor loads fonts, the fade-in animation and the
 * AgSingleStepper attributes, and starts the value at the minimum. Each click handler changes
 * currentValue through setValue and notifies listener and mTopValueListener. It then greys out and
 * disables whichever sign has reached its limit, which keeps the value inside minValue..maxValue.
 * The highlight methods take colours through the context fetched from the component in the
 * constructor.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgSingleStepperBinding
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

open class AgSingleStepper : ConstraintLayout {
    /**
     * Changed only by setMinimumThreshold and attribute index 2 (default 1); changing it does not
     * move currentValue.
     */
    var minValue = 0
        private set
    /**
     * Has a public setter, but the plus sign's enabled state is only recomputed on construction
     * and on a plus click.
     */
    var maxValue = 0
    private var currentValue = 0
    private lateinit var binding: AgSingleStepperBinding
    var listener: AgStepperListener? = null

    protected var mTopValueListener: TopValueListener? = null

    /**
     * A plain field, so inside this class's methods context means this component-provided value,
     * while getContext() still returns the view's own; it stays null in edit mode.
     */
    @Inject
    @JvmField
    var context: Context? = null

    @Inject
    lateinit var fontProvider: FontProvider
    var textAnimation: Animation? = null


    /**
     * Recolours only the minus sign; the plus sign and currentValue are left as they are.
     */
    fun setMinimumThreshold(newMinimumValue: Int) {
        minValue = newMinimumValue
        if (currentValue == minValue) {
            highlightMinusSign(false)
        } else {
            highlightMinusSign(true)
        }
    }

    fun setNumberColor(color: Int) {
        binding.agSingleStepperTextView.setTextColor(color)
        binding.agSingleStepperNumber.setTextColor(color)
    }

    val value: Int
        get() = currentValue

    /**
     * An overload taking an OnTouchListener, separate from View.setOnClickListener; it ignores its
     * argument.
     */
    fun setOnClickListener(l: OnTouchListener) {
        //do nothing
    }

    fun setTopValueListener(mTopValueListener: TopValueListener?) {
        this.mTopValueListener = mTopValueListener
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        // Construct the view
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            R.layout.ag_single_stepper, this, false
        )
        addView(view)

        // Get the bindings for the key widgets
        val minusSign = ViewBindings.findChildViewById<ImageView>(view, R.id.ag_single_stepper_minus_sign)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ag_single_stepper_minus_sign)
            )
        val number = ViewBindings.findChildViewById<TextView>(view, R.id.ag_single_stepper_number)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ag_single_stepper_number)
            )
        val plusSign = ViewBindings.findChildViewById<ImageView>(view, R.id.ag_single_stepper_plus_sign)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ag_single_stepper_plus_sign)
            )
        val stepperText = ViewBindings.findChildViewById<TextView>(view, R.id.ag_single_stepper_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ag_single_stepper_text_view)
            )
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.stepper_container) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.stepper_container)
            )
        }
        binding = AgSingleStepperBinding(minusSign, number, plusSign, stepperText)
        if (isInEditMode) {
            return
        }
        val manager = (context.applicationContext as AeroGuestApplication)
            .component
        fontProvider = manager.fontProvider.get()
        // Replaces the null field with the component's context, which the colour lookups in the
        // highlight methods use.
        this.context = manager.providesContextProvider.get()
        textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in)
        val attributes = context.obtainStyledAttributes(set, styleable.AgSingleStepper, 0, 0)
        val mainText = mainText
        fontProvider.setFont(mainText, "Poppins-Bold")
        fontProvider.setFont(binding.agSingleStepperNumber, "Poppins-Bold")
        minValue = attributes.getInt(2, 1)
        // With the defaults min 1 and max 40, the stepper starts at 1 with minus disabled and plus
        // enabled.
        maxValue = attributes.getInt(0, 40)
        currentValue = minValue
        // The dimension is in pixels and is applied with COMPLEX_UNIT_PX, so the 12f default means
        // 12 pixels, unscaled.
        val mainTextSize = attributes.getDimension(4, 12f)
        setTextSize(mainTextSize)
        if (currentValue == minValue) {
            highlightMinusSign(false)
        } else {
            highlightMinusSign(true)
        }
        if (currentValue == maxValue) {
            highlightPlusSign(false)
        } else {
            highlightPlusSign(true)
        }
        binding.agSingleStepperMinusSign.setOnClickListener {
            // Never goes below minValue: at 3 with min 1 this gives 2, and at 1 it stays 1, yet
            // setValue still replays the fade and the listeners still fire.
            setValue(
                if (currentValue > minValue) {
                    currentValue - 1
                } else {
                    minValue
                }
            )
            if (listener != null) {
                listener!!.onValueChanged(value)
            }
            if (currentValue == minValue) {
                highlightMinusSign(false)
            }
            if (currentValue < maxValue) {
                highlightPlusSign(true)
            }

            // Call listeners if they exist
            if (mTopValueListener != null) {
                mTopValueListener!!.valuesUpdated()
            }
        }
        binding.agSingleStepperPlusSign.setOnClickListener {
            // There is no upper clamp here; with max 40, a click at 39 gives 40 and the last line
            // turns plus off.
            setValue(currentValue + 1)
            if (listener != null) {
                listener!!.onValueChanged(value)
            }
            if (currentValue > minValue) {
                highlightMinusSign(true)
            }

            // Call listeners if they exist
            if (mTopValueListener != null) {
                mTopValueListener!!.valuesUpdated()
            }
            highlightPlusSign(if (currentValue == maxValue) false else true)
        }
        attributes.recycle()
    }

    fun highlightMinusSign(value: Boolean) {
        if (value) {
            // mutate() gives this ImageView its own drawable state, so the tint does not spread to
            // other views sharing the same drawable.
            binding.agSingleStepperMinusSign.drawable.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.agSingleStepperMinusSign.drawable.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        }
        // A disabled sign no longer runs its click handler, which is how the value stays within
        // range.
        binding.agSingleStepperMinusSign.isEnabled = value
    }

    fun highlightPlusSign(value: Boolean) {
        if (value) {
            binding.agSingleStepperPlusSign.drawable.mutate().setTint(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.agSingleStepperPlusSign.drawable.mutate().setTint(Utils.getColor(context, R.color.AG_Disabled_Grey))
        }
        binding.agSingleStepperPlusSign.isEnabled = value
    }

    private fun setTextSize(size: Float) {
        binding.agSingleStepperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    val mainText: TextView
        get() = binding.agSingleStepperTextView

    fun setMainTextText(s: String?) {
        binding.agSingleStepperTextView.text = s
    }

    fun setValue(value: Int) {
        currentValue = value
        binding.agSingleStepperNumber.startAnimation(textAnimation)
        binding.agSingleStepperNumber.text = value.toString()
    }

    /**
     * Only changes the displayed text; currentValue, value and the sign states stay as they were.
     */
    fun setNumber(value: Int) {
        binding.agSingleStepperNumber.text = Integer.toString(value)
    }

    /**
     * The listener interface for receiving ag_stepper events.
     */
    interface AgStepperListener {
        /**
         * Invoked when the value changes.
         */
        fun onValueChanged(value: Int)
    }

    interface TopValueListener {
        fun valuesUpdated()
    }
}
