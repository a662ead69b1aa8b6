/*
 * Unregisters itself on the image pager's first pre-draw, so it fires once, then starts the
 * fragment's postponed enter transition.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import android.view.ViewTreeObserver

class BookAStayHotelFragmentPreDrawListener(
  private val fragment: BookAStayHotelFragment
) : ViewTreeObserver.OnPreDrawListener {

  override fun onPreDraw(): Boolean {
        fragment.binding.hotelImages.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
      }
}
