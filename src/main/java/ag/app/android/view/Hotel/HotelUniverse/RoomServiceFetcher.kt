/*
 * Fetches a hotel's room service menu with a blocking Retrofit execute() call, returning the
 * parsed body on success and null on an unsuccessful status; IOException propagates.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import java.io.IOException

/**
 * Synchronous room service fetching
 */
@Throws(IOException::class)
internal fun HotelUniversePresenter.fetchRoomService(hotelId: String): RoomServiceMenuModel? {
    val response = poSApi.getRoomServiceForHotel(hotelId).execute()
    return if (response.isSuccessful) response.body() else {
        preferences.currentUser.userId
        response.message()
        null
    }
}
