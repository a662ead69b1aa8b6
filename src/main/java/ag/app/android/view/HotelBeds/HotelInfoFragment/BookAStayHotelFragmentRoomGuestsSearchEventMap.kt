/*
 * One-entry metric map, logged when the room filter sheet is opened.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import java.util.HashMap

internal class BookAStayHotelFragmentRoomGuestsSearchEventMap(private val fragment: BookAStayHotelFragment) : HashMap<String, Int>() {
  init {
    put("BookAStayUserTappedRoomGuestsSearch", 1)
  }
}
