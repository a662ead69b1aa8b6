package com.quadarix.mapssdk

import ag.app.android.view.Components.ProfileInformationForm

// classId selects which of the merged actions runs.
class ListReadyOrFormStateTask(val target: Any?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            // Any classId other than 0 needs a ProfileInformationForm target.
            0 -> QuadaRix.onListReady(target as List<*>?)
            else -> ProfileInformationForm.updateFormState(target as ProfileInformationForm)
        }
    }
}
