package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.Menu
import ag.app.android.R
import ag.app.android.Utils.Utils

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The categories of one menu, each with its items; items can't be added while the menu is not
 * active (closed at the chosen time).
 */
class RoomServiceCategoryAdapter(
    private val menu: Menu,
    private val context: Context?,
    private val listener: RoomServiceItemAdapter.IRoomServiceItemAdapter,
    private val color: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var active: Boolean = true

    class CategoryViewHolder(val container: LinearLayout, val header: TextView, val items: RecyclerView) :
        RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = LinearLayout(parent.context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val header = TextView(parent.context)
        header.setPadding(32, 24, 32, 8)
        header.setTextColor(Utils.getColor(parent.context, R.color.AG_Black))
        val items = RecyclerView(parent.context)
        items.layoutManager = LinearLayoutManager(parent.context)
        items.isNestedScrollingEnabled = false
        container.addView(header)
        container.addView(items)
        return CategoryViewHolder(container, header, items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val category = menu.categories[position]
        holder.header.text = category.header
        val adapter = RoomServiceItemAdapter(category.items, listener, menu.header, color, menu.availableDays)
        adapter.active = active
        holder.items.adapter = adapter
    }

    override fun getItemCount() = menu.categories?.size ?: 0
}
