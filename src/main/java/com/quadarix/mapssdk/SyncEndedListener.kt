/*
 * Passes each result error to QuadaRix.onLoadResult for its instance, with the flag set to true.
 */
package com.quadarix.mapssdk

import com.quadarix.mapssdk.errors.MIError

class SyncEndedListener(val indoors: QuadaRix) : OnResultReadyListener {
    override fun onResultReady(error: MIError?) {
        QuadaRix.onLoadResult(indoors, true, error)
    }
}
