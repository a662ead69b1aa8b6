/*
 * Lists a guest's room service orders using three kinds of rows, each picked by the model's
 * listItemType. getItemViewType passes that value to onCreateViewHolder, and onBindViewHolder
 * fills whichever holder it receives. Types 0 and 3 are section headers, type 1 is a notice with a
 * tappable link back to ordering, and type 2 or any other value is an order row. User actions
 * leave through IRoomServiceOrderAdapter: tapping an order calls openOrder, and tapping the link
 * calls showRoomServiceFragment.
 */
package ag.app.android.view.inRoomDining.adapters

import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.OrderListItemLayoutBinding
import ag.app.android.aeroguest.databinding.RoomServiceOrderListEasterEggBinding

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.mixpanel.android.java_websocket.handshake.HandshakedataImpl1

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * menuName becomes the title of every order row, and listener receives taps; both are used with
 * !!, so they must be non-null whenever the list holds order rows or the notice.
 */
class RoomServiceOrderListAdapter(
    var list: List<RoomServiceOrderModel>?,
    private val listener: IRoomServiceOrderAdapter?,
    private var menuName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // list must be non-null whenever rows exist; getItemCount reports 0 for a null list, so
        // binding is never reached then.
        val model = list!![i]
        val context = holder.itemView.context
        if (holder is OrderViewHolder) {
            // scheduledTime must be an ISO zoned date-time with an offset or zone, otherwise parse
            // throws; the pattern below formats it in the default locale.
            val expectedTime = ZonedDateTime.parse(model.scheduledTime)
            val time = DateTimeFormatter.ofPattern("MMM, dd, yyyy, HH.mm a")
            // Every order row shows the same menu name, and the description joins the formatted
            // time and the currency with amount using the bullet string.
            holder.header.text = holder.menuName
            holder.description.text =
                Utils.getString(
                    holder.itemView.context, R.string.common_twoWords_withBullet,
                    expectedTime.format(time),
                    Utils.getString(
                        holder.itemView.context,
                        R.string.common_two_dynamic_words,
                        model.currencyCode,
                        model.totalAmount
                    )
                )
            // The whole row is the tap target and passes its own model to openOrder.
            holder.receiptItemView.setOnClickListener { listener!!.openOrder(model) }

        }

        if (holder is HeaderViewHolder) {
            // Item type 3 is the header above the old orders
            if (model.listItemType == 3) {
                holder.headerText.text =
                    Utils.getString(context, R.string.pos_oldOrders)
            } else {
                // Any other header type, which here means type 0, is labelled as new orders.
                holder.headerText.text =
                    Utils.getString(context, R.string.pos_newOrders)
            }
        }

        if (holder is EasterEggViewHolder){
            val orderNoticTxt = Utils.getString(context, R.string.pos_noActiveOrders)
            val clickButtonTxt = Utils.getString(context, R.string.pos_orderMore_header)
            val mainTxtPlusButtonTxt = Utils.getString(context, R.string.common_twoWords_withBullet, orderNoticTxt, clickButtonTxt)
            // Tapping the linked part asks the host to show the ordering screen again.
            val callback = object: ClickableSpan(){
                override fun onClick(widget: View) {
                    listener!!.showRoomServiceFragment()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Copying the text view's paint first keeps the font and size of the
                    // surrounding text, so the link differs only by being black and underlined.
                    ds.set(holder.textView.paint)
                    ds.color = Utils.getColor(context, R.color.AG_Black)
                    ds.isUnderlineText = true
                }
            }
            val s = SpannableString(mainTxtPlusButtonTxt)
            // The link covers the text after the notice and its bullet separator
            s.setSpan(callback, orderNoticTxt.length + 2, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            holder.textView.text = s
            // LinkMovementMethod lets the ClickableSpan receive taps; without it, the text is
            // shown but cannot be clicked.
            holder.textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type here is the listItemType returned by getItemViewType for that position.
        return when (i) {
            2 -> {
                val binding =
                    OrderListItemLayoutBinding.inflate(inflater, parent)
                OrderViewHolder(binding, menuName!!)
            }
            0 -> {
                val view = inflater.inflate(R.layout.room_service_order_header, parent, false)
                val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.header_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.header_text))
                // HandshakedataImpl1 only carries the root layout and the header text to
                // HeaderViewHolder, which reads them back from content and map.
                val formLayout =
                    HandshakedataImpl1(view as LinearLayout, headerText)
                HeaderViewHolder(formLayout)
            }
            1 -> {
                val view = inflater.inflate(R.layout.room_service_order_list_easter_egg, parent, false)
                // Binds the required views, remembering the first one that is missing
                var missingId = R.id.material_divider
                // material_divider is checked for presence only; if it or textView is missing, the
                // exception names the first one not found.
                if (ViewBindings.findChildViewById<View>(view, R.id.material_divider) != null) {
                    missingId = R.id.textView
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    if (textView != null) {
                        val binding =
                            RoomServiceOrderListEasterEggBinding(view as ConstraintLayout, textView)
                        return EasterEggViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Type 3 uses the same header layout as type 0; only the text set in onBindViewHolder
            // differs.
            3 -> {
                val view = inflater.inflate(R.layout.room_service_order_header, parent, false)
                val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.header_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.header_text))
                val formLayout =
                    HandshakedataImpl1(view as LinearLayout, headerText)
                HeaderViewHolder(formLayout)
            }
            else -> {
                val binding =
                    OrderListItemLayoutBinding.inflate(inflater, parent)
                OrderViewHolder(binding, menuName!!)
            }
        }
    }
    override fun getItemCount() = list?.size ?: 0

    /**
     * The model's own listItemType is returned unchanged, so the data decides which kind of row
     * each position gets.
     */
    override fun getItemViewType(position: Int) = list!![position].listItemType

    /**
     * menuName is kept on the holder and becomes the row's header text when it is bound.
     */
    class OrderViewHolder(binding: OrderListItemLayoutBinding, val menuName: String):
        RecyclerView.ViewHolder(binding.root) {
        val header = binding.headerText
        val description = binding.descriptionText
        val receiptItemView = binding.root
    }

    /**
     * content is cast back to the root LinearLayout and map to the header text, matching how
     * onCreateViewHolder packs them.
     */
    class HeaderViewHolder(formLayout: HandshakedataImpl1):
        RecyclerView.ViewHolder(formLayout.content as LinearLayout) {
        val headerText = formLayout.map as TextView
    }

    class EasterEggViewHolder(binding: RoomServiceOrderListEasterEggBinding):
        RecyclerView.ViewHolder(binding.root) {
            val textView = binding.textView
    }

    /**
     * Callbacks to the hosting screen: openOrder receives the tapped order's model, and
     * showRoomServiceFragment is called from the notice link.
     */
    interface IRoomServiceOrderAdapter {
        fun openOrder(order: RoomServiceOrderModel)
        fun showRoomServiceFragment()
    }
}
