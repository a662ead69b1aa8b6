package ag.app.android.view.Hotel.HotelUniverse

import java.util.HashMap

/**
 * Classname: HotelUniverseCheckoutMap
 * Purpose: Map for handling checkout response
 */
class HotelUniverseCheckoutMap(private val activity: HotelUniverseActivity): HashMap<String, Int>() {

    init {
        // Every instance starts with this single entry, mapped to 1.
        this["CheckoutButtonClick"] = 1
    }
}
