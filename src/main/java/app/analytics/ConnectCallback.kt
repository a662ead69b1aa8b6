package app.analytics

import com.assaabloy.mobilekeys.api.ble.SessionState

/** Hears how a GATT client's session with a device goes. */
interface ConnectCallback {
    fun onStateChanged(state: SessionState)
}
