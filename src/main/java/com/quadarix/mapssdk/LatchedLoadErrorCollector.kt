package com.quadarix.mapssdk

import com.quadarix.mapssdk.errors.MIError
import java.util.concurrent.CountDownLatch

class LatchedLoadErrorCollector(val indoors: QuadaRix, val latch: CountDownLatch?, val errors: List<*>?) : OnResultReadyListener {
    override fun onResultReady(e: MIError?) {
        // latch and errors are passed on as given, nulls included.
        QuadaRix.onLatchedLoadResult(indoors, latch, errors, e)
    }
}
