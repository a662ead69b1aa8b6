package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * <p>
 * An internal class for processing discovery requests.
 * 
 */
public final class TRDeviceScanner implements UUBluetoothScanner.Listener, SystemStateMonitor.SystemStateListener, TRAppLifecycleObserver.Listener
{
    private static final UUID UNSPECIFIED_UUID = UUID.fromString("0000FEA7-0000-1000-8000-00805F9B34FB");
    

    /**
     * UUTimer.startTimer and cancelTimer address timers by these names, so stop and pause can
     * cancel them without holding the timer objects.
     */
    private static final String DISCOVERY_UPDATE_TIMER = "TRDeviceScanner.DiscoveryUpdateTimerId";
    private static final String SCAN_RESTART_TIMER = "TRDeviceScanner.ScanRestartTimerId";
    private static final String NO_DEVICE_FOUND_TIMER = "Discovery_NoDeviceFoundTimer";
    private static final String PASSIVE_SCANNING_TIMER = "PassiveScanningSwitch_TimerID";

    public final Context context;

    public final UUBluetoothScanner scanner;
    
    /**
     * The active discovery request, or null when not discovering.
     */
    public TRDiscoveryRequest discoveryRequest;
    
    /**
     * Whether we should require discovered devices to have a valid auth cookie.
     */
    public boolean requireAuth;

    /**
     * Template configuration used for quick authentication of discovered devices.
     */
    public ClientConfig authenticator;
    
    /**
     * Keeps track of the devices that we have found.
     */
    public final LongSparseArray<TRDevice> devices = new LongSparseArray<>();

    /**
     * Cache of the previous results of lookups for auth cookies for a particular serial number.
     */
    public final LongSparseArray<Boolean> authCookieCache = new LongSparseArray<>();

    /**
     * Cache of the previous results of lookups for system auth cookies for a particular system code.
     */
    public final LongSparseArray<Boolean> systemCodeCache = new LongSparseArray<>();

    /**
     * Cache of system codes per beacon per owner name
     */
    public final LongSparseArray<Long> systemCodeByOwner = new LongSparseArray<>();

    /**
     * The interval at which we refresh the list of devices.
     */
    public long updateIntervalMs = 1000;
    
    /**
     * The interval at which we restart the scan.
     */
    public long restartIntervalMs = 500;
    
    /**
     * Seconds without an update after which a disconnected device is considered out of range.
     */
    public float outOfRangeSeconds = 10;
    
    /**
     * The minimum acceptable RSSI value for a device that we will display.
     */
    public int rssiThreshold = -120;
    
    /**
     * The time that we started the last scan, if at all.
     */
    public long lastScanStartMs = 0;
    
    /**
     * The time we last discovered a device from a background receipt, if at all.
     */
    public long lastPassiveScanMs = 0;

    public long scanStartTime = 0;
    
    public long lastScanTime = 0;
    
    /**
     * Start of the current 30 second scan counting window.
     */
    public long firstScanTime = 0;
    
    /**
     * The number of scans started within the current 30 second window.
     */
    public int scanCount = 0;
    
    /**
     * The last time that we called with devices changed, so we can compare and see if anything changed.
     */
    public long lastUpdateTime;

    /**
     * Controls conditions for storing beacon recordings.
     */
    public TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;

    /**
     * Whether or not beacon logging is enabled.
     */
    public boolean beaconLoggingEnabled = false;

    /**
     * These are copied into every BeaconRecord that BeaconLoggingFilter writes, as scanId,
     * frameworkVersion, osVersion and osPlatform respectively.
     */
    public String beaconLogOwner = "";
    public String beaconLogSite = "";
    public String beaconLogRoom = "";
    public String beaconLogUnit = "";

    /**
     * The last count of devices that we had previously.
     */
    public long lastDeviceCount;
    
    /**
     * A list of peripheral filters that we have.
     */
    public ArrayList<UUPeripheralFilter> peripheralFilters = null;

    /**
     * Whether or not we will allow discovering beacons that only match the system code.
     */
    public boolean allowSystemCode = false;

    /**
     * Serial numbers of devices that should not be quick-authenticated again.
     */
    public final ArrayList<String> ignoredAddresses = new ArrayList<>();

    /**
     * Addresses of beacons that have already been logged.
     */
    public final ArrayList<String> loggedBeaconAddresses = new ArrayList<>();


    /**
     * Creates an idle TRDeviceScanner that does not scan until a discoveryRequest is set.
     */
    public TRDeviceScanner(Context context, final SystemStateMonitor systemState)
    {

        this.context = context;
        this.scanner = new UUBluetoothScanner(context);

        // Each listener list is changed under its own lock.
        synchronized (systemState) {
            systemState.listeners.add(this);
        }

        // If no lifecycle observer exists yet, this scanner receives no app state callbacks.
        final TRAppLifecycleObserver observer = TRAppLifecycleObserver.sharedInstance;
        if (observer != null) {
            synchronized (observer) {
                observer.listeners.add(this);
            }
        }
    }
    
    /**
     * Disconnects all connected peripherals.
     */
    public final void disconnectAllPeripherals()
    {

        for (DeviceConnection conn : DeviceConnection.allConnections()) {
            conn.disconnect();
        }

    }

    public final void stopDiscovery()
    {
        logEvent("stopDiscovery", "Stopping discovery");
        
        // Close all the connections and stop any timers.
        disconnectAllPeripherals();
        cancelUpdateTimer();
        UUTimer.cancelTimer(SCAN_RESTART_TIMER);
        cancelNoDeviceTimer();
        cancelPassiveTimer();
        
        if (discoveryRequest != null)
        {
            System.currentTimeMillis();
        }
        
        // Keep a reference for after we destroy the discovery request.
        final TRDiscoveryRequest request = this.discoveryRequest;
        
        // The field is cleared before scanner.stop() so that timer callbacks still in flight see a
        // null request and return early; the local copy above is the one that gets notified.
        this.discoveryRequest = null;
        scanStartTime = 0;

        // Shut down the scanner if we're running.
        scanner.stop();

        // Mark scanning complete
        try
        {
            if (request != null) {
                final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = request.discoveryDelegate;
                if (discoveryDelegate != null) {
                    MainThreadRunner.runOnMainThread(new ScanEndedNotifier(discoveryDelegate));
                }
            }
        }
        catch (final Exception x)
        {
        }
        
    }

    /**
     * Uses the request passed in, not the field, so an error can be reported for a request the
     * field no longer holds. Delivery is posted to the main thread, and failures while posting are
     * swallowed.
     */
    public final void notifyDiscoveryError(final TRDiscoveryRequest discoveryRequest, final boolean isFatal, final TRError error)
    {
        logEvent("notifyDiscoveryError", "Discovery Error: " + StringUtils.describeError(error));

        // Keep a reference for after we destroy the discovery request.
        final TRDiscoveryRequest request = discoveryRequest;

        try
        {
            if (request != null) {
                final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = request.discoveryDelegate;
                if (discoveryDelegate != null) {
                    MainThreadRunner.runOnMainThread(new ScanErrorNotifier(discoveryDelegate, isFatal, error));
                }
            }
        }
        catch (final Exception x)
        {
        }

    }

    /**
     * Sorts the raw list by RSSI, expands it into one entry per matching cookie, tries quick auth
     * on those entries, then hands them to the delegate on the main thread. A null list is treated
     * as empty.
     */
    public final void notifyDiscoveryResults(final TRDiscoveryRequest discoveryRequest, ArrayList<TRDevice> devices)
    {
        // Keep a reference for after we destroy the discovery request.
        final TRDiscoveryRequest request = discoveryRequest;

        try
        {
            if (request != null) {
                final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = request.discoveryDelegate;
                if (discoveryDelegate != null) {
                    if (devices == null) {
                        devices = new ArrayList<TRDevice>();
                    }
                    // Sorting happens before expansion, so the copies made from one device stay
                    // next to each other in the reported order.
                    Collections.sort(devices, new RssiComparator());

                    // See if we have any doors present that we can authenticate to
                    ArrayList<TRDevice> resolvedDevices = resolveDevicesForRequest(discoveryRequest, devices);

                    attemptQuickAuth(resolvedDevices);

                    MainThreadRunner.runOnMainThread(new DevicesChangedNotifier(discoveryDelegate, resolvedDevices));

                }
            }
        }
        catch (final Exception x)
        {
        }
        finally
        {
            // If gotten results, cancel NoDeviceFound timer
            if (devices != null && devices.size() > 0) {
                // Any non-empty raw list cancels the no-device timer, even when there is no
                // delegate or an exception was swallowed above.
                cancelNoDeviceTimer();
            }
        }

    }

    /**
     * Cancels the discovery update timer.
     */
    public final void cancelUpdateTimer()
    {

        UUTimer.cancelTimer(DISCOVERY_UPDATE_TIMER);

    }

    /**
     * Cancels the no device found timer.
     */
    public final void cancelNoDeviceTimer()
    {

        UUTimer.cancelTimer(NO_DEVICE_FOUND_TIMER);

    }

    /**
     * Cancels the passive scan timer.
     */
    public final void cancelPassiveTimer()
    {

        UUTimer.cancelTimer(PASSIVE_SCANNING_TIMER);

    }
    
    /**
     * Check state of bluetooth
     */
    public final TRError checkBluetoothError()
    {

        // Returns null when Bluetooth is usable. Every caller treats a non-null result as fatal
        // and stops discovery.
        TRAppLifecycleObserver.currentState();

        // Check to make sure that Bluetooth is okay.
        return TRError.bluetoothUnavailable(context);

    }
    
    /**
     * Re-processes the peripherals of all existing connections.
     */
    public final void resetPeripheralScans()
    {
        // Replays each connected peripheral through handlePeripheralFound as a foreground receipt,
        // so devices with an open connection go back into the device list on resume.
        for (DeviceConnection pc : DeviceConnection.allConnections()) {
            handlePeripheralFound(pc.peripheral, false);
        }
    }

    // TRAppLifecycleObserver.Listener
    @Override
    public final void onAppStateChanged(final AppState state)
    {

        switch (state)
        {
            case Passive:
            {
                // Restart the scan after 30 seconds if no active scan is running by then.
                UUTimer.startTimer(PASSIVE_SCANNING_TIMER, 30000, null, new UUTimer.TimerDelegate()
                {
                    @Override
                    public void onTimer()
                    {

                        // A null scanCallback is taken to mean no active scan; pausing then
                        // resuming restarts scanning from scratch.
                        if (discoveryRequest != null && scanner.scanCallback == null) {
                            pauseDiscovery();
                            resumeDiscovery();
                        }

                    }
                });
                break;
            }
            case Listening:
            {
                cancelPassiveTimer();

                // If an active scan is running, restart it.
                if (discoveryRequest != null && scanner.scanCallback != null) {
                    pauseDiscovery();
                    resumeDiscovery();
                }

                break;
            }
            default:
            {
                break;
            }
        }

    }

    // SystemStateMonitor.SystemStateListener

    @Override
    public final void onIdleModeChanged() {
    }

    @Override
    public final void onBluetoothStateChanged(final Integer bluetoothState) {

        // Only a change to STATE_ON with an active request restarts scanning. Other states are
        // left to the Bluetooth checks in the timers.
        if (discoveryRequest != null && bluetoothState != null) {
            if (bluetoothState == BluetoothAdapter.STATE_ON) {
                resumeDiscovery();
            }
        }

    }

    /**
     * Helper method that schedules a computation for the next scan.
     */
    public final void scheduleScan()
    {
        // Called on every sighting. While the scanner is scanning, scheduleRestart ignores these
        // calls.
        scheduleRestart(restartIntervalMs, false);
    }
    
    /**
     * Called when we're entering the background state.
     */
    public final void pauseDiscovery()
    {
        // Unlike stopDiscovery, this keeps discoveryRequest so that resumeDiscovery can restart,
        // and it leaves the no-device timer running.
        logEvent("pauseDiscovery", "Pausing discovery");
        
        // If we have a discovery request, we need to cancel our timers, etc.
        if (discoveryRequest != null)
        {
            disconnectAllPeripherals();
            cancelUpdateTimer();
            UUTimer.cancelTimer(SCAN_RESTART_TIMER);
            cancelPassiveTimer();
            scanner.stop();
        }
        
    }
    
    /**
     * Call when we're entering the foreground state.
     */
    public final void resumeDiscovery()
    {
        // Order: re-add connected peripherals, start a scan now, start the periodic update timer,
        // then call scheduleScan, which arms a restart only if the scanner does not report
        // scanning at that moment.
        logEvent("resumeDiscovery", "Resuming discovery");

        // If we have a discovery request, start up our timers.
        if (discoveryRequest != null)
        {
            // Make sure that all of the monitored devices are being monitored again.
            resetPeripheralScans();

            // Start scanning again now.
            executeScan("resumeDiscovery");

            startUpdateTimer();

            scheduleScan();
        }
    
    }
    
    /**
     * Creates and starts a timer to handle discovery update requests.
     */
    public final void startUpdateTimer()
    {
        
        // Cancelling first means calling this again replaces the running update timer instead of
        // adding a second one.
        cancelUpdateTimer();
        
        UUTimer timer = new UUTimer(DISCOVERY_UPDATE_TIMER, updateIntervalMs, true, null, new UUTimer.TimerDelegate()
        {

            @Override
            public void onTimer()
            {

                // Use a synchronized block in this block so that only one action can occur at a time.
                synchronized (TRDeviceScanner.this)
                {

                    try
                    {
                        
                        // Make sure that we are still supposed to be scanning.
                        if (System.currentTimeMillis() - 0 >= updateIntervalMs && discoveryRequest != null)
                        {
                            long receiptTime = System.currentTimeMillis();

                            Calendar receivedWhen = new GregorianCalendar();
                            receivedWhen.setTime(new Date(receiptTime));
                            DateFormatter.formatCalendar(receivedWhen);

                            // Check to make sure the state of bluetooth.
                            TRError bluetoothError = checkBluetoothError();
                            if (bluetoothError != null)
                            {
                                // A Bluetooth problem ends discovery entirely: the error is
                                // reported as fatal, then stopDiscovery clears the request and
                                // cancels the timers, including this one.
                                notifyDiscoveryError(discoveryRequest, true, bluetoothError);
                                stopDiscovery();
                                return;
                            }

                            long scanDuration = System.currentTimeMillis() - lastScanTime;
                            Calendar lastUpdateWhen = new GregorianCalendar();
                            lastUpdateWhen.setTime(new Date(lastUpdateTime));
                            String log = String.format(Locale.US, "\n Last Update: %s, Scan Duration: %s",
                                    DateFormatter.formatCalendar(lastUpdateWhen), DateFormatter.formatDuration(scanDuration));

                            // Assemble the list of devices that we need to report.
                            ArrayList<TRDevice> currentDevices = new ArrayList<TRDevice>();

                            boolean hasChanges = false;

                            // Iterate through all devices.
                            for (int index = 0; index < devices.size(); index++)
                            {
                                // Check whether or not we are supposed to report this device.
                                long key = devices.keyAt(index);
                                TRDevice device = devices.get(key);
                                
                                // Check how long ago this device was updated.
                                Long timeSinceUpdate = null;
                                if (device.lastUpdated != null) {
                                    timeSinceUpdate = System.currentTimeMillis() - device.lastUpdated;
                                }

                                // Compute whether or not the device is out of range.
                                float timeSinceUpdateInSeconds = timeSinceUpdate != null ? timeSinceUpdate / 1000f : 0;

                                // See if the device is out of range.
                                boolean outOfRange = false;
                                UUPeripheral.ConnectionState connectionState = UUPeripheral.ConnectionState.Disconnected;

                                if (device.peripheral != null) {
                                    connectionState = device.peripheral.connectionState(context);
                                }

                                // Only disconnected devices age out; in any other connection state
                                // a device stays listed however stale it is. Example:
                                // disconnected, last updated 12.5 s ago, limit 10 s, so it is
                                // dropped.
                                if (connectionState == UUPeripheral.ConnectionState.Disconnected) {
                                    if (timeSinceUpdateInSeconds > outOfRangeSeconds) {
                                        outOfRange = true;
                                    }
                                }

                                // See if the RSSI value for a device is below the threshold.
                                boolean rssiBelowThreshold = false;
                                Integer avgRssiValue = device.averageRssiValue;
                                // A missing average RSSI maps to Integer.MIN_VALUE, which is below
                                // any threshold above that value, so such devices are not
                                // reported.
                                int rssi = avgRssiValue != null ? avgRssiValue : Integer.MIN_VALUE;
                                if (rssi < rssiThreshold) {
                                    rssiBelowThreshold = true;
                                }

                                // The hasFeature bits are named by the log labels. Bit 4 is the
                                // same bit that attemptQuickAuth treats as the privacy deadbolt.
                                log =  String.format(Locale.US, "\n %s, rssi: %d, %s, timeSinceUpdate: %.2f, outOfRange: %d, rssiBelowThreshold: %d, DoorOpen: %d, DoorUnlocked: %d, PrivacyBolt: %d, RTC Reset Required: %d",
                                        device.serialNumber,
                                        device.averageRssiValue != null ?  device.averageRssiValue : Integer.MIN_VALUE,
                                        connectionState.toString(),
                                        timeSinceUpdateInSeconds,
                                        outOfRange ? 1 : 0,
                                        rssiBelowThreshold ? 1 : 0,
                                        device.peripheral != null && device.peripheral.hasFeature(2) ? 1 : 0,
                                        device.peripheral != null && device.peripheral.hasFeature(1) ? 1 : 0,
                                        device.peripheral != null && device.peripheral.hasFeature(4) ? 1 : 0,
                                        device.peripheral != null && device.peripheral.hasFeature(128) ? 1 : 0);


                                // Check whether or not the device is out of range and if the RSSI is above the threshold.
                                if (outOfRange == false && rssiBelowThreshold == false)
                                {
                                    currentDevices.add(device);
                                }

                                // A dropped device or one updated since the last report counts as a change.
                                if (outOfRange || rssiBelowThreshold
                                        || (device.lastUpdated != null ? device.lastUpdated : 0L) > lastUpdateTime)
                                {
                                    // Dropped devices are not removed from devices, so while one
                                    // stays out of range or weak, every tick counts as a change
                                    // and sends the list again.
                                    hasChanges = true;
                                }

                            }

                            // See if we have the same number of devices.
                            if (lastDeviceCount != currentDevices.size())
                            {
                                hasChanges = true;
                            }

                            log = String.format(Locale.US, "\n %sChanges since last update", hasChanges ? "" : "No ");

                            if (hasChanges) {
                                // Make sure to update that we are updating lists so that we will not have mismatches.
                                lastUpdateTime = System.currentTimeMillis();
                                // These are updated only when a report goes out, so the "updated
                                // since last report" test in the loop compares against the last
                                // list sent.
                                lastDeviceCount = currentDevices.size();

                                notifyDiscoveryResults(discoveryRequest, currentDevices);
                            }

                        }
                    }
                    catch (final Exception x)
                    {
                    }
                    
                }
                
            }
            
        });
        
        timer.register();

    }

    /**
     * Called to check whether a peripheral has an auth cookie in the database.
     */
    public final boolean hasAuthCookie(final long serialNumber, final long systemNumber)
    {

        boolean result = false;

        // The cache is keyed by serial number only. The first answer sticks for that serial, even
        // if allowSystemCode or systemNumber differ on a later call.
        Boolean cached = authCookieCache.get(serialNumber, null);
        if (cached == null) {
            // Check to see if we have a cookie for this device.
            TRDatabase db = (TRDatabase) DatabaseHelper.instance;
            
            // Type 52 rows are matched by serial_number. Type 51 rows are matched by system_code,
            // and only as a fallback when allowSystemCode is set and no type 52 row exists.
            int deviceCookieCount = db.countRows("tr_cookie", String.format(Locale.US, "%s = %d AND %s = ?",
                    "type", 52, "serial_number"), new String[] {
                            String.valueOf(serialNumber)
                    });
            
            int systemCodeCookieCount = 0;
            
            // Check for a system cookie.
            if (allowSystemCode == true && deviceCookieCount == 0) {
                systemCodeCookieCount = db.countRows("tr_cookie", String.format(Locale.US, "%s = %d AND %s = ?",
                        "type", 51, "system_code"), new String[] {
                                String.valueOf(systemNumber)
                        });
            }
            
            result = deviceCookieCount > 0 || systemCodeCookieCount > 0;

            authCookieCache.put(serialNumber, result);
        } else {
            result = cached.booleanValue();
        }

        return result;
        
    }
    
    /**
     * True while the device's access window (either end may be open) includes now.
     */
    public final boolean isAccessValid(final TRDevice device)
    {
        final long now = System.currentTimeMillis();
        return (device.accessStartDate == null || device.accessStartDate <= now)
                && (device.accessEndDate == null || now <= device.accessEndDate);
    }

    /**
     * Logs a device dropped from the list because its credential or access ended.
     */
    public final void notifyDeviceRemoved(final String serialNumber)
    {
        logEvent("notifyDeviceRemoved", "Device " + serialNumber + " removed, no valid credential");
    }

    /**
     * Clears a device that was previously ignored.
     */
    public final void clearIgnoredDevice(String macAddress)
    {
        
        // Find the device with that serial number and clear it up.
        try
        {
            // Compares macAddress with serial numbers, ignoring case. The removal is queued on the
            // connection, and only when it is idle and Authenticating or Authenticated; in any
            // other case the entry stays in ignoredAddresses.
            for (final DeviceConnection device : DeviceConnection.allConnections())
            {
                
                final TRDevice dev = device.getDevice();
                if (dev != null && dev.serialNumber.equalsIgnoreCase(macAddress) && device.busy == false) {
                    switch (device.state) {
                        case Authenticating:
                        case Authenticated:
                            device.enqueue(new Runnable() {
                                @Override
                                public void run() {
                                    ignoredAddresses.remove(dev.serialNumber);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
                
            }
        }
        catch (Exception x)
        {
        }

    }

    /**
     * Called to check whether there is a system auth cookie for a system code in the database.
     */
    public final boolean hasSystemCookie(final long systemCode)
    {

        boolean result = false;

        // Cached per system code. A row of type 49 or 51 with that system_code makes the answer
        // true.
        Boolean cached = systemCodeCache.get(systemCode, null);
        if (cached == null) {
            TRDatabase db = (TRDatabase) DatabaseHelper.instance;

            // The lookup holds the db lock, as the raw owner query in BeaconLoggingFilter does.
            synchronized (db) {
                Long.toHexString(systemCode);

                ArrayList<String> args = new ArrayList<>();
                StringBuilder where = new StringBuilder();
                result = true;
                if (systemCode != 0) {
                    where.append(String.format(Locale.US, "%s = ? AND %s IN (?,?)", "system_code", "type"));
                    args.add(String.valueOf(systemCode));
                    args.add(String.valueOf(49));
                    args.add(String.valueOf(51));
                }

                String[] argArray = new String[args.size()];
                for (int index = 0; index < args.size(); index++) {
                    argArray[index] = args.get(index);
                }
                ArrayUtils.format(argArray);

                // Check for a system cookie.
                if (db.countRows("tr_cookie", where.toString(), argArray) <= 0) {
                    result = false;
                }
            }
            
            systemCodeCache.put(systemCode, result);
        }
        else {
            result = cached.booleanValue();
        }

        return result;
        
    }

    public final class RssiFilter implements UUPeripheralFilter
    {
        
        public int requestRssi;
        
        public RssiFilter(TRDiscoveryRequest request)
        {
            // The comparison is strictly greater: a peripheral exactly at rssiFilterLevel gets
            // IgnoreOnce rather than IgnoreForever, so a later, stronger sighting can still be
            // discovered.
            this.requestRssi = request.rssiFilterLevel;
        }
        
        @Override
        public final Result filter(UUPeripheral peripheral)
        {
            if (peripheral.rssi > requestRssi)
            {
                return Result.Discover;
            }
            return Result.IgnoreOnce;
        }
        
    }

    public final class BeaconLoggingFilter implements UUPeripheralFilter
    {
        @Override
        public final Result filter(final UUPeripheral peripheral)
        {
            // Non-TR peripherals and those without the service marker are dropped for good, before
            // any logging or database work.
            if ( !(peripheral instanceof TRPeripheral) )
            {
                return Result.IgnoreForever;
            }

            final TRPeripheral trPeripheral = (TRPeripheral) peripheral;

            if ( !trPeripheral.hasServiceMarker() )
            {
                return Result.IgnoreForever;
            }

            // All logs every sighting; First logs each address once. The address is recorded in
            // both modes, so switching from All to First does not log addresses already seen
            // again.
            if (beaconLoggingEnabled && beaconLoggingMode != TRBeaconLoggingMode.Off) {
                boolean shouldLog = false;

                if (beaconLoggingMode == TRBeaconLoggingMode.All) {
                    shouldLog = true;
                } else if (beaconLoggingMode == TRBeaconLoggingMode.First) {
                    synchronized (loggedBeaconAddresses) {
                        shouldLog = !loggedBeaconAddresses.contains(trPeripheral.getAddress());
                    }
                }

                if (shouldLog) {
                    synchronized (loggedBeaconAddresses) {
                        loggedBeaconAddresses.add(trPeripheral.getAddress());
                    }

                    final BeaconRecord record = new BeaconRecord(trPeripheral);

                    record.scanId = beaconLogOwner;
                    record.frameworkVersion = beaconLogSite;
                    record.osVersion = beaconLogRoom;
                    record.osPlatform = beaconLogUnit;

                    ((TRDatabase) DatabaseHelper.instance).insertRecord(BeaconRecord.class, record);
                }
            }

            // Check if the serial number and/or system number match something that we have auth for.
            boolean hasAuthCookie = hasAuthCookie(trPeripheral.versionMajor, trPeripheral.crc);
            // hasAuthCookie above ran with the crc as received, before the owner lookup below may
            // replace it. With requireAuth false, every check here is skipped and the peripheral
            // is discovered.
            if (requireAuth) {
                if (hasAuthCookie == false) {
                    logEvent("handlePeripheralFound", "Found no auth cookie for device " + peripheral.getAddress() + ", " + peripheral.getName());
                    return Result.IgnoreForever;
                }

                if (trPeripheral.isReady() == false) {
                    // We're missing system code data. Look it up by owner name if provided.
                    Long pairedSystemCode = systemCodeByOwner.get(trPeripheral.versionMajor, null);
                    // Only successful lookups are cached, so a serial with no owner, or no owner
                    // row, queries the database again on each sighting.
                    if (pairedSystemCode == null) {
                        TRDatabase db = (TRDatabase) DatabaseHelper.instance;
                        CookieRecord record = (CookieRecord) db.querySingle(CookieRecord.class,
                                String.format(Locale.US, "%s = %d AND %s = ?",
                                        "type", 52,
                                        "serial_number"),
                                new String[] {
                                        String.valueOf(trPeripheral.versionMajor)
                                }, "number");

                        if (record != null && record.ownerName != null) {
                            final String colSystemNumber = "system_code";
                            // Owner data holds the system code as a hex string; for example "1A"
                            // parses to 26.
                            final String sql = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = ?",
                                    colSystemNumber, "tr_owner_data", "name");
                            final String[] sqlArgs = new String[] {
                                    record.ownerName
                            };

                            String systemCodeString;
                            synchronized (db) {
                                Cursor cursor = null;
                                try {
                                    // Raw query under the db lock. Any failure is treated as
                                    // having no system code.
                                    SQLiteDatabase database = db.database;
                                    cursor = database.rawQuery(sql, sqlArgs);
                                    systemCodeString = cursor.moveToFirst() ? cursor.getString(0) : null;
                                } catch (final Exception e) {
                                    systemCodeString = null;
                                } finally {
                                    db.closeCursor(cursor);
                                }
                            }

                            Long systemCode = null;

                            try {
                                systemCode = systemCodeString != null ? Long.parseLong(systemCodeString, 16) : null;
                            } catch (final Exception e) {
                                synchronized (ErrorLog.class) {
                                }
                                systemCode = null;
                            }

                            if (systemCode != null) {
                                logEvent("lookupSystemCode", "Received a partial beacon for device " + trPeripheral.versionMajor + ", Found system code by owner: " + systemCode);
                                systemCodeByOwner.put(trPeripheral.versionMajor, systemCode);
                                pairedSystemCode = systemCode;
                            }
                        }
                    }

                    if (pairedSystemCode != null) {
                        // Writes the found code into the peripheral, so the hasSystemCookie check
                        // below and later readers of crc see it.
                        trPeripheral.crc = pairedSystemCode.longValue();
                    }
                }

                // then check the auth on the beacon to confirm that it is truly one of ours.
                if (hasSystemCookie(trPeripheral.crc) == false) {
                    logEvent("handlePeripheralFound", "Found no system auth cookie for device " + peripheral.getAddress() + ", " + peripheral.getName());
                    return Result.IgnoreForever;
                }
            }

            return Result.Discover;
        }
    }

    /**
     * Called to notify us that a peripheral has been found.
     */
    public final void handlePeripheralFound(TRPeripheral peripheral, boolean isBackgroundReceipt)
    {
        if (isBackgroundReceipt) {
            this.lastPassiveScanMs = System.currentTimeMillis();
        }

        peripheral.toString();
        TRAppLifecycleObserver.currentState().name();
        TRAppLifecycleObserver.refreshState();

        // A partial beacon for an unknown device is only logged and triggers a rescan. For a
        // device already listed, partial beacons still update it.
        boolean isReady = peripheral.isReady();
        // The lookup key is versionMajor, while the store below uses
        // device.getSerialNumberAsLong(). Both must yield the same value for a listed device to be
        // found again.
        TRDevice device = devices.get(peripheral.versionMajor, null);

        if (device == null && isReady == false)
        {
            logEvent("handlePeripheralFound", "Received a partial beacon for device " + peripheral.getAddress() + ", " + peripheral.getName());

            scheduleScan();

            return;
        }

        // check if we need to add this peripheral to our list of devices
        boolean addPeripheral = device == null;

        if (device == null) {
            device = new TRDevice();
        }

        TRDiscoveryRequest discoveryRequest = this.discoveryRequest;
        // This check comes after the partial-beacon path, so a partial beacon still calls
        // scheduleScan with no request; scheduleRestart returns early in that case.
        if (discoveryRequest == null) {
            return;
        }

        int requestedRssi = discoveryRequest.rssiFilterLevel;
        int previousRssi = peripheral.rssi;

        // The RSSI floor applies only to new devices, and only strictly below it; listed devices
        // keep updating however weak they get. Example: with the filter at -80, a new device at
        // -85 is skipped and one at -80 is added.
        if (addPeripheral && previousRssi < requestedRssi) {
            // only add if rssi is above the requested filter level
            return;
        }

        // update this device with information from this broadcast.
        device.update(peripheral, null, discoveryRequest);

        devices.put(device.getSerialNumberAsLong(), device);

        scheduleScan();
    }

    /**
     * Each device runs through the checks in order, and the first one that fails logs why and
     * skips quick auth. Nothing happens without an authenticator template.
     */
    public final void attemptQuickAuth(ArrayList<TRDevice> currentDevices) {
        if (authenticator == null) {
            return;
        }

        for (TRDevice device : currentDevices ) {
            // Check if we have a discovery request for authentication, and we haven't ignored this address recently.
            boolean canAuth = discoveryRequest != null && !ignoredAddresses.contains(device.serialNumber) && discoveryRequest.shouldAuthenticateDelegate != null;
            if (canAuth) {
                long delay = System.currentTimeMillis() - scanStartTime;
                if (delay > 60000) {
                    Log.d("DKFramework", "Scan has been ongoing for longer than 60 seconds, do not use quick auth");
                    canAuth = false;
                }
            }
            if (canAuth) {
                boolean hasDeadbolt = device.peripheral != null && device.peripheral.hasFeature(4);
                if (hasDeadbolt) {
                    Log.d("DKFramework", "Privacy deadbolt is set, do not use quick auth");
                    canAuth = false;
                }
            }
            if (canAuth) {
                if (device.accessCategory != null && !device.accessCategory.equals("guest")) {
                    Log.d("DKFramework", "Device does not have correct access category, do not use quick auth");
                    canAuth = false;
                }
            }
            if (canAuth) {
                if (device.averageRssiValue == null) {
                    Log.d("DKFramework", "No signal strength for device, do not use quick auth");
                    canAuth = false;
                }
            }
            if (canAuth) {
                // This is a fixed floor, separate from rssiThreshold: an average of -101 fails,
                // while -100 passes.
                int mAverageRssiThreshold = -100;
                if (device.averageRssiValue < mAverageRssiThreshold) {
                    Log.d("DKFramework", "Signal strength too low, do not use quick auth");
                    canAuth = false;
                }
            }

            // At this point, device has passed the automatic auth checks
            if (canAuth) {
                Log.d("DKFramework", "All checks pass, returning true to allow quick auth");

                String filterTag = discoveryRequest != null ? discoveryRequest.filterTag : null;

                // With no filterTag, nothing is started for the device.
                if (filterTag != null) {
                    ClientConfig config = authenticator.copy();
                    UUID service = DeviceConnection.SERVICE_UUID;

                    if (device.peripheral == null) continue;
                    DeviceConnection conn = DeviceConnection.forPeripheral(device.peripheral);

                    if (conn.busy) continue;

                    config.device = device;
                    config.task = CrossScriptTask.Authenticate;
                    config.authToken = filterTag;

                    conn.pendingStep = new ConnectWithDevice(filterTag, device);
                    conn.commandHandler = new ForwardAction(this);
                    conn.completionHandler = new ResultForwarder(this);

                    ConnectionState connectionState = conn.state;
                    // Already connected: only start the session. Connecting or disconnecting:
                    // start the session and still call connect. Disconnected: just connect.
                    if (connectionState == ConnectionState.Connected) {
                        // already connected, just kick the forward action off
                        startConnection(conn);
                        continue;
                    }
                    if (connectionState != ConnectionState.Disconnected) {
                        startConnection(conn);
                    }

                    conn.connect(config, false);
                } else {
                    String string = device.serialNumber;
                }

            }

        }
    }

    /**
     * Schedules a scan restart after the given delay.
     */
    public final void scheduleRestart(long nextScanDelayMs, final boolean forceRestart)
    {
        // Check if we need to start another scan right now.
        if (forceRestart || scanner.scanning == false)
        {
            if (discoveryRequest == null) return;

            final long when = System.currentTimeMillis();
            final long whenNano = System.nanoTime();

            UUTimer.startTimer(SCAN_RESTART_TIMER, nextScanDelayMs, null, new UUTimer.TimerDelegate()
            {

                @Override
                public void onTimer()
                {

                    final long elapsedMs = System.currentTimeMillis() - when;
                    final long elapsedNanos = System.nanoTime() - whenNano;

                    try
                    {
                        if (discoveryRequest == null) {
                            return;
                        }

                        // The scan is stopped before deciding, so a delayed restart below leaves
                        // the scanner idle until it fires.
                        scanner.stop();

                        // Check to make sure the state of bluetooth.
                        TRError bluetoothError = checkBluetoothError();
                        if (bluetoothError != null)
                        {
                            notifyDiscoveryError(discoveryRequest, true, bluetoothError);
                            stopDiscovery();
                            return;
                        }

                        boolean androidNInBackground = false;
                        long scanDelta = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            // On N and later, a restart within 6000 ms of the last scan start is
                            // pushed back until 6000 ms have passed since that start,
                            // e.g. 6000 - 200 = 5800 ms.
                            if (lastScanStartMs != 0) {
                                scanDelta = System.currentTimeMillis() - lastScanStartMs;
                                androidNInBackground = (scanDelta < 6000);
                            }

                            // Second, check to see if we have been in passive mode.
                            long passiveDelta = 0;
                            if (lastPassiveScanMs != 0) {
                                passiveDelta = System.currentTimeMillis() - lastPassiveScanMs;
                            }
                        }

                        // Delay the restart if the last scan was started less than 6 seconds ago.
                        if (androidNInBackground) {
                            scheduleRestart(6000 - scanDelta, false);
                        } else {
                            executeScan("restartScan");
                        }
                    }
                    catch (Exception x)
                    {
                    }

                }
            });
        }


    }

    /**
     * Counts scan starts in a 30 second window that begins at the first one. The fifth start
     * inside the window is refused: the delegate gets a non-fatal ScanningTooFrequently error, and
     * a forced restart is set for just past the window's end.
     */
    public final void executeScan(final String caller)
    {
        // Set scan start time
        lastScanStartMs = System.currentTimeMillis();
        if (scanStartTime == 0) {
            scanStartTime = lastScanStartMs;
        }
        logEvent("executeScan", "Start Scanning Now from: " + caller);

        // Keep track of how many times we have scanned in a 30 second window
        if (scanCount == 0) {
            // If we have never run a scan, set the first scan to be now
            firstScanTime = System.currentTimeMillis();
            scanCount = 1;
        } else {
            // Check if we started the scan in the last 30 seconds
            if (System.currentTimeMillis() - firstScanTime < 30000) {
                scanCount++;
            } else {
                // If it has been longer than 30 seconds, reset start time and scan count
                firstScanTime = System.currentTimeMillis();
                scanCount = 1;
            }

        }
        ByteBufferTranscoder.formatDate(firstScanTime, "yyyy-MM-dd'T'HH:mm:ssZZ", TimeZone.getDefault());

        // Example: first scan at T, fifth at T+12000, so waitTime is 18000 and the restart fires
        // 19000 ms later, at T+31000. That is past the window, so the count resets to 1.
        if (scanCount >= 5) {
            // Calculate when the 30 seconds window ends based on the timestamp of the first scan request
            final long waitTime = (firstScanTime + 30000) - System.currentTimeMillis();
            final long waitTimeToEnd = waitTime + 1000; // extend wait time to ensure window ends

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorScanningTooFrequently, null, null);
            error.recovery = "Scanning too frequently, scan will automatically resume in " + waitTimeToEnd + " milliseconds.";
            notifyDiscoveryError(discoveryRequest, false, error);
            scheduleRestart(waitTimeToEnd, true);
        } else {
            logEvent("startActiveScanning", "Starting active scan");
            MainThreadRunner.runOnMainThread(new UUBluetoothScanner.StartScanRunnable(scanner, peripheralFilters, new TRMathUtils(), this, null, null));
        }
    }

    /**
     * Gives one output entry per matching cookie. Example: a device with two type 52 cookies and
     * one type 51 cookie yields three copies, each with hasKdp and hasKop true. RSSI, timing and
     * intent-region fields are carried over to every copy.
     */
    public final ArrayList<TRDevice> resolveDevicesForRequest(TRDiscoveryRequest discoveryRequest, ArrayList<TRDevice> currentDevices) {
        ArrayList<TRDevice> devices = new ArrayList<>();
        for (TRDevice device : currentDevices)
        {
            ArrayList<CookieRecord> matchingCookies = new ArrayList<>();

            TRDatabase db = (TRDatabase) DatabaseHelper.instance;
            long serialNumber = device.getSerialNumberAsLong();
            ArrayList<CookieRecord> deviceCookies = db.queryList(CookieRecord.class,
                    String.format(Locale.US, "%s = %d AND %s = ?", "type",
                            52, "serial_number"),
                    new String[] { String.valueOf(serialNumber) },
                    "number", null);
            db.loadCookieMetaData(deviceCookies);

            matchingCookies.addAll(deviceCookies);

            boolean hasKdp = deviceCookies.size() > 0;
            boolean hasKop = false;

            if (allowSystemCode) {
                // Find any system cookies.
                long systemCode = device.brokerSystemCode;
                ArrayList<CookieRecord> systemCookies = db.queryList(CookieRecord.class,
                        String.format(Locale.US, "%s = %d AND %s = ?", "type",
                                51, "system_code"),
                        new String[] { String.valueOf(systemCode) },
                        "number", null);
                db.loadCookieMetaData(systemCookies);

                matchingCookies.addAll(systemCookies);
                hasKop = systemCookies.size() > 0;
            }

            if (matchingCookies != null && matchingCookies.size() > 0) {

                for (CookieRecord cookie : matchingCookies)
                {
                    // Create a copy of the device for each matching cookie.
                    TRDevice deviceCopy = new TRDevice();
                    deviceCopy.update(device.peripheral, cookie, discoveryRequest);
                    deviceCopy.isWithinIntentRegion = device.isWithinIntentRegion;
                    deviceCopy.averageRssiValue = device.averageRssiValue;
                    deviceCopy.lastRssiValue = device.lastRssiValue;
                    deviceCopy.lastUpdated = device.lastUpdated;

                    // Store these so device delegates can determine which type of credentials are available.
                    deviceCopy.hasKdp = hasKdp;
                    deviceCopy.hasKop = hasKop;

                    devices.add(deviceCopy);
                }

            } else {
                // If we don't have any cookies for the device and the request filters by permission, skip it.
                if (!discoveryRequest.filterByPermission) {
                    devices.add(device);
                }

            }
        }
        return devices;
    }

    /**
     * Starts a session for the connection's peripheral, if one is available.
     */
    public final void startConnection(DeviceConnection conn) {
        // Does nothing when the registry returns no session; otherwise the session is started with
        // updateIntervalMs.
        Context ctx = context;
        long live = updateIntervalMs;
        SessionCallback callback = new SessionCallback()
        {
        };

        PeripheralSession session = PeripheralRegistry.getOrCreateSession(conn.peripheral);
        if (session != null)
        {
            session.start(ctx, live, callback);
        }
    }

    /**
     * Handles any potential error responses from the peripheral.
     */
    public final void handleConnectionError(final DeviceConnection conn, final SessionState state) {
        // Disconnects first, whatever the response. The three errors below remove the device from
        // the list. Any other error adds its serial number to ignoredAddresses, which stops
        // attemptQuickAuth for it until clearIgnoredDevice removes it.
        conn.disconnect();

        // translate response code into an error
        final TRError error = TRError.fromKeyboxResponse(state);

        if (error != null) {
            if (conn.getDevice() != null) {
                final TRDevice device = conn.getDevice();
                switch (error.frameworkError) {
                    case TRFrameworkErrorAuthenticatedHoldOpenPresented:
                    case TRFrameworkErrorAuthenticatedSystemCookiePresented:
                    case TRFrameworkErrorUnauthenticatedSystemCookiePresented: {
                        // Drop the device from the discovered list.
                        devices.remove(device.getSerialNumberAsLong());
                        break;
                    }
                    default: {
                        // Don't quick-authenticate this device again.
                        if (device.serialNumber != null) {
                            this.ignoredAddresses.add(device.serialNumber);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Private log method: wrapper for common use case of TRFramework.log.
     *
     * @param tag the tag to use in the log
     * @param format the log string, optionally containing replacement parameters
     * @param args the rest of the arguments to replace in the entire log string
     */
    public static void logEvent(String tag, String format, Object... args) {
        TRFramework.log(TRDeviceScanner.class, tag, format, args);
    }
}
