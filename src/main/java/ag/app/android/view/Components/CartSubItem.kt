/*
 * Displays one modification line of a cart entry. The constructor inflates the item layout into
 * this view and, outside the layout editor, requires the application's component to be non-null.
 * setupItem writes the currency and formatted price into the price view, then builds the title.
 * With a group name, the title is the group name, a colon and the header, with the prefix in bold.
 * Without a group name, it is the header alone.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.CustomTypeFaceSpan
import ag.app.android.Model.PoS.roomService.ModificationItems
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CartItemLayoutBinding

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import java.util.Objects

class CartSubItem : LinearLayout {
    var binding: CartItemLayoutBinding

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        // A null context makes this cast to the non-null LayoutInflater type throw.
        val inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = CartItemLayoutBinding.inflate(inflater, this)

        // The layout preview has no AeroGuestApplication, so returning here skips the cast below.
        if (isInEditMode) {
            return
        }

        Objects.requireNonNull((context?.applicationContext as AeroGuestApplication).component)
    }

    fun setupItem(item: ModificationItems, currencyName: String?) {
        val price: Double = item.price

        // currencyName and the formatted price fill the two placeholders of the string resource in
        // that order.
        binding.itemPrice.text = Utils.getString(
            context, R.string.common_two_dynamic_words,
            currencyName,
            TextUtils.getDecimalFormatter().format(price));

        binding.itemPrice.visibility = View.GONE;

        val fullCartItemTitle: CharSequence?
        val fontMedium: Typeface? = Typeface.createFromAsset(context?.assets, "Poppins-Medium.ttf")

        if (item.groupName != null) {
            binding.itemTitle.typeface = fontMedium
            val groupName: String = item.groupName
            val header: String? = item.header
            // For group "Size" and header "Large", the title is "Size: Large" and the bold span
            // covers indices 0 to 6, the "Size: " prefix; a null header would appear as the text
            // "null".
            val groupNameWithColon: String = StringBuilder(groupName).append(": ").toString()
            val spannableString: SpannableString = SpannableString("${groupNameWithColon}${header}")

            // The group name prefix is shown in bold ahead of the header
            spannableString.setSpan(CustomTypeFaceSpan(Utils.getFont(context, R.font.poppins_bold)), 0, groupNameWithColon.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            fullCartItemTitle = spannableString
        } else {
            binding.itemTitle.typeface = fontMedium

            fullCartItemTitle = item.header
        }

        binding.itemTitle.text = fullCartItemTitle
        binding.itemPrice.typeface = fontMedium
    }
}
