/*
 * One-entry map holding the "BookAStayHotelDetailsUserDidTapChangeRoom" key with the value 1.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import java.util.HashMap

internal class BookAStayHotelFragmentChangeRoomEventMap(private val fragment: BookAStayHotelFragment) : HashMap<String, Int>() {
  init {
    put("BookAStayHotelDetailsUserDidTapChangeRoom", 1)
  }
}
