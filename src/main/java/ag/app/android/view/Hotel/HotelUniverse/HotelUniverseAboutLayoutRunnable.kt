package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.Hotel
import android.graphics.Paint
import android.view.View

/**
 * Classname: HotelUniverseAboutLayoutRunnable
 * Purpose: Runs after the about section is initialized
 */
class HotelUniverseAboutLayoutRunnable(private val activity: HotelUniverseActivity, private val hotel: Hotel): Runnable {

    override fun run() {
        // Only act once the about text has been laid out
        if (this.activity.binding.aboutDescription.layout != null) {
            // Get the about layout
            val aboutLayout = this.activity.binding.aboutDescription.layout
            // If the about text is not equal to the hotel description
            if (!aboutLayout.text.toString().equals(this.hotel.description, ignoreCase = true)) {
                // Show the read more button
                this.activity.binding.aboutReadMore.visibility = View.VISIBLE
                // Set the paint
                this.activity.binding.aboutReadMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Set the read more click listener
                this.activity.binding.aboutReadMore.setOnClickListener(HotelUniverseReadMoreClickListener(
                    this.activity, this.hotel,0))
            } else {
                // The about layout is not bigger than the text view
                this.activity.binding.aboutReadMore.visibility = View.GONE
            }
        }
    }
}
