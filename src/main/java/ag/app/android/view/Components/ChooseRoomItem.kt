/*
 * Shows one selectable room as a card. The constructor adds the inflated card as this view's only
 * child and binds it. Outside the layout editor, it takes the FontProvider from the application
 * component to set fonts and drop font padding on the labels. setRoom stores the model and fills
 * the header, room number, up to two features and the main image, plus either the price and status
 * or an occupied state. Every image is loaded through loadImage. setOnRoomClickedListener puts the
 * caller's listener on the outer card behind a one-second tap lock.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.RoomUpselling.AvailableRoomModel
import ag.app.android.Model.RoomUpselling.RoomFeature
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ChooseRoomItemBinding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget

import javax.inject.Inject

open class ChooseRoomItem : LinearLayout {
    val binding: ChooseRoomItemBinding

    /**
     * Assigned by hand in the constructor from the component's provider; in the layout editor it
     * stays unset, so reading it there throws.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Last model passed to setRoom, null until the first call; only this class can change it.
     */
    var room: AvailableRoomModel? = null
        private set

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater? =
            (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // Inflated without attaching, then added with addView so the layout root becomes the
        // single child before binding.
        val inflated: View = inflater!!.inflate(R.layout.choose_room_item, this, false)
        this.addView(inflated)
        binding = ChooseRoomItemBinding.bind(inflated)

        if (isInEditMode)
            return;

        fontProvider = (context?.applicationContext as AeroGuestApplication).component.fontProvider.get()

        fontProvider.setPoppinsBold(binding.chooseRoomItemHeader)
        fontProvider.setPoppinsBold(binding.roomItemStatus)
        fontProvider.setPoppinsBold(binding.chooseRoomCurrency)
        fontProvider.setPoppinsBold(binding.chooseRoomPrice)
        fontProvider.setPoppinsRegular(binding.roomItemRoomNumber)
        fontProvider.setPoppinsRegular(binding.roomItemFirstFeature)
        fontProvider.setPoppinsRegular(binding.roomItemSecondFeature)
        fontProvider.setPoppinsBold(binding.plusText)
        
        // Dropping the font's extra top and bottom padding keeps these labels tight in the card.
        binding.chooseRoomItemHeader.includeFontPadding = false
        binding.roomItemStatus.includeFontPadding = false
        binding.roomItemFirstFeature.includeFontPadding = false
        binding.roomItemSecondFeature.includeFontPadding = false
        binding.roomItemRoomNumber.includeFontPadding = false
    }

    /**
     * Only status, currency and price change color; header, room number and features keep their
     * own.
     */
    private fun setTextColor(color: Int) {
        binding.roomItemStatus.setTextColor(color)
        binding.chooseRoomCurrency.setTextColor(color)
        binding.chooseRoomPrice.setTextColor(color)
    }

    fun loadImage(view: ImageView, imageUri: String?) {
        val options: RequestOptions =
            RequestOptions().placeholder(Utils.getDrawable(this.context, R.drawable.ic_no_image))

        val glide: RequestManager = Glide.with(context)

        // Clearing first cancels any earlier request on this view, so a reused card does not
        // receive an older image arriving late; with a null URI nothing new is loaded.
        glide.clear(view)

        imageUri?.let {
            val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().apply(options).load(imageUri)

            // The custom target puts the decoded bitmap straight into the view.
            var target: ImageViewTarget<Bitmap> = object : ImageViewTarget<Bitmap>(view) {
                override fun setResource(resource: Bitmap?) {
                    view.setImageBitmap(resource)
                }
            }

            requestBuilder.into(target)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setRoom(room: AvailableRoomModel, color: Int) {
        this.room = room

        // A null description leaves the previous header text in place.
        if (room.description != null) {
            binding.chooseRoomItemHeader.text = room.description
        }

        binding.roomItemRoomNumber.text = Utils.getString(this.context, R.string.common_roomWithNumber, room.number)

        val roomFeatures: List<RoomFeature?>? = room.roomFeatures

        // Up to two features are shown: for a list of three only the first two appear, and for one
        // feature the second slot is hidden. INVISIBLE keeps the slots' space so the card keeps
        // its shape. Listed features must be non-null because of the !! accesses.
        if (!Utils.isCollectionEmpty(roomFeatures)) {
            if (roomFeatures!!.size >= 1) {
                binding.roomFeatureOneImage.visibility = View.VISIBLE;
                binding.roomItemFirstFeature.visibility = View.VISIBLE;
                binding.roomItemFirstFeature.text = roomFeatures[0]!!.description;
                loadImage(binding.roomFeatureOneImage, roomFeatures[0]!!.imageUrl);
            } else {
                binding.roomFeatureOneImage.visibility = View.INVISIBLE;
                binding.roomItemFirstFeature.visibility = View.INVISIBLE;
            }

            if (roomFeatures.size >= 2) {
                binding.roomFeatureTwoImage.visibility = View.VISIBLE;
                binding.roomItemSecondFeature.visibility = View.VISIBLE;
                binding.roomItemSecondFeature.text = roomFeatures[1]!!.description;
                loadImage(binding.roomFeatureTwoImage, roomFeatures[1]!!.imageUrl);
            } else {
                binding.roomFeatureTwoImage.visibility = View.INVISIBLE;
                binding.roomItemSecondFeature.visibility = View.INVISIBLE;
            }
        } else {
            binding.roomFeatureOneImage.visibility = View.INVISIBLE;
            binding.roomItemFirstFeature.visibility = View.INVISIBLE;
            binding.roomFeatureTwoImage.visibility = View.INVISIBLE;
            binding.roomItemSecondFeature.visibility = View.INVISIBLE;
        }

        loadImage(binding.chooseRoomItemImage, room.image);
        binding.chooseRoomItemBorder.visibility = View.INVISIBLE

        // Matched without regard to case, so "notavailable" also counts: the texts turn grey, the
        // status reads occupied and the price block is hidden. Any other type shows currency,
        // amount and status in the given color.
        if (room.type.equals("NotAvailable", ignoreCase = true)) {
            setTextColor(Utils.getColor(this.context, R.color.AG_MediumGrey))
            binding.roomItemStatus.text = Utils.getString(this.context, R.string.chooseRoom_occupied)
            binding.priceLayout.visibility = View.INVISIBLE
        } else {
            binding.chooseRoomCurrency.setText(room.currency)
            binding.chooseRoomPrice.setText(room.amount)
            binding.priceLayout.visibility = View.VISIBLE
            binding.roomItemStatus.text = room.availableStatus
            setTextColor(color)
        }
    }

    fun setOnRoomClickedListener(listener: OnClickListener?) {
        binding.outerCardView.setOnClickListener(
            OnClickListener { v ->
                // Block repeated taps for a second after a click
                binding.outerCardView.isEnabled = false
                listener?.onClick(v)
                // Handler() uses the looper of the click's thread, the main thread, and re-enables
                // the card after 1000 ms; the card is disabled even when the listener is null.
                Handler().postDelayed({ binding.outerCardView.isEnabled = true }, 1000)
            })
    }
}
