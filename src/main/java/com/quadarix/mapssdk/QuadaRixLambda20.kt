package com.quadarix.mapssdk

import com.quadarix.mapssdk.errors.MIError

class QuadaRixLambda20(val indoors: QuadaRix, val list: List<*>?) : OnResultReadyListener {
    override fun onResultReady(error: MIError?) {
        // The third argument is always null here.
        QuadaRix.onListLoadResult(indoors, list, null, error)
    }
}
