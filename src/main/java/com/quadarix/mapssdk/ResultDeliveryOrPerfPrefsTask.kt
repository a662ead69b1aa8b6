/*
 * Runnable that, by classId, either delivers an error to a result listener through
 * QuadaRix.deliverResult or opens the Firebase performance shared preferences on a
 * DeviceCacheManager.
 */
package com.quadarix.mapssdk

import android.content.Context
import com.google.firebase.perf.config.DeviceCacheManager
import com.quadarix.mapssdk.errors.MIError

// classId selects which of the merged actions runs.
class ResultDeliveryOrPerfPrefsTask(val target: Any?, val argument: Any?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> QuadaRix.deliverResult(
                target as OnResultReadyListener?,
                argument as MIError?
            )
            else -> {
                val manager = target as DeviceCacheManager
                // A null context leaves the preferences unset, so a later run can still fill them,
                // and existing preferences are never replaced.
                val context = argument as Context?
                if (manager.sharedPref == null && context != null) {
                    // MODE_PRIVATE: only this app can read the file.
                    manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
        }
    }
}
