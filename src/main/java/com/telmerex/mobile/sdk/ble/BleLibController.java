package com.telmerex.mobile.sdk.ble;

import android.content.Context;

import com.telmerex.mobile.sdk.device.TransportType;
import com.telmerex.mobile.sdk.transport.IdMode;
import com.telmerex.mobile.sdk.transport.InterfaceEvent;
import com.telmerex.mobile.sdk.transport.TransportListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The BLE transport: each reader session is a GATT service (its UUID made from the session id
 * and id mode) with one data characteristic. What a reader writes there goes to the transport
 * listener; what is sent goes into the characteristic for the reader to read.
 */
public class BleLibController implements BleCallback {
    static final UUID DATA_CHARACTERISTIC = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    private static final class Session {
        final long sessionId;
        final IdMode idMode;

        Session(long sessionId, IdMode idMode) {
            this.sessionId = sessionId;
            this.idMode = idMode;
        }
    }

    private final BleController controller;
    private final TransportListener listener;
    private final Map<UUID, Session> sessions = new HashMap<>();
    private int rssiThreshold = -80;

    public BleLibController(Context context, TransportListener listener) throws BleLibException {
        this.listener = listener;
        try {
            this.controller = new BleController(context, this);
        } catch (CharacteristicInitException e) {
            throw new BleLibException("BLE is not available", e);
        }
    }

    static UUID serviceUuid(long sessionId, IdMode idMode) {
        return new UUID(sessionId, idMode.ordinal());
    }

    public synchronized boolean enable(long sessionId, IdMode idMode) throws BleLibException {
        UUID uuid = serviceUuid(sessionId, idMode);
        try {
            ArrayList<GattCharacteristicWrapper> characteristics = new ArrayList<>(1);
            characteristics.add(new GattCharacteristicWrapper(uuid, DATA_CHARACTERISTIC, BleAccess.RW));
            controller.addService(uuid, characteristics, null);
        } catch (ServiceAlreadyFoundException e) {
            throw new ServiceExistsException(e);
        } catch (CharacteristicInitException | ServiceCreateException e) {
            throw new BleLibException("The session's service could not be made", e);
        }
        sessions.put(uuid, new Session(sessionId, idMode));
        return true;
    }

    public synchronized boolean activate(long sessionId, IdMode idMode) throws BleLibException {
        try {
            return controller.serviceManager.enableService(serviceUuid(sessionId, idMode));
        } catch (BleServiceNotFoundException e) {
            throw new ServiceNotFoundException(e);
        } catch (AttException | BleServiceWrongStateException e) {
            throw new BleLibException("The session's service could not be enabled", e);
        }
    }

    public synchronized boolean disable(long sessionId, IdMode idMode) throws BleLibException {
        try {
            return controller.disableService(serviceUuid(sessionId, idMode));
        } catch (CharacteristicInitException e) {
            throw new ServiceStateException(e);
        }
    }

    public synchronized boolean release(long sessionId, IdMode idMode) throws BleLibException {
        UUID uuid = serviceUuid(sessionId, idMode);
        if (sessions.remove(uuid) == null) {
            throw new ServiceNotFoundException(new IllegalStateException("No session " + sessionId));
        }
        try {
            controller.serviceManager.removeService(uuid);
            return true;
        } catch (CharacteristicInitException e) {
            throw new ServiceStateException(e);
        }
    }

    /** Puts the data in the session's characteristic, where the reader reads it. */
    public synchronized void send(long sessionId, IdMode idMode, byte[] data) throws BleLibException {
        BleGattService service = controller.serviceManager.findServiceCached(serviceUuid(sessionId, idMode));
        GattCharacteristicWrapper characteristic = service == null ? null
                : controller.serviceManager.findCharacteristic(service, DATA_CHARACTERISTIC);
        if (characteristic == null) {
            throw new ServiceNotFoundException(new IllegalStateException("No service for session " + sessionId));
        }
        characteristic.write(data, 0);
        characteristic.flip();
    }

    public synchronized void close() {
        controller.removeAllServices();
        sessions.clear();
    }

    public BleMode getMode() {
        return controller.mode;
    }

    public void setMode(BleMode mode) throws BleLibException {
        if (mode == null) {
            throw new BleLibException("No BLE mode", null);
        }
        controller.mode = mode;
    }

    public boolean isReady() {
        return controller.isSupported() && controller.adapterWrapper.getAdapterState() == AdapterState.BleAdapterStateOn;
    }

    public int getRssiThreshold() {
        return rssiThreshold;
    }

    public void setRssiThreshold(int rssiThreshold) {
        this.rssiThreshold = rssiThreshold;
    }

    public boolean setPowerLevel(BleLibPowerLevel level) {
        controller.powerLevel = level;
        return true;
    }

    private synchronized Session sessionOf(BleGattService service) {
        return sessions.get(service.getUuid());
    }

    @Override
    public void onStateChanged(BleState state) {
        InterfaceEvent event;
        switch (state) {
            case BleStateBleAdapterReady: event = InterfaceEvent.InitDone; break;
            case BleStateAdvertising: case BleStateScanning: event = InterfaceEvent.Enabled; break;
            case BleStateDisabled: case BleStateTurningOff: event = InterfaceEvent.Disabled; break;
            case BleStateConnected: event = InterfaceEvent.Connected; break;
            case BleStateDisconnected: event = InterfaceEvent.Disconnected; break;
            case BleStateErrorNotSupported: event = InterfaceEvent.ErrorNotSupported; break;
            case BleStateErrorNotActivated: case BleStateTurningOffForced: event = InterfaceEvent.ErrorNotActivated; break;
            case BleStateErrorGeneral: event = InterfaceEvent.ErrorGeneral; break;
            default: return;
        }
        listener.onInterfaceStateChanged(TransportType.BLE, event);
    }

    @Override
    public void onModeChanged(BleMode mode) {
    }

    @Override
    public boolean onServiceRequest(BleGattService service, UUID device) {
        Session session = sessionOf(service);
        return session != null && listener.hasSession(TransportType.BLE, session.idMode);
    }

    @Override
    public void onCharacteristicRead(BleGattService service, GattCharacteristicWrapper characteristic, UUID device) {
        Session session = sessionOf(service);
        if (session != null) {
            listener.notifyActivity(TransportType.BLE, session.sessionId, session.idMode);
        }
    }

    /** The reader wrote a request into the characteristic. */
    @Override
    public void onCharacteristicNotify(BleGattService service, GattCharacteristicWrapper characteristic, UUID device) {
        Session session = sessionOf(service);
        if (session != null) {
            byte[] data = Arrays.copyOf(characteristic.readBuffer, characteristic.readLength);
            listener.handleResponse(TransportType.BLE, session.sessionId, session.idMode, data, device);
        }
    }

    @Override
    public void onServiceEnabled(BleGattService service) {
        Session session = sessionOf(service);
        if (session != null) {
            listener.notifyStateChanged(TransportType.BLE, session.sessionId, session.idMode);
        }
    }

    @Override
    public void onServiceDisabled(BleGattService service) {
        Session session = sessionOf(service);
        if (session != null) {
            listener.notifyStateChanged(TransportType.BLE, session.sessionId, session.idMode);
        }
    }
}
