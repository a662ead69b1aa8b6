/*
 * Handles a returned activity result by setting the fragment's hotel image pager to the page index
 * carried back in the result intent, ignoring cancelled or empty results.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BookAStayHotelFragmentActivityResultCallback(
  private val target: BookAStayHotelFragment
) : ActivityResultCallback<ActivityResult> {

  // Moves the image pager to the position returned by the gallery screen
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val data: Intent? = result.data
      if (data != null) {
        // A missing "result" extra reads as 0, which sends the pager back to its first page.
        val intExtra = data.getIntExtra("result", 0)
        target.binding.hotelImages.currentItem = intExtra
      }
    }
  }
}
