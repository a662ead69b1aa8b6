/*
 * Keeps the fragment's one-based page counter text and its zero-based pageNr in step with the
 * image pager as it scrolls.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import androidx.viewpager.widget.ViewPager

class BookAStayHotelFragmentPageChangeListener(
  private val fragment: BookAStayHotelFragment
) : ViewPager.OnPageChangeListener {

  override fun onPageScrolled(pageNr: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Page 0 shows as " 1", with a leading space.
        fragment.binding.viewPagerCountIndicator.text = (String.format(" %s", pageNr + 1))
        fragment.pageNr = (pageNr)
      }

  override fun onPageSelected(position: Int) {}
  override fun onPageScrollStateChanged(state: Int) {}
}
