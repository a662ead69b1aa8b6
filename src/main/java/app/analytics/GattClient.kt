/*
 * Adds the Lollipop-level connection steps to BaseGattClient: it opens the GATT connection with
 * the configured auto-connect flag, asks for a larger MTU when the config allows it, and requests
 * a connection priority. The MTU the link settles on is passed to a listener, and each request
 * first records its session state through updateState.
 */
package app.analytics

import android.annotation.TargetApi
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build

import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class GattClient(context: Context,
                 taskExecutor: TaskExecutor,
                 uuidPairs: Map<Int, UuidPair>,
                 callback: ConnectCallback,
                 settings: ClientSettings,
                 retry: ClientSettings.Retry)
    : BaseGattClient(context, taskExecutor, uuidPairs, callback, settings, retry) {

    private val logger: Logger = LoggerFactory.getLogger(GattClient::class.java)!!

    override fun negotiateMtu(gatt: BluetoothGatt): Boolean{
        // When negotiation is disabled this returns false and leaves the session state unchanged.
        if (!config().shouldNegotiateMtu()) {
            return false
        }

        updateState(SessionState.REQUESTING_MTU_UPDATE)
        // Requests the maximum MTU Android accepts. The result only says whether the request was
        // started, and the agreed value arrives later in onMtuChanged.
        return gatt.requestMtu(517)
    }

    override fun onMtuChanged(mtu: Int) {
        // If no listener is set, the new MTU is dropped.
        mtuListener()?.notifyMtu(mtu)
    }

    override fun connect(device: BluetoothDevice, callback: ClientCallback): BluetoothGatt {

        return device.connectGatt(context(), config().autoConnect(), callback)
    }

    override fun negotiateConnectionPriority(gatt: BluetoothGatt, priority: Int) {
        // A value of -1 skips both the state update and the request.
        if (priority == -1) {
            // No priority specified
            return
        }

        GattErrors.connectionPriorityToString(priority)

        updateState(SessionState.REQUEST_CONNECTION_PRIORITY)
        gatt.requestConnectionPriority(priority)
    }
}
