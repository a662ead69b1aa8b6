/*
 * Runnable that, by classId, either notifies a result listener via QuadaRix.notifyResultReady or
 * refreshes a ProfileInformationForm through its static refreshForm.
 */
package com.quadarix.mapssdk

import ag.app.android.view.Components.ProfileInformationForm

// classId selects which of the merged actions runs.
class ResultReadyOrFormRefreshTask(val target: Any?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> QuadaRix.notifyResultReady(target as OnResultReadyListener?)
            else -> ProfileInformationForm.refreshForm(target as ProfileInformationForm)
        }
    }
}
