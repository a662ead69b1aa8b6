/*
 * Logs a room-and-guests search metric, then opens the room filter bottom sheet with a subtitle
 * and a listener that reports back to this fragment.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment

import android.os.Bundle
import android.view.View

class BookAStayHotelFragmentRoomFilterClickListener(
  private val target: BookAStayHotelFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
        target.logger.withMetricI(BookAStayHotelFragmentRoomGuestsSearchEventMap(target))
        val roomFilterSheetFragment = RoomFilterSheetFragment()
        val args = Bundle()
        args.putString("SUB_TITLE_TEXT", target.getString(R.string.bookAStay_change_room_and_guest))
        roomFilterSheetFragment.iRoomFilterSheetFragment = BookAStayHotelFragmentRoomFilterListener(
          target
        )
        // The edit button stays disabled while the sheet is open, and the filter listener enables
        // it again on done or slide-down.
        target.binding.editButton.isEnabled = (false)
        roomFilterSheetFragment.arguments = (args)
        FragmentUtils.showBottomSheetFragment(roomFilterSheetFragment, target.childFragmentManager)
      }
}
