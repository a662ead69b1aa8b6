/*
 * Forwards each result error, with the stored QuadaRix and list, to QuadaRix.onListLoadResult.
 */
package com.quadarix.mapssdk

import com.quadarix.mapssdk.errors.MIError

class LoadErrorCollector(val indoors: QuadaRix, val errors: List<*>?) : OnResultReadyListener {
    override fun onResultReady(error: MIError?) {
        QuadaRix.onListLoadResult(indoors, errors, null, error)
    }
}
