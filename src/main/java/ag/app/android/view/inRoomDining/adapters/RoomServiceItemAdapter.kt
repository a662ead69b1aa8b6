/*
 * Binds room-service menu items into RecyclerView rows, showing price, name, description, image
 * and chosen modifications, all tinted with one color. Items that carry modification items show
 * "quantity x header" and a modification list, and their add card is visible; other items show the
 * plain header and hide the add card. Taps go to the listener's openSheet with the item, its bind
 * position and this adapter, unless active is false. removeAt drops a configured entry and puts
 * back an unmodified copy when no other entry with that header is left.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.AvailableDay
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceItemBinding
import ag.app.android.view.Components.AgSingleStepper

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class RoomServiceItemAdapter(var list: MutableList<RoomServiceItem>?,
                             var listener: IRoomServiceItemAdapter,
                             var menuName: String?,
                             var color: Int,
                             var availableDays: MutableList<AvailableDay>?):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only read while binding, so rows already on screen keep their old click behavior until they
     * are rebound.
     */
    var active: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RoomServiceItemViewHolder
        // Force-unwrapped because getItemCount returns 0 for a null list, so no row is bound in
        // that case.
        val item = list!![position]

        // The adapter-wide availableDays are pushed into the item on every bind, before any
        // display field is read.
        item?.setOpeningDays(availableDays)

        viewHolder.priceView.setTextColor(color)
        // Joins the uppercased currency code and the price formatted by the shared decimal
        // formatter through a two-placeholder string resource.
        viewHolder.priceView.text = Utils.getString(viewHolder.itemView.context,
                R.string.common_two_dynamic_words, item?.currencyCode?.uppercase(),
                TextUtils.getDecimalFormatter().format(item?.price).toString())
        // mutate() gives this row's background its own drawable state, so tinting it does not
        // change other views that share the same drawable.
        viewHolder.addItem.background.mutate().setTint(color)

        // set product name, modifications and modified product selected color:
        if (item?.orderModificationItems != null) {
            viewHolder.addItem.visibility = View.VISIBLE
            viewHolder.addItemText.text = Utils.getString(viewHolder.itemView.context, R.string.pos_room_service_manage)
            viewHolder.divider.backgroundTintList = ColorStateList.valueOf(color)

            // product name - quantity (number), e.g. 1 x name of the item:
            val qtyStr = item.quantity.toString() + " x "
            val productFullName: String = qtyStr + item.header

            val boldSpan: Spannable = SpannableString(productFullName)
            // Only the "N x " prefix is colored; for quantity 2 and header "Soup" the text is "2 x
            // Soup" and its first 4 characters get the color.
            boldSpan.setSpan(ForegroundColorSpan(color), 0, qtyStr.length, 0)
            viewHolder.productName.text = boldSpan
            var modifications = ""

            // list modifications selected for the item:
            item.orderModificationItems!!.forEach {
                if (it.groupName != null) {
                    modifications += it.groupName + ": " + it.header + ", "
                } else {
                    modifications += it.header + ", "
                }
            }

            val modificationsStr: Spannable = SpannableString(modifications)
            modificationsStr.setSpan(ForegroundColorSpan(color), 0, modifications.length, 0)
            viewHolder.modificationsText.text = modificationsStr
            viewHolder.modificationsText.visibility = View.VISIBLE
        } else {
            viewHolder.productName.text = item?.header
            viewHolder.addItem.visibility = View.GONE
            viewHolder.addItemText.text = Utils.getString(viewHolder.itemView.context, R.string.pos_room_service_choose)
            viewHolder.divider.backgroundTintList =
                ColorStateList.valueOf(Utils.getColor(viewHolder.itemView.context, R.color.colorPrimaryDeactivated))
            viewHolder.productName.text = item?.header
            viewHolder.modificationsText.visibility = View.GONE
        }

        viewHolder.productDescription.text = item?.description
        // Glide shows this drawable only when loading the URL fails.
        val fallback = Utils.getDrawable(viewHolder.itemView.context, R.drawable.ic_no_image)
        viewHolder.productImage.clipToOutline = true
        // A null or blank URL hides the whole image card instead of loading anything.
        if (!TextUtils.isBlank(item?.imageUrl)) {
            viewHolder.productImageContainer.visibility = View.VISIBLE
            Glide.with(viewHolder.itemView.context)
                .load(item?.imageUrl)
                .error(fallback)
                .into(viewHolder.productImage)
        } else {
            viewHolder.productImageContainer.visibility = View.GONE
        }

        if (active) {
            viewHolder.addItem.setOnClickListener {
                // The position is the one captured at bind time; removeAt's notify calls rebind
                // the affected rows so that later taps get current indices.
                listener.openSheet(item, position, this)
            }

            // also open the product if user didn't click the add button directly - if he clicked on the item itself:
            viewHolder.layout.setOnClickListener {
                listener.openSheet(item, position, this)
            }
        } else {
            // Recycled views may still hold a listener from an active bind, so it is cleared
            // explicitly.
            viewHolder.layout.setOnClickListener(null)
            viewHolder.addItem.setOnClickListener {
                listener.showClosed("")
            }
        }
    }

    /**
     * Caches the bound views once for each created row. The add text and the stepper value set in
     * init are only defaults: onBindViewHolder overwrites the add text on every bind.
     */
    class RoomServiceItemViewHolder(binding: RoomServiceItemBinding, listener: IRoomServiceItemAdapter): RecyclerView.ViewHolder(binding.root) {

        var layout: ConstraintLayout = binding.topLevelLayout
        var productImageContainer: CardView = binding.productImageContainer
        var addItem: CardView
        var addItemText: TextView
        var priceView: TextView
        var productDescription: TextView
        var productImage: ImageView
        var productName: TextView
        var stepper: AgSingleStepper
        var divider: View
        var modificationsText: TextView
        var listener: IRoomServiceItemAdapter

        init {
            RoomServiceItem()
            ConstraintSet().clone(layout)
            addItem = binding.addItem
            addItemText = binding.addItemText
            addItemText.text = Utils.getString(itemView.context, R.string.poS_addtoCart)
            priceView = binding.price
            productDescription = binding.productDescription
            productImage = binding.productImage
            productName = binding.productName
            stepper = binding.stepper
            divider = binding.materialDivider
            modificationsText = binding.chosenModificationsText
            this.listener = listener
            stepper.setValue(0)

        }
    }

    /**
     * openSheet receives the adapter itself, which gives the receiver access to removeAt;
     * showClosed is always called here with an empty title.
     */
    interface IRoomServiceItemAdapter {
        fun openSheet(item: RoomServiceItem?, index: Int, adapter: RoomServiceItemAdapter)
        fun showClosed(title: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_service_item, parent, false)
        val binding = RoomServiceItemBinding.bind(view)
        return RoomServiceItemViewHolder(binding, listener)
    }

    /**
     * Removes the entry at position, then searches the remaining list for another entry with the
     * same header. If none exists, the given item is reset to no modifications and quantity 0 and
     * inserted back at the same position, so the product still appears unmodified; for example,
     * removing the only "2 x Soup" leaves a plain "Soup" row. If a match exists, the row is
     * removed and every row from position onward is rebound. item must be non-null when no match
     * is found.
     */
    fun removeAt(position: Int, item: RoomServiceItem?) {
        val removedItem = list?.removeAt(position)
        val itemToReplace = list?.firstOrNull { it?.header == removedItem?.header }

        if (itemToReplace == null) {
            // replace the deleted item with unmodified item
            item!!.orderModificationItems = null
            item.quantity = 0
            list?.add(position, item)
            // The item count is unchanged, so only this row needs rebinding.
            notifyItemChanged(position)
        } else {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list!!.size)
        }
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty.
        return list?.size ?: 0
    }

}
