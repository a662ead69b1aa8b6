package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Main class of the Telmerex BLE Library. It follows the Bluetooth adapter state, runs the state
 * machine of the library and forwards service related events to the application callback.
 */
final class BleController implements BleLibrary
{
    // Reference to Ble library wrapper, needed for callbacks
    public BleCallback callback;
    // Context for BLE actions like registering the adapter state receiver.
    public Context context;
    // Main gatt server controller for calling gatt server functions.
    public GattServerManager serviceManager = null;
    // Scan controller which is started with the service UUIDs.
    public BleScanController stateMachine = null;
    // ID of specific Gatt Service which should be used for Advertising Ble Packets or discoverable
    // ID that should be searched for.
    public ArrayList<UUID> serviceUuids = null;
    // Requested mode of the Bluetooth Library. It is applied once the adapter is switched on.
    public BleMode mode;

    // Power level which is passed to the scan controller.
    public BleLibPowerLevel powerLevel;

    // Wrapper around the Bluetooth Adapter.
    public BleAdapterWrapper adapterWrapper;

    // Bluetooth Manager which provides connection to the Bluetooth Adapter.
    public BluetoothManager bluetoothManager;

    // Android specific receiver which will be called if Bluetooth Adapter state has changed.
    // It calls processState after handling a changed adapter state.
    public BroadcastReceiver adapterStateReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent != null)
            {
                String action = intent.getAction();
                // Only a STATE_CHANGED action whose reading really moves adapterState leads to
                // processState. A repeated report of the same state is dropped by
                // onAdapterStateChanged.
                if ((action != null) && (action.equals("android.bluetooth.adapter.action.STATE_CHANGED"))
                        && (BleController.this.onAdapterStateChanged())) {
                    // onReceive cannot throw a checked exception, so failures from processState
                    // move the library to the error state here.
                    try
                    {
                        BleController.this.processState();
                    }
                    catch (CharacteristicInitException error)
                    {
                        BleController.this.setErrorState();
                    }
                }
            }
        }
    };
    /**
     * Library state, written by onAdapterStateChanged, onConnectionStateChanged and processState.
     * It starts at BleStateWaitForRadio.
     */
    public BleState state;
    // Mode which is currently active in the scan controller and the service manager.
    public BleMode initialMode;
    // Status flag if the Bluetooth Hardware supports Bluetooth Low Energy.
    public boolean leSupported;

    /**
     * Last adapter state seen. It starts as unknown, so the first real reading always counts as a
     * change.
     */
    public AdapterState adapterState;

    // Lock object which is shared with the service manager and the scan controller.
    public BleLock lock;

    static {
        // Makes sure the shared SingletonHolder instance exists as soon as this class is loaded.
        SingletonHolder.getInstance();
    }

    /**
     * Defaults set below: active mode master, power level high, waiting for the radio, adapter
     * state unknown. The requested mode is applied later in onAdapterStateChanged.
     */
    public BleController(Context context, BleCallback callback) throws CharacteristicInitException
    {
        // Variable initialisation
        this.context = context;
        // Checked first because getSystemService, registerReceiver and the package manager are all
        // reached through this context.
        if (this.context == null) {
            throw new CharacteristicInitException("Context not valid");
        }

        // Capacity 1 because setScanUuid keeps at most one UUID in this list.
        this.serviceUuids = new ArrayList<UUID>(1);

        // Get the BLE Manager
        this.bluetoothManager = ((BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE));
        // getSystemService gives null when the platform offers no Bluetooth service. None of the
        // controllers below can be built without the manager.
        if (this.bluetoothManager == null) {
            throw new CharacteristicInitException("No Bluetooth Support found");
        }
        // Create Bluetooth Adapter
        this.adapterWrapper = new BleAdapterWrapper(this.bluetoothManager);

        // Init Ble Library Lock
        this.lock = new BleLock();

        // Create the Gatt Server Manager.
        this.serviceManager = new GattServerManager(this.context, this.bluetoothManager,
                this.adapterWrapper, lock, this);

        // Register bluetooth listener to find out about Bluetooth state changes.
        IntentFilter localIntentFilter =
                new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        this.context.registerReceiver(this.adapterStateReceiver, localIntentFilter);

        // Default settings for initialisation.
        this.callback = callback;
        if (this.callback == null) {
            throw new CharacteristicInitException("Callback Object is not valid");
        }

        // initialMode is the mode the controllers use now, while mode is the requested one.
        // onAdapterStateChanged applies mode when the two differ and the adapter is on.
        this.initialMode = BleMode.BleLibModeMaster;
        this.powerLevel = BleLibPowerLevel.BleLibPowerLevelHigh;
        this.state = BleState.BleStateWaitForRadio;
        this.adapterState = AdapterState.BleAdapterStateUnknown;

        // Check if Bluetooth Low Energy is supported by this Hardware. Without the system feature
        // it is still treated as supported if a mock adapter is used or an adapter is present.
        boolean hasSystemFeature = this.context.getPackageManager()
                .hasSystemFeature("android.hardware.bluetooth_le");
        // False only when the feature is missing, no mock adapter is used and the wrapper has no
        // adapter. For example, a missing feature with a real adapter present still gives true.
        this.leSupported = (hasSystemFeature
                || (!BleAdapterWrapper.useSimulation && this.adapterWrapper.adapter == null))
                ? hasSystemFeature : true;

        // Create the State Machine object for scanning algorithmns.
        this.stateMachine = new BleScanController(this, lock, this.adapterWrapper,
                this.serviceManager, initialMode, powerLevel);
    }

    //-----------------------------------------------
    // PUBLIC METHODS
    //-----------------------------------------------

    /**
     * Method which will be called once adapter state changed and we need to handle it. A pending
     * mode change is applied once the adapter is switched on.
     *
     * @return True if state has changed and the state event needs to be signalled to further applications
     * or status updates of this library.
     */
    public final boolean onAdapterStateChanged()
    {
        BleState stateTurningOffForced = BleState.BleStateTurningOffForced;
        BleState stateTurningOff = BleState.BleStateTurningOff;
        // Get new state from the Bluetooth Adapter. If state does not changed we can ignore the event.
        AdapterState newAdapterState = adapterWrapper.getAdapterState();
        // The same adapter state reported twice gives false, so the receiver skips processState.
        boolean stateChanged = (newAdapterState != adapterState);

        // Check entry states
        // If state did not changed then we ignore it.
        if (stateChanged)
        {
            // Stored before the support check, so an unsupported device does not report the error
            // again for a repeated broadcast.
            adapterState = newAdapterState;

            // If we do not support Hardware Low Energy we have to exit any way.
            if (!isSupported())
            {
                // Overrides every other state. Returning true still runs processState, which
                // handles this state in its default branch.
                state = BleState.BleStateErrorNotSupported;
                return true;
            }

            switch (newAdapterState)
            {
                case BleAdapterStateOff:
                {
                    // Only an off event that follows the turning-off state ends in
                    // BleStateErrorNotActivated. Any other earlier state means the radio went off
                    // without warning, and processState then stops the services and closes the
                    // server.
                    if (state != stateTurningOff) {
                        // Switched off without passing the turning off state.
                        state = stateTurningOffForced;
                    } else if (state == stateTurningOffForced) {
                        // do not handle this state twice.
                        return true;
                    } else {
                        // Switched off after the turning off state.
                        state = BleState.BleStateErrorNotActivated;
                    }
                    break;
                }
                case BleAdapterStateTurningOff:
                {
                    // processState stops the scan controller in this state, before the adapter is
                    // fully off.
                    state = stateTurningOff;
                    break;
                }
                case BleAdapterStateTurningOn:
                {
                    // Same as the initial state. Nothing is started until the adapter reports on.
                    state = BleState.BleStateWaitForRadio;
                    break;
                }
                case BleAdapterStateOn:
                {
                    // Check the pending operation. If we have wanted to change the mode then do it
                    // now because we are on.
                    boolean newModeActive = false;
                    // The adapter is read again here. If these checks fail, the request stays
                    // pending until the next on event.
                    if ((initialMode != mode)
                            && (adapterWrapper.getAdapterState() == AdapterState.BleAdapterStateOn)
                            && (isSupported())) {
                        switch (mode) {
                            case BleLibModeSlave:
                                newModeActive = true;
                                break;
                            case BleLibModeMaster:
                            {
                                boolean multipleAdvSupported;
                                // Master mode needs multiple advertisement support. For the mock
                                // adapter that flag only counts while its state is on.
                                if (BleAdapterWrapper.useSimulation) {
                                    SimulatedAdapter mockAdapter = adapterWrapper.simulatedAdapter;
                                    multipleAdvSupported = mockAdapter.simulatedState != BluetoothAdapter.STATE_ON
                                            ? false : mockAdapter.multipleAdvertisementSupported;
                                } else {
                                    multipleAdvSupported =
                                            adapterWrapper.adapter.isMultipleAdvertisementSupported();
                                }
                                // Without that support the requested master mode is not applied
                                // and stays pending.
                                newModeActive = multipleAdvSupported;
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // Both controllers get the new mode before the application is told through
                    // onModeChanged.
                    if (newModeActive) {
                        initialMode = mode;
                        // Set the new mode for the scan controller
                        stateMachine.mode = mode;
                        // Set the new mode for service manager
                        serviceManager.mode = mode;
                        // handle callback for Application.
                        if (this.callback != null) {
                            this.callback.onModeChanged(mode);
                        }
                    }

                    // Set on every on event, whether or not the mode changed. processState then
                    // opens the GATT server.
                    this.state = BleState.BleStateBleAdapterReady;
                    break;
                }
            }
        }

        // True for every real change, including the unsupported case, so the receiver runs
        // processState each time.
        return stateChanged;
    }

    /**
     * Method which will be called on Service requests from a client.
     * This will forward the request to the application callback.
     *
     * @param bleService The service which characteristic access went.
     * @param characteristic The characteristic which was requested.
     * @param device The requesting remote Bluetooth device.
     * @param transactionId A transaction ID for the answer.
     *
     * @return True if the request was allowed.
     */
    @Override
    public final boolean onServiceRequest(BleGattService bleService,
                                          GattCharacteristicWrapper characteristic,
                                          UUID device,
                                          int transactionId)
    {
        // Only the service and device are passed on, not the characteristic or transactionId.
        // Without a callback every request is refused.
        if (this.callback != null) {
            return this.callback.onServiceRequest(bleService, device);
        }

        return false;
    }

    /**
     * @return True if Bluetooth Low Energy is supported on this device.
     */
    public final boolean isSupported() {
        // The global feature check takes precedence over the value computed in the constructor.
        if (BleFeatureSupport.isAvailable()) {
            return true;
        } else {
            return this.leSupported;
        }
    }


    /**
     * Removes all services of the service manager. Errors on single services are ignored.
     */
    public final void removeAllServices()
    {
        GattServerManager manager = this.serviceManager;
        // The UUIDs are copied first so that manager.services is not walked while removeService
        // runs. removeService takes serviceLock before listLock, so it runs outside listLock.
        ArrayList<UUID> uuids;
        synchronized (manager.listLock) {
            uuids = new ArrayList<UUID>(manager.services.size());
            for (BleGattService service : manager.services) {
                uuids.add(service.getUuid());
            }
        }
        for (UUID uuid : uuids) {
            try {
                manager.removeService(uuid);
            } catch (CharacteristicInitException ignored) {
            }
        }
    }

    public final boolean disableService(UUID uuid)
            throws CharacteristicInitException
    {
        return serviceManager.disableService(uuid);
    }

    /**
     * Add the service definition with its characteristics to the service manager.
     *
     * @param uuidService         UUID of the service which is added.
     * @param characteristicArray Array of characteristics included by this service.
     * @param uuidEncryptedChar   Unused.
     * @throws ServiceAlreadyFoundException Service previously set up with same ID.
     * @throws ServiceCreateException       Creation was aborted or not decidable.
     */
    public final void addService(UUID uuidService,
                                 ArrayList<GattCharacteristicWrapper> characteristicArray,
                                 UUID uuidEncryptedChar)
            throws ServiceAlreadyFoundException,
            ServiceCreateException {
        // create the service descriptor object
        BleGattService newService = new BleGattService(uuidService, characteristicArray);

        //Add the descriptor object into the service manager.
        GattServerManager manager = this.serviceManager;
        // The duplicate check and the add run under one lock, so two callers cannot both add the
        // same UUID.
        synchronized (manager.listLock) {
            boolean found = false;
            for (BleGattService service : manager.services) {
                if (service.getUuid().equals(newService.getUuid())) {
                    found = true;
                }
            }
            if (found) {
                throw new ServiceAlreadyFoundException();
            }
            // A new service only starts as added. Enabling it is a separate step.
            newService.state = BleServiceState.ServiceStateAdded;
            manager.services.add(newService);
        }
    }

    /**
     * Enables the services which are waiting for it and starts the scan controller. On failure the
     * error state is set.
     */
    @Override
    public final void enableServicesRetry()
    {
        try
        {
            startEnabledServices();
        }
        catch (CharacteristicInitException error)
        {
            // Any failure moves the library to BleStateErrorGeneral, which stops the services and
            // closes the server.
            setErrorState();
        }
    }

    @Override
    public final void onCharacteristicNotify(BleGattService service, GattCharacteristicWrapper wrapper,
                                             UUID device, int characteristicId)
    {
        if (this.callback != null) {
            this.callback.onCharacteristicNotify(service, wrapper, device);
        }
    }

    @Override
    public final void onCharacteristicRead(BleGattService service, GattCharacteristicWrapper wrapper,
                                           UUID device, int characteristicId)
    {
        if (this.callback != null) {
            this.callback.onCharacteristicRead(service, wrapper, device);
        }
    }

    //-----------------------------------------------
    // CALLBACK METHODS
    //-----------------------------------------------

    /**
     * Method called from Gatt Server Controller to inform status changes from the Remote device.
     */
    @Override
    public final void onConnectionStateChanged(BleConnectionState connectionState) {
        // Other connection states leave state unchanged. processState still runs and reports the
        // current state to the application.
        switch (connectionState) {
            case BleConnectionStateConnectionEstablished:
                state = BleState.BleStateConnected;
                break;
            case BleConnectionStateDisconnected:
                state = BleState.BleStateDisconnected;
                break;
        }
        try {
            processState();
        } catch (CharacteristicInitException error) {
            setErrorState();
        }
    }

    @Override
    public final void onServiceEnabled(BleGattService service)
    {
        if (this.callback != null) {
            this.callback.onServiceEnabled(service);
        }
    }

    @Override
    public final void onServiceDisabled(BleGattService service)
    {
        if (this.callback != null) {
            this.callback.onServiceDisabled(service);
        }

        // While resetting, the last disabled service does not switch the library to
        // BleStateDisabled.
        if (state != BleState.BleStateReset) {
            try {
                // If no more service is enabled then we have to move to state disabled.
                if (!serviceManager.hasEnabledService()) {
                    // processState moves disabled on to idle, and only restarts scanning if some
                    // service is enabled.
                    state = BleState.BleStateDisabled;
                    processState();
                }
            } catch (CharacteristicInitException e) {
                setErrorState();
            }
        }
    }

    //-----------------------------------------------
    // STATE HANDLING
    //-----------------------------------------------

    public final void startEnabledServices()
            throws CharacteristicInitException
    {
        // Move all services which are being enabled into the enabled state.
        GattServerManager manager = this.serviceManager;
        ArrayList<BleGattService> enabledServices = new ArrayList<BleGattService>(10);
        // States are switched under the lock, but listeners run after it is released, so a
        // listener can call back into the manager.
        synchronized (manager.listLock) {
            for (BleGattService service : manager.services) {
                if (service.state == BleServiceState.ServiceStateEnabling) {
                    service.state = BleServiceState.ServiceStateEnabled;
                    enabledServices.add(service);
                }
            }
        }
        for (BleGattService service : enabledServices) {
            BleLibrary listener = manager.callback;
            if (listener != null) {
                listener.onServiceEnabled(service);
            }
        }

        // and only if there is any enabled service.
        // there could be for example only disabled services which could be enabled later.
        if (serviceManager.hasEnabledService()) {
            // Scans for the UUID from setScanUuid. The list is empty if none was set.
            stateMachine.startScan(this.serviceUuids);
        }
    }

    public final void setErrorState()
    {
        // this implicates that there was an fatal error
        state = BleState.BleStateErrorGeneral;
        try {
            // This is already the error path, so a second failure is dropped rather than passed
            // on.
            processState();
        } catch (CharacteristicInitException ex) {
        }
    }

    /**
     * Sets the new state and processes it.
     *
     * @param state State which is processed now.
     * @throws CharacteristicInitException
     */
    public final void setState(BleState state)
            throws CharacteristicInitException
    {
        this.state = state;
        processState();
    }

    /**
     * State machine processing of this library.
     *
     * @throws CharacteristicInitException
     */
    public final void processState()
            throws CharacteristicInitException
    {
        // BleStateUnknown means no follow-up state. Only cases that set nextState change state
        // after the switch.
        BleState nextState = BleState.BleStateUnknown;
        try {
            switch (state) {
                // only used for cleanup of this instance and all resources.
                case BleStateReset: {
                    try {
                        // An AttException during teardown is ignored, the server is closed in
                        // finally in any case, and the library then waits for the radio again.
                        serviceManager.restartServices();
                        stateMachine.stopAll();
                        stateMachine.close();
                        // disconnect from any remote device and close the Gatt Server
                        serviceManager.closeServer();
                    } catch (AttException e) {
                    } finally {
                        serviceManager.closeServer();
                    }

                    nextState = BleState.BleStateWaitForRadio;
                    break;
                }
                // Unlike the other teardown cases, errors here are not caught locally and reach
                // the caller as CharacteristicInitException.
                case BleStateErrorGeneral: {
                    serviceManager.stopServices();
                    stateMachine.stopAll();
                    stateMachine.close();
                    serviceManager.closeServer();
                    break;
                }
                case BleStateTurningOffForced: {
                    try {
                        serviceManager.stopServices();
                        stateMachine.stopAll();
                    } catch (AttException e) {
                    } finally {
                        serviceManager.closeServer();
                    }

                    // Set directly rather than through nextState, so the application is told
                    // BleStateErrorNotActivated, not the forced state.
                    state = BleState.BleStateErrorNotActivated;
                    break;
                }
                case BleStateBleAdapterReady: {
                    // Opening the server moves on to init done within the same call.
                    serviceManager.openServer();
                    nextState = BleState.BleStateInitDone;
                    break;
                }
                case BleStateDisabled: {
                    nextState = BleState.BleStateIdle;
                    break;
                }

                case BleStateTurningOff:
                    // if we got shut off from adapter.
                    stateMachine.stopAll();
                    break;

                case BleStateDisconnected: {
                    // Only master mode needs disconnect handling in the scan controller. The
                    // connection references are cleared in both modes.
                    if (stateMachine.mode == BleMode.BleLibModeMaster) {
                        stateMachine.stopConnection();
                    }
                    serviceManager.deviceSession.deviceIdentifier = null;
                    serviceManager.currentService = null;
                    serviceManager.writeCharacteristic = null;
                    break;
                }
                default:
                    break;
            }

            // Process the next state if it is changed.
            if (nextState != BleState.BleStateUnknown) {
                state = nextState;
            }

            // Always send the state signal to the application here.
            if (this.callback != null) {
                // Reported after the follow-up state is applied, so for example
                // BleStateBleAdapterReady is reported as BleStateInitDone.
                this.callback.onStateChanged(state);
            }

            // Reset the state to Idle if we got disconnected.
            if (state == BleState.BleStateDisconnected) {
                // The application sees BleStateDisconnected once, and the library then continues
                // as idle in the same call.
                state = BleState.BleStateIdle;
            }

            // Check for a set up pending service and start it if this make sense.
            if (state == BleState.BleStateIdle) {
                // Check if we need to start another service if we left the state machine
                // for example because we disconnected from a client
                if (serviceManager.hasEnabledService()) {
                    // Reached from disabled, disconnected or an idle state. Scanning restarts only
                    // while some service is enabled.
                    stateMachine.startScan(this.serviceUuids);
                }
            }
        } catch (AttException e) {
            // Every exception, unchecked ones included, leaves as CharacteristicInitException, so
            // callers need to catch only that type.
            throw new CharacteristicInitException(e);
        } catch (BleServiceNotFoundException e) {
            throw new CharacteristicInitException(e);
        } catch (BleServiceWrongStateException e) {
            throw new CharacteristicInitException(e);
        } catch (Exception e) {
            throw new CharacteristicInitException(e);
        }
    }

    /**
     * Enables the services which wait for the Bluetooth Adapter if the adapter is on.
     */
    public final void refreshServices()
            throws CharacteristicInitException
    {
        GattServerManager manager = this.serviceManager;
        // Locks are taken in the order stateLock, then servicesLock. enableService runs outside
        // servicesLock but still inside stateLock.
        synchronized (manager.serviceLock) {
            if (manager.adapterHolder.getAdapterState() == AdapterState.BleAdapterStateOn) {
                ArrayList<UUID> pendingServices = new ArrayList<UUID>(10);
                synchronized (manager.listLock) {
                    for (BleGattService service : manager.services) {
                        if (service.state == BleServiceState.ServiceStateEnabled_BLE_not_ready) {
                            pendingServices.add(service.getUuid());
                        }
                    }
                }
                for (UUID uuid : pendingServices) {
                    manager.enableService(uuid);
                }
            }
        }
    }

    public final void setScanUuid(UUID uuid)
            throws CharacteristicInitException
    {
        // Replaces any earlier UUID, so only one is scanned for. A null UUID is rejected and
        // leaves the list unchanged.
        if (uuid != null) {
            this.serviceUuids.clear();
            this.serviceUuids.add(uuid);
        } else {
            throw new CharacteristicInitException("Scanning or Adv data must not be null");
        }
    }

    public final void writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] data)
            throws CharacteristicInitException
    {
        BleGattService service =
                this.serviceManager.findService(serviceUuid);

        if (service == null) {
            throw new BleServiceNotFoundException("Service not found");
        }
        // Only a service in the enabled state accepts writes.
        if (service.state != BleServiceState.ServiceStateEnabled) {
            throw new BleServiceWrongStateException("Service in wrong state");
        }
        ArrayList<GattCharacteristicWrapper> wrappers = service.characteristics;
        GattCharacteristicWrapper characteristic = null;

        for (GattCharacteristicWrapper wrapper : wrappers) {
            if (wrapper.getUuid().equals(characteristicUuid)) {
                characteristic = wrapper;
                break;
            }

        }

        // The first characteristic with a matching UUID is used.
        if(characteristic == null) {
            throw new CharacteristicNotFoundException();
        }
        characteristic.write(data, 0);
        characteristic.flip();
    }
}
