/*
 * Custom ConstraintLayout that inflates the divider layout into itself when constructed and
 * exposes the resulting binding so callers can reach its child views.
 */
package ag.app.android.view.Components

import ag.app.android.aeroguest.databinding.AgDividerBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class AGDivider @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(ctx, attributeSet) {

    lateinit var binding: AgDividerBinding

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated views directly to this layout.
        binding = AgDividerBinding.inflate(inflater, this, true)

        if(isInEditMode) {

        }
    }

}
