/*
 * Runs the device's GATT server. It opens and closes the platform server, keeps the list of
 * library services, and answers the connected device's characteristic reads and writes from
 * buffers held in each characteristic wrapper. Adding a service is asynchronous: addService takes
 * a one-permit semaphore that onServiceAdded releases, and enableService waits on waitLock for the
 * result that callback leaves in addResult. Read and write handlers keep the last service, the
 * last characteristics and a few flags, so that paged reads and prepared writes can span several
 * requests; resetState and sendErrorResponse clear this state. The shared BleLock names the one
 * session device, and read or write requests from any other device get an error response.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class GattServerManager extends BluetoothGattServerCallback {

    public BleLock deviceSession;
    public Context context;
    public BluetoothManager bluetoothManager;
    public BleAdapterWrapper adapterHolder;
    /**
     * Serializes opening and closing the platform server and adding or removing its services.
     */
    public final Object serviceLock;
    /**
     * Held while walking or changing the services list.
     */
    public final Object listLock;
    /**
     * Monitor that enableService waits on and onServiceAdded notifies.
     */
    public final Object waitLock;
    public BluetoothGattServer gattServer;
    public BleLibrary callback;
    public List<BleGattService> services;
    /**
     * One permit, taken by addService and removeServiceFromServer. After an add it is given back
     * by onServiceAdded; after a removal, by the removal itself.
     */
    public Semaphore permitSemaphore;

    /**
     * Service of the last read or write request, checked first by findServiceCached.
     */
    public BleGattService currentService;
    public GattCharacteristicWrapper readCharacteristic;
    public GattCharacteristicWrapper writeCharacteristic;
    /**
     * longWriteActive and preparedWrite are set together by the first part of a prepared write.
     * They are cleared when that write is executed or cancelled, when a plain write arrives, or by
     * an error response.
     */
    public boolean longWriteActive;
    public boolean preparedWrite;
    /**
     * True from the first request of a read until the request that completes it. readOffset holds
     * that first request's offset.
     */
    public boolean readInProgress;
    public int readOffset;
    /**
     * The listener's answer to the current read. While false, each read request gets an empty
     * success response at once.
     */
    public boolean responsePending;
    /**
     * Payload size that decides which read request is the last. It is set to 22 at start, on reset
     * and on each successful connection event, and onMtuChanged sets it to the negotiated value
     * minus one.
     */
    public int mtu;

    /**
     * Outcome of the last onServiceAdded. enableService reads it and then clears it.
     */
    public boolean addResult;

    public BleMode mode;
    public BleConnectionState state;

    static {
        SdkInitializer.initialize();
    }

    public GattServerManager(Context context, BluetoothManager bluetoothManager, BleAdapterWrapper adapterHolder,
                      BleLock deviceSession, BleLibrary callback) {
        gattServer = null;
        this.context = context;
        this.deviceSession = deviceSession;
        this.bluetoothManager = bluetoothManager;
        this.adapterHolder = adapterHolder;
        this.serviceLock = new Object();
        this.listLock = new Object();
        this.waitLock = new Object();
        this.callback = callback;
        // 50 is only the starting capacity; the list grows as needed.
        this.services = Collections.synchronizedList(new ArrayList<BleGattService>(50));
        this.currentService = null;
        this.readCharacteristic = null;
        this.writeCharacteristic = null;
        this.longWriteActive = false;
        this.preparedWrite = false;
        this.readInProgress = false;
        this.readOffset = 0;
        this.responsePending = false;
        this.addResult = false;
        this.permitSemaphore = new Semaphore(1);
        this.mode = (BleMode.BleLibModeMaster);
        this.state = BleConnectionState.BleConnectionStateDisconnected;
        this.mtu = 22;
    }

    public final BleGattService findService(final UUID serviceUUID) {
        synchronized (this.listLock) {
            for (BleGattService service : this.services) {
                if (service.getUuid().equals(serviceUUID)) {
                    return service;
                }
            }
        }
        return null;
    }

    /**
     * Sets the connection state to Disconnected even when the server is already open. Otherwise it
     * opens the platform server with retries; a null result after the last retry, or any
     * exception, becomes an AttException. A newly opened server has its services cleared.
     */
    public final void openServer() throws AttException {
        synchronized (this.serviceLock) {
            state = BleConnectionState.BleConnectionStateDisconnected;

            if (this.gattServer != null) {
                return;
            }

            // Example: if openGattServer keeps returning null, it is called five times before the
            // loop breaks. Calls one and two retry at once, and calls three and four each wait 100
            // ms before the next try.
            int attempts = 0;
            while (this.gattServer == null) {
                try {
                    this.gattServer = this.bluetoothManager.openGattServer(this.context, this);
                    attempts++;
                    if (attempts > 4) {
                        break;
                    }
                    if (attempts <= 2) {
                        // the first retries run without delay
                        continue;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                } catch (Exception e) {
                    throw new AttException(e);
                }
            }

            if (this.gattServer == null) {
                throw new AttException("No Gatt Server found");
            }

            this.gattServer.clearServices();
        }
    }

    /**
     * Close failures are swallowed, so once a server existed its reference and the connection
     * state are always reset.
     */
    public final void closeServer() {
        synchronized (this.serviceLock) {
            if (this.gattServer == null) {
                return;
            }
            try {
                this.gattServer.close();
            } catch (Exception ignored) {
            }
            this.state = BleConnectionState.BleConnectionStateDisconnected;
            this.gattServer = null;
        }
    }

    public final boolean isServerOpen() {
        return this.gattServer != null;
    }

    /**
     * Records the device in the session only after the platform accepts the connect call. A false
     * return or an exception leaves the session as it was and throws.
     */
    public final boolean connectDevice(DeviceIdentifier identifier) throws AttException {
        if (this.gattServer == null) {
            throw new AttException("No Valid GATT Server found");
        }

        if (!identifier.hasDevice()) {
            throw new AttException("No Valid device found");
        }

        boolean result;
        try {
            // autoConnect false asks the platform for a direct connection.
            result = this.gattServer.connect(identifier.device, false);
        } catch (Exception e) {
            throw new AttException(e);
        }

        if (!result) {
            throw new AttException("Error while connecting to device.");
        }

        this.deviceSession.deviceIdentifier = identifier;
        this.deviceSession.previousDeviceUuid = null;
        return result;
    }

    /**
     * Needs an open server and a session device. After cancelConnection succeeds, the device's
     * uuid moves to previousDeviceUuid and the identifier is emptied and dropped; if it throws,
     * the session keeps the device.
     */
    public final void disconnectDevice() throws AttException {
        DeviceIdentifier currentDevice = this.deviceSession.deviceIdentifier;

        if (this.gattServer == null) {
            throw new AttException("No Valid GATT Server found");
        }

        if (currentDevice == null) {
            throw new AttException("No Valid device found");
        }

        if (!currentDevice.hasDevice()) {
            throw new AttException("No Valid device found");
        }

        try {
            this.gattServer.cancelConnection(currentDevice.device);
        } catch (Exception e) {
            throw new AttException(e);
        }

        // remember the device's uuid, then forget the device
        final DeviceIdentifier sessionDevice = this.deviceSession.deviceIdentifier;
        if (sessionDevice != null) {
            this.deviceSession.previousDeviceUuid = sessionDevice.deviceUuid;
            // The identifier object itself is emptied too, so any other reference to it also loses
            // the device and uuid.
            sessionDevice.device = null;
            sessionDevice.deviceUuid = null;
            this.deviceSession.deviceIdentifier = null;
        }
    }

    /**
     * On success this returns with the permit still held; onServiceAdded gives it back. If no
     * permit can be had within a second, acquireLock throws before the try, so nothing is
     * released. Every failure path inside the try releases it here.
     */
    public final boolean addService(BleGattService service) throws AttException {
        synchronized (this.serviceLock) {
            acquireLock();

            try {
                final BluetoothGattService gattService = service.gattService;
                if (gattService == null) {
                    // Caught below, so the permit is released and this exception is rethrown
                    // wrapped.
                    throw new AttException("Gatt service is null");
                }

                // A service already on the platform server is not added twice; the caller gets
                // false.
                if (this.gattServer.getServices().contains(gattService)) {
                    releaseLock();
                    return false;
                }

                final boolean result = this.gattServer.addService(gattService);
                if (!result) {
                    releaseLock();
                    return false;
                }

                // the lock is released in onServiceAdded
                return result;
            } catch (Exception e) {
                releaseLock();
                throw new AttException(e);
            }
        }
    }

    /**
     * Removal finishes within this call, so the permit is taken and released here. The listener
     * hears onServiceDisabled only after the platform confirms. Any failure, including a false
     * result, surfaces as an AttException.
     */
    public final boolean removeServiceFromServer(BleGattService service) throws AttException {
        boolean success;
        synchronized (this.serviceLock) {
            try {
                acquireLock();

                success = this.gattServer.removeService(service.gattService);
                if (!success) {
                    throw new AttException("Error during Gatt Service removal");
                }

                if (this.callback != null) {
                    this.callback.onServiceDisabled(service);
                }
            } catch (Exception e) {
                throw new AttException(e);
            } finally {
                releaseLock();
            }
        }

        return success;
    }

    /**
     * Marks the service Disabled before touching the server, so with the server closed it still
     * ends Disabled, and false is returned. An unknown uuid also returns false.
     */
    public final boolean disableService(final UUID serviceUUID) throws CharacteristicInitException {
        synchronized (this.serviceLock) {
            BleGattService service = findService(serviceUUID);
            if (service == null) {
                return false;
            }

            service.state = BleServiceState.ServiceStateDisabled;

            if (!isServerOpen()) {
                return false;
            }

            return removeServiceFromServer(service);
        }
    }

    /**
     * Takes serviceLock before listLock, as stopServices does. The nested findService and
     * disableService calls re-enter these monitors, which Java allows. A service that is Enabled
     * is taken off the server before it leaves the list.
     */
    public final void removeService(final UUID serviceUUID) throws CharacteristicInitException {
        synchronized (this.serviceLock) {
            synchronized (this.listLock) {
                BleGattService service = findService(serviceUUID);
                if (service == null) {
                    throw new BleServiceNotFoundException("Service not found");
                }

                if (service.state == BleServiceState.ServiceStateEnabled) {
                    disableService(serviceUUID);
                }

                this.services.remove(service);
            }
        }
    }

    /**
     * Waits at most 1000 ms for the permit. A timeout and an interrupt both become the same
     * AttException.
     */
    public final void acquireLock() throws AttException {
        try {
            if (!this.permitSemaphore.tryAcquire(1000, TimeUnit.MILLISECONDS)) {
                throw new AttException("Error while acquire the lock");
            }
        } catch (InterruptedException e) {
            throw new AttException("Error while acquire the lock");
        }
    }

    /**
     * Semaphore permits are not tied to the thread that took them, which lets onServiceAdded, on
     * the platform's callback thread, return the permit taken in addService.
     */
    public final void releaseLock() throws AttException {
        try {
            this.permitSemaphore.release();
        } catch (Exception e) {
            throw new AttException("Error while release the lock");
        }
    }

    /**
     * Returns the first wrapper with the uuid, or null.
     */
    public final GattCharacteristicWrapper findCharacteristic(BleGattService service, final UUID characteristicUUID) {
        for (final GattCharacteristicWrapper characteristic : service.characteristics) {
            if (characteristic.getUuid().equals(characteristicUUID)) {
                return characteristic;
            }
        }

        return null;
    }

    /**
     * Answers the session's device with GATT_SUCCESS. The read, write and execute-write handlers
     * use it; data may be null for an answer without payload.
     */
    public final void sendReadResponse(final int requestId, final int offset, final byte[] data) {
        DeviceIdentifier device = this.deviceSession.deviceIdentifier;

        gattServer.sendResponse(device.device, requestId, BluetoothGatt.GATT_SUCCESS, offset, data);
    }

    /**
     * Drops all read and write tracking, answers with the given status and no data, waits 100 ms,
     * then cancels the connection. Any error raised by a read or write request therefore ends the
     * link.
     */
    public final void sendErrorResponse(final int requestId, final BluetoothDevice bluetoothDevice, final int errorCode) {
        this.currentService = null;
        this.readCharacteristic = null;
        this.writeCharacteristic = null;
        this.longWriteActive = false;

        readInProgress = false;
        preparedWrite = false;
        responsePending = false;
        readOffset = 0;

        this.gattServer.sendResponse(bluetoothDevice, requestId, errorCode, 0, new byte[0]);

        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }

        this.gattServer.cancelConnection(bluetoothDevice);
    }

    /**
     * Tries the service of the last read or write first, then falls back to a locked search of the
     * list.
     */
    public final BleGattService findServiceCached(UUID serviceUUID) {
        if (this.currentService != null) {
            if (this.currentService.getUuid().equals(serviceUUID)) {
                return this.currentService;
            }
        }

        return findService(serviceUUID);
    }

    /**
     * Collects the Enabled services under listLock, then disables them after leaving it. That way
     * serviceLock is never requested while listLock is held, the reverse of the order
     * removeService uses. Once the list is emptied, findService returns null for every uuid until
     * the list is filled again.
     */
    public final void restartServices() throws CharacteristicInitException {
        if (this.gattServer == null) {
            throw new AttException("No Valid GATT Server found");
        }

        final ArrayList<BleGattService> servicesEnabled = new ArrayList<BleGattService>(10);

        synchronized (this.listLock) {
            for (BleGattService service : services) {
                if (service.state == BleServiceState.ServiceStateEnabled) {
                    servicesEnabled.add(service);
                }
            }

        }

        for (BleGattService service : servicesEnabled) {
            disableService(service.getUuid());
        }

        synchronized (this.listLock) {
            this.services.clear();
        }
    }

    public final void stopServices() throws CharacteristicInitException {
        try {
            acquireLock();
        } catch (AttException e) {
            releaseLock();
        }

        releaseLock();

        synchronized (this.serviceLock) {
            synchronized (this.listLock) {
                // disableService changes only the service state, not the list, so services can be
                // disabled while the list is walked.
                for (BleGattService service : this.services) {
                    if (service.state == BleServiceState.ServiceStateEnabled) {
                        disableService(service.getUuid());
                        // Enabled_BLE_not_ready is one of the states enableService accepts, so
                        // these services can be enabled again later.
                        service.state = BleServiceState.ServiceStateEnabled_BLE_not_ready;
                    }
                }
            }
        }
    }

    /**
     * With the adapter off or the server closed, the service is recorded as Enabled_BLE_not_ready
     * and false is returned. Otherwise the service is added, and the result onServiceAdded reports
     * is returned after a wait of up to 1000 ms.
     */
    public final boolean enableService(UUID serviceUUID) throws AttException, BleServiceNotFoundException, BleServiceWrongStateException {
        synchronized (this.serviceLock) {
            BleGattService service = findService(serviceUUID);
            if (service == null) {
                throw new BleServiceNotFoundException("Service " + serviceUUID + "not found");
            }

            final BleServiceState state = service.state;
            // Services in any other state throw.
            if (state != BleServiceState.ServiceStateAdded
                    && state != BleServiceState.ServiceStateDisabled
                    && state != BleServiceState.ServiceStateEnabled
                    && state != BleServiceState.ServiceStateEnabled_BLE_not_ready) {
                throw new BleServiceWrongStateException("Service in wrong state: " + state);
            }

            final boolean bluetoothOn = this.adapterHolder.getAdapterState() == AdapterState.BleAdapterStateOn;
            if (!bluetoothOn) {
                service.state = BleServiceState.ServiceStateEnabled_BLE_not_ready;
                return false;
            } else {
                if (!this.isServerOpen()) {
                    service.state = BleServiceState.ServiceStateEnabled_BLE_not_ready;
                    return false;
                }

                // Cleared before adding so a result left over from an earlier add is not taken for
                // this one.
                this.addResult = false;
                if (!this.addService(service)) {
                    return false;
                }

                // wait for onServiceAdded
                if (!this.addResult) {
                    try {
                        synchronized (this.waitLock) {
                            // serviceLock stays held during the wait. onServiceAdded needs only
                            // the permit, listLock and waitLock, so it can still deliver its
                            // result.
                            this.waitLock.wait(1000);
                        }
                    } catch (Exception e) {
                        this.addResult = false;
                    }
                }

                final boolean result = this.addResult;
                // Cleared after reading so the next enableService starts from false.
                this.addResult = false;
                return result;
            }
        }
    }

    /**
     * Only Enabled counts; Enabling and Enabled_BLE_not_ready do not.
     */
    public final boolean hasEnabledService() {
        synchronized (this.listLock) {
            for (BleGattService service : this.services) {
                if (service.state == BleServiceState.ServiceStateEnabled) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns every per-connection field to its start value, including mtu 22 and Disconnected.
     * Each characteristic's read and write buffers are zeroed up to their lengths before the
     * lengths are set to 0. The server and service states are left alone.
     */
    public final void resetState() {
        this.currentService = null;
        this.readCharacteristic = null;
        writeCharacteristic = null;
        this.longWriteActive = false;
        readInProgress = false;
        preparedWrite = false;
        responsePending = false;
        readOffset = 0;
        mtu = 22;
        this.state = BleConnectionState.BleConnectionStateDisconnected;

        synchronized (this.listLock) {
            for (BleGattService service : services) {
                for (final GattCharacteristicWrapper characteristic : service.characteristics) {
                    Arrays.fill(characteristic.writeBuffer, 0, characteristic.writeLength, (byte) 0);
                    characteristic.writeLength = 0;

                    Arrays.fill(characteristic.readBuffer, 0, characteristic.readLength, (byte) 0);
                    characteristic.readLength = 0;
                }
            }
        }
    }

    /**
     * Serves a read that may arrive as several requests at rising offsets. A request is dropped
     * without an answer when there is no session device or the device is null. It gets an error
     * response, which also disconnects, when it comes from another device, names an unknown or not
     * Enabled service or an unknown characteristic, or has an offset past readLength.
     */
    @Override
    public final void onCharacteristicReadRequest(final BluetoothDevice device, final int requestId, final int offset, final BluetoothGattCharacteristic characteristic) {
        final AttErrorCode RESULT_INVALID_SERVICE = AttErrorCode.AttErrorInvalidHandle;

        final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;
        if(deviceIdentifier == null) {
            return;
        }

        if(device == null) {
            return;

        }

        try {

            if (!deviceIdentifier.device.equals(device)) {
                throw new AttException(AttErrorCode.AttErrorInsufficientResources);
            }

            BleGattService service = findServiceCached(characteristic.getService().getUuid());
            if(service == null) {
                throw new AttException(RESULT_INVALID_SERVICE);
            } else if(service.state != BleServiceState.ServiceStateEnabled) {
                throw new AttException(RESULT_INVALID_SERVICE);
            }

            final UUID characteristicUuid = characteristic.getUuid();
            // The previous read's characteristic is reused when its uuid matches and it still
            // belongs to this service; otherwise it is looked up.
            GattCharacteristicWrapper gattCharacteristic = this.readCharacteristic;
            if (gattCharacteristic == null ||
                    !gattCharacteristic.getUuid().equals(characteristicUuid) ||
                    !service.characteristics.contains(this.readCharacteristic)) {
                gattCharacteristic = findCharacteristic(service, characteristicUuid);
            }

            if (gattCharacteristic == null) {
                throw new AttException(RESULT_INVALID_SERVICE);
            }

            this.currentService = service;
            this.readCharacteristic = gattCharacteristic;

            final int totalLength = gattCharacteristic.readLength;

            // An offset equal to readLength passes and yields an empty value.
            if (!(offset <= totalLength)) {
                throw new AttException(AttErrorCode.AttErrorInvalidOffset);
            }

            // Only the first request of a read asks the listener and records its offset. Later
            // requests reuse the stored responsePending.
            if (!this.readInProgress) {
                this.readInProgress = true;
                readOffset = offset;
                if (callback != null) {
                    responsePending = callback.onServiceRequest(service, gattCharacteristic, deviceIdentifier.deviceUuid, offset);
                } else {
                    responsePending = false;
                }
            }

            // When the listener declines, or none is set, the read ends at once with a success
            // response that carries no data.
            if (responsePending == false) {
                sendReadResponse(requestId, 0, null);
                readInProgress = false;
                responsePending = false;
                readOffset = 0;
            } else {
                // the callback may have filled the read buffer, so its length is read again
                final int readLength = gattCharacteristic.readLength;
                // Uses the length after the callback. With readLength 50 and mtu 22, the reads
                // at offsets 0, 22 and 44 run, and only the one at 44 (44 + 22 > 50) completes the
                // read.
                final boolean lastPacket = offset + mtu > readLength;
                // Each response carries the whole rest of the buffer from the offset on, not just
                // mtu bytes. An offset past the length after the callback sends an empty array.
                final byte[] value = offset > readLength ? new byte[0] : Arrays.copyOfRange(gattCharacteristic.readBuffer, offset, readLength);
                sendReadResponse(requestId, offset, value);

                if (lastPacket) {
                    if (callback != null) {
                        // The listener gets readOffset, the offset of the read's first request,
                        // rather than this request's offset.
                        callback.onCharacteristicRead(service, gattCharacteristic, deviceIdentifier.deviceUuid, readOffset);
                    }
                    readInProgress = false;
                    responsePending = false;
                    readOffset = 0;
                }
            }
        } catch (AttException e) {
            // Every AttException raised in this method carries an error code, and that code's
            // get() value is sent as the response status.
            sendErrorResponse(requestId, device, e.getErrorCode().get());
        }
    }

    @Override
    public final void onCharacteristicWriteRequest(final BluetoothDevice device, final int requestId, final BluetoothGattCharacteristic characteristic, final boolean preparedWrite, final boolean responseNeeded, final int offset, final byte[] value) {
        final AttErrorCode result = AttErrorCode.AttErrorInvalidHandle;

        GattCharacteristicWrapper gattCharacteristic = null;
        if(device == null) {
            return;
        }

        if(deviceSession.deviceIdentifier == null) {
            deviceSession.deviceIdentifier = new DeviceIdentifier(device);
            deviceSession.previousDeviceUuid = null;
        }

        final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;

        if(deviceIdentifier == null) {
            return;
        }

        try {

            if (!deviceIdentifier.device.equals(device)) {
                throw new AttException(AttErrorCode.AttErrorWriteNotPermitted);
            }

            BleGattService service = findServiceCached(characteristic.getService().getUuid());
            if(service == null) {
                throw new AttException(result);
            } else if(service.state != BleServiceState.ServiceStateEnabled) {
                throw new AttException(result);
            }

            final UUID characteristicUuid = characteristic.getUuid();
            gattCharacteristic = this.writeCharacteristic;
            if(gattCharacteristic == null ||
                    !gattCharacteristic.getUuid().equals(characteristicUuid) ||
                    !service.characteristics.contains(this.writeCharacteristic)) {
                gattCharacteristic = findCharacteristic(service,characteristicUuid);
            }

            // Unknown characteristics are refused with InvalidHandle.
            if(gattCharacteristic == null) {
                throw new AttException(result);
            }

            this.currentService = service;
            this.writeCharacteristic = gattCharacteristic;

            // A plain write that arrives while a prepared write is collecting abandons it. Both
            // buffers of this characteristic are zeroed up to their lengths and reset before the
            // new data goes in.
            if(!preparedWrite && this.preparedWrite) {
                this.longWriteActive = false;
                this.preparedWrite = false;
                Arrays.fill(gattCharacteristic.writeBuffer, 0, gattCharacteristic.writeLength, (byte) 0);
                gattCharacteristic.writeLength = 0;
                Arrays.fill( gattCharacteristic.readBuffer, 0,  gattCharacteristic.readLength, (byte)  0);
                gattCharacteristic.readLength = 0;
            }

            // The first part of a prepared write sets both flags; later parts leave them as they
            // are.
            if(preparedWrite && !this.longWriteActive) {
                this.longWriteActive = true;
                this.preparedWrite = true;
            }

            // Example: with maxLength 20, a 16-byte value at offset 8 needs 24 bytes and is
            // refused with InvalidHandle, which clears the write buffer and ends the link.
            if(value.length + offset > gattCharacteristic.maxLength) {
                throw new AttException(result);
            }

            gattCharacteristic.write(value,offset);

            // Each accepted write is acknowledged by echoing its value and offset.
            this.sendReadResponse(requestId,offset,value);

            // Only a plain write completes here. The buffered data is flipped and the listener is
            // told, with this request's offset.
            if(!preparedWrite && !this.preparedWrite) {
                gattCharacteristic.flip();
                if(callback != null) {
                    callback.onCharacteristicNotify(service, gattCharacteristic, deviceIdentifier.deviceUuid, offset);
                }
            }

        } catch (AttException e) {
            // An error discards any data this characteristic had collected before the error
            // response ends the link.
            if(gattCharacteristic != null) {
                Arrays.fill(gattCharacteristic.writeBuffer, 0, gattCharacteristic.writeLength, (byte) 0);
                gattCharacteristic.writeLength = 0;
            }

            sendErrorResponse(requestId,device,e.getErrorCode().get());
        }
    }

    @Override
    public final void onDescriptorReadRequest(final BluetoothDevice device, final int requestId, final int offset, final BluetoothGattDescriptor descriptor) {
    }

    @Override
    public final void onDescriptorWriteRequest(final BluetoothDevice device, final int requestId, final BluetoothGattDescriptor descriptor, final boolean preparedWrite, final boolean responseNeeded, final int offset, final byte[] value) {
    }

    /**
     * Finishes or cancels a prepared write. Cancelling zeroes the collected data. Executing with
     * nothing prepared, or with no tracked characteristic, just acknowledges. Otherwise the
     * collected data is flipped, acknowledged and reported with offset 0, and the prepared-write
     * flags are cleared in every case.
     */
    @Override
    public final void onExecuteWrite(final BluetoothDevice device, final int requestId, final boolean execute) {
        if(!execute) {
            final GattCharacteristicWrapper pendingCharacteristic = this.writeCharacteristic;
            if(this.preparedWrite && pendingCharacteristic != null) {
                Arrays.fill(pendingCharacteristic.writeBuffer, 0, pendingCharacteristic.writeLength, (byte) 0);
                pendingCharacteristic.writeLength = 0;
            }
            this.preparedWrite = false;
            this.longWriteActive = false;
            this.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
            return;
        }

        if(!this.preparedWrite) {
            this.preparedWrite = false;
            this.longWriteActive = false;
            this.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
            return;
        }

        GattCharacteristicWrapper gattCharacteristic = this.writeCharacteristic;
        if(gattCharacteristic == null) {
            this.preparedWrite = false;
            this.longWriteActive = false;
            this.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
            return;
        } else {
            try {
                final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;
                gattCharacteristic.flip();
                sendReadResponse(requestId,0,null);
                if(this.callback != null) {
                    // currentService and writeCharacteristic are the ones set by the last write
                    // request.
                    this.callback.onCharacteristicNotify(this.currentService, this.writeCharacteristic, deviceIdentifier.deviceUuid, 0);
                }

            } catch (Exception e) {

            } finally {
                this.preparedWrite = false;
                this.longWriteActive = false;
            }

        }

    }

    @Override
    public final void onNotificationSent(final BluetoothDevice device, final int status) {
    }

    /**
     * Only the session's device can change mtu; with no session, a null device or another device,
     * the call is ignored. Example: a negotiated MTU of 185 sets mtu to 184.
     */
    @Override
    public final void onMtuChanged(final BluetoothDevice device, final int mtu) {
        final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;
        if(deviceIdentifier == null) {
            return;
        }

        if(device == null) {
            return;
        }

        if(!deviceIdentifier.device.equals(device)) {
            return;
        }

        // a read response carries MTU - 1 bytes of payload
        this.mtu = mtu - 1;

    }

    /**
     * In slave mode, a disconnect of the session's device first moves its uuid to
     * previousDeviceUuid and clears the session, and a repeated connect while already Connected
     * with a session device is ignored. Events from a device other than the session's, and events
     * with a failed status, are then dropped. A successful event resets mtu to 22, sets Connected
     * or Disconnected, and tells the listener; for other states the previous state is passed on
     * unchanged.
     */
    @Override
    public final void onConnectionStateChange(final BluetoothDevice device, final int status, final int newState) {
        try {

            if(this.mode == BleMode.BleLibModeSlave) {
                switch (newState) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;
                        if(deviceIdentifier != null) {
                            if(device.equals(deviceIdentifier.device)) {
                                // remember the device's uuid, then forget the device
                                this.deviceSession.previousDeviceUuid = deviceIdentifier.deviceUuid;
                                deviceIdentifier.device = null;
                                deviceIdentifier.deviceUuid = null;
                                this.deviceSession.deviceIdentifier = null;
                            }
                        }
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        if(this.state == BleConnectionState.BleConnectionStateConnected) {
                            if(this.deviceSession.deviceIdentifier != null) {
                                return;
                            }
                        }
                    // CONNECTED falls through to here and only breaks.
                    case BluetoothProfile.STATE_DISCONNECTING:
                        break;
                    default:
                        break;
                }
            }

            final DeviceIdentifier deviceIdentifier = this.deviceSession.deviceIdentifier;

            // After a slave-mode disconnect the session is null, so this check is skipped and the
            // event still updates the state.
            if(deviceIdentifier != null) {
                if(deviceIdentifier.hasDevice()) {
                    if(!deviceIdentifier.device.equals(device)) {
                        return;
                    }
                }
            }

            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            } else {
                this.mtu = 22;

                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        this.state = BleConnectionState.BleConnectionStateConnected;
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        this.state = BleConnectionState.BleConnectionStateDisconnected;
                        break;

                    default:
                        break;
                }

                if (this.callback != null) {
                    this.callback.onConnectionStateChanged(this.state);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Completes an addService. It gives back the permit, marks the listed service Enabling
     * whatever the status, asks the listener to retry enabling services, records whether the
     * platform reported success, and wakes enableService. A service missing from the list, or any
     * exception, leaves addResult false.
     */
    @Override
    public final void onServiceAdded(int status, BluetoothGattService service) {
        try {

            try {
                // the lock was taken in addService
                releaseLock();
            }catch(AttException e) {

            }
            synchronized (this.listLock) {
                final BleGattService gattService = findService(service.getUuid());
                if(gattService != null) {
                    gattService.state = BleServiceState.ServiceStateEnabling;
                } else {
                    throw new Exception("getService is null");
                }
            }
            if(this.callback != null)
                this.callback.enableServicesRetry();
            // Set after the listener call, so addResult stays false if the listener throws.
            addResult = status == BluetoothGatt.GATT_SUCCESS;
        } catch (Exception e) {
            this.addResult = false;
        }

        // Runs in every case, so a waiting enableService need not sit out its full timeout.
        synchronized (this.waitLock) {
            waitLock.notifyAll();
        }
    }

}
