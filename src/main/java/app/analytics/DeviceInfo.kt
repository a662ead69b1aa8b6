package app.analytics

/** The phone and app that the library's events describe. */
interface DeviceInfo {
    fun model(): String

    fun manufacturer(): String

    fun osVersion(): String

    fun appVersion(): String

    /** Whether the user agreed to analytics. */
    fun optedIn(): Boolean
}
