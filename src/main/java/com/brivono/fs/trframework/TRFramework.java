/*
 * Singleton entry point that owns the encrypted database, the device scanner and the binary data
 * store, and coordinates sync and door-open requests. initFramework opens the database with a key
 * derived from the user password before creating the shared instance; every method that casts
 * DatabaseHelper.instance to TRDatabase relies on that order. resetSharedFramework tears both
 * down, and refuses while an authorization, a sync or a device session is active. Syncs go through
 * requestSyncWithServer, which allows one active sync at a time and is also reached from
 * triggerAutoSync when local state looks stale. notifyComplete delivers error delegates on the
 * main thread.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * TRFramework is the primary entry point to the framework.
 * Before it is used, initFramework() must be called once.
 */
public final class TRFramework
{
    /**
     * Set only by initFramework and nulled by resetSharedFramework. Null means not initialized,
     * which getDataStore, log and isFeatureSupported check before touching the database.
     */
    public static TRFramework sharedInstance;

    public final Context appContext;
    /**
     * The sync in flight. While it is non-null, new syncs and reset are refused. It is cleared in
     * the sync completion before the caller's delegate runs.
     */
    public TRSyncRequest activeSync;
    /**
     * Read and written under the framework's own monitor. Reset refuses while it is true, and
     * AuthorizationCallback clears it.
     */
    public boolean authInProgress;

    /**
     * Registered with the lifecycle observer in the constructor and removed in
     * resetSharedFramework, so every app state change leads to an auto-sync check.
     */
    public TRAppLifecycleObserver.Listener appStateListener = new TRAppLifecycleObserver.Listener() {
        @Override
        public void onAppStateChanged(AppState state) {
            triggerAutoSync("TRSyncTriggerAppDidBecomeActive");
        }
        @Override
        public void onIdleModeChanged() {
            // no-op
        }
    };

    public final BinaryDataStore dataStore;
    public final TRDeviceScanner deviceManager;

    /**
     * Returns null before initFramework or after a reset instead of throwing.
     */
    public static BinaryDataStore getDataStore() {
        return null != sharedInstance ? sharedInstance.dataStore : null;
    }

    /**
     * Callback interface for errors of asynchronous framework functions.
     */
    public interface TRErrorDelegate {
        /**
         * Called when action requested by the framework completes.
         * If an error occurred, the error parameter contains information about the error
         * If the call was successful, the error parameter value is null.
         *
         * @param error    TRError object in case of failure, null if successful.
         */
        void onComplete(TRError error);
    }

    public interface TRDeviceActionDelegate {
    }

    public interface TRLongDelegate {
        void onComplete(Long value);
    }

    /**
     * The delegate array is passed as the task's sole parameter; ErrorAsyncTask takes element 0
     * and reports the background result to it on the main thread.
     */
    public void removeAuthorizations(TRErrorDelegate delegate) {
        new RemoveAuthorizationsTask(this).execute(new TRErrorDelegate[]{delegate});
    }

    /**
     * Initializes the framework and opens the encrypted database.
     *
     * @param context     the android context
     * @param userPassword    String of the user password
     * @return An error if one occurred, null otherwise.
     */
    public static synchronized TRError initFramework(final Context context,
                                                     final String userPassword) {
        // A second init is rejected rather than replacing the instance. A failed database open
        // returns before sharedInstance is assigned, so init can be retried. The database must be
        // open first because triggerAutoSync at the end reads DatabaseHelper.instance.
        if (null != sharedInstance) {
            return TRError.invalidApiCall("initFramework", "Framework already initialized.");
        }
        if (null == userPassword) {
            return TRError.invalidParam("userPassword", "User password must not be nil");
        }
        final TRError err = openDatabase(context, userPassword);
        if (null != err) {
            return err;
        }
        TRServer.sharedInstance = new TRServer(context);
        sharedInstance = new TRFramework(context);
        sharedInstance.triggerAutoSync("TRSyncTriggerAfterFrameworkInit");
        // The Bluetooth adapter state is only logged. A missing manager, a missing adapter or an
        // exception all log a null state and do not fail init.
        Integer adapterState;
        try {
            final BluetoothManager bluetoothManager = (BluetoothManager) sharedInstance.appContext.getSystemService("bluetooth");
            if (null != bluetoothManager) {
                final BluetoothAdapter adapter = bluetoothManager.getAdapter();
                if (null != adapter) {
                    adapterState = adapter.getState();
                } else {
                    adapterState = null;
                }
            } else {
                adapterState = null;
            }
        } catch (final Exception e) {
            adapterState = null;
        }
        log(TRFramework.class, "initFramework", "Bluetooth state: "
                + SystemStateMonitor.describeState(adapterState));
        return null;
    }

    /** Remove the framework library singleton.
     *
     * @param context
     * @return error or null on success
     */
    public static TRError resetSharedFramework(final Context context)
    {
        // Guards run in order: authorization in progress, active sync, then any connection that
        // still holds a device. The first one that applies returns an error with nothing torn
        // down. With no instance, all guards are skipped and the database is still removed.
        if (null != sharedInstance) {
            boolean authBusy;
            synchronized (sharedInstance) {
                authBusy = sharedInstance.authInProgress;
            }
            if (authBusy) {
                return TRError.invalidApiCall("resetSharedFramework", "Authorization in progress");
            }
            if (null != sharedInstance.activeSync) {
                return new TRError(TRFrameworkError.TRFrameworkErrorSyncActive, null, null);
            } else {
                final ArrayList<DeviceConnection> pending = DeviceConnection.allConnections();
                final ArrayList<TRDevice> active = new ArrayList<TRDevice>();
                for (final DeviceConnection sesh : pending) {
                    if (null != sesh.getDevice()) {
                        active.add(sesh.getDevice());
                    }
                }
                if (active.size() > 0) {
                    return new TRError(TRFrameworkError.TRFrameworkErrorDeviceActive, null, null);
                }
            }
        }

        // The open handle is closed before the file is deleted. Close failures are ignored so
        // deletion still proceeds.
        try {
            final DatabaseHelper database = DatabaseHelper.instance;
            if (null != database) {
                final SQLiteDatabase db = database.database;
                if (null != db) {
                    try {
                        db.close();
                    } catch (final Exception e) {
                    }
                }
            }
        } catch (final Exception e) {
        }

        TRError err = null;
        try {
            // A new TRDatabase helper is opened, then the trframework_db file is deleted. Any
            // exception becomes an undefined error, but the static helper references are cleared
            // in every case.
            final DatabaseHelper helper = (DatabaseHelper) TRDatabase.class.newInstance();
            helper.onOpen();

            context.deleteDatabase("trframework_db");
        } catch (final Exception e) {
            err = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null, e, null);
        } finally {
            DatabaseHelper.appContext = null;
            DatabaseHelper.instance = null;
        }
        // Unregistering the listener under the observer's lock stops app state changes from
        // triggering syncs on the discarded instance.
        if (null != sharedInstance) {
            final TRAppLifecycleObserver observer = TRAppLifecycleObserver.sharedInstance;
            if (null != observer) {
                synchronized (observer) {
                    observer.listeners.remove(sharedInstance.appStateListener);
                }
            }
        }
        // Nulled even when err is set, so initFramework can run again afterwards.
        sharedInstance = null;
        return err;
    }

    public static TRError openDatabase(final Context appContext, final String password) {
        // A null key returns an undefined error with a message. Otherwise the key bytes are
        // Base64-encoded and used as the SQLCipher passphrase.
        final byte[] keyBytes = CryptoUtil.deriveDatabaseKey(appContext, password);
        TRError result = null;
        if (null == keyBytes) {
            final TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null);
            error.message = "Unable to create database encryption key";
            return error;
        }
        final String encKey = Base64.encodeToString(keyBytes, Base64.DEFAULT);
        try {
            SQLiteDatabase.loadLibs(appContext);
            final DatabaseHelper database = (DatabaseHelper) TRDatabase.class.newInstance();
            // Static state is published only when a writable database comes back. A null result is
            // reported as an incorrect password, as is any exception, which also clears the
            // statics.
            final SQLiteDatabase writableDatabase = new TRDatabaseHelper(appContext, database).getWritableDatabase(encKey);
            if (null != writableDatabase) {
                DatabaseHelper.appContext = appContext;
                DatabaseHelper.instance = database;
                database.database = writableDatabase;
            } else {
                result = new TRError(TRFrameworkError.TRFrameworkErrorInitFailureIncorrectPassword, null, null, null, null);
            }
        } catch (final Exception e) {
            DatabaseHelper.appContext = null;
            DatabaseHelper.instance = null;
            result = new TRError(TRFrameworkError.TRFrameworkErrorInitFailureIncorrectPassword, null, null, e, null);
        }
        return result;
    }

    /** Creates an instance of TRFramework.
     *
     * @param context
     */
    public TRFramework(final Context context) {
        // Keeping the application context means the framework does not hold onto the caller's
        // activity.
        this.appContext = context.getApplicationContext();
        // Each construction replaces the shared lifecycle observer, then registers this instance's
        // listener under the observer's lock, the same lock reset uses to remove it.
        TRAppLifecycleObserver.sharedInstance = new TRAppLifecycleObserver(context);
        final SystemStateMonitor bluetoothMonitor = new SystemStateMonitor(context);
        new UUBluetoothPowerManager(context, bluetoothMonitor);
        this.deviceManager = new TRDeviceScanner(context, bluetoothMonitor);
        this.dataStore = new BinaryDataStore(context);
        final TRAppLifecycleObserver.Listener listener = this.appStateListener;
        final TRAppLifecycleObserver observer = TRAppLifecycleObserver.sharedInstance;
        if (null != observer) {
            synchronized (observer) {
                observer.listeners.add(listener);
            }
        }
    }

    /**
     * Builds connection options from tunables stored in the database, each with a fallback: a
     * 60000 ms setup timeout, a 10000 ms read timeout, 5 attempts, a 500 ms post-connect sleep and
     * 2 for maxConcurrent. Values are read on every call, so a sync that changes them affects
     * later sessions.
     */
    public ClientConfig createSession() {
        final ClientConfig options = new ClientConfig(this.appContext);
        options.connectTimeoutMillis = ((TRDatabase)DatabaseHelper.instance).getLong("broker_comm_setup_timeout", 60000L);
        options.readTimeoutMillis = ((TRDatabase)DatabaseHelper.instance).getLong("broker_connect_timeout", 10000L);
        options.maxRetries = ((TRDatabase)DatabaseHelper.instance).getInt("broker_connect_attempts", 5);
        options.geoLocationProvider = null;
        options.retryBackoffMillis = ((TRDatabase)DatabaseHelper.instance).getInt("btle_post_connect_sleep", 500);
        options.maxConcurrent = ((TRDatabase)DatabaseHelper.instance).getInt("invalid_frame_ack_limit", 2);

        return options;
    }

    /**
     * The local device counts as up to date only when a type-1 cookie exists and the current time
     * lies within its access dates, inclusive. For example, with start 1000 and end 2000, a now of
     * 2000 returns true and a now of 2001 returns false.
     */
    public boolean isLocalDeviceUpToDate() {
        final TRDatabase db = (TRDatabase) DatabaseHelper.instance;
        final String countQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s = %d;", "tr_cookie", "type", 1);
        boolean hasLocalCookie;
        synchronized (db) {
            Cursor cursor = null;
            // Starts at -1, so a failed query or an empty cursor reads as no cookie.
            int count = -1;
            try {
                cursor = db.database.rawQuery(countQuery, null);
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (final Exception e) {
            } finally {
                db.closeCursor(cursor);
            }
            hasLocalCookie = count > 0;
        }
        if (hasLocalCookie) {
            // Picks one type-1 cookie ordered by number. If none comes back, the method falls
            // through to false.
            final CookieRecord localCookie = db.querySingle(CookieRecord.class, String.format(Locale.US, "%s = ?", "type"), new String[]{String.valueOf(1)}, "number");
            if (null != localCookie) {
                final long startTime = localCookie.accessStartDate;
                final long endTime = localCookie.accessEndDate;
                final long now = System.currentTimeMillis();
                DateFormatter.formatTimestamp(startTime);
                DateFormatter.formatTimestamp(endTime);
                DateFormatter.formatTimestamp(now);
                return now >= startTime && now <= endTime;
            }
        }
        return false;
    }

    /** Request data synchronization with back-end.
     * Sync is done asynchronously. Results are returned using the error delegate of the request.
     */
    public void requestSyncWithServer(final TRSyncRequest syncRequest) {
        // Two early exits report through notifyComplete without touching activeSync: a missing
        // encryption config, or a sync already active. Both stamp endTime first.
        syncRequest.locationProvider = null;
        if (!((TRDatabase)DatabaseHelper.instance).hasEncryptionConfig()) {
            final TRError error = new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null);
            syncRequest.endTime = System.currentTimeMillis();
            this.notifyComplete(error, syncRequest.errorDelegate);
            return;
        }
        if (null != this.activeSync) {
            final TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncActive, null, null);
            syncRequest.endTime = System.currentTimeMillis();
            this.notifyComplete(error, syncRequest.errorDelegate);
            return;
        }
        // activeSync is set before enqueueing, so a second call made before completion gets
        // TRFrameworkErrorSyncActive.
        this.activeSync = syncRequest;
        final TRServer server = TRServer.getInstance();
        final TRErrorDelegate completion = new TRErrorDelegate () {
            @Override
            public void onComplete(final TRError error) {
                // Cleared first so the caller's delegate, and any auto-sync it triggers, can start
                // a new sync.
                activeSync = null;
                // A credentials refresh is needed when the request needs location, or when the
                // server reports the authorization invalidated or the serial number disabled. In
                // those two error cases, cookies of every type other than 0 and 1 are deleted
                // first.
                boolean needsCredentialsRefresh = syncRequest.needsLocation();
                if (null != error) {
                    final TRFrameworkError err = error.frameworkError;
                    if (err != null) {
                        if (err == TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated || err == TRFrameworkError.TRFrameworkErrorSerialNumberDisabled) {
                            // Keep only cookies of type 0 and 1
                            ((TRDatabase) DatabaseHelper.instance).deleteRows("tr_cookie", String.format(Locale.US, "%s NOT IN (?, ?)", "type"),
                                    new String[]{String.valueOf(0), String.valueOf(1)});
                            needsCredentialsRefresh = true;
                        }
                    }
                }

                // With discovery running, the caches and ignored addresses are reset. Each device
                // lacking an auth cookie for its system code, or whose access is no longer valid,
                // is removed, its Bluetooth address is ignored and its removal reported. Listeners
                // get new discovery results only if something was removed. The credential sync
                // time is recorded even when this cleanup throws.
                if (needsCredentialsRefresh) {
                    final TRDeviceScanner scanner = TRFramework.this.deviceManager;
                    try {
                        if (null != scanner.discoveryRequest) {
                            scanner.authCookieCache.clear();
                            scanner.systemCodeCache.clear();
                            final UUBluetoothScanner bluetoothScanner = scanner.scanner;
                            synchronized (bluetoothScanner) {
                                bluetoothScanner.ignoredAddresses.clear();
                            }
                            scanner.systemCodeByOwner.clear();
                            // Serials are collected and removed after the loop, because removing
                            // from scanner.devices while indexing it with valueAt would shift
                            // later entries and skip them.
                            final ArrayList<Long> removedSerials = new ArrayList<>();
                            boolean devicesRemoved = false;
                            for (int i = 0; i < scanner.devices.size(); i++) {
                                final TRDevice device = scanner.devices.valueAt(i);
                                if (null != device && (!scanner.hasAuthCookie(device.getSerialNumberAsLong().longValue(), device.brokerSystemCode)
                                        || !scanner.isAccessValid(device))) {
                                    removedSerials.add(device.getSerialNumberAsLong());
                                    final UUPeripheral peripheral = device.peripheral;
                                    if (null != peripheral) {
                                        final UUBluetoothScanner ignoreScanner = scanner.scanner;
                                        final BluetoothDevice bluetoothDevice = peripheral.device;
                                        synchronized (ignoreScanner) {
                                            ignoreScanner.ignoredAddresses.put(bluetoothDevice.getAddress(), Boolean.TRUE);
                                        }
                                    }
                                    scanner.notifyDeviceRemoved(device.serialNumber);
                                    devicesRemoved = true;
                                }
                            }
                            for (final Long serial : removedSerials) {
                                scanner.devices.remove(serial);
                            }
                            if (devicesRemoved) {
                                scanner.notifyDiscoveryResults(scanner.discoveryRequest, null);
                            }
                        }
                    } catch (final Exception e) {
                    }
                    ((TRDatabase) DatabaseHelper.instance).setLong("last_credential_sync_time", System.currentTimeMillis());
                }

                // endTime is stamped just before the caller's delegate is notified, on every
                // completion.
                syncRequest.endTime = System.currentTimeMillis();
                TRFramework.this.notifyComplete(error, syncRequest.errorDelegate);
            }
        };
        // A fresh request context is attached to the server before the ServerSyncTask is queued;
        // the completion above runs when that task finishes.
        server.requestContext = RequestContext.create();
        server.enqueue(new ServerSyncTask(server, completion, syncRequest));
    }

    // Opens a door on a device, connecting to it first if needed.
    // Fails if another session with a different auth cookie is active.
    public void requestOpen(
            final TRDevice device,
            final String authToken,
            final boolean openRetry,
            final TRDeviceActionDelegate callback)
    {
        // Discovery is paused for the operation. RequestOpenCallback and RetryOpenCallback resume
        // it when they report a result.
        deviceManager.pauseDiscovery();
        final ClientConfig config = createSession();
        final RequestOpenCallback action = new RequestOpenCallback(this, openRetry, authToken, callback);
        final BrokerCommand command = BrokerCommand.ObtainKey;
        final CrossScriptTask task = CrossScriptTask.RequestOpen;
        final ObtainKeyAction keyState = new ObtainKeyAction();
        final DeviceCallbackHolder resultNotifier = new DeviceCallbackHolder(action, device);
        final TRPeripheral peripheral = device.peripheral;
        if (null == peripheral) {
            DeviceConnection.notifyError(resultNotifier, TRError.invalidParam("device", "Must obtain device object from scanning."));
            return;
        }
        final DeviceConnection session = DeviceConnection.forPeripheral(peripheral);
        final ConnectionState state = session.state;
        // A session that is already authenticating or authenticated for this peripheral is reused
        // only when its device's auth cookie bytes equal the requested device's. Arrays.equals
        // treats two null cookies as equal. A mismatch fails with an underlying error code and
        // leaves the session as it was.
        if (state == ConnectionState.Authenticating || state == ConnectionState.Authenticated) {
            final TRDevice sessionDevice = session.getDevice();
            final byte[] sessionCookie;
            if (null != sessionDevice && null != sessionDevice.authCookie) {
                sessionCookie = sessionDevice.authCookie.rawBytes;
            } else {
                sessionCookie = null;
            }
            byte[] deviceCookie = null;
            if (null != device.authCookie) {
                deviceCookie = device.authCookie.rawBytes;
            }
            if (!Arrays.equals(sessionCookie, deviceCookie)) {
                final long sessionPermissionId = null != session.getDevice() ? session.getDevice().permissionId.longValue() : -1L;
                String.format(Locale.US,
                        "Another session is active with a different auth cookie, terminating session, \nsession auth cookie: %s,\n device auth cookie: %s,\nsession permission id: %d\n device permission id: %d",
                        StringUtils.toHex(sessionCookie), StringUtils.toHex(deviceCookie), Long.valueOf(sessionPermissionId), device.permissionId);
                DeviceConnection.notifyError(resultNotifier, TRError.fromUnderlyingCode(39463));
                return;
            }
        }
        // Only one operation runs per connection: a busy session fails at once, otherwise the
        // session is marked busy before any of its state is changed.
        if (session.busy) {
            DeviceConnection.notifyError(resultNotifier, TRError.fromUnderlyingCode(39464));
            return;
        }
        session.busy = true;
        config.commandType = command;
        final SessionState sessionState = session.sessionState;
        if (null != sessionState) {
            sessionState.currentCommand = command;
        }
        config.device = device;
        config.task = task;
        config.authToken = authToken;
        // The connect step, key command handler and completion handler are installed before
        // beginOperation. initialState is captured afterwards, so it reflects the state the
        // operation starts from.
        session.operationTimer.cancel();
        session.pendingStep = new ConnectAction(authToken, device);
        session.commandHandler = new SafeRunner(keyState);
        session.completionHandler = new ErrorHandlerCallback(device, resultNotifier);
        session.beginOperation();
        config.initialState = session.state.code;
        final ConnectionState currentState = session.state;
        // The entry point depends on the connection state. Authenticated sends the obtain-key
        // command at once with a reset response timer; disconnected connects with the config;
        // connected runs the pending connect step. Any other state, such as Authenticating, starts
        // nothing here.
        if (currentState == ConnectionState.Authenticated) {
            final SessionState activeState = session.sessionState;
            activeState.currentCommand = command;
            activeState.channel.responseTimer.reset();
            final ErrorStateCallback responseHandler = new ErrorStateCallback(session);
            final DeviceCommand obtainKey = new DeviceCommand(ProtocolCommand.ObtainKeyExecute);
            session.keyRequested = false;
            session.sendCommand(obtainKey, new KeyDataCallback(session, responseHandler));
        } else if (currentState == ConnectionState.Disconnected) {
            session.connect(config, false);
        } else if (currentState == ConnectionState.Connected) {
            session.pendingStep.apply(session);
        }
    }

    /**
     * Runs only when auto-sync is enabled (default true) and hasKpinToken is true. A full sync is
     * requested if the local device is not up to date. Otherwise the checks run in order: tracking
     * rows exist, no card cookies, the credential interval has passed, beacon rows exist, or debug
     * logs with upload_state 1 are pending.
     */
    public void triggerAutoSync(final String triggeredFrom) {
        boolean isAutoSyncEnabled = ((TRDatabase)DatabaseHelper.instance).getBoolean("auto_sync_enabled", true);
        if (isAutoSyncEnabled && ((TRDatabase)DatabaseHelper.instance).hasKpinToken()) {
            boolean isAutoSyncNeeded = false;
            if (!isLocalDeviceUpToDate()) {
                isAutoSyncNeeded = true;
            } else {
                final TRDatabase db = (TRDatabase) DatabaseHelper.instance;
                int trackingCount;
                synchronized (db) {
                    trackingCount = db.countRows("tr_tracking", null, null);
                }
                if (trackingCount > 0) {
                    isAutoSyncNeeded = true;
                } else if (((TRDatabase)DatabaseHelper.instance).countCardCookies() == 0) {
                    isAutoSyncNeeded = true;
                } else if ((System.currentTimeMillis() - ((TRDatabase)DatabaseHelper.instance).getLong("last_credential_sync_time", 0L)) > (((TRDatabase)DatabaseHelper.instance).getInt("credential_sync_frequency", 24 * 60) * 60 * 1000)) {
                    isAutoSyncNeeded = true;
                } else if (((TRDatabase)DatabaseHelper.instance).countRows("tr_beacon", null, null) > 0) {
                    isAutoSyncNeeded = true;
                } else if (((TRDatabase)DatabaseHelper.instance).countRows("tr_debug_log", "upload_state = ?", new String[]{String.valueOf(1)}) > 0) {
                    isAutoSyncNeeded = true;
                }
            }
            // last_auto_sync_time is stamped before the request is made, even if
            // requestSyncWithServer then rejects it.
            if (isAutoSyncNeeded) {
                final TRSyncRequest syncRequest = new TRSyncRequest(TRSyncType.TRSyncTypeFull);
                // The completion sends a local trframework.AutoSyncStatus broadcast carrying the
                // error and the trigger name. It stays silent when the sync was rejected because
                // another was active, so overlapping triggers add no broadcasts.
                syncRequest.errorDelegate = new TRErrorDelegate() {
                    @Override
                    public void onComplete(final TRError error) {
                        StringUtils.describe(error);
                        boolean shouldPostNotification = true;
                        if (null != error) {
                            final TRFrameworkError frameworkError = error.frameworkError;
                            if (null != frameworkError && frameworkError == TRFrameworkError.TRFrameworkErrorSyncActive) {
                                shouldPostNotification = false;
                            }
                        }
                        if (shouldPostNotification) {
                            Intent intent = new Intent(
                                    "trframework.AutoSyncStatus");
                            intent.putExtra("AutoSyncError", error);
                            intent.putExtra("AutoSyncTriggeredFrom", triggeredFrom);
                            LocalBroadcastManager.getInstance(appContext)
                                    .sendBroadcast(intent);
                        }
                    }
                };
                ((TRDatabase) DatabaseHelper.instance).setLong("last_auto_sync_time", System.currentTimeMillis());
                this.requestSyncWithServer(syncRequest);
            }
        }
    }

    /**
     * Writes the formatted message to the debug log table only while the framework is initialized.
     * Formatting uses Locale.US, so numbers render the same on every device.
     */
    public static void log(final Class clazz, final String call, final String fmt, final Object... args) {
        String.format(Locale.US, fmt, args);
        if (null != sharedInstance) {
            String msg = String.format(Locale.US, fmt, args);
            ((TRDatabase) DatabaseHelper.instance).logDebug(clazz.getName(), call, 0L, 0L, msg, null);
        }
    }

    /**
     * On the main thread the delegate runs inline. From any other thread the method reposts itself
     * to the main looper, where the looper check then passes. A null delegate is ignored, and
     * exceptions from the delegate are swallowed.
     */
    public void notifyComplete(final TRError error, final TRErrorDelegate errorDelegate){
        if (null != errorDelegate) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    errorDelegate.onComplete(error);
                } else {
                    final Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyComplete(error, errorDelegate);
                        }
                    });
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Returns true only for the features with ordinals 0 and 1, and only when the stored
     * server_api_version is at least 1. For example, version 0 gives false. Before initialization,
     * or for any other feature, it returns false.
     */
    public static boolean isFeatureSupported(final TRFeature feature) {
        if (null != sharedInstance) {
            final int serverApiVersion = ((TRDatabase) DatabaseHelper.instance).getInt("server_api_version", 0);
            // The first two features require server API version 1 or later
            switch (feature.ordinal()) {
                case 0:
                case 1:
                    if (serverApiVersion >= 1) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * AsyncTask that counts card cookies off the main thread and hands the count to a
     * TRLongDelegate, passed as the first element of the execute argument.
     */
    public abstract class LongAsyncTask extends AsyncTask {
        public TRLongDelegate callback;

        @Override
        public Object doInBackground(final Object[] callbacks) {
            // The cast requires execute to be given a TRLongDelegate[] rather than a plain
            // Object[].
            this.callback = ((TRLongDelegate[]) callbacks)[0];
            Pair pair;
            try {
                // A failure produces a pair of a null count and an error. Only the count is
                // forwarded, so the delegate receives null on failure.
                final int count = ((TRDatabase)DatabaseHelper.instance).countCardCookies();
                pair = new Pair<>((long) count, null);
            } catch (final Exception e) {
                final TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e, null);
                pair = new Pair<>(null, error);
            }
            return pair;
        }
        @Override
        public void onPostExecute(final Object finished) {
            if (null != finished) {
                final Pair result = (Pair) finished;
                notifyComplete((Long) result.first);
            } else {
                notifyComplete(null);
            }
        }
        private void notifyComplete(final Long value) {
            if (null != this.callback) {
                final TRLongDelegate delegate = this.callback;
                try {
                    delegate.onComplete(value);
                } catch (final Exception e) {
                }
            }
        }
    }

    /**
     * Base for tasks that report to a TRErrorDelegate. Subclasses implement runInBackground, any
     * exception it throws becomes an undefined error, and the result reaches the delegate through
     * the outer framework's notifyComplete.
     */
    public abstract class ErrorAsyncTask extends AsyncTask {
        public TRErrorDelegate callback;

        public abstract void runInBackground();

        @Override
        public Object doInBackground(final Object[] callbacks) {
            // execute must be given a TRErrorDelegate[] whose element 0 is the delegate, as
            // removeAuthorizations does; a plain Object[] fails this cast.
            this.callback = ((TRErrorDelegate[]) callbacks)[0];
            TRError error = null;
            try {
                this.runInBackground();
            } catch (final Exception e) {
                error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e, null);
            }
            return error;
        }

        @Override
        public void onPostExecute(final Object error) {
            notifyComplete((TRError) error);
        }

        private void notifyComplete(TRError error) {
            TRFramework.this.notifyComplete(error, this.callback);
        }
    }
}
