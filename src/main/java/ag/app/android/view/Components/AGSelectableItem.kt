/*
 * Inflates a selectable row into a LinearLayout, fills its image and text from an
 * AGSelectableImageType, and reports taps to a listener chosen by the type's section, "Where" or
 * "When". Callers assign listener and, if wanted, color, then call one of the setupItem overloads.
 * setupItem stores imageType, which the click handler reads later, so a tap before setup reaches
 * no callback. The charge label appears only for non-empty text and takes color, or else keeps the
 * label's current color.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.AnimUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.AgSelectableItemBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

/**
 * Custom view that represents a selectable item that has its own check mark, text and image depending of the given type
 */
class AGSelectableItem : LinearLayout {

    lateinit var binding: AgSelectableItemBinding

    lateinit var listener: IAGSelectableItem
    var color: String? = null
    var imageType: AGSelectableImageType? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding is
        // bound to the inflated child rather than to this LinearLayout.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.ag_selectable_item, this, false)
        addView(view)
        binding = AgSelectableItemBinding.bind(view)

        (context!!.applicationContext as AeroGuestApplication).component.inject(this)
        binding.root.setOnClickListener {
            // listener is lateinit, so this check keeps a tap before assignment from throwing
            // UninitializedPropertyAccessException.
            if (::listener.isInitialized) {
                // A null imageType matches neither section, so no callback fires.
                if (imageType?.sectionType == "Where") listener.onWhereItemSelected(this)
                if (imageType?.sectionType == "When") listener.onWhenItemSelected(this)
            }
        }
    }

    /**
     * Sets check mark visibility
     */
    fun toggleCheckmark(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE keeps the check mark's space, so the row does not reflow when
        // it toggles.
        AnimUtils.animateVisibility(binding.checkMark, vis, context)
    }

    fun handleChargeText(chargeText: String) {
        // Empty text leaves the label's previous text and visibility unchanged.
        if (chargeText.isNotEmpty()) {
            binding.chargeText.text = chargeText
            binding.chargeText.visibility = View.VISIBLE
            binding.chargeText.setTextColor(
                Color.parseColor(
                    color ?: "#" + Integer.toHexString(binding.chargeText.currentTextColor)
                )
            )
        }
    }

    /**
     * Sets up the item image and text according to the given type
     */
    fun setupItem(chargeText: String, imageType: AGSelectableImageType) {
        this.imageType = imageType
        binding.image.setImageDrawable(imageType.getImageForType(context))
        // Only ToRoom's string is read with an extra, empty argument; the other types are read
        // with none.
        if(imageType == AGSelectableImageType.ToRoom)
            binding.text.text = Utils.getString(context, imageType.textForType, "")
        else
            binding.text.text = Utils.getString(context, imageType.textForType)
        handleChargeText(chargeText)
    }

    /**
     * Setup with one parameter for R.string that need one value like %@
     */
    fun setupItem(chargeText: String, imageType: AGSelectableImageType, oneParamText: String?) {
        // Unlike the two-argument overload, this sets the text before storing imageType, and it
        // passes oneParamText for any type.
        binding.text.text = Utils.getString(context, imageType.textForType, oneParamText)
        handleChargeText(chargeText)
        this.imageType = imageType
        binding.image.setImageDrawable(imageType.getImageForType(context))
    }

    fun setChecked(checked: Boolean) {
    }

    /**
     * AGSelectableItem Interface
     */
    interface IAGSelectableItem {
        //When/Where: "When","Where"
        fun onWhereItemSelected(item: AGSelectableItem)
        fun onWhenItemSelected(item: AGSelectableItem)
    }

    /**
     * Enum for available images and texts
     */
    enum class AGSelectableImageType {
        /**
         * Each constant supplies one string resource, one drawable and the section that decides
         * which listener callback a tap reaches.
         */
        ToRoom {
            override val textForType: Int
                get() {
                    return R.string.pos_room_service_my_room
                }

            override fun getImageForType(context: Context): Drawable {
                return Utils.getDrawable(context, R.drawable.ic_hotel_bell)
            }

            override val sectionType: String
                get() {
                    return "Where"
                }
        },

        AtReception {
            override val textForType: Int
                get() {
                    return R.string.pos_room_service_pickUp
                }

            override fun getImageForType(context: Context): Drawable {
                return Utils.getDrawable(context, R.drawable.ic_hand)
            }

            override val sectionType: String
                get() {
                    return "Where"
                }
        },

        DeliverRightAway {
            override val textForType: Int
                get() {
                    return R.string.pos_room_service_rightAway
                }

            override fun getImageForType(context: Context): Drawable {
                return Utils.getDrawable(context, R.drawable.ic_clock_right_away)
            }

            override val sectionType: String
                get() {
                    return "When"
                }
        },

        DeliverLater {
            override val textForType: Int
                get() {
                    return R.string.pos_room_service_forLater
                }

            override fun getImageForType(context: Context): Drawable {
                return Utils.getDrawable(context, R.drawable.ic_clock_later)
            }

            override val sectionType: String
                get() {
                    return "When"
                }
        };

        abstract val textForType: Int
        abstract fun getImageForType(context: Context): Drawable
        /**
         * This is declared nullable, yet each of the four constants returns a non-null "Where" or
         * "When".
         */
        abstract val sectionType: String?
    }
}
