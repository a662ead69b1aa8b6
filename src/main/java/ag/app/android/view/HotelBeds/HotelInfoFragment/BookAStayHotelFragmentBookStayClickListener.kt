/*
 * Forwards any click on the view it is attached to into the fragment's booking action.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import android.view.View

class BookAStayHotelFragmentBookStayClickListener(
  private val target: BookAStayHotelFragment,
) : View.OnClickListener {

  override fun onClick(view: View) { target.bookStayOnClick() }
}
