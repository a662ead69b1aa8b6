package com.brivono.fs.trframework

import ag.app.android.view.inRoomDining.roomServiceOrder.RoomServiceOrderListFragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh listener for the order list and also a result callback
 * for a [DeviceConnection], depending on what [target] is.
 */
class OrderRefreshListener(
    private val target: Any
) : SwipeRefreshLayout.OnRefreshListener, DeviceConnection.IntCallback {

    /** SwipeRefreshLayout refresh callback: reloads the orders. */
    override fun onRefresh() {
        // Works only when target is a RoomServiceOrderListFragment. Otherwise the cast throws
        // ClassCastException.
        val fragment = target as RoomServiceOrderListFragment
        fragment.binding.swipeToRefresh.isRefreshing = true
        fragment.getOrders(true)
    }

    /** Passes the result code to the target session. */
    override fun onStep(status: Int) {
        // Works only when target is a DeviceConnection. Every status, zero included, is passed to
        // errorAndStop.
        DeviceConnection.errorAndStop(target as DeviceConnection, status)
    }
}
