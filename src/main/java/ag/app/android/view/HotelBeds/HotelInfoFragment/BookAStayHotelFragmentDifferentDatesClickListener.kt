package ag.app.android.view.HotelBeds.HotelInfoFragment

import android.view.View

class BookAStayHotelFragmentDifferentDatesClickListener(
  private val target: BookAStayHotelFragment,
) : View.OnClickListener {

  /**
   * Same action as classId 0 in BookAStayHotelFragmentDifferentDatesOrSaveClickListener, without the cast.
   */
  override fun onClick(view: View) { target.onDifferentDatesClicked() }
}
