package com.brivono.fs.trframework

/**
 * Wraps a [DeviceCallback] and its associated [TRDevice] as an [ErrorCallback].
 */
class DeviceCallbackHolder(
    val callback: DeviceConnection.DeviceCallback,
    val device: TRDevice
) : DeviceConnection.ErrorCallback
