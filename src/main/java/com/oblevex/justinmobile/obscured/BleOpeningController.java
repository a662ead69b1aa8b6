/*
 * Runs one BLE lock-opening attempt for a client. handleStartOpening binds the BLE service, sets
 * the BLE transport flag, arms a 10-second timeout and starts a scan. The scan callback fetches
 * the mobile key and hands it to executeSession, which picks a shared protocol handler and sends
 * the key. Success and failure come back through ScanOpeningCallback and callOnFailure, which both
 * lead to finishExecutionTasks; that method clears the flag, unbinds the service and cancels
 * pending main-thread work. The public fields are state shared between these steps and the helper
 * Runnables, and a new start is refused while the flag is set.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.oblevex.justinmobile.sdk.ble.IJustinBleMobileKeyRetriever;
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultBaseCallbacks;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.LockOpeningParams;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Objects;

public class BleOpeningController {
    public final Logger logger = LoggerHelper.createLogger(BleOpeningController.class);
    public final Context mContext;
    public IJustinBleMobileKeyRetriever keyRetriever;
    /**
     * Created on the main looper for each start; the timeout, notifiers and failure callbacks are
     * all posted here, so removing its messages cancels whatever is pending.
     */
    public Handler handlerMainProcess;
    public JustinBleService mJustinBleService;
    /**
     * Protocol handler chosen by executeSession for the current peripheral; callOnFailure closes
     * it for every error code except 401.
     */
    public KeyCallback masterDeviceManager;
    public IJustinBleResultBaseCallbacks startProcessCallbacks;
    public CallbackHolder mJustinDeviceScanner;
    /**
     * Attempts left for the current opening, set to 3 by handleStartOpening and decremented by
     * ScanOpeningCallback on each retryable error.
     */
    public int retryCount;
    /**
     * Opening mode 0, used whenever executeScanning is given null params.
     */
    public LockOpeningParams defaultLockOpeningParams;
    // Callbacks for service binding, passed to bindService()
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            JustinBleService service = ((JustinBleService.LocalBinder) iBinder).getService();
            mJustinBleService = service;
            // Prepares the Bluetooth manager and adapter of the service
            boolean initHealthy;
            // The manager is fetched from the system only if the service has none; the adapter is
            // then read from it and stored on the service. A missing manager or a missing adapter
            // marks the setup as failed.
            if (service.mBluetoothManager == null
                    && (service.mBluetoothManager = (BluetoothManager) service.getSystemService("bluetooth"))
                    == null) {
                Objects.requireNonNull(service.logger);
                initHealthy = false;
            } else if ((service.mBluetoothAdapter = service.mBluetoothManager.getAdapter()) != null) {
                initHealthy = true;
            } else {
                Objects.requireNonNull(service.logger);
                initHealthy = false;
            }
            if (!initHealthy) {
                Objects.requireNonNull(logger);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // With this null, finishExecutionTasks skips the GATT disconnect.
            mJustinBleService = null;
        }
    };

    public BleOpeningController(Context context) throws JustinException {
        LockOpeningParams.Builder builder = new LockOpeningParams.Builder();
        builder.openingMode = 0;
        this.defaultLockOpeningParams = new LockOpeningParams(builder);

        this.mContext = context;
        if (mJustinBleService != null) {
            Application app = mJustinBleService.getApplication();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(new ActivityLifecycleDelegate(new ActivityLifecycleListener() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (mJustinDeviceScanner != null && mJustinDeviceScanner.session != null) {
                            mJustinDeviceScanner.session.deviceList = new EntryAdapter();
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (mJustinDeviceScanner != null && mJustinDeviceScanner.session != null) {
                            mJustinDeviceScanner.session.stopScanning();
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        mContext.unbindService(mServiceConnection);
                        mJustinBleService = null;
                    }
                }));
            }
        }
        // Bluetooth permissions are checked last, so a missing permission aborts construction by
        // throwing the checker's exception.
        JustinException exception = PermissionChecker.checkBluetoothPermissions(context);
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Calls onFailure method in startProcessCallbacks on the main thread and, unless the
     * error code is 401, finishes the execution tasks
     *
     * @param justinException JustinException that holds the error details
     */
    public final void callOnFailure(final JustinException justinException) {
        justinException.getLocalizedMessage();
        Objects.requireNonNull(logger);
        handlerMainProcess.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (startProcessCallbacks != null) {
                        startProcessCallbacks.onFailure(justinException);
                    }
                } finally {
                    // This runs in finally, so cleanup happens even if the client's onFailure
                    // throws. A 401 leaves the session, binding and handler in place; any other
                    // code tears down, which also removes the pending 10-second timeout from
                    // handlerMainProcess.
                    if (justinException.errorCode != 401) {
                        finishExecutionTasks();

                        if (masterDeviceManager != null)
                            masterDeviceManager.close();
                    }
                }
            }
        });
    }

    /**
     * Scans for the lock peripheral and, once it is found, sends the mobile key to it
     *
     * @param params Opening parameters that we want to execute with.
     * @throws JustinException JustinException
     */
    public final void executeScanning(final LockOpeningParams params) throws JustinException {
        Objects.requireNonNull(logger);
        mJustinDeviceScanner = new CallbackHolder(mContext);

        CallbackHolder.ResultCallback scanCallback = new CallbackHolder.ResultCallback() {

            @Override
            public void onResult(DeviceDescriptor m) {
                if (null != m) {
                    String.format("Success called with peripheral: %s - Address: %s", m.device.getName(), m.getAddress());
                    Objects.requireNonNull(logger);
                    // Discovery is reported only while the BLE flag is still set, so a result that
                    // arrives after teardown gives no notice.
                    if (TransportRegistry.isBleEnabled()) {
                        handlerMainProcess.post(new PeripheralFoundNotifier(BleOpeningController.this));
                    }
                    // The key is requested from the client only now, after a peripheral has been
                    // found.
                    MobileKey key = keyRetriever.retrieve();
                    int mode;
                    if (params == null) {
                        mode = defaultLockOpeningParams.openingMode;
                    } else {
                        mode = params.openingMode;
                    }
                    // Opening mode 1 is handed to the lock as a readable key tag
                    if (mode == 1 && key != null) {
                        ArrayList<TagValue.AccessFlag> accessList = new ArrayList<>();
                        accessList.add(TagValue.AccessFlag.READABLE);
                        KeyTag tagType = new KeyTag(KeyTag.TAG_SIXTEEN);
                        TagValue tag = new TagValue(tagType, new byte[]{(byte) mode}, accessList, false);
                        key.keyTags.put(tag.tag, tag);
                    }
                    // A missing or invalid key fails with 402 and starts no session.
                    if (key == null || !key.isValid()) {
                        Objects.requireNonNull(logger);
                        BleOpeningController.this.callOnFailure(new JustinException(402));
                        return;
                    }
                    executeSession(BleOpeningController.this, mContext, m, key);
                } else {
                    // A null descriptor fails with 410, the same code the overall timeout uses.
                    Objects.requireNonNull(logger);
                    BleOpeningController.this.callOnFailure(new JustinException(410));
                }
            }

            @Override
            public void onError(JustinException exception) {
                BleOpeningController.this.callOnFailure(exception);
            }
        };
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService("bluetooth");
        BleLollipopScanner session = new BleLollipopScanner(mContext, bluetoothManager);
        mJustinDeviceScanner.session = session;
        session.callback = scanCallback;
        EntryAdapter deviceList = session.deviceList;
        if (deviceList != null) {
            deviceList.clearItems();
        }
        session.attempts = 0;
        // The attempt limit is 10000 / 500 = 20.0, the number of 500 ms intervals in 10 seconds.
        // The first poll is posted 500 ms from now on the main looper.
        session.maxAttempts = 10000 / 500.0F;
        (session.handler = new Handler(Looper.getMainLooper())).postDelayed(session.pollTask, 500L);
        session.scanning.set(true);
        session.startScan();
    }

    /**
     * Executes the session for the given peripheral
     *
     * @param controller controller that runs the opening process
     * @param context    context used to create the protocol handler
     * @param m          peripheral that is matched by the scan result
     * @param key        mobile key to send to the peripheral
     */
    public static void executeSession(BleOpeningController controller,
                                      Context context,
                                      DeviceDescriptor m,
                                      MobileKey key) {
        // Nothing is sent once the BLE flag has been cleared, for example by a failure or timeout
        // that ran finishExecutionTasks before a retry.
        if (!TransportRegistry.isBleEnabled()) {
            Objects.requireNonNull(controller.logger);
            return;
        }

        m.getAddress();
        Objects.requireNonNull(controller.logger);
        JustinBleService service = controller.mJustinBleService;
        TagNames.tagFor(SessionRegistry.class);
        new Logger();
        // One protocol handler is shared per protocol
        ConcurrentHashMap<SessionRegistry.ProtocolType, KeyCallback> handlers = SessionRegistry.registry;
        KeyCallback handler;
        // putIfAbsent builds a new handler on every call but keeps the first one stored for the
        // protocol. A reused handler therefore still holds the service and descriptor it was
        // created with, and setCallback passes it the current descriptor.
        if (!m.isBlueNet()) {
            handlers.putIfAbsent(SessionRegistry.ProtocolType.LEGACY, new BleProtocolHandler(context, service, m));
            handler = handlers.get(SessionRegistry.ProtocolType.LEGACY);
        } else {
            handlers.putIfAbsent(SessionRegistry.ProtocolType.BLUENET, new GattConnectionHandler(context, service, m));
            handler = handlers.get(SessionRegistry.ProtocolType.BLUENET);
        }
        if (handler != null) {
            handler.setCallback(m);
        }
        // Stored so callOnFailure can close it; the ScanOpeningCallback carries the peripheral and
        // key needed for retries.
        controller.masterDeviceManager = handler;
        handler.sendKey(
                key,
                new ScanOpeningCallback(controller, context, m, key));
    }


    /**
     * Tears down the current opening and can run more than once, since each step checks for null
     * or catches the unbind error.
     */
    public final void finishExecutionTasks() {
        Objects.requireNonNull(logger);
        if (this.mJustinBleService != null) {
            if (this.mJustinBleService.mBluetoothAdapter != null) {
                if (this.mJustinBleService.mBluetoothGatt != null) {
                    this.mJustinBleService.mBluetoothGatt.disconnect();
                } else {
                    Objects.requireNonNull(this.mJustinBleService.logger);
                }
            } else {
                Objects.requireNonNull(this.mJustinBleService.logger);
            }
        }
        // unbindService throws when the connection is not bound, for example on a second teardown.
        // The error is swallowed, and the service reference is cleared either way.
        try {
            mContext.unbindService(mServiceConnection);
        } catch (RuntimeException e) {
            Objects.requireNonNull(logger);
        } finally {
            this.mJustinBleService = null;
        }

        // Clearing the flag lets handleStartOpening accept a new start, and it makes
        // executeSession, the discovery notice and onResponse ignore late events.
        TransportRegistry.setTransportEnabled(TransportRegistry.TransportType.BLE, false);

        if (handlerMainProcess != null) {
            // Removes every pending Runnable on this handler, including the 10-second timeout, so
            // anything meant to survive teardown must be posted after this call.
            handlerMainProcess.removeCallbacksAndMessages(null);
        }
        if (mJustinDeviceScanner != null && mJustinDeviceScanner.session != null) {
            mJustinDeviceScanner.session.stopScanning();
        }
    }

    /**
     * Refuses with 401 if the BLE flag is already set. Otherwise it binds the service, stores the
     * client's retriever and callbacks, and begins scanning.
     */
    public final void handleStartOpening(
        final IJustinBleMobileKeyRetriever keyRetriever,
        final IJustinBleResultBaseCallbacks startProcessCallbacks,
        final LockOpeningParams customLockOpeningParams) {
        Objects.requireNonNull(logger);

        if (TransportRegistry.isBleEnabled()) {
            final JustinException busyException = new JustinException(401);
            // The busy failure goes through its own main-looper handler and leaves the running
            // session's callbacks and handler untouched.
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (startProcessCallbacks != null) {
                        startProcessCallbacks.onFailure(busyException);
                    }
                }
            });
            return;
        }

        Intent gattServiceIntent = new Intent(mContext, JustinBleService.class);
        // Binding is asynchronous, so mJustinBleService is set only once onServiceConnected runs.
        mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        this.startProcessCallbacks = startProcessCallbacks;
        this.keyRetriever = keyRetriever;
        this.handlerMainProcess = new Handler(mContext.getMainLooper());

        synchronized (this) {
            // The flag is set before the permission check, so a location failure still passes
            // through callOnFailure, whose teardown clears the flag again for any code other than
            // 401.
            TransportRegistry.setTransportEnabled(TransportRegistry.TransportType.BLE, true);

            final JustinException locationPermissionNotGrantedException =
                    PermissionChecker.checkLocationPermissions(mContext);

            if (locationPermissionNotGrantedException != null) {
                callOnFailure(locationPermissionNotGrantedException);
            } else {
                // A 10-second timeout that fails the opening with 410 unless finishExecutionTasks
                // removes it first.
                handlerMainProcess.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Objects.requireNonNull(logger);
                        callOnFailure(new JustinException(410));
                    }
                }, 10000L);


                // Starting at 3, retryable errors bring the count to 2 and then 1, retrying each
                // time; the third error reaches 0 and fails, so the key is sent at most three
                // times.
                this.retryCount = 3;
                try {
                    this.executeScanning(customLockOpeningParams);
                } catch (JustinException jex) {
                    this.callOnFailure(jex);
                } catch (Exception e) {
                    // Any other exception thrown while starting the scan is reported as 400.
                    this.callOnFailure(new JustinException(400));
                }
            }
        }
    }
}
