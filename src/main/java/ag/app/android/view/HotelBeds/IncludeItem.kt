/*
 * A row with a radio button that states what a room rate includes and how much it costs above the
 * cheapest rate. The constructor inflates include_item into this LinearLayout, checks each
 * required child and stores the binding; setup then picks text and icons from the rate's include
 * codes and labels the radio button with the price difference. showSecondText reveals a second
 * line when a rate has both board and free cancellation, while setChecked and setOnClick forward
 * to the radio button so a containing list can manage selection.
 */
package ag.app.android.view.HotelBeds

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.BookAStay.BaseRateInfo
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.IncludeItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings

import java.util.Objects

import kotlin.math.ceil

class IncludeItem : LinearLayout {
    /**
     * Stored by setup; being lateinit, reading it before setup throws.
     */
    lateinit var rate: BaseRateInfo
    private lateinit var binding: IncludeItemBinding
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Although context is nullable, a null context makes this cast throw, so construction
        // needs a real context.
        val inflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflated without attaching and then added, so the inflated ConstraintLayout becomes a
        // child of this LinearLayout.
        val view = inflater.inflate(R.layout.include_item, this, false)
        addView(view)
        // missingId tracks the id under lookup so the exception names the first absent view;
        // divider and the two containers are checked for presence only.
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            if (image != null) {
                missingId = R.id.image_2
                val image2 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_2)
                if (image2 != null) {
                    missingId = R.id.image_container_1
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.image_container_1) != null) {
                        missingId = R.id.image_container_2
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.image_container_2) != null) {
                            missingId = R.id.radioButton
                            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioButton)
                            if (radioButton != null) {
                                missingId = R.id.radioButton_container
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.radioButton_container) != null) {
                                    missingId = R.id.text
                                    val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                                    if (text != null) {
                                        missingId = R.id.text_2
                                        val text2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_2)
                                        if (text2 != null) {
                                            binding = IncludeItemBinding(view as ConstraintLayout, image, image2,
                                                radioButton, text, text2)
                                            // Only checks that the application component is
                                            // non-null; nothing is taken from it.
                                            Objects.requireNonNull((context!!.applicationContext as AeroGuestApplication).component)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The first include code decides the display; "FreeCancellation" and "NRF" also read
     * includes[1], so those rates need two entries and every rate needs at least one. Example:
     * ["BB"] with free cancellation shows breakfast plus a cancellation line; ["NRF","BB"] shows
     * breakfast only; an unknown code shows rate.description with a cross icon.
     */
    fun setup(rate: BaseRateInfo, minRate: Double) {
        this.rate = rate
        binding.radioButton.setHighlightColor(Utils.getColor(context, R.color.AG_DarkPurple))
        when {
            // With "RO" only a single line is shown: a cross for nothing included, or a check when
            // cancellation is free.
            rate.includes[0] == "RO" -> {
                if (!rate.isFreeCancellation){
                    binding.text.text = Utils.getString(context, R.string.booking_include_nothing)
                    binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_circle_cross))
                }
                else{
                    binding.text.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_check_mark_book))
                }
            }
            rate.includes[0] == "BB" -> {
                if (!rate.isFreeCancellation){
                    binding.text.text = Utils.getString(context, R.string.booking_include_breakfast)
                    binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_ibreakfast_book))
                }
                else{
                    binding.text.text = Utils.getString(context, R.string.booking_include_breakfast)
                    binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    showSecondText()
                    binding.text2.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image2.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_check_mark_book))
                }
            }
            // Full board reuses the breakfast icon; only the text differs.
            rate.includes[0] == "FB" -> {
                if (!rate.isFreeCancellation){
                    binding.text.text = Utils.getString(context, R.string.booking_include_fullboard)
                    binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_ibreakfast_book))
                }
                else{
                    binding.text.text = Utils.getString(context, R.string.booking_include_fullboard)
                    binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    showSecondText()
                    binding.text2.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image2.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_check_mark_book))
                }
            }
            // Board type comes from the second code; with neither "BB" nor "FB" only the
            // cancellation line shows.
            rate.includes[0] == "FreeCancellation" -> {
                if (rate.includes[1] == "BB") {
                    binding.text.text = Utils.getString(context, R.string.booking_include_breakfast)
                    binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    showSecondText()
                    binding.text2.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image2.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_check_mark_book))
                }
                else if(rate.includes[1] == "FB"){
                    binding.text.text = Utils.getString(context, R.string.booking_include_fullboard)
                    binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    showSecondText()
                    binding.text2.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image2.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_check_mark_book))
                }
                else {
                    binding.text.text = Utils.getString(context, R.string.booking_include_cancellation)
                    binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_check_mark_book))
                }
            }
            // This branch never shows a cancellation line, whatever the second code is.
            rate.includes[0] == "NRF" -> {
                when {
                    rate.includes[1] == "BB" -> {
                        binding.text.text = Utils.getString(context, R.string.booking_include_breakfast)
                        binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    }
                    rate.includes[1] == "FB" -> {
                        binding.text.text = Utils.getString(context, R.string.booking_include_fullboard)
                        binding.image.setImageDrawable(Utils.getDrawable(context,R.drawable.ic_ibreakfast_book))
                    }
                    else -> {
                        binding.text.text = Utils.getString(context, R.string.booking_include_nothing)
                        binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_circle_cross))
                    }
                }
            }
            else -> {
                binding.text.text = rate.description
                binding.image.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_circle_cross))
            }
        }
        // Exact double equality marks the cheapest rate as no extra charge. Otherwise the
        // difference is rounded up: minRate 100.0 and convertedMinRate 112.3 give ceil(12.3) =
        // 13.0, passed with the nested "+ " and currency words into common_two_dynamic_words.
        if (rate.convertedMinRate == minRate) {
            binding.radioButton.text =
                Utils.getString(context, R.string.roomUpselling_noExtraCharge)
        } else {
            binding.radioButton.text =
                Utils.getString(context,
                    R.string.common_two_dynamic_words,
                    Utils.getString(context, R.string.common_two_dynamic_words, "+ ", rate.convertedCurrency),
                    ceil(rate.convertedMinRate - minRate))
        }
    }

    /**
     * Clears the bottom constraint of text through a ConstraintSet cloned from rootView and
     * applied back, so the first line is no longer anchored to the bottom once the second line is
     * visible.
     */
    fun showSecondText(){
        binding.text2.visibility = View.VISIBLE
        binding.image2.visibility = View.VISIBLE
        val set = ConstraintSet()
        set.clone(binding.rootView)
        set.clear(R.id.text, ConstraintSet.BOTTOM)
        set.applyTo(binding.rootView)
    }

    /**
     * Selection state lives on the inner radio button, so a containing list checks and unchecks
     * rows through these two methods.
     */
    fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }

    fun setOnClick(view: OnClickListener) {
        binding.radioButton.setOnClickListener(view)
    }
}
