package app.analytics

/** Remembers, for one device, which error codes were tracked: each code is tracked once. */
class TrackingState(private val deviceKey: String, private val settings: AppSettings) {

    fun shouldTrack(code: Int): Boolean {
        val codes = settings.codes(deviceKey)
        if (code.toString() in codes) {
            return false
        }
        settings.setCodes(deviceKey, codes + code.toString())
        return true
    }
}
