/*
 * Renders one cart line, a title and a price, using the cart_item_layout binding inflated straight
 * into this layout. One setupItem takes a RoomServiceItem, totals price times quantity and adds a
 * CartSubItem row per modification. The other sets a plain price, currency and title.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CartItemLayoutBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Objects

class CartItem : LinearLayout {
    lateinit var binding: CartItemLayoutBinding

    constructor(context: Context?) : this(context, null)
    constructor(ctx: Context?, set: AttributeSet?) : super(ctx, set) {
        val inflater = ctx
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CartItemLayoutBinding.inflate(inflater, this)
        // If in edit mode don't get the ComponentManager
        if (isInEditMode) {
            return
        }
        Objects.requireNonNull(
            (ctx!!.applicationContext as AeroGuestApplication).component
        )
    }

    fun setupItem(item: RoomServiceItem) {
        // Set the main item
        val itemCartTotal = item.price * item.quantity
        binding.itemPrice.text = Utils.getString(
            context,
            R.string.common_two_dynamic_words,
            item.currencyCode,
            TextUtils.getDecimalFormatter().format(itemCartTotal)
        )
        binding.itemTitle.text = item.quantity.toString() + " x " + item.header
        // Set the sub-items
        for (subItem in item.orderModificationItems) {
            val cartSubItem = CartSubItem(context)
            cartSubItem.setupItem(subItem, item.currencyCode)
            binding.subItemsContainer.addView(cartSubItem)
        }
    }

    fun setupItem(price: Double?, currencyCode: String?, title: String?) {
        binding.itemPrice.text = Utils.getString(context, R.string.common_two_dynamic_words,
                currencyCode, if (price != null) TextUtils.getDecimalFormatter().format(price) else null)
        binding.itemTitle.text = title
    }
}
