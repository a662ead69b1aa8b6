/*
 * Shows each room service menu as a collapsible row that holds a nested list of its categories.
 * Rows that cannot be ordered for the guest's chosen time are greyed out. onCreateViewHolder
 * builds a MenuViewHolder from the inflated layout. onBindViewHolder fills it, creates a fresh
 * RoomServiceCategoryAdapter for the nested list and then decides whether the menu is available.
 * That decision reads the shared whenItem label and, for scheduled orders, the day field set from
 * outside, so day should be set before rows are bound or rebound. Tapping a row toggles its
 * content and redraws that row.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.ChosenDay
import ag.app.android.Model.PoS.roomService.Menu
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RoomServiceMenuItemBinding
import ag.app.android.view.Components.AGSelectableItem
import ag.app.android.view.Components.AgRecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The list may be null, in which case the adapter shows no rows; timeZone is the zone ID used to
 * read the current local time when ordering right away.
 */
class RoomServiceMenuAdapter(
    private var list: List<Menu>?,
    private var context: Context?,
    private var whenItem: AGSelectableItem?,
    private var listener: RoomServiceItemAdapter.IRoomServiceItemAdapter,
    private var color: Int,
    private val timeZone: String?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on every bind, so it holds the category adapter of whichever row was bound last,
     * not of any particular row.
     */
    lateinit var adapter: RoomServiceCategoryAdapter
    /**
     * The day and time picked for a scheduled order; while it is null, every menu counts as
     * unavailable in scheduled mode.
     */
    var day: ChosenDay? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder only ever returns a MenuViewHolder, so this cast holds for every
        // position.
        holder as MenuViewHolder

        val menu = list!![i]

        holder.root.setOnClickListener {
            val expanded = menu?.isExpanded
            menu?.isExpanded = expanded!!
            // The animation is chosen from the visibility before the toggle: a visible list plays
            // rotate_bottom_top as it collapses, and a hidden one plays rotate_top_bottom as it
            // opens.
            val animation = AnimationUtils.loadAnimation(
                holder.itemView.context,
                if (holder.contentItems.visibility == View.VISIBLE) R.anim.rotate_bottom_top
                else R.anim.rotate_top_bottom)

            holder.expandArrow.startAnimation(animation)
            holder.contentItems.visibility = if (holder.contentItems.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Read after the toggle above, so the divider shows only while the content is
            // collapsed.
            holder.divider.visibility = if (holder.contentItems.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            // Rebinding this position rebuilds the nested adapter and checks availability again
            // with the current time and day.
            notifyItemChanged(i)
        }

        holder.contentItems.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        holder.header.text = menu?.header

        // Blank descriptions hide the text view; description must be non-null, because a null
        // value fails at the !! here.
        if (menu?.description?.isBlank()!!) holder.description.visibility = View.GONE else holder.description.visibility = View.VISIBLE

        holder.description.text = menu.description

        // A new adapter per bind carries this menu, the item listener and the colour into the
        // nested list.
        adapter = RoomServiceCategoryAdapter(menu, context, listener, color)

        (holder.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With nested scrolling off, the inner list does not scroll separately from the outer one,
        // and setHasFixedSize(false) lets it resize as its items change.
        holder.recyclerView.isNestedScrollingEnabled = false
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.setHasFixedSize(false)

        val availableDays = menu.availableDays
        // The menu's longest preparation time must be non-null; it pushes the right-away check
        // forward to when the order would be ready.
        val highestMinPrep = menu.highestMinPrep!!


        // The mode is chosen by comparing the localized label of the chosen when-item with the
        // right-away string, and any other label counts as a scheduled order; whenItem and its
        // imageType must be non-null.
        val whatTime = Utils.getString(holder.itemView.context, whenItem?.imageType?.textForType!!)

        val times = Utils.getString(holder.itemView.context, R.string.pos_room_service_rightAway)


        // Times are compared as hour * 100 + minute
        val available = if (whatTime == times) {
            // Ordering right away: open now and still open once the longest preparation time has passed
            availableDays!!.any {
                // The current time is read in the given zone, so the check follows the zone's
                // clock rather than the device's.
                val now = LocalDateTime.now(ZoneId.of(timeZone))
                val newDate = now.dayOfWeek.value
                // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so ordering is matched
                // as 0 for Monday through 6 for Sunday; on a Wednesday only entries with ordering
                // 2 match.
                val whatDay = it.ordering == newDate - 1
                val availability = (it.startTime.hour * 100 + it.startTime.minute) <= now.hour * 100 + now.minute && now.hour * 100 + now.minute <= (it.endTime.hour * 100 + it.endTime.minute)
                // The end of the longest preparation must also fit the window. For example, 12:10
                // plus 0:45 gives 1255, and 12:50 plus 0:45 gives 1335.
                val readyMinutes = now.hour * 60 + now.minute + highestMinPrep.hour * 60 + highestMinPrep.minute
                // Minutes are turned back into hour * 100 + minute; a ready time past midnight,
                // such as 23:30 plus 1:00 giving 2430, lies past a window that ends at 2359.
                val readyTime = (readyMinutes / 60) * 100 + readyMinutes % 60
                val availability1 = (it.startTime.hour * 100 + it.startTime.minute) <= readyTime && readyTime <= (it.endTime.hour * 100 + it.endTime.minute)
                (whatDay && availability) && availability1
        }} else {
            // Scheduled order: the chosen day and time must fall inside an available day
            availableDays!!.any {
                if (day != null) {
                    val whatDay = it.ordering == day?.ordering
                    // Both ends are inclusive, so a window from 0700 to 1100 accepts a chosen
                    // 11:00 but not 11:01.
                    val availability = (it.startTime.hour * 100 + it.startTime.minute) <= day?.hour!! * 100 + day?.minute!! && day?.hour!! * 100 + day?.minute!! <= (it.endTime.hour * 100 + it.endTime.minute)
                    whatDay && availability
                } else {
                    false
                }
            }
        }
        // Unavailable menus stay in the list at half opacity, and their category adapter is marked
        // inactive; notifyDataSetChanged redraws the nested items with the new flag.
        if (available != true) {
            adapter.active = false
            adapter.notifyDataSetChanged()
            holder.description.alpha = 0.5f
            holder.header.alpha = 0.5f
            holder.contentItems.alpha = 0.5f
        } else {
            adapter.active = true
            adapter.notifyDataSetChanged()
            holder.description.alpha = 1.0f
            holder.header.alpha = 1.0f
            holder.contentItems.alpha = 1.0f
        }
    }

    /**
     * Inflates room_service_menu_item and binds its views by hand; missingId is updated before
     * each lookup, so the thrown exception names the first view not found. blocking_view is only
     * checked for presence and is not kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_service_menu_item, parent, false)
        // Binds the required views, remembering the first one that is missing
        var missingId = R.id.blocking_view
        if (ViewBindings.findChildViewById<View>(view, R.id.blocking_view) != null) {
            val rootView = view as ConstraintLayout
            missingId = R.id.content_items
            val contentItems = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_items)
            if (contentItems != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    missingId = R.id.expand_arrow
                    val expandArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.expand_arrow)
                    if (expandArrow != null) {
                        missingId = R.id.expand_arrow_container
                        val expandArrowContainer =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.expand_arrow_container)
                        if (expandArrowContainer != null) {
                            missingId = R.id.header
                            val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
                            if (header != null) {
                                missingId = R.id.material_divider
                                val materialDivider = ViewBindings.findChildViewById<View>(view, R.id.material_divider)
                                if (materialDivider != null) {
                                    missingId = R.id.recycler_view
                                    val recyclerView =
                                        ViewBindings.findChildViewById<AgRecyclerView>(view, R.id.recycler_view)
                                    if (recyclerView != null) {
                                        val binding = RoomServiceMenuItemBinding(rootView, contentItems, description,
                                            expandArrow, expandArrowContainer, header, materialDivider, recyclerView)
                                        return MenuViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A null list gives zero rows instead of failing.
     */
    override fun getItemCount() = list?.size ?: 0

    /**
     * Holds the bound views; divider is the layout's material_divider, and root is the whole row,
     * which takes the expand tap.
     */
    class MenuViewHolder(binding: RoomServiceMenuItemBinding): RecyclerView.ViewHolder(binding.root) {
        val expandArrow = binding.expandArrow
        val description = binding.description
        val header = binding.header
        val recyclerView = binding.recyclerView
        val contentItems = binding.contentItems
        val divider = binding.materialDivider
        val root = binding.root
    }
}
