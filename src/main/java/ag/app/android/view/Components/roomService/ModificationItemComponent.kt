/*
 * Builds one selectable room service modification row: a checkbox tinted with the item's colour
 * and labelled with its header, plus an optional price label. The init block inflates the layout,
 * binds its two child views and takes the font provider from the application component. setupItem
 * then fills the row and routes checkbox clicks to the listener, and isCheckBoxEnabled toggles the
 * box and swaps its tint.
 */
package ag.app.android.view.Components.roomService

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.PoS.roomService.ModificationItems
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ModificationSelectionItemLayoutBinding
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

@Suppress("DEPRECATION")
class ModificationItemComponent @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null): LinearLayout(ctx, attrs) {

    var binding: ModificationSelectionItemLayoutBinding
    lateinit var listener: IModificationItem

    @Inject
    lateinit var fontProvider: FontProvider
    var itemId: String? = ""
    /**
     * Tint saved by setupItem so isCheckBoxEnabled can restore it after greying out; it stays 0
     * until setupItem runs.
     */
    var color: Int = 0

    fun isCheckBoxEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            binding.checkBox.buttonTintList = ColorStateList.valueOf(Utils.getColor(context, R.color.AG_Disabled_Grey))
        } else {
            binding.checkBox.buttonTintList = ColorStateList.valueOf(color)
        }

        binding.checkBox.isEnabled = isEnabled
    }

    fun setupItem(item: ModificationItems, color: Int, currency: String) {
        binding.checkBox.text = item.header
        itemId = item.itemId
        this.color = color

        binding.checkBox.buttonTintList = ColorStateList.valueOf(color)

        binding.checkBox.setOnClickListener {
            // Clicks are ignored until a listener is assigned, because reading an uninitialized
            // lateinit would throw.
            if (::listener.isInitialized) {
                listener.onModificationItemSelected(this)
            }
        }

        // Only a price of exactly 0.0 hides the label. Otherwise it shows two decimals in the
        // default locale, e.g. 3.5 gives "+ EUR" and "3.50".
        if (item.price == 0.0) {
            binding.priceText.visibility = View.GONE
        } else {
            binding.priceText.text = Utils.getString(
                context,
                R.string.common_two_dynamic_words,
                "+ $currency",
                String.format("%.2f", item.price.toFloat())
            )
            binding.priceText.setTextColor(color)
        }
    }

    interface IModificationItem {
        fun onModificationItemSelected(item: ModificationItemComponent)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching and then added with addView, so the row sits inside this
        // LinearLayout.
        val view = inflater.inflate(R.layout.modification_selection_item_layout,  this, false)
        addView(view)

        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.check_box)
        val priceText = ViewBindings.findChildViewById<TextView>(view, R.id.price_text)

        // A missing child fails at construction and names the missing id; when both are absent,
        // check_box is reported.
        if (checkBox == null || priceText == null) {
            val missingId: Int = if (checkBox == null) {
                R.id.check_box
            } else {
                R.id.price_text
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }

        binding = ModificationSelectionItemLayoutBinding(checkBox, priceText)

        val application = context.applicationContext as AeroGuestApplication
        // The cast requires the application to be an AeroGuestApplication.
        fontProvider = application.component.fontProvider.get()
    }
}
