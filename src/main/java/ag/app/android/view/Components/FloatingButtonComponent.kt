/*
 * Wraps a colored floating button with an image and a close control. Construction inflates and
 * binds the layout. Outside the layout editor, it then reads the first styleable attribute as the
 * image, loads it through Glide and injects dependencies; tapping the close image hides the whole
 * component.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.FloatingButtonComponentBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide

class FloatingButtonComponent(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: FloatingButtonComponentBinding

    constructor(ctx: Context) : this(ctx, null)

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view = inflater.inflate(R.layout.floating_button_component, this, false)
        addView(view)

        binding = FloatingButtonComponentBinding.bind(view)

        if (!isInEditMode) {
            val typedArray = context!!.obtainStyledAttributes(attrs, styleable.FloatingButtonComponent, 0, 0)
            // Index 0 is the first attribute of the FloatingButtonComponent styleable; when the
            // XML omits it, the drawable is null and is still passed to Glide.
            val drawable = typedArray.getDrawable(0)

            setDrawable(drawable)
            typedArray.recycle()

            val injector = context.applicationContext as AeroGuestApplication

            injector.component.inject(this)

            binding.closeButtonView.closeImage.setOnClickListener { visibility = View.GONE }
        }
    }

    fun setClickListener(clickListener : OnClickListener){
         binding.button.setOnClickListener(clickListener)
    }

    fun setColor(color : String){
        binding.button.setColor(color)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without a leading # that is not a known color name.
        binding.imageColor.setBackgroundColor(Color.parseColor(color))
    }

    fun setDrawable(drawable: Drawable?) {
        Glide.with(this)
                .load(drawable)
                .fitCenter()
                .into(binding.drawableImage)
    }
}
