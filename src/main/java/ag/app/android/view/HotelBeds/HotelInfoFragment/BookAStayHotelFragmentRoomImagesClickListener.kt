/*
 * On click, shows the hotel's images through the presenter's view, but only while that view is
 * attached and the content has images.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment

import ag.app.android.Model.Hotel.PropertyImages

import android.view.View

class BookAStayHotelFragmentRoomImagesClickListener(
  private val target: BookAStayHotelFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
        val presenter = target.presenter
        if (presenter.isViewAttached) {
          if (presenter.content != null && presenter.content.images != null) {
            val roomImages = PropertyImages(presenter.content.images)
            presenter.view.showRoomImages(roomImages)
          }
        }
      }
}
