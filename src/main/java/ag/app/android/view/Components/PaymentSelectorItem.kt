/*
 * Draws a selectable payment option as a titled card whose border color and title font show
 * whether it is selected. setup stores the title and the accent color, and toggleView later reads
 * that color to animate the card's stroke between a disabled grey and the accent. When asked to,
 * toggleView also moves the title nearer to or further from the card through resizeDistance, which
 * rewrites one constraint of the root layout. Calling setup before toggleView matters, since
 * otherwise the stroke animates toward the default dark grey.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentSelectorItemLayoutBinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

class PaymentSelectorItem : LinearLayout {
    /**
     * Accent color for the selected state; it stays #333333 until setup changes it.
     */
    var color = Color.parseColor("#333333")
    lateinit var binding: PaymentSelectorItemLayoutBinding

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val rootView = inflater.inflate(R.layout.payment_selector_item_layout, this, false)

        addView(rootView)

        binding = PaymentSelectorItemLayoutBinding.bind(rootView)

        if (isInEditMode) return
        (context?.applicationContext as AeroGuestApplication).component.inject(this)

    }

    /**
     * The margin is given in dp; for example 16 dp at a density of 2.0 becomes 32 px.
     */
    fun resizeDistance(value: Float) {
        val constraintSet = ConstraintSet()

        //Get constraint set from the root constraint layout
        constraintSet.clone(binding.rootView)

        //value dp in pixels
        val newPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, binding.cardLayout.resources.displayMetrics).toInt()

        //Attach the bottom of the title to the top of the card with the given margin
        constraintSet.connect(binding.topTextView.id, ConstraintSet.BOTTOM, binding.cardLayout.id, ConstraintSet.TOP, newPx)

        //Apply the set to the root constraint layout
        constraintSet.applyTo(binding.rootView)
    }

    fun setup(title: String?, color: Int) {
        binding.topTextView.text = title
        this.color = color
    }

    /**
     * The stroke color is always animated over 500 ms, while animate only decides whether the
     * title margin also changes, and that change happens at once.
     */
    fun toggleView(status: Boolean, animate: Boolean) {
        val typeface: Typeface
        if (status) {
            typeface = Typeface.createFromAsset(context?.assets, "Poppins-Bold.ttf")

            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), Utils.getColor(context, R.color.AG_Disabled_Grey), color)

            // The card background has to be a GradientDrawable for this cast, and setStroke
            // changes it in place.
            val mutableBackground = binding.paymentMethodLayout.background as GradientDrawable

            colorAnimation.addUpdateListener { animator ->
                val newPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, binding.paymentMethodLayout.resources.displayMetrics).toInt()
                mutableBackground.setStroke(newPx, animator.animatedValue as Int)
            }
            colorAnimation.duration = 500

            colorAnimation.start()

            if (animate) {
                resizeDistance(0f)
            }

        } else {
            typeface = Typeface.createFromAsset(context?.assets, "Poppins-Medium.ttf")
            // Deselecting runs the same animation backwards, from the accent color to the disabled
            // grey.
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), color, Utils.getColor(context, R.color.AG_Disabled_Grey))

            val mutableBackground = binding.paymentMethodLayout.background as GradientDrawable

            colorAnimation.addUpdateListener { animator ->
                val newPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, binding.paymentMethodLayout.resources.displayMetrics).toInt()
                mutableBackground.setStroke(newPx, animator.animatedValue as Int)
            }
            colorAnimation.duration = 500

            colorAnimation.start()

            if (animate) {
                // Deselecting restores a 16 dp gap between the title and the card, where selecting
                // set it to 0.
                resizeDistance(16f)
            }

        }

        // The font is loaded from assets on every toggle: bold when selected, medium otherwise.
        binding.topTextView.typeface = typeface
    }
}
