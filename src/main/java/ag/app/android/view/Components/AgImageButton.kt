/*
 * Wraps an ImageView in an inflated LinearLayout so it acts as a tintable image button. The
 * constructor inflates ag_image_button, binds the image and root, and applies the AgImageButton
 * attributes: an optional background drawable and a tint colour defaulting to AG_DarkPurple.
 * Clicks are routed to the inner root. Each click disables that root before calling the caller's
 * listener, so setButtonEnabled(true) is needed before the next click is accepted.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgImageButtonBinding
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import java.util.Objects

class AgImageButton : LinearLayout {
    lateinit var binding: AgImageButtonBinding

    constructor(context: Context?) : this(context, null)
    constructor(ctx: Context?, set: AttributeSet?) : super(ctx, set) {
        val inflater = ctx
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_image_button, this, false)
        addView(view)

        // Get the bindings for the key widgets
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.ag_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ag_image)
            )
        binding = AgImageButtonBinding(image, view as LinearLayout)
        val attributes = ctx!!.obtainStyledAttributes(set, styleable.AgImageButton, 0, 0)
        val drawable = attributes.getDrawable(0)
        // The tint from index 1 is applied whether or not a drawable was supplied.
        val colour = attributes.getInt(
            1,
            ContextCompat.getColor(ctx, R.color.AG_DarkPurple)
        )
        if (drawable != null) {
            binding.agImage.background = drawable
        }
        binding.agImage.backgroundTintList = ColorStateList.valueOf(colour)

        // If in edit mode don't get the ComponentManager
        if (isInEditMode) {
            return
        }
        Objects.requireNonNull(
            (ctx.applicationContext as AeroGuestApplication).component
        )
        attributes.recycle()
    }

    fun setDrawable(drawable: Drawable?) {
        // A null drawable keeps the current background rather than clearing it.
        if (drawable != null) binding.agImage.background = drawable
    }

    fun setButtonEnabled(enabled: Boolean) {
        binding.agImageButton.isEnabled = enabled
    }

    /**
     * Wraps the listener on the inner root instead of this outer layout; a null listener still
     * disables the root on click.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.agImageButton.setOnClickListener { v ->
            binding.agImageButton.isEnabled = false
            l?.onClick(v)
        }
    }
}
