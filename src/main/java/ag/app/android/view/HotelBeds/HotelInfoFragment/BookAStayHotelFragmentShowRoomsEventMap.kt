/*
 * One-entry map holding the "ShowRoomsToBookClicked" key with the value 1.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import java.util.HashMap

internal class BookAStayHotelFragmentShowRoomsEventMap(private val fragment: BookAStayHotelFragment) : HashMap<String, Int>() {
  init {
    put("ShowRoomsToBookClicked", 1)
  }
}
