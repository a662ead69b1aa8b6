/*
 * Maps the first requested shared element name to the image view of the pager page at the
 * fragment's pageNr, so the transition uses the image currently shown.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.R

import android.view.View

import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

class BookAStayHotelFragmentSharedElementCallback(
  private val fragment: BookAStayHotelFragment
) : SharedElementCallback() {

  override fun onMapSharedElements(names: List<String?>?, sharedElements: MutableMap<String?, View?>) {
        if (fragment.binding.hotelImages.adapter != null) {
          val adapter: PagerAdapter? =
            fragment.binding.hotelImages.adapter
          val fragm =
            adapter!!.instantiateItem(
              fragment.binding.hotelbedsFragmentLayout,
              fragment.pageNr
            ) as Fragment
          // If that page has no view yet, the map is left unchanged.
          val view = fragm.view ?: return
          sharedElements[names!![0]] = view.findViewById(R.id.image)
        }
      }
}
