/*
 * Compound view that renders a status chip: a background card plus a line of text whose colours
 * follow a status level. setup picks the background drawable and text colour for the level, clears
 * or keeps the compound drawables, then sets the text. setCompoundDrawables lets callers add icons
 * around the text afterwards.
 */
package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgLabelLayoutBinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class AGLabel @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null

) : ConstraintLayout(ctx, attributeSet) {

    /**
     * In setup, each level maps to one background drawable and one text colour.
     */
    enum class StatusLevel {
        Info,
        Fail,
        Success,
        Default,
        Warning,
        Neutral
    }

    lateinit var binding: AgLabelLayoutBinding

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AgLabelLayoutBinding.inflate(inflater, this, true)
        if(isInEditMode) {}
    }

    /**
     * For example, setup("Paid", Success) gives label_success_bg with AG_DarkGreen text, while
     * setup("Late", Warning) gives label_warning_bg, AG_DarkYellow and no icons. Call
     * setCompoundDrawables after setup, since most levels wipe the icons.
     */
    fun setup(text: String, level: StatusLevel) {

        when(level) {
            StatusLevel.Info -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.labels_info_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkBlue))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Default -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_default_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_Purple))
                setCompoundDrawables(null, null, null, null)
            }
            // Unlike every other level, Success leaves any compound drawables already on the text
            // in place.
            StatusLevel.Success -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_success_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkGreen))
            }
            StatusLevel.Fail -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_error_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkRed))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Warning -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_warning_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_DarkYellow))
                setCompoundDrawables(null, null, null, null)
            }
            StatusLevel.Neutral -> {
                binding.agLabelCardViewContainer.background = Utils.getDrawable(context, R.drawable.label_neutral_bg)
                binding.agLabelText.setTextColor(Utils.getColor(context, R.color.AG_Black))
                setCompoundDrawables(null, null, null, null)
            }
        }

        // The text is assigned unchanged, whatever the level.
        binding.agLabelText.text = text
    }

    /**
     * Wraps setCompoundDrawablesWithIntrinsicBounds, which sizes each drawable to its own
     * intrinsic size. Its slots are left, top, right and bottom, so start and end map to left and
     * right even in right-to-left layouts.
     */
    fun setCompoundDrawables(start:Drawable?, top:Drawable?, end: Drawable?, bottom:Drawable?) {
        binding.agLabelText.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
    }
}
