/*
 * Shows a bottom sheet where a guest picks modifications and a quantity for one room service item,
 * then hands an updated copy of that item back to a listener. Arguments supply the item, its list
 * position, an optional accent color and an additional-item flag. An item that already carries
 * orderModificationItems opens in managing mode, where the button can remove or update it.
 * Otherwise the sheet adds a new item. Checkbox clicks rebuild tempList through
 * modificationItemClicked, and stepper changes also call calculatePrice, which derives the total,
 * the button label and color, and the amount sent on confirm. The button checks each group's
 * minimum and maximum before calling the listener.
 */
package ag.app.android.view.inRoomDining

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager
import ag.app.android.Model.PoS.roomService.ModificationItems
import ag.app.android.Model.PoS.roomService.RoomServiceItem
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ItemModificationSheetLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.AgSingleStepper
import ag.app.android.view.Components.roomService.ModificationItemComponent
import ag.app.android.view.inRoomDining.adapters.ModificationGroupAdapter
import ag.app.android.view.inRoomDining.adapters.ModificationGroupAdapter.ModificationGroupViewHolder

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.core.view.allViews
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Objects
import java.util.UUID

class ItemModificationSheetFragment : BaseSheetFragment(), ModificationGroupAdapter.IModificationGroupAdapter {

    /**
     * Inflated in onCreateView, and every handler below reads views through it.
     */
    lateinit var binding: ItemModificationSheetLayoutBinding
    /**
     * Must be assigned before the sheet's button or the add-another link is tapped, or the
     * lateinit access throws.
     */
    lateinit var listener: IItemModificationSheet
    lateinit var roomServiceItem: RoomServiceItem
    /**
     * List index of the item, read from PositionKey and passed unchanged to both listener
     * callbacks.
     */
    private var position: Int = 0
    /**
     * Accent color for price text, stepper digits, the add or update button and the link text.
     */
    private var color: Int = 0
    /**
     * Quantity placed on the copy sent to itemUpdated; in managing mode 0 means the item is
     * removed.
     */
    private var amount = 0
    /**
     * Last formatted total, shown as the button's bottom text.
     */
    private var priceText = ""
    /**
     * Modification items currently checked, rebuilt on each click; a null entry is added when a
     * checked label has no matching header.
     */
    private var tempList = ArrayList<ModificationItems?>()
    /**
     * Filled from tempList only when the button passes validation.
     */
    private var chosenModificationItems = ArrayList<ModificationItems?>()
    /**
     * True when the item already has orderModificationItems, meaning it is being edited rather
     * than added.
     */
    private var isManagingItem = false
    /**
     * Set only in managing mode when the checked set differs from the original modifications in
     * size or content.
     */
    private var updatedModifications = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ItemModificationSheetLayoutBinding.inflate(inflater, container, false)

        val root = binding.root

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val application = activity?.application as AeroGuestApplication
        // Throws a NullPointerException if the application has no component yet, stopping setup
        // before any view is filled.
        Objects.requireNonNull(application.component)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation


        // Pull out the Room Service Item.
        roomServiceItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "ItemKey",
                RoomServiceItem::class.java
            ) ?: RoomServiceItem()
        } else {
            arguments?.getSerializable("ItemKey") as RoomServiceItem
        }

        // Get the position of the Room Service Item within the Room Service Items List Array.
        position = arguments?.getInt("PositionKey")!!

        // ColorKey must be a string Color.parseColor accepts, such as "#RRGGBB", otherwise parsing
        // throws; without it the dark purple resource is used.
        color = if (arguments?.getString("ColorKey") != null) {
            Color.parseColor(arguments?.getString("ColorKey"))
        } else {
            Utils.getColor(context, R.color.AG_DarkPurple)
        }


        // Check to make sure the Room Service Item is set, otherwise we cannot continue.
        if (this::roomServiceItem.isInitialized) {

            // Update the UI with the Room Service Item
            val item = roomServiceItem
            val imageUrl = item.imageUrl
            val placeholder = Utils.getDrawable(context, R.drawable.ic_no_image)

            Glide.with(this).load(imageUrl)
                .error(placeholder)
                .apply(RequestOptions().centerCrop())
                .into(binding.itemImage)


            // A non-null modification list is the only signal that switches the sheet into
            // managing mode.
            isManagingItem = item.orderModificationItems != null

            // Unit price alone, without modifications, formatted to two decimals and joined with
            // the currency code.
            val price = Utils.getString(
                context,
                R.string.common_two_dynamic_words,
                item.currencyCode,
                String.format("%.2f", item.price)
            )
            binding.itemTitle.text = item.header
            binding.itemPrice.text = price
            binding.itemPrice.setTextColor(color)
            binding.stepper.setNumberColor(color)
            binding.itemDescription.text = item.description

            if(isManagingItem){

                // Seeds the checked list with the saved modifications so calculatePrice and the
                // confirm step work even if no checkbox is touched.
                tempList.addAll(roomServiceItem.orderModificationItems)

                // Calc price of Original Modification Items
                var modificationPrice = 0.0
                for (tempItem in roomServiceItem.orderModificationItems) {
                    // A null item or null price adds 0. Example: modifications 1.50 and 0.50 on a
                    // 10.00 item with quantity 2 give (2.00 + 10.00) * 2 = 24.00.
                    modificationPrice += tempItem?.price ?: 0.0
                }

                val newPrice = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    item.currencyCode,
                    String.format("%.2f", (modificationPrice+item.price)*item.quantity)
                )

                priceText = newPrice
                updatePriceText(priceText)

                val buttonText = Utils.getString(context, R.string.cardDetails_remove)
                updateButtonText(buttonText)

                binding.button.setColor(Utils.getColor(context, R.color.AG_Red))
                // The stepper starts at the saved quantity, but amount is 0, so tapping the red
                // Remove button right away sends quantity 0.
                binding.stepper.setValue(item.quantity)
                amount = 0
            }else{

                priceText = price
                binding.button.setColor(color)
                updatePriceText(price)

                val buttonText = Utils.getString(context, R.string.poS_addtoCart)
                updateButtonText(buttonText)

                // A new item starts at quantity 1 with the minus sign dimmed, and amount follows
                // the stepper.
                binding.stepper.setValue(1)
                binding.stepper.highlightMinusSign(false)
                amount = binding.stepper.value
            }


            // Setup and initialise the RecyclerView
            // We need to swtich off any item type of animations.
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            // Leaves scrolling to the enclosing scroll view, whose position drives handleScroll.
            binding.recyclerView.isNestedScrollingEnabled = false

            bookingsLayoutManager = WrapLinearLayoutManager(activity)
            binding.recyclerView.layoutManager = bookingsLayoutManager
            // The adapter gets the same modificationGroups list that modificationItemClicked
            // indexes by adapter position, so the two must stay in the same order.
            adapter = ModificationGroupAdapter(
                roomServiceItem.modificationGroups,
                roomServiceItem, this, color, roomServiceItem.currencyCode
            )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setHasFixedSize(false)
            binding.scrollView.isVerticalFadingEdgeEnabled = true

            // Handle the Amount Header being visible or hidden
            if (adapter.list!!.isEmpty()) {
                // Hides the spacer when the item has no modification groups.
                binding.space.visibility = View.GONE
            }

            // Handle the setup of the Amount Stepper to add minimum and maxkimum amount range.
            binding.stepper.setMinimumThreshold(0)
            // Allowing 0 lets a managed item be dropped to zero, which calculatePrice treats as
            // removal.
            binding.stepper.maxValue = Int.MAX_VALUE


            // Handle the background Navbar scrolling functionality.
            // From API 23 on, we will use the OnScrollChangeListener.
            // Below API 23, we will use the ViewTreeObserver method instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both branches pass the vertical scroll offset in pixels to handleScroll.
                binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->

                    val scrollBounds = Rect()
                    binding.scrollView.getHitRect(scrollBounds)

                    handleScroll(scrollY)

                })
            } else {

                binding.scrollView.viewTreeObserver.addOnScrollChangedListener {

                    val scrollBounds = Rect()
                    binding.scrollView.getHitRect(scrollBounds)

                    handleScroll(binding.scrollView.scrollY)

                }
            }


            // Handle the Nav Bar Close Button interaction
            binding.navBar.setOnCloseButtonClickedListener { dismiss() }


            // Validates every modification group against its allowed range and, only if all pass,
            // sends the updated copy to the listener and closes the sheet.
            binding.button.setOnClickListener {

                var verified = true
                var scrollTo = 0

                // Counts checked ModificationItemComponent checkboxes in each group's view holder.
                for (i in 0 until adapter.itemCount) {

                    val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i) as ModificationGroupViewHolder
                    val group = viewHolder.group

                    var checked = false
                    var checkedItems = 0

                    for (view in viewHolder.container.allViews) {

                        if (view is ModificationItemComponent) {

                            if (view.binding.checkBox.isChecked) {

                                checked = true
                                checkedItems++
                            }

                        }

                    }

                    // Remembers the window Y position of the first group with nothing checked,
                    // used as the scroll target for any failing group.
                    if (!checked) {

                        if (scrollTo == 0) {
                            val location = IntArray(2)
                            viewHolder.container.getLocationInWindow(location)

                            scrollTo = location[1]
                        }

                    }

                    // Both range bounds are force-unwrapped, so a group without them throws here.
                    val min = group?.rangeMinimum!!
                    val max = group.rangeMaximum!!

                    // Example: with a range of 1 to 2, three checked items fail and the disclaimer
                    // turns red; if no group is unchecked, scrollTo stays 0 and the sheet scrolls
                    // to the top.
                    if (checkedItems > max || checkedItems < min) {

                        binding.scrollView.smoothScrollTo(0, scrollTo, 600)

                        verified = false

                        viewHolder.disclaimer.setTextColor(Utils.getColor(context, R.color.AG_Red))

                    } else {

                        if (verified) verified = true

                        viewHolder.disclaimer.setTextColor(Utils.getColor(context, R.color.AG_Black))
                    }
                }

                if (verified) {

                    // Pass the updated Room Service Item to the multi-item Order Request.
                    val item = RoomServiceItem(roomServiceItem)
                    item.quantity = amount

                    // Assign a UUID if the Room Service Item does not have one yet.
                    if (item.uuid == null) {
                        // A fresh UUID gives a newly added item an identifier for the uuid
                        // argument of itemUpdated.
                        item.uuid = UUID.randomUUID().toString()
                    }

                    // Attach the chosen Modifications to the single Room Service Item.
                    chosenModificationItems.addAll(tempList)
                    item.orderModificationItems =
                        chosenModificationItems

                    // Update the Room Service Item in the array with the new values.
                    listener.itemUpdated(
                        item.uuid,
                        item,
                        position,
                        arguments?.getBoolean("isAdditionalItemKey", false)!!
                    )

                    this.dismiss()
                }

                // Runs whether or not validation passed.
                binding.button.hideLoading()

            }

            // The add-another link appears only when editing an existing item that has
            // modification groups.
            if(isManagingItem && adapter.list!!.isNotEmpty()) {
                binding.buttonContainer.setPadding(0,0,0,0)
                binding.addAnotherContainer.visibility = View.VISIBLE

                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {

                        // Passes a reset copy with quantity 0, no uuid and no modifications, so
                        // the next sheet opens in add mode for the same product.
                        val item = RoomServiceItem(roomServiceItem)
                        item.quantity = 0
                        item.uuid = null
                        item.orderModificationItems = null

                        listener.createNewSheet(item, position)

                        dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        /*update the paint object to implementer desired style*/
                        ds.set(binding.addAnotherText.paint)
                        // The font must exist in the app assets, or createFromAsset throws when
                        // the span is drawn.
                        ds.typeface =
                            Typeface.createFromAsset(context?.assets, "Poppins-Bold.ttf")
                        ds.color = color
                        ds.isUnderlineText = true
                    }
                }

                val text = Utils.getString(context, R.string.pos_add_another)
                val spannable = SpannableString(text)
                // The span covers the whole label, so tapping anywhere on the text triggers it.
                spannable.setSpan(
                    clickableSpan,
                    0, spannable.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                binding.addAnotherText.text = spannable
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.addAnotherText.movementMethod = LinkMovementMethod.getInstance()
            }

        }

        // Every stepper change recalculates the price; in managing mode the minus sign is not
        // dimmed at zero.
        binding.stepper.listener = object : AgSingleStepper.AgStepperListener {
            override fun onValueChanged(value: Int) {

                calculatePrice()

                if (binding.stepper.value >= 1) {
                    binding.stepper.highlightMinusSign(true)
                } else {
                    if(!isManagingItem)
                    binding.stepper.highlightMinusSign(false)
                }
            }
        }

        return root
    }

    /**
     * Sums the checked modification prices and multiplies by a quantity to set priceText, amount
     * and the button's label and color. Add mode always uses the stepper value. In managing mode a
     * nonzero value different from the saved quantity becomes an update. Otherwise, example with
     * saved quantity 2: a stepper at 2 with unchanged modifications, or at 0, gives a red Remove
     * with amount 0. A stepper at 2 with changed modifications gives Update with amount 2.
     */
    private fun calculatePrice() {
        var modificationPrice = 0.0
        for (item in tempList) {
            modificationPrice += item?.price ?: 0.0
        }

        when {
            !isManagingItem -> {
                amount = binding.stepper.value
                priceText = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    roomServiceItem.currencyCode,
                    String.format("%.2f", (modificationPrice + roomServiceItem.price)*amount)
                )

                updateButtonText(Utils.getString(context, R.string.poS_addtoCart))
            }
            // Reached only in managing mode, with a new nonzero quantity.
            binding.stepper.value != roomServiceItem.quantity && binding.stepper.value != 0 -> {
                amount = binding.stepper.value
                priceText = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    roomServiceItem.currencyCode,
                    String.format("%.2f", (modificationPrice + roomServiceItem.price)*amount)
                )

                updateButtonText(Utils.getString(context, R.string.pos_room_service_updateCart))
                binding.button.setColor(color)
            }
            else -> {
                // The total here uses the saved quantity, not the stepper value, so at 0 it still
                // shows the original order's cost.
                priceText = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    roomServiceItem.currencyCode,
                    String.format("%.2f", (modificationPrice + roomServiceItem.price)*roomServiceItem.quantity)
                )

                if(updatedModifications && binding.stepper.value!=0){
                    amount = binding.stepper.value
                    binding.button.setColor(color)
                    updateButtonText(Utils.getString(context, R.string.pos_room_service_updateCart))
                }else{
                    amount = 0
                    binding.button.setColor(Utils.getColor(context, R.color.AG_Red))
                    updateButtonText(Utils.getString(context, R.string.cardDetails_remove))
                }
            }
        }

        updatePriceText(priceText)
    }

    /**
     * Builds a bottom sheet dialog that opens fully expanded, closes when swiped away and nudges
     * itself with an overshoot animation on settling and expanding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

        mBottomSheetDialog.dismissWithAnimation = true

        mBottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val dialog1 = dialog as BottomSheetDialog


            val bottomSheet = dialog1.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                // Skipping the collapsed state means a downward drag goes straight to hidden,
                // which dismisses the fragment below.
                bottomSheetBehavior.skipCollapsed =
                    true // This will allow to directly expand the bottom sheet

                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {

                        override fun onStateChanged(view: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                dismiss()
                            }

                            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                                bottomSheet.animate()
                                    .translationY(0F)
                                    .setInterpolator(OvershootInterpolator())
                            }


                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                // After expanding, the sheet is shifted 50 pixels down over 400 ms
                                // with an overshoot.
                                bottomSheet.animate()
                                    .setDuration(400)
                                    .translationY(50F)
                                    .setInterpolator(OvershootInterpolator())
                            }

                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    },
                )
            }
        }

        return mBottomSheetDialog
    }

    /**
     * Maps the scroll offset to nav bar opacity, title alpha and elevation in steps. Example: 150
     * gives a 20% tint with a hidden title, 350 gives a 60% tint with title alpha 0.6, and 700
     * gives the full background, 4dp elevation and switched icons.
     */
    private fun handleScroll(newState: Int) {

        binding.navBar.setText(roomServiceItem.header)

        when {
            newState < 100 -> {
                binding.navBar.setBackgroundColor(Utils.getColor(context, R.color.transparent))
                binding.navBar.getBinding().textView.alpha = 0.0f
                binding.navBar.setElevation(Utils.convertDpToPixel(0.0f, context).toFloat())
            }
            newState in 100..240 -> {
                binding.navBar.setBackgroundColor(Utils.getColor(context, R.color.transparent20))
                binding.navBar.getBinding().textView.alpha = 0.0f
                binding.navBar.setElevation(Utils.convertDpToPixel(0.0f, context).toFloat())
            }
            // Offsets on a shared boundary such as 240 or 320 match the earlier branch, because
            // when picks the first true condition.
            newState in 240..320 -> {
                binding.navBar.setBackgroundColor(Utils.getColor(context, R.color.transparent40))
                binding.navBar.getBinding().textView.alpha = 0.0f
                binding.navBar.setElevation(Utils.convertDpToPixel(0.0f, context).toFloat())
            }
            newState in 320..400 -> {
                binding.navBar.setBackgroundColor(Utils.getColor(context, R.color.transparent60))
                binding.navBar.getBinding().textView.alpha = 0.6f
                binding.navBar.setElevation(Utils.convertDpToPixel(0.0f, context).toFloat())
            }
            newState in 400..480 -> {
                binding.navBar.setBackgroundColor(Utils.getColor(context, R.color.transparent80))
                binding.navBar.getBinding().textView.alpha = 0.8f
                binding.navBar.setElevation(Utils.convertDpToPixel(0.0f, context).toFloat())
            }
            newState in 480..600 -> {
                binding.navBar.setBackgroundColor(
                    Utils.getColor(
                        context,
                        R.color.default_background_color
                    )
                )
                binding.navBar.getBinding().textView.alpha = 1.0f
                binding.navBar.setElevation(Utils.convertDpToPixel(4.0f, context).toFloat())
            }
            else -> {
                binding.navBar.setBackgroundColor(
                    Utils.getColor(
                        context,
                        R.color.default_background_color
                    )
                )
                binding.navBar.getBinding().textView.alpha = 1.0f
                binding.navBar.setElevation(Utils.convertDpToPixel(4.0f, context).toFloat())

                binding.navBar.setText(roomServiceItem.header)
                binding.navBar.switchIcons(false)
            }
        }
        // Below 600 the icons switch back, so scrolling up undoes the else branch; exactly 600
        // triggers neither call.
        if (newState < 600) binding.navBar.switchIcons(true)

        val pos = 600 - newState.toFloat()
        // Fades the icons across 500 to 600. Example: offset 550 gives (600 - 550) / 100 = 0.5.
        if (newState in 500..600) binding.navBar.setIconAlpha(pos / 100)
    }

    fun updatePriceText(text : String){

        // Skips equal text, compared without case, so the animation only runs on a real change.
        if(binding.button.bottomText.equals(text, ignoreCase = true)) return

        binding.button.setBottomTextWithAnim(text)
    }

    private fun updateButtonText(newText : String){

        if(binding.button.buttonText.equals(newText, ignoreCase = true)) return

        binding.button.setButtonText(newText)
    }

    /**
     * Rebuilds tempList from the checked checkboxes of each bound group, matching a checkbox label
     * to the item header in the group at the same index. In managing mode it then flags whether
     * the selection differs from the saved modifications before recalculating the price.
     */
    override fun modificationItemClicked() {

        tempList.clear()
        for (i in 0 until adapter.itemCount) {

            // findViewHolderForAdapterPosition returns null for a group with no bound view, and
            // the type check then skips it.
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder is ModificationGroupViewHolder) {

                for (view in viewHolder.container.allViews) {

                    if (view is ModificationItemComponent) {

                        if (view.binding.checkBox.isChecked) {

                            val modificationItems = roomServiceItem.modificationGroups[i].modificationItems
                            tempList.add(modificationItems?.firstOrNull { e -> e.header!! == view.binding.checkBox.text })
                        }
                    }
                }
            }
        }

        if (isManagingItem){
            // Equal sizes plus containsAll, which relies on ModificationItems equality, count as
            // unchanged even if the order differs.
            updatedModifications = roomServiceItem.orderModificationItems.size != tempList.size || !roomServiceItem.orderModificationItems.containsAll(tempList)}


        calculatePrice()

    }

    /**
     * Callbacks to the sheet's host: itemUpdated receives the confirmed copy and its position, and
     * createNewSheet asks for a fresh sheet for the same product.
     */
    interface IItemModificationSheet {
        fun itemUpdated(uuid: String, item: RoomServiceItem, idx: Int, isAdditionalItem: Boolean)
        fun createNewSheet(item: RoomServiceItem, idx: Int)
    }

    /**
     * Assigned in onCreateView before any click or scroll handler that uses them can run.
     */
    private lateinit var bookingsLayoutManager: WrapLinearLayoutManager
    private lateinit var adapter: ModificationGroupAdapter

}
