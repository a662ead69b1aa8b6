/*
 * Runnable that, by classId, either passes a QuadaRix target to QuadaRix.handleInstanceTask or
 * hides an ApexxActivity's loading view and marks it ready to pay.
 */
package com.quadarix.mapssdk

import ag.app.android.view.Payment.apexx.ApexxActivity

// classId selects which of the merged actions runs.
class InstanceSetOrApexxReadyTask(val target: Any?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> QuadaRix.handleInstanceTask(target as QuadaRix?)
            else -> {
                val activity = target as ApexxActivity
                activity.hideLoading()
                activity.readyToPay = true
            }
        }
    }
}
