package ag.app.android.view.Hotel.HotelUniverse

/**
 * Classname: HotelUniverseSetActionRunnable
 * Purpose: Used for going to the right segment when the Hotel Universe activity launched
 */
class HotelUniverseSetActionRunnable(private val activity: HotelUniverseActivity, private val action: String): Runnable {

    /**
     * The action string is applied only when this runnable executes.
     */
    override fun run() { this.activity.setAction(this.action) }
}
