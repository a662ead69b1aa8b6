/*
 * One object serves three callbacks over a single untyped target, and each callback casts that
 * target to a different type. It acts as a login screen's scroll listener, as a critical section
 * that loads client metrics from a ClientHealthMetricsStore, and as a result listener that
 * forwards errors to QuadaRix.notifyAuthDetailsReady. Only the callback matching the target's real
 * type can run, because a cast to any other type fails.
 */
package com.quadarix.mapssdk

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.UserManagement.LogIn.LoginActivity
import android.graphics.Rect
import android.util.Log
import androidx.core.widget.NestedScrollView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.quadarix.mapssdk.errors.MIError

class LoginScrollMetricsAuthCallback(val target: Any?) : NestedScrollView.OnScrollChangeListener,
    SynchronizationGuard.CriticalSection<Any?>, OnResultReadyListener {

    // Shows the nav bar title only while the header text is scrolled out of view.
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as LoginActivity
        val rect = Rect()
        activity.binding.nestedScrollView.getHitRect(rect)
        // This is true when any part of the header text is on screen, so the title stays hidden
        // while the header still shows.
        if (activity.binding.headerText.getLocalVisibleRect(rect)) {
            Log.e("VISIBLE", "VISIBLE")
            activity.binding.navBar.hideTitle()
        } else {
            Log.e("INVISIBLE", "INVISIBLE")
            activity.binding.navBar.showTitle()
            activity.binding.navBar.setActivityTitleHeader(Utils.getString(activity, R.string.login_title))
        }
    }

    override fun execute(): Any? {
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }

    override fun onResultReady(error: MIError?) {
        QuadaRix.notifyAuthDetailsReady(target as OnAuthDetailsReadyListener?, error)
    }
}
