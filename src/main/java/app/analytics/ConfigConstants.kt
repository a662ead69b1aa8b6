package app.analytics

import com.assaabloy.mobilekeys.api.tsm.Environment

object ConfigConstants {
    /** The library's own server environments; none are known here, so a config names its own. */
    @JvmField
    val DEFAULT_ENVIRONMENTS: List<Environment> = emptyList()
}
