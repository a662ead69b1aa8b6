package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.Model.BookAStay.BookAStayFilter
import ag.app.android.Model.BookAStay.RoomType
import ag.app.android.view.BookAStay.BookAStay.BookAStayRoomFilter.RoomFilterSheetFragment

class BookAStayHotelFragmentRoomFilterListener(
  private val fragment: BookAStayHotelFragment
) : RoomFilterSheetFragment.IRoomFilterSheetFragment {

  /**
   * The edit button is re-enabled first, so it comes back even if the reload throws. Exceptions
   * are only printed.
   */
  override fun onDoneClicked(bookAStayFilter: BookAStayFilter?) {
        try {
          fragment.binding.editButton.isEnabled = (true)
          // The first room's type is saved before the content is reloaded and asked for as the
          // first room's code, so the user's room choice survives the filter change.
          var previousRoomType: String? = null
          if (fragment.getHotelContent().getBaseAvailability() != null) {
            previousRoomType = (fragment.getHotelContent()!!.getBaseAvailability()
              .getRoomAvailabilityList()[0] as RoomType).getType()
          }
          fragment.preferences.setSelectedBookAStayFilter(
            fragment.preferences.currentUser.getUserId(), bookAStayFilter
          )
          fragment.presenter.bookAStayFilter = bookAStayFilter
          fragment.presenter.getHotelContent(fragment.getHotel(), previousRoomType, 0)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

  override fun onSlideDown() {
        fragment.binding.editButton.isEnabled = (true)
      }
}
