package app.analytics

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context

import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * A GATT client's session with one device: its settings and the state it is in, which it passes
 * on to the connect callback. Subclasses connect and negotiate the link.
 */
abstract class BaseGattClient(
    private val context: Context,
    protected val taskExecutor: TaskExecutor,
    protected val uuidPairs: Map<Int, UuidPair>,
    private val callback: ConnectCallback,
    private val settings: ClientSettings,
    protected val retry: ClientSettings.Retry
) {
    var state: SessionState? = null
        private set

    /** Hears the agreed MTU, when set. */
    var mtuListener: MtuListener? = null

    fun context(): Context = context

    fun config(): ClientSettings = settings

    fun mtuListener(): MtuListener? = mtuListener

    fun updateState(state: SessionState) {
        this.state = state
        callback.onStateChanged(state)
    }

    abstract fun negotiateMtu(gatt: BluetoothGatt): Boolean

    abstract fun onMtuChanged(mtu: Int)

    abstract fun connect(device: BluetoothDevice, callback: ClientCallback): BluetoothGatt

    abstract fun negotiateConnectionPriority(gatt: BluetoothGatt, priority: Int)
}
