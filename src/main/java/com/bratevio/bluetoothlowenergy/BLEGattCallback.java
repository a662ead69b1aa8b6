/*
 * Turns the Android GATT callbacks for one connection into releases of waiting semaphores and
 * calls to the device's listeners. A successful connect requests a connection priority and starts
 * service discovery. onServicesDiscovered fills discoveredServices, may refresh the cache and
 * discover again when required services are missing, then completes the connect adapter and marks
 * the device CONNECTED. writeCharacteristic parks a WriteCompletion in pendingWrites and blocks
 * until onCharacteristicWrite releases it. Reads and notifications go through
 * dispatchCharacteristicChange, and descriptor reads and writes go through handleDescriptorValue.
 * Every nested map here is keyed by service UUID, then characteristic UUID, and is a plain HashMap
 * reached from both the caller's thread and the callback thread.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ConnectToDeviceAdapter;
import com.bratevio.bluetoothlowenergy.tasks.MtuChangeAdapter;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BLEGattCallback extends BluetoothGattCallback {

    /**
     * Derived by handleDescriptorValue from a descriptor's bytes. NOT_AVAILABLE is only the
     * starting value that GeoBluetoothCharacteristic holds until a descriptor has been processed.
     */
    public enum SubscriptionState{
        NOT_SUBSCRIBED,
        SUBSCRIBED_TO_NOTIFY,
        SUBSCRIBED_TO_INDICATE,
        SUBSCRIBED_TO_NOTIFY_AND_INDICATE,
        NOT_AVAILABLE
    }
    /**
     * Called by handleDescriptorValue for a registered characteristic, after the new state has
     * been stored on its GeoBluetoothCharacteristic.
     */
    public interface SubscriptionCallback{
        void onSubscriptionChanged();
    }
    /**
     * Static, so every constructed callback takes the next value, shared across all instances.
     */
    public static final AtomicInteger instanceCounter = new AtomicInteger(0);
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Bytewise OR of the platform values {0x01,0x00} and {0x02,0x00}, giving {0x03,0x00}.
     * handleDescriptorValue compares only its first byte.
     */
    public static final byte[] NOTIFY_AND_INDICATE_VALUE = {
            (byte) (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0] | BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[0]),
            (byte) (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[1] | BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[1])
    };

    /**
     * Values are cast to SemaphoreHolder. Each holder is released on a read, a change or a write
     * of its characteristic, and nothing here removes the entry afterwards.
     */
    public final HashMap<UUID, HashMap<UUID, Object>> pendingSemaphores = new HashMap<>();
    /**
     * Filled by registerSubscriptionCallback with one callback per characteristic; a later
     * registration replaces an earlier one.
     */
    public final HashMap<UUID, HashMap<UUID, SubscriptionCallback>> subscriptionCallbacks = new HashMap<>();
    /**
     * Values are cast to WriteCompletion. Each writeCharacteristic call overwrites the entry for
     * its characteristic, so only the most recent write is the one signalled.
     */
    public final HashMap<UUID, HashMap<UUID, Object>> pendingWrites = new HashMap<>();

    public GattEventBinding connectListener = null;
    public GattMtuBinding mtuListener = null;
    public GattCallbackBinding notificationListener;
    public GattServiceBinding disconnectListener = null;
    /**
     * Set on every STATE_CONNECTED and used to time service discovery.
     */
    public long connectedAtMillis;
    /**
     * Stays null until the first onServicesDiscovered. writeCharacteristic dereferences it
     * directly, so writes must wait for discovery.
     */
    public HashMap<UUID, HashMap<UUID, GeoBluetoothCharacteristic>> discoveredServices = null;
    /**
     * Must be set before the connection succeeds, because onConnectionStateChange calls ordinal()
     * on it.
     */
    public ScannedDevice.CONNECTION_INTERVAL connectionInterval;
    /**
     * Reset to 0 on each successful connect. onServicesDiscovered allows two retries before giving
     * up.
     */
    public int discoveryRetries = 0;
    /**
     * Maps each service UUID to the characteristic UUIDs that must all be present after the first
     * discovery on a new BluetoothGatt; a gap forces a cache refresh and a second discovery.
     */
    public HashMap<UUID, List<UUID>> requiredServices;
    /**
     * Starts at the BLE default ATT MTU of 23 and is overwritten by every onMtuChanged.
     */
    public int mtu = 23;
    /**
     * When true, the first discovery result for a new BluetoothGatt is discarded and discovery is
     * repeated after a cache refresh.
     */
    public boolean refreshBeforeDiscovery = false;
    /** Whether the device was connected with autoConnect (reconnects on its own). */
    public boolean autoConnect;
    /**
     * Assigned in onServicesDiscovered the first time a given BluetoothGatt reports.
     * refreshGattCache does nothing while this is null.
     */
    public BluetoothGatt gatt = null;

    public BLEGattCallback() {
        new StringBuilder("BLEConnection[").append(instanceCounter.getAndIncrement()).append("]");
    }

    /**
     * Calls the hidden BluetoothGatt.refresh() through reflection to drop the platform's cached
     * service table, then starts a new discovery; the outcome comes back through
     * onServicesDiscovered.
     */
    public final void refreshGattCache() {
        if (gatt != null && gatt.getDevice() != null) {
            try {
                BluetoothGatt localBluetoothGatt = gatt;
                Method refreshMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
                if (refreshMethod != null) {
                    ((Boolean) refreshMethod.invoke(localBluetoothGatt)).booleanValue();
                }
            } catch(Exception e){
                // refresh() is reached through reflection; failures are ignored
            }
            // Runs even when the reflective lookup or call threw, so discovery restarts either
            // way.
            final boolean discovering = gatt.discoverServices();
        }
    }

    /**
     * Notifications and indications take the same route as reads.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        new StringBuilder("onCharacteristicChanged ").append(characteristic.getUuid().toString()).append("=>").append(HexManager.byteArrayToString(characteristic.getValue()));
        dispatchCharacteristicChange(characteristic);
    }

    /**
     * status is not inspected, so the characteristic's current value is dispatched even when the
     * read failed.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        dispatchCharacteristicChange(characteristic);
    }

    /**
     * Wakes both kinds of waiter for this characteristic: a SemaphoreHolder from pendingSemaphores
     * and a WriteCompletion from pendingWrites.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if(pendingSemaphores.containsKey(characteristic.getService().getUuid())){
            final HashMap<UUID, Object> serviceSemaphores = pendingSemaphores.get(characteristic.getService().getUuid());
            if(serviceSemaphores.containsKey(characteristic.getUuid())){
                final Object callback = serviceSemaphores.get(characteristic.getUuid());
                characteristic.getValue();
                ((SemaphoreHolder)callback).semaphore.release();
            }
        }
        if(pendingWrites.containsKey(characteristic.getService().getUuid())){
            final HashMap<UUID, Object> serviceWrites = pendingWrites.get(characteristic.getService().getUuid());
            if(serviceWrites.containsKey(characteristic.getUuid())){
                final WriteCompletion completion = (WriteCompletion)serviceWrites.get(characteristic.getUuid());
                // Stored before the release so that the thread woken in writeCharacteristic reads
                // this status; a semaphore release happens-before the matching acquire.
                completion.status[0] = status;
                completion.semaphore.release();
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        if (newState == BluetoothAdapter.STATE_CONNECTED) {
            connectedAtMillis = System.currentTimeMillis();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                final int priority;
                // Depends on the declaration order of ScannedDevice.CONNECTION_INTERVAL: ordinal 0
                // gives HIGH, 1 gives BALANCED, 2 gives LOW_POWER, and any other ordinal falls
                // back to HIGH. Reordering that enum changes this mapping.
                switch (connectionInterval.ordinal()) {
                    case 0:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_HIGH;
                        break;
                    case 1:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED;
                        break;
                    case 2:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER;
                        break;
                    default:
                        priority = BluetoothGatt.CONNECTION_PRIORITY_HIGH;
                }
                // Priority is requested first, and then discovery starts on the same link;
                // discovery completes in onServicesDiscovered.
                final boolean priorityRequested = gatt.requestConnectionPriority(priority);
                final boolean discoveringServices = gatt.discoverServices();
                discoveryRetries = 0;
            } else {
                // A link that reports connected with a non-success status is torn down instead of
                // being used.
                gatt.disconnect();
            }
        } else if (newState == BluetoothAdapter.STATE_DISCONNECTED) {
            if (connectedAtMillis > 0) {
                final long connectionTime = System.currentTimeMillis();
            }
            // The client is closed before the device is marked DISCONNECTED, so the disconnect
            // listener receives an already closed BluetoothGatt.
            gatt.close();
            if (disconnectListener != null) {
                disconnectListener.device.connectionState = ScannedDevice.BLEConnectionState.DISCONNECTED;
                Objects.toString(disconnectListener.device.gattCallback);
                if (disconnectListener.device.onGattDisconnectedListener != null) {
                    disconnectListener.device.onGattDisconnectedListener.onDisconnected(gatt);
                }
                Objects.requireNonNull(disconnectListener.device);
            }
        }
    }

    /**
     * The status is ignored here; the descriptor's current value decides the subscription state.
     */
    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
            handleDescriptorValue(gatt, descriptor);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
            handleDescriptorValue(gatt, descriptor);
    }

    /**
     * Stores mtu whatever the status, then releases the MtuChangeAdapter semaphore so the waiting
     * MTU request returns. The listener is assumed to be an MtuChangeAdapter.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        this.mtu = mtu;
        if(mtuListener != null && mtuListener.device.onMtuChangedListener != null) {
            ((MtuChangeAdapter) mtuListener.device.onMtuChangedListener).semaphore.release();
            Objects.requireNonNull(((MtuChangeAdapter) mtuListener.device.onMtuChangedListener).action);
            new StringBuilder("Total time ").append(System.currentTimeMillis() - ((MtuChangeAdapter) mtuListener.device.onMtuChangedListener).action.startTime).append("ms");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Identity comparison. The first result from a BluetoothGatt counts as new, while a result
        // after refreshGattCache on the same object does not; this limits the refresh-and-retry
        // path to once per BluetoothGatt.
        final boolean newGatt = (this.gatt != gatt);
        if(newGatt) {
            this.gatt = gatt;
            if(refreshBeforeDiscovery) {
                refreshGattCache();
                return;
            }
        }
        // Replaced before the status check, so a failed discovery leaves an empty map.
        discoveredServices = new HashMap<>();
        if (status != BluetoothGatt.GATT_SUCCESS) {
            // Post-increment trace: the first failure sees 0 and retries, the second sees 1 and
            // retries, and the third sees 2, so it disconnects and closes.
            if (discoveryRetries++ < 2) {
                try {
                    // Sleeps for 1 ms on the callback thread before asking for discovery again.
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gatt.discoverServices();
            } else {
                gatt.disconnect();
                gatt.close();
            }
            return;
        }
        final long discoveryTime = System.currentTimeMillis() - connectedAtMillis;
        new StringBuilder("SERVICES DISCOVERED in ").append(discoveryTime).append("'ms");
        for (BluetoothGattService service : gatt.getServices()) {
            final HashMap<UUID, GeoBluetoothCharacteristic> serviceCharacteristics = new HashMap<>();
            final StringBuilder recordBuilder = new StringBuilder();
            recordBuilder.setLength(0);
            recordBuilder.append("SERVICE ").append(service.getUuid());
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                recordBuilder.setLength(0);
                recordBuilder.append("\tCHARACTERISTIC ").append(characteristic.getUuid());
                serviceCharacteristics.put(characteristic.getUuid(), new GeoBluetoothCharacteristic(characteristic));
            }
            discoveredServices.put(service.getUuid(), serviceCharacteristics);
        }
        // Runs only on the first result for a new BluetoothGatt when no refresh was asked for.
        // Returning early skips the connect completion below, which then waits for the
        // rediscovery.
        if (requiredServices != null && newGatt && !refreshBeforeDiscovery) {
            for (UUID serviceUuid : requiredServices.keySet()) {
                if (!discoveredServices.containsKey(serviceUuid)) {
                    Objects.toString(serviceUuid);
                    refreshGattCache();
                    return;
                }
                // Each required service must map to a non-null list; an empty list only checks
                // that the service exists.
                final List<UUID> characteristicUuids = requiredServices.get(serviceUuid);
                for (UUID characteristicUuid : characteristicUuids) {
                    if (!discoveredServices.get(serviceUuid).containsKey(characteristicUuid)) {
                        Objects.toString(serviceUuid);
                        Objects.toString(characteristicUuid);
                        refreshGattCache();
                        return;
                    }
                }
            }
        }

        // Sets COMPLETED before releasing the semaphore, so the thread waiting on the connect
        // adapter sees the result when it wakes.
        if (connectListener != null) {
            new StringBuilder("Connected ").append(connectListener.device.gattCallback);
            if (connectListener.device.onConnectedListener != null) {
                ((ConnectToDeviceAdapter) connectListener.device.onConnectedListener).action.result = BluetoothAction.BluetoothActionResult.COMPLETED;
                ((ConnectToDeviceAdapter) connectListener.device.onConnectedListener).semaphore.release();
            }
            try {
                // Moves the state to CONNECTED only from CONNECTING. Any other state raises an
                // exception that is caught and printed, and the state stays as it was.
                if (connectListener.device.connectionState != ScannedDevice.BLEConnectionState.CONNECTING) {
                    throw new IllegalStateException("Ths device is not awaiting connection completion Current STATE:" + connectListener.device.connectionState);
                }
                connectListener.device.connectionState = ScannedDevice.BLEConnectionState.CONNECTED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks until onCharacteristicWrite releases the completion, or until timeoutMillis passes
     * when it is not null, and returns the GATT status. It must not run on the thread that
     * delivers onCharacteristicWrite, because that callback is what releases the wait.
     */
    public final int writeCharacteristic(UUID serviceUuid,
                                      UUID characteristicUuid,
                                      byte[] value,
                                      Integer timeoutMillis)
            throws CharacteristicNotFoundException, CharacteristicWriteTimeoutException {
        final Semaphore semaphore = new Semaphore(0);
        int[] status = {-1};
        boolean semaphoreAcquired = false;
        boolean characteristicFound = false;
        final boolean serviceFound = discoveredServices.containsKey(serviceUuid);
        if(serviceFound){
            HashMap<UUID, GeoBluetoothCharacteristic> characteristics = discoveredServices.get(serviceUuid);
            characteristicFound = characteristics != null && characteristics.containsKey(characteristicUuid);
            if(characteristicFound){
                final BluetoothGattCharacteristic characteristic = characteristics.get(characteristicUuid).characteristic;
                // bit 3 is PROPERTY_WRITE, bit 2 is PROPERTY_WRITE_NO_RESPONSE
                boolean writable = (characteristic.getProperties() >> 3 & 1) != 0;
                // Acknowledged writes are preferred: properties 0x0C select WRITE_TYPE_DEFAULT,
                // 0x04 alone selects WRITE_TYPE_NO_RESPONSE, and with neither bit set the write
                // type is left as it was.
                if(writable){
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                }
                else if((characteristic.getProperties() >> 2 & 1) != 0 ){
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                }
                characteristic.setValue(value);
                // Registered before the write is issued, so a callback that arrives quickly
                // already finds its completion.
                WriteCompletion completion = new WriteCompletion(status, semaphore);
                HashMap<UUID, Object> serviceMap;
                if(pendingWrites.containsKey(serviceUuid)){
                    serviceMap = pendingWrites.get(serviceUuid);
                } else {
                    serviceMap = null;
                }
                if(serviceMap == null){
                    serviceMap = new HashMap<>();
                    pendingWrites.put(serviceUuid, serviceMap);
                }
                serviceMap.put(characteristicUuid, completion);
                gatt.writeCharacteristic(characteristic);
                if(timeoutMillis == null) {
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // For example, with timeoutMillis 500 and no callback within 500 ms,
                        // tryAcquire returns false and the timeout exception is thrown.
                        semaphoreAcquired = semaphore.tryAcquire(timeoutMillis, TimeUnit.MILLISECONDS);
                        if(!semaphoreAcquired){
                            semaphore.release();
                            throw new CharacteristicWriteTimeoutException("Writing characteristic "+serviceUuid.toString()+"/"+characteristicUuid.toString()+" timeout");
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Raised only after the lookup. The message names the service when the service is missing,
        // and otherwise names the characteristic.
        if(!serviceFound || !characteristicFound) {
            throw new CharacteristicNotFoundException(!serviceFound ? "Service " + serviceUuid + " could not be found on device" : "Characteristic " + characteristicUuid + " could not be found on service " + serviceUuid);
        }
        // Still -1 if the untimed wait was interrupted before the callback; otherwise it holds the
        // status from onCharacteristicWrite.
        return status[0];
    }

    /**
     * First wakes any SemaphoreHolder waiting on this characteristic, then passes the value to the
     * device's primary and secondary listener maps in that order. Each map is locked while its
     * listener runs, and a listener is skipped when parseContent returns null.
     */
    public final void dispatchCharacteristicChange(BluetoothGattCharacteristic characteristic) {
        if(pendingSemaphores.containsKey(characteristic.getService().getUuid())){
            final HashMap<UUID, Object> serviceSemaphores = pendingSemaphores.get(characteristic.getService().getUuid());
            if(serviceSemaphores.containsKey(characteristic.getUuid())){
                final Object callback = serviceSemaphores.get(characteristic.getUuid());
                characteristic.getValue();
                ((SemaphoreHolder)callback).semaphore.release();
            }
        }
        if (notificationListener != null) {
            final UUID serviceUUID = characteristic.getService().getUuid();
            final UUID characteristicUUID = characteristic.getUuid();
            final byte[] value = characteristic.getValue();
            // notify registered listeners
            synchronized (notificationListener.device.characteristicListeners){
                if (notificationListener.device.characteristicListeners.containsKey(serviceUUID)) {
                    final HashMap<UUID, OnCharacteristicChangedListener> characteristicListeners = notificationListener.device.characteristicListeners.get(serviceUUID);
                    if (characteristicListeners.containsKey(characteristicUUID)) {
                        final OnCharacteristicChangedListener listener = characteristicListeners.get(characteristicUUID);
                        final Object result = listener.parseContent(value);
                        if(result != null) {
                            listener.characteristicChangedTo(result);
                        }
                    }
                }
            }
            synchronized (notificationListener.device.secondaryListeners) {
                if (notificationListener.device.secondaryListeners.containsKey(serviceUUID)) {
                    final HashMap<UUID, OnCharacteristicChangedListener> characteristicListeners = notificationListener.device.secondaryListeners.get(serviceUUID);
                    if (characteristicListeners.containsKey(characteristicUUID)) {
                        final OnCharacteristicChangedListener listener = characteristicListeners.get(characteristicUUID);
                        final Object result = listener.parseContent(value);
                        if(result != null) {
                            listener.characteristicChangedTo(result);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only for characteristics that have a registered SubscriptionCallback, and does not
     * check the descriptor's UUID. A null value, the disable value or any other bytes leave
     * NOT_SUBSCRIBED. The state is stored on the discovered characteristic, if there is one,
     * before the callback runs.
     */
    public final void handleDescriptorValue(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        final BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        SubscriptionState state = SubscriptionState.NOT_SUBSCRIBED;
        if(subscriptionCallbacks.containsKey(characteristic.getService().getUuid())){
            final HashMap<UUID, SubscriptionCallback> serviceCallbacks = subscriptionCallbacks.get(characteristic.getService().getUuid());
            if(serviceCallbacks.containsKey(characteristic.getUuid())){
                if(descriptor.getValue() != null) {
                    if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        state = SubscriptionState.SUBSCRIBED_TO_NOTIFY;
                    } else if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                        state = SubscriptionState.SUBSCRIBED_TO_INDICATE;
                    } else if(descriptor.getValue().length > 0 && descriptor.getValue()[0] == NOTIFY_AND_INDICATE_VALUE[0]) {
                        state = SubscriptionState.SUBSCRIBED_TO_NOTIFY_AND_INDICATE;
                    }
                }
                if(discoveredServices.containsKey(characteristic.getService().getUuid())){
                    final HashMap<UUID, GeoBluetoothCharacteristic> serviceMap = discoveredServices.get(characteristic.getService().getUuid());
                    if(serviceMap.containsKey(characteristic.getUuid())){
                        final GeoBluetoothCharacteristic geoCharacteristic = serviceMap.get(characteristic.getUuid());
                        geoCharacteristic.notificationState = state;
                    }
                }
                serviceCallbacks.get(characteristic.getUuid()).onSubscriptionChanged();
            }
        }
    }

    /**
     * Creates the per-service map on first use, and replaces any earlier callback for the same
     * characteristic.
     */
    public final void registerSubscriptionCallback(UUID serviceUUID, UUID characteristicUUID, SubscriptionCallback characteristicCallback) {
        final HashMap<UUID, SubscriptionCallback> serviceCallbacks;
        if(subscriptionCallbacks.containsKey(serviceUUID)){
            serviceCallbacks = subscriptionCallbacks.get(serviceUUID);
        } else {
            serviceCallbacks = new HashMap<>();
            subscriptionCallbacks.put(serviceUUID, serviceCallbacks);
        }
        serviceCallbacks.put(characteristicUUID, characteristicCallback);
    }
}
