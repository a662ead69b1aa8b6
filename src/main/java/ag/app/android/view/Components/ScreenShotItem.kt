package ag.app.android.view.Components

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ScreenShotItemLayoutBinding
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Shows an attached image, such as a screenshot for support. The image is set as a bitmap and
 * read back Base64-encoded, as the API sends it.
 */
class ScreenShotItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField
    val binding: ScreenShotItemLayoutBinding

    var image: Bitmap? = null
        @JvmName("getBitmap") get
        set(value) {
            field = value
            binding.screenShotImage.setImageBitmap(value)
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.screen_shot_item_layout, this, false)
        addView(view)
        binding = ScreenShotItemLayoutBinding(view.findViewById<ImageView>(R.id.screen_shot_image))
    }

    /** The image Base64-encoded, or null when none is set. */
    fun getImage(): String? = image?.let { Utils.base64EncodeBitmap(it) }
}
