package app.analytics

import android.content.Context
import android.content.SharedPreferences

/** The library's settings kept on the phone. */
class AppSettings(private val preferences: SharedPreferences) {

    fun codes(deviceKey: String): Set<String> = preferences.getStringSet(deviceKey, emptySet()) ?: emptySet()

    fun setCodes(deviceKey: String, codes: Set<String>) {
        preferences.edit().putStringSet(deviceKey, codes).apply()
    }

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AppSettings =
            AppSettings(context.getSharedPreferences("app.analytics", Context.MODE_PRIVATE))
    }
}
