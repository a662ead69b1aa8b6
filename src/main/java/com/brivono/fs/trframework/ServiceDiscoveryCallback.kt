package com.brivono.fs.trframework

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService

import java.util.ArrayList

/**
 * Processes service discovery results and sets up BLE characteristic notifications.
 *
 * Finds the framework's service, caches its characteristics, validates that all
 * required characteristics are present, then initiates notification setup.
 *
 * @property session the owning [DeviceConnection]
 * @property timeoutMs timeout for notification setup
 */
class ServiceDiscoveryCallback(
    private val session: DeviceConnection,
    private val timeoutMs: Long
) : GattCallback {

    /**
     * Any non-null result means discovery failed. It is stored on the session and the session
     * stops with 39466.
     */
    override fun onComplete(peripheral: UUPeripheral, error: GattResult?) {
        if (error != null) {
            val connection = session
            connection.sessionState.serviceDiscoveryError = error
            DeviceConnection.errorAndStop(connection, 39466)
            return
        }

        val connection = session

        // Take the GATT connection from the peripheral's session
        val peripheralSession = PeripheralRegistry.getOrCreateSession(peripheral)
        if (peripheralSession != null) {
            // The GATT handle is taken from the peripheral session. With no session, the
            // peripheral keeps its current gatt.
            peripheral.gatt = peripheralSession.gatt
        }

        // Iterate GATT services to find our custom service UUID
        val list = ArrayList<BluetoothGattService>()
        val gatt: BluetoothGatt? = peripheral.gatt
        // A null gatt leaves the list empty, which ends in the missing-service stop with 39469.
        if (gatt != null) {
            list.addAll(gatt.services)
        }
        // Cleared first so a service from an earlier attempt cannot pass the check. The first
        // service with a matching UUID wins.
        connection.service = null

        for (service in list) {
            if (DeviceConnection.SERVICE_UUID == service.uuid) {
                connection.service = service
                break
            }
        }

        if (!(connection.service != null)) {
            DeviceConnection.errorAndStop(session, 39469)
            return
        }

        // Cache individual characteristic references for later use
        val foundService = connection.service
        if (foundService != null) {
            connection.controlCharacteristic = foundService.getCharacteristic(DeviceConnection.CHAR_CONTROL_UUID)

            connection.notifyCharacteristic = connection.service!!.getCharacteristic(DeviceConnection.CHAR_NOTIFY_UUID)

            connection.readCharacteristic = connection.service!!.getCharacteristic(DeviceConnection.CHAR_READ_UUID)

            connection.authCharacteristic = connection.service!!.getCharacteristic(DeviceConnection.CHAR_AUTH_UUID)

            connection.keyCharacteristic = connection.service!!.getCharacteristic(DeviceConnection.CHAR_KEY_UUID)
        }

        // Validate that all required characteristics were discovered
        if (!(connection.authCharacteristic != null && connection.readCharacteristic != null && connection.notifyCharacteristic != null && connection.controlCharacteristic != null && connection.keyCharacteristic != null)) {
            // All five characteristics are required. If any is missing, the session stops with
            // 39470 before notification setup.
            DeviceConnection.errorAndStop(session, 39470)
            return
        }

        // Cancellation is checked only after validation, so a cancelled session with missing
        // characteristics still reports the error code.
        if (connection.isCancelled) {
            connection.finish()
            return
        }

        // Chain: stop the discovery timer, start the notification timer, enable notifications
        val timeout = timeoutMs
        connection.setState(ConnectionState.CharNotificationSetup)

        val stats = connection.sessionState.requestStats
        stats.serviceDiscoveryTimer.stop(true)
        stats.notificationSetupTimer.start()

        // Notifications are enabled with the same timeout, and ConnectedCallback receives the
        // result.
        connection.sendNotifyEnable(
            connection.peripheral,
            timeout,
            true,
            ConnectedCallback(connection)
        )
    }
}
