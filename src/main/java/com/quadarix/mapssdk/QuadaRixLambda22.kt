package com.quadarix.mapssdk

import com.quadarix.mapssdk.errors.MIError
import java.util.concurrent.CountDownLatch

class QuadaRixLambda22(val indoors: QuadaRix, val latch: CountDownLatch?, val list: List<*>?) : OnResultReadyListener {
    override fun onResultReady(e: MIError?) {
        // latch and list are passed on as given, nulls included.
        QuadaRix.onLatchedLoadResult(indoors, latch, list, e)
    }
}
