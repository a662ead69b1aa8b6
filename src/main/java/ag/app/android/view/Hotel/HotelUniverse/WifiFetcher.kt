/*
 * Fetches a hotel's wifi credentials with a blocking call, returning the body on success; an
 * unsuccessful response logs the user id and message, then returns null.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Hotel.HotelWifiModel
import java.io.IOException

/**
 * Synchronous wifi credentials
 */
@Throws(IOException::class)
internal fun HotelUniversePresenter.fetchWifi(hotelId: String): HotelWifiModel? {
    val response = v3ServiceApi.getHotelWifi(hotelId).execute()
    return if (response.isSuccessful) response.body() else {
        logger.logE("Failed to get WIFI for userID: ${preferences.currentUser.userId} with following message: ${response.message()}")
        null
    }
}
