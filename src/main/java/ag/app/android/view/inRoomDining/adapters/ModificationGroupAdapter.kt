package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.ModificationGroup
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Components.roomService.ModificationItemComponent

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * One row per modification group of a menu item: its name, how many choices it takes, and a box
 * per choice (checked for the choices the item already has in the cart).
 */
class ModificationGroupAdapter(
    var list: List<ModificationGroup>?,
    private val item: RoomServiceItem,
    private val listener: IModificationGroupAdapter,
    private val color: Int,
    private val currencyCode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface IModificationGroupAdapter {
        fun modificationItemClicked()
    }

    class ModificationGroupViewHolder(val container: LinearLayout, val header: TextView, val disclaimer: TextView) :
        RecyclerView.ViewHolder(container) {
        var group: ModificationGroup? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.setPadding(32, 16, 32, 16)
        val header = TextView(context)
        header.setTextColor(Utils.getColor(context, R.color.AG_Black))
        val disclaimer = TextView(context)
        disclaimer.gravity = Gravity.START
        container.addView(header)
        container.addView(disclaimer)
        return ModificationGroupViewHolder(container, header, disclaimer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ModificationGroupViewHolder
        val group = list!![position]
        holder.group = group
        val items = group.modificationItems ?: emptyList()
        holder.header.text = items.firstOrNull()?.groupName ?: ""
        holder.disclaimer.text = Utils.getString(holder.itemView.context, R.string.pos_room_service_chooseRange,
            group.rangeMinimum ?: 0, group.rangeMaximum ?: items.size)
        while (holder.container.childCount > 2) holder.container.removeViewAt(2)
        for (choice in items) {
            val component = ModificationItemComponent(holder.itemView.context)
            component.setupItem(choice, color, currencyCode ?: "")
            component.binding.checkBox.isChecked = item.orderModificationItems?.any { it?.itemId == choice.itemId } == true
            component.binding.checkBox.setOnCheckedChangeListener { _, _ -> listener.modificationItemClicked() }
            holder.container.addView(component)
        }
    }

    override fun getItemCount() = list?.size ?: 0
}
