package app.analytics

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

/**
 * Callback for BLE GATT Server events
 */
class GattServerCallback(
    executor: TaskExecutor,
    private val requestHandler: RequestHandler,
    private val serviceAddedCallback: ((status: Int, service: BluetoothGattService?) -> Unit)? = null
): BaseGattServerCallback() {

    private val logger = LoggerFactory.getLogger(GattServerCallback::class.java)!!

    /**
     * GATT Server
     */
    private var gattServer: BluetoothGattServer? = null

    /**
     * Executor to execute requests, held weakly so this callback does not keep it alive
     */
    private val executorRef = WeakReference<TaskExecutor>(executor)

    /**
     * Sets GATT Server
     *
     * @param gattServer GATT Server
     */
    fun setGattServer(gattServer: BluetoothGattServer) {
        this.gattServer = gattServer
    }

    /**
     * Sends byte array response
     *
     * @param device Device to send response to
     * @param requestId The ID of the request being answered.
     * @param value The value to be sent back to the client.
     */
    private fun sendResponse(device: BluetoothDevice, requestId: Int, value: ByteArray?) {
        gattServer?.also {
            it.sendResponse(device, requestId,
            BluetoothGatt.GATT_SUCCESS, // status
            0, // offset
            value)
        }
    }

    /**
     * Callback indicating that GATT client has requested to write to a characteristic.
     *
     * @param device Remote device requesting a characteristic write.
     * @param requestId The ID of this request.
     * @param characteristic The characteristic to be written to.
     * @param preparedWrite true, if this write operation should be queued for later execution.
     * @param responseNeeded true, if the remote device requires a response.
     * @param offset The offset given for the value.
     * @param value The value the client wants to assign to the characteristic.
     */
    override fun onCharacteristicWriteRequest(device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
        super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value)
        executorRef.get()?.execute {
            requestHandler.onCharacteristicWrite(device, value)
        }
        if (responseNeeded) {

            // Send response with same value
            sendResponse(device, requestId, value)
        }
    }

    /**
     * Callback indicating when a remote device has been connected or disconnected.
     */
    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        executorRef.get()?.execute {

            when(newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    requestHandler.onDeviceConnected(device)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    requestHandler.onDeviceDisconnected(device)
                }
            }
        }
    }

    /**
     * Callback indicating that GATT client has requested to write to a descriptor.
     *
     * @param device Remote device requesting descriptor write.
     * @param requestId The ID of this request.
     * @param descriptor The descriptor to be written to.
     * @param preparedWrite true, if this write operation should be queued for later execution.
     * @param responseNeeded true, if the remote device requires a response
     * @param offset The offset within the descriptor value.
     * @param value The value the client wants to assign to the descriptor.
     */
    override fun onDescriptorWriteRequest(device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
        super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value)

        // Check if we just enabled notifications
        if (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(value)) {
            executorRef.get()?.execute {

                requestHandler.onNotificationsEnabled(device, descriptor)

                requestHandler.onNotificationReady(device)
            }
        }

        // Check if we just disabled notifications
        else if (BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE.contentEquals(value)) {
            executorRef.get()?.execute {
                requestHandler.onNotificationsDisabled(device)
            }
        }

        // If response is needed
        if (responseNeeded) {
            // Send response with same value
            descriptor.value = value
            sendResponse(device, requestId, value)
        }
    }

    /**
     * Callback indicating that the MTU for a connection has changed.
     */
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        executorRef.get()?.execute {
            requestHandler.onMtuChanged(device, mtu)
        }
    }

    /**
     * A notification or indication has been sent to a remote device.
     *
     * @param device The remote device the notification has been sent to
     * @param status [BluetoothGatt.GATT_SUCCESS] if the operation was successful
     */
    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        super.onNotificationSent(device, status)

        executorRef.get()?.execute {

            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                requestHandler.onNotificationReady(device)
            }
        }
    }

    /**
     * Callback when service is added to GATT
     */
    override fun onServiceAdded(status: Int, service: BluetoothGattService) {
        super.onServiceAdded(status, service)
        serviceAddedCallback?.invoke(status, service)
    }

}
