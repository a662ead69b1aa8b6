/*
 * Drives Android host card emulation for a list of services keyed by identifier and IdMode. Each
 * enabled service owns one AID, built by HceService.buildAid, in the dynamic AID list of the
 * NfcHceHandler component under CATEGORY_OTHER. Requests made while the adapter is off or a reader
 * session runs are parked in pending states. updateHceState retries them and reports HceState
 * changes to the HceCallback. startHceService must follow construction: it binds NfcHceExchange,
 * whose remote interface then calls onActivated, onDeactivated and onUuidReceived here. Service
 * data is guarded by lock, and adapter and session flags by the instance monitor.
 */
package com.telmerex.mobile.sdk.hce;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.nfc.cardemulation.HostApduService;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;

import com.telmerex.mobile.sdk.transport.IdMode;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceExchange;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class HceController implements HceEventListener
{
    public Context context;
    public HceCallback callback;
    /**
     * Set by onUuidReceived from the reader's UUID string and passed with every later APDU report,
     * so it holds the latest session, or null before the first one.
     */
    public UUID sessionId;

    public ComponentName hceHandlerComponent;
    public ComponentName hceExchangeComponent;

    public PackageManager packageManager;
    public NfcAdapter nfcAdapter;
    public CardEmulation cardEmulation;

    /**
     * Wrapped as a synchronized list, yet every iteration here also holds lock, because the
     * synchronized wrapper does not guard iteration.
     */
    public List<HceService> services;

    /**
     * Fixed by the constructor; when false, updateHceState turns Init or InitDone into
     * HceStateErrorNotSupported.
     */
    public boolean hceSupported;
    /**
     * Cached on/off flag written by startHceService and the adapter receiver; enableService and
     * the state machine read it instead of querying the adapter.
     */
    public boolean nfcEnabled;
    /**
     * Lets the Init state advance only after startHceService or an adapter-on broadcast asked for
     * it; it is cleared when init finds the adapter off.
     */
    public boolean needsInit;
    /**
     * True between onActivated and onDeactivated, while a reader session runs; service changes
     * requested then are deferred to the _HCE_busy states.
     */
    public boolean hceBusy;

    public HceState hceState;
    /**
     * Last adapter state seen; refreshAdapterState resets it, and the receiver compares against it
     * to drop broadcasts that leave on/off unchanged.
     */
    public AdapterState adapterState;
    public final Object lock;
    /**
     * Lets the anonymous ServiceConnection hand this controller to the remote service as its
     * listener.
     */
    public final HceController self = this;
    /**
     * Static, so the binding is shared by every controller in the process; hceServiceConnection
     * sets and clears it.
     */
    public static HceRemoteService remoteService = null;
    public static boolean remoteBound = false;
    /**
     * Fixed two-byte reply sent through notifyApduReceived when onUuidReceived names a service
     * that is unknown or not enabled.
     */
    public static final byte[] errorResponse = new byte[] {0x6f, 0x00};

    /**
     * Field initializers, including adapterStateReceiver and hceServiceConnection, run before this
     * body, so the receiver exists when it is registered below. A failed lookup of the adapter,
     * card emulation or components is wrapped in HceException, so a device without NFC fails
     * construction instead of yielding a half-built controller.
     */
    public HceController(Context context, HceCallback callback) throws HceException
    {
        if (context == null) throw new HceException("Context not valid");
        if (callback == null) throw new HceException("Callback Object is not valid");

        this.context = context;
        this.callback = callback;

        try
        {
            packageManager = this.context.getPackageManager();
            nfcAdapter = NfcAdapter.getDefaultAdapter(this.context);
            if (nfcAdapter == null) throw new HceException("No NFC support found");
            cardEmulation = CardEmulation.getInstance(nfcAdapter);
            if (cardEmulation == null) throw new HceException("No Card emulation support found");
            hceHandlerComponent = new ComponentName(this.context, NfcHceHandler.class);
            hceExchangeComponent = new ComponentName(this.context, NfcHceExchange.class);
        }
        catch (Exception ex)
        {
            throw new HceException(ex);
        }

        IntentFilter intentFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        // release unregisters this receiver; until then the context keeps a reference to this
        // controller.
        this.context.registerReceiver(adapterStateReceiver, intentFilter);

        this.hceState = HceState.HceStateInit;

        boolean enabled = false;

        try
        {
            // HceUtils.isSupportedDevice decides first. When it returns false, support is still
            // granted if the device reports FEATURE_NFC_HOST_CARD_EMULATION and the trial
            // registration in registerDefaultAid succeeds. Any exception, such as a missing
            // metadata bundle, leaves support false instead of failing construction.
            enabled = HceUtils.isSupportedDevice();
            if (!enabled && (nfcAdapter != null && packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)))
            {
                if (registerDefaultAid()) enabled = true;
            }
        }
        catch (Exception ex)
        {
            enabled = false;
        }

        this.hceSupported = enabled;
        this.services = Collections.synchronizedList(new ArrayList<HceService>());
        this.nfcEnabled = false;
        // needsInit starts false, so updateHceState leaves Init alone until startHceService runs.
        this.needsInit = false;
        this.lock = new Object();
    }

    /**
     * Adds the id/mode pair in state Added. If the pair already exists, that entry's state is
     * reset to Added whatever it was, so the list never holds two entries for one pair. Nothing is
     * registered with Android here; enableService does that.
     */
    public final void addService(long serviceIdentifier, IdMode mode) throws HceException
    {
        ServiceState serviceState = ServiceState.ServiceStateAdded;

        synchronized (lock)
        {
            HceService service = findService(serviceIdentifier, mode);
            if (service != null)
            {
                service.state = serviceState;
            }
            else
            {
                HceService newSvc = new HceService(serviceIdentifier, mode);
                newSvc.state = serviceState;
                services.add(newSvc);
            }

            if(callback != null) callback.onServicesChanged();
        }
    }

    /**
     * Throws when the pair is unknown. While the entry is in an _HCE_busy state it returns
     * silently and keeps the entry, so a change deferred for a reader session is not lost. An
     * enabled service is unregistered first; with suppressCallback its state is forced to Disabled
     * and neither updateHceState nor onServiceRemoved is driven, which is how release tears down
     * quietly.
     */
    public final synchronized void removeService(long serviceIdentifier, IdMode mode, boolean suppressCallback) throws HceException
    {
        synchronized (lock)
        {
            HceService service = findService(serviceIdentifier, mode);

            if(service == null) throw new HceException("Service not found");

            if (service.state == ServiceState.ServiceStateDisabled_HCE_busy || service.state == ServiceState.ServiceStateEnabled_HCE_busy) return;

            if (service.isEnabled())
            {
                disableService(service.serviceId, service.idMode);
                if(suppressCallback)
                    service.state = ServiceState.ServiceStateDisabled;
                else
                    updateHceState();
            }

            services.remove(service);

            if(!suppressCallback && callback != null) callback.onServiceRemoved();
        }
    }

    /**
     * Returns true only when the AID was registered now, the only case that calls
     * onServiceEnabled. During a reader session the service is parked as Enabled_HCE_busy; with
     * the adapter off or HCE unsupported, as Enabled_HCE_not_ready. enableBusyServices and
     * enableNotReadyServices register and report these later. A failed registration throws and
     * leaves the state unchanged.
     */
    public final synchronized boolean enableService(long serviceIdentifier, IdMode mode) throws HceException
    {
        boolean result = false;

        synchronized (lock)
        {
            HceService svcDef;

            svcDef = findService(serviceIdentifier, mode);
            if(svcDef == null) throw new HceException("Service not found");

            boolean allowHce = false;
            // This synchronized method already holds the instance monitor, so the nested block
            // re-enters it.
            synchronized(this) { allowHce = hceBusy; }

            if (!allowHce)
            {
                if (!isAdapterEnabled() || !isHceSupported())
                    svcDef.state = ServiceState.ServiceStateEnabled_HCE_not_ready;
                else
                {
                    boolean success = registerAid(svcDef);

                    if (!success) throw new HceException("Unable to enable service with identifier " + svcDef.serviceId + " and mode " + svcDef.idMode);

                    svcDef.state = ServiceState.ServiceStateEnabled;

                    result = true;
                }
            }
            else
                svcDef.state = ServiceState.ServiceStateEnabled_HCE_busy;

            if (result && callback != null) callback.onServiceEnabled(svcDef.serviceId, svcDef.idMode);
        }

        updateHceState();

        return result;
    }

    /**
     * A service still pending was never reported as enabled, so its onServiceUnavailable is
     * skipped. During a reader session the AID stays registered, the state becomes
     * Disabled_HCE_busy and false is returned; disableBusyServices unregisters it once the session
     * ends. Outside a session even a pending service goes through unregisterAid, which rewrites
     * the list without its AID.
     */
    public final synchronized boolean disableService(long serviceIdentifier, IdMode mode) throws HceException
    {
        boolean result = false;

        synchronized (lock)
        {
            HceService svcDef;

            boolean suppressCallback = false;
            svcDef = findService(serviceIdentifier, mode);
            if(svcDef == null) throw new HceException("Service not found");

            if (svcDef.state == ServiceState.ServiceStateDisabled_HCE_busy || svcDef.state == ServiceState.ServiceStateEnabled_HCE_busy || svcDef.state == ServiceState.ServiceStateEnabled_HCE_not_ready)
                suppressCallback = true;

            boolean allowHce = false;
            synchronized(this) { allowHce = hceBusy; }

            if (!allowHce)
            {
                result = unregisterAid(svcDef);

                if (!result) throw new HceException("Unable to disable service with identifier " + svcDef.serviceId + " and mode " + svcDef.idMode);

                svcDef.state = ServiceState.ServiceStateDisabled;
            }
            else
                svcDef.state = ServiceState.ServiceStateDisabled_HCE_busy;

            if (!suppressCallback && callback != null) callback.onServiceUnavailable(svcDef.serviceId, svcDef.idMode);
        }

        updateHceState();

        return result;
    }

    @Override
    public final void release() throws RemoteException
    {
        this.removeAllServices(true);

        if (context != null)
        {
            if (hceServiceConnection != null)
            {
                try { context.unbindService(hceServiceConnection); } catch (Exception ex) { }
            }
            if (adapterStateReceiver != null)
            {
                try { context.unregisterReceiver(adapterStateReceiver); } catch (Exception ex) { }
            }
        }
    }

    /**
     * Only sets the flag; the event handlers follow it with updateHceState so the state machine
     * reacts.
     */
    public final void setHceBusy(boolean value)
    {
        synchronized (this)
        {
            hceBusy = value;
        }
    }

    public final boolean isHceSupported()
    {
        synchronized (this) { return hceSupported;}
    }

    public final boolean isAdapterEnabled()
    {
        synchronized (this) { return nfcEnabled; }
    }

    /**
     * Starting plus binding keeps NfcHceExchange alive. The bind completes later on
     * hceServiceConnection, so events arrive only after that. The adapter state is then cached and
     * needsInit set so updateHceState can leave Init. Example: with HCE supported and NFC on, Init
     * becomes InitDone and, if a service is enabled or pending, Active.
     */
    public final void startHceService()
    {
        Intent startServiceIntent = new Intent(context, NfcHceExchange.class);
        context.startService(startServiceIntent);
        context.bindService(startServiceIntent, hceServiceConnection, Context.BIND_AUTO_CREATE);

        synchronized (this)
        {
            this.nfcEnabled = refreshAdapterState();
            this.needsInit = true;

            updateHceState();
        }
    }

    /**
     * Called when the adapter turns off. Each pass picks the last enabled service, moves it to
     * Enabled_HCE_not_ready and reports it unavailable. A moved service no longer counts as
     * enabled, so within size passes every enabled service becomes pending, and
     * enableNotReadyServices re-registers them when the adapter returns.
     */
    public final void markServicesNotReady()
    {
        synchronized (lock)
        {
            IdMode mobileProject = IdMode.MobileAppIdMode;
            long serviceIdentifier = 0;
            boolean hasService = false;

            for (int i = 0, size = services.size(); i < size; i++)
            {
                hasService = false;

                for (HceService updateSvc : services)
                {
                    if (updateSvc.isEnabled())
                    {
                        serviceIdentifier = updateSvc.serviceId;
                        mobileProject = updateSvc.idMode;
                        hasService = true;
                    }
                }

                if (!hasService) break;

                HceService updateService = findService(serviceIdentifier, mobileProject);
                if (updateService != null)
                {
                    updateService.state = ServiceState.ServiceStateEnabled_HCE_not_ready;
                    if (callback != null) callback.onServiceUnavailable(serviceIdentifier, mobileProject);
                }
            }
        }
    }

    /**
     * Only the Enabled state counts; _HCE_busy and _HCE_not_ready services do not, so the state
     * machine treats them as absent when choosing Active, Idle or NotActive.
     */
    public final synchronized boolean hasEnabledService()
    {
        synchronized (lock)
        {
            boolean result = false;

            for (HceService service : services)
            {
                if (service.isEnabled())
                {
                    result = true;
                    break;
                }
            }

            return result;
        }
    }

    /**
     * adapterState is reset to Off before the check, so a null or disabled adapter both yield
     * false with adapterState Off; only an enabled adapter yields true and On.
     */
    public final boolean refreshAdapterState()
    {
        synchronized (this)
        {
            boolean result = false;
            adapterState = AdapterState.NfcAdapterStateOff;

            if (nfcAdapter == null) return result;

            if (nfcAdapter.isEnabled())
            {
                result = true;
                adapterState = AdapterState.NfcAdapterStateOn;
            }

            return result;
        }
    }

    /**
     * Runs two switches under the instance monitor. The first only advances Init, so a fresh
     * InitDone is handled by the second in the same call. Example: with HCE supported and the
     * adapter on, Init becomes InitDone; the second switch registers pending services and reports
     * Active if any ends up enabled. With the adapter off, Init stays Init, needsInit is cleared
     * and the adapter state is reported.
     */
    public final void updateHceState()
    {
        synchronized (this)
        {
            switch (hceState)
            {
                case HceStateInit:

                    // Without a request from startHceService or an adapter-on broadcast, Init
                    // stays put.
                    if (!needsInit) break;

                    if (!isHceSupported())
                    {
                        hceState = HceState.HceStateErrorNotSupported;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateErrorNotSupported);
                    }
                    else if (!isAdapterEnabled())
                    {
                        needsInit = false;
                        hceState = HceState.HceStateInit;
                        if (callback != null) callback.onAdapterStateChanged(adapterState);
                    }
                    else
                    {
                        hceState = HceState.HceStateInitDone;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateInitDone);
                    }
                    break;
                default: break;
            }

            switch (hceState)
            {
                case HceStateInitDone:

                    if (!isHceSupported())
                    {
                        hceState = HceState.HceStateErrorNotSupported;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateErrorNotSupported);
                    }
                    else if (!isAdapterEnabled())
                    {
                        needsInit = false;
                        hceState = HceState.HceStateInit;
                        if (callback != null) callback.onAdapterStateChanged(adapterState);
                    }
                    else
                    {
                        // Pending enables run before deferred disables, so the enabled check below
                        // sees the result of both.
                        enableNotReadyServices();
                        enableBusyServices();
                        disableBusyServices();

                        // enableNotReadyServices or enableBusyServices may already have switched
                        // to Active and reported it; this check avoids a second report.
                        if (hasEnabledService() && hceState != HceState.HceStateActive)
                        {
                            hceState = HceState.HceStateActive;
                            if (callback != null) callback.onHceStateChanged(HceState.HceStateActive);
                        }
                    }
                    break;
                case HceStateIdle:

                    // Idle is left only while the adapter is on, and only for Active once a
                    // service is enabled; with the adapter off, pending services wait for the
                    // adapter receiver.
                    if (!isAdapterEnabled()) break;

                    enableNotReadyServices();
                    enableBusyServices();
                    disableBusyServices();

                    if (hasEnabledService())
                    {
                        hceState = HceState.HceStateActive;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateActive);
                    }
                    break;
                // NotActive is transient: it becomes Idle, or Init with the adapter off, without a
                // callback.
                case HceStateNotActive:
                    hceState = HceState.HceStateIdle;
                    if (!isAdapterEnabled()) hceState = HceState.HceStateInit;
                    break;
                case HceStateConnected:

                    // A repeated call during a session re-reports Connected. If no service is
                    // enabled, the state falls to NotActive, and the final block turns that into
                    // Idle or Init.
                    if (hceBusy)
                    {
                        hceState = HceState.HceStateConnected;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateConnected);
                    }
                    else
                    {
                        // The reader has left: the link ends through Disconnected.
                        hceState = HceState.HceStateDisconnected;
                        // Re-entering the monitor is allowed; Disconnected then takes its non-busy
                        // branch, and the break keeps this call from doing more.
                        updateHceState();
                        break;
                    }

                    if (!hasEnabledService())
                    {
                        hceState = HceState.HceStateNotActive;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateNotActive);
                    }
                    break;
                case HceStateDisconnected:

                    // Once the session is over, Disconnected is reported, the state returns to
                    // Active and deferred changes are applied if the adapter is on. If nothing is
                    // enabled afterwards, the state drops to NotActive and then, below, to Idle or
                    // Init.
                    if (!hceBusy)
                    {
                        hceState = HceState.HceStateDisconnected;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateDisconnected);
                        hceState = HceState.HceStateActive;
                        if (isAdapterEnabled())
                        {
                            enableNotReadyServices();
                            enableBusyServices();
                            disableBusyServices();
                        }
                    }

                    if (!hasEnabledService())
                    {
                        hceState = HceState.HceStateNotActive;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateNotActive);
                    }
                    break;
                case HceStateActive:
                    // While a reader is active, Active moves to Connected. Otherwise each call
                    // reports Disconnected and stays Active, or falls to Idle when no service is
                    // enabled.
                    if (hceBusy)
                    {
                        hceState = HceState.HceStateConnected;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateConnected);
                        break;
                    }

                    hceState = HceState.HceStateDisconnected;
                    if (callback != null) callback.onHceStateChanged(HceState.HceStateDisconnected);
                    hceState = HceState.HceStateActive;

                    if (!hasEnabledService())
                    {
                        hceState = HceState.HceStateIdle;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateIdle);
                    }
                    break;
                default: break;
            }

            // Folds NotActive, set by the Connected or Disconnected cases, into Idle or Init, so
            // the state never rests at NotActive when this method returns.
            if (hceState == HceState.HceStateNotActive)
            {
                hceState = HceState.HceStateIdle;
                if (!isAdapterEnabled()) hceState = HceState.HceStateInit;
            }
        }
    }

    public final synchronized void removeAllServices(boolean suppressCallback)
    {
        synchronized (lock)
        {
            // Removing an enabled service unregisters its AID through these objects, so without
            // them nothing is attempted.
            if (cardEmulation == null || hceHandlerComponent == null) return;

            // Services are copied first because removeService removes from services, and
            // changing the list while iterating over it throws ConcurrentModificationException.
            List<HceService> deletelist = new ArrayList<>(services);

            for (HceService svcDef : deletelist)
            {
                try
                {
                    // Failures per entry are ignored so one bad entry does not stop the rest;
                    // entries in a busy state stay in the list because removeService leaves them.
                    this.removeService(svcDef.serviceId, svcDef.idMode, suppressCallback);
                }
                catch (HceException ex) { }
            }
        }
    }

    /**
     * Applies disables deferred during a session. Each pass takes the last Disabled_HCE_busy
     * service and unregisters its AID, moving it to Disabled only if Android accepts the new list.
     * The pass count is capped at the list size read at the start. No callback follows, since
     * disableService already sent any unavailable report when the disable was requested.
     */
    public final void disableBusyServices()
    {
        synchronized (lock)
        {
            IdMode mobileProject = IdMode.MobileAppIdMode;
            long serviceIdentifier = 0;
            boolean hasBusyService = false;

            for (int i = 0, size = services.size(); i < size; i++)
            {
                hasBusyService = false;

                synchronized (lock)
                {
                    for (HceService notifySvc : services)
                    {
                        if (notifySvc.state == ServiceState.ServiceStateDisabled_HCE_busy)
                        {
                            serviceIdentifier = notifySvc.serviceId;
                            mobileProject = notifySvc.idMode;
                            hasBusyService = true;
                        }
                    }
                }

                if (!hasBusyService) break;

                HceService disableSvc = findService(serviceIdentifier, mobileProject);

                if(disableSvc != null)
                {
                    boolean result = unregisterAid(disableSvc);
                    if(result) disableSvc.state = ServiceState.ServiceStateDisabled;
                }
            }
        }
    }

    /**
     * Same scan-then-act pattern for enables deferred during a session. Each pass registers the
     * last Enabled_HCE_busy service's AID. On success the state jumps to Active if not already
     * there, the service becomes Enabled and onServiceEnabled is sent, the report enableService
     * held back when it deferred.
     */
    public final void enableBusyServices()
    {
        synchronized (lock)
        {
            IdMode mobileProject = IdMode.MobileAppIdMode;
            long serviceIdentifier = 0;
            boolean hasBusyService = false;

            for (int i = 0, size = services.size(); i < size; i++)
            {
                hasBusyService = false;

                for (HceService enableSvc : services)
                {
                    if (enableSvc.state == ServiceState.ServiceStateEnabled_HCE_busy)
                    {
                        serviceIdentifier = enableSvc.serviceId;
                        mobileProject = enableSvc.idMode;
                        hasBusyService = true;
                    }
                }

                if (!hasBusyService) break;

                HceService readySvc = findService(serviceIdentifier, mobileProject);

                if(readySvc != null)
                {
                    boolean result = registerAid(readySvc);

                    if (result)
                    {
                        if (hceState != HceState.HceStateActive)
                        {
                            hceState = HceState.HceStateActive;
                            if (callback != null) callback.onHceStateChanged(HceState.HceStateActive);
                        }

                        readySvc.state = ServiceState.ServiceStateEnabled;
                        if (callback != null) callback.onServiceEnabled(serviceIdentifier, mobileProject);
                    }
                }
            }
        }
    }

    /**
     * Mirror of enableBusyServices for Enabled_HCE_not_ready services, parked by enableService
     * while the adapter was off or by markServicesNotReady. Example with two such services A then
     * B, both registering successfully: the first pass enables B, the second A, and the third
     * finds none and stops.
     */
    public final void enableNotReadyServices()
    {
        synchronized (lock)
        {
            IdMode mobileProject = IdMode.MobileAppIdMode;
            long serviceIdentifier = 0;
            boolean hasNotReadyService = false;

            for (int i = 0, size = services.size(); i < size; i++)
            {
                hasNotReadyService = false;

                for (HceService updateSvc : services)
                {
                    if (updateSvc.state == ServiceState.ServiceStateEnabled_HCE_not_ready)
                    {
                        serviceIdentifier = updateSvc.serviceId;
                        mobileProject = updateSvc.idMode;
                        hasNotReadyService = true;
                    }
                }

                if (!hasNotReadyService) break;

                HceService readySvc = findService(serviceIdentifier, mobileProject);

                // A missing entry counts as a failed registration, so the pass changes nothing.
                boolean result = readySvc != null && registerAid(readySvc);

                if (result)
                {
                    if (hceState != HceState.HceStateActive)
                    {
                        hceState = HceState.HceStateActive;
                        if (callback != null) callback.onHceStateChanged(HceState.HceStateActive);
                    }

                    readySvc.state= ServiceState.ServiceStateEnabled;
                    if (callback != null) callback.onServiceEnabled(serviceIdentifier, mobileProject);
                }
            }
        }
    }

    //region Connections - Handling the HCE Service

    public ServiceConnection hceServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // remoteService and remoteBound are static, so the latest connection in the process
            // wins. Registering this controller as listener routes onActivated, onDeactivated and
            // onUuidReceived here; if registration fails, the binding stays up but no events come.
            remoteService = HceRemoteService.stub.asInterface(service);
            remoteBound = true;
            try { remoteService.registerListener(self); } catch (RemoteException e) { }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Runs when the service's process goes away; with the flag cleared, notifyApduReceived
            // stops sending replies until the binding reconnects.
            remoteService = null;
            remoteBound = false;
        }
    };

    //region Handling the NFC adapter state changed BroadcastReceiver

    public final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent.getAction()))
            {
                AdapterState changedState = AdapterState.NfcAdapterStateOff;

                // The adapter is queried instead of reading the intent's state extra. A broadcast
                // for a transitional state counts as Off until isEnabled turns true, and the
                // comparison below drops broadcasts that leave on/off unchanged.
                if(nfcAdapter.isEnabled())
                    changedState = AdapterState.NfcAdapterStateOn;

                if (adapterState != changedState)
                {
                    adapterState = changedState;
                    synchronized (HceController.this)
                    {
                        // Off turns enabled services pending so the next On can re-register them;
                        // On sets needsInit so Init can advance. Either way hceBusy is cleared, so
                        // a session in progress is treated as ended. The state machine then runs
                        // before the change is reported, and it may have sent
                        // onAdapterStateChanged itself.
                        nfcEnabled = refreshAdapterState();
                        if (!nfcEnabled) markServicesNotReady();
                        else needsInit = true;

                        switch (adapterState)
                        {
                            case NfcAdapterStateOn:
                                setHceBusy(false);
                                break;
                            case NfcAdapterStateOff:
                                setHceBusy(false);
                                break;
                            default: break;
                        }

                        updateHceState();

                        if (callback != null) callback.onAdapterStateChanged(adapterState);
                    }
                }
            }
        }
    };

    //endregion

    //region Register & Unregister the Service to Android

    public final boolean registerDefaultAid()
    {
        // Probes whether dynamic AID registration works. The handler must require
        // BIND_NFC_SERVICE, declare the HostApduService metadata key and have an apduservice XML
        // resource, and the exchange service must be declared; an undeclared component raises
        // NameNotFoundException and yields false. It then registers the AID of service 0 in
        // ProjectIdMode with the existing list and, on success, restores the list, removing it
        // entirely if it was empty.
        if (packageManager == null) return false;

        boolean result = false;
        boolean apduFileResource = false;

        try
        {
            ServiceInfo hceServiceInfo = packageManager.getServiceInfo(hceHandlerComponent, PackageManager.GET_META_DATA);
            BaseBundle metaData = hceServiceInfo.metaData;
            if (hceServiceInfo.permission != null && hceServiceInfo.permission.equals(android.Manifest.permission.BIND_NFC_SERVICE))
                for (String key : metaData.keySet())
                    if (key.equals(HostApduService.SERVICE_META_DATA) && context.getResources().getIdentifier("apduservice", "xml", context.getPackageName()) != 0)
                    {
                        apduFileResource = true;
                    }

            // Called only for its NameNotFoundException, which fails the probe when the exchange
            // component is not declared.
            packageManager.getServiceInfo(hceExchangeComponent, 0);

            if (!apduFileResource) return false;
        }
        catch (PackageManager.NameNotFoundException e) { return result; }

        List<String> aidList = cardEmulation.getAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER);
        if (aidList == null) aidList = new ArrayList<>();

        String svcAid = null;
        try
        {
            svcAid = new HceService(0, IdMode.ProjectIdMode).buildAid();
        }
        catch (AidLookupException ex) { svcAid = null; }

        aidList.add(svcAid);

        result = cardEmulation.registerAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER, aidList);

        // If aid successfully registered we need to remove it again from AID List.
        if (result)
        {
            aidList.remove(svcAid);
            if (aidList.size() == 0)
            {
                cardEmulation.removeAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER);
            }
            else
            {
                cardEmulation.registerAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER, aidList);
            }
        }

        return result;
    }

    /**
     * registerAidsForService replaces the component's whole dynamic AID set for the category. So
     * the current list is read, this AID appended once and the full list written back, and other
     * services' AIDs survive. The AID is buildAid's fixed prefix, the hex of serviceId's bytes, a
     * mode byte (00 for ProjectIdMode, 01 for MobileAppIdMode) and trailing zeros. Returns false
     * when the AID cannot be built.
     */
    public final boolean registerAid(HceService service)
    {
        List<String> aidList = cardEmulation.getAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER);
        if (aidList == null) aidList = new ArrayList<>();

        String svcAid;
        try
        {
            svcAid = service.buildAid();
        }
        catch (AidException ex)
        {
            return false;
        }

        if (!aidList.contains(svcAid)) aidList.add(svcAid);

        return cardEmulation.registerAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER, aidList);
    }

    /**
     * Same read-modify-write; an absent AID leaves the list as it is, and it is still written
     * back. An empty remainder goes through removeAidsForService, so no empty set is registered.
     */
    public final boolean unregisterAid(HceService service)
    {
        List<String> aidList = cardEmulation.getAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER);
        if (aidList == null) aidList = new ArrayList<>();

        String svcAid;
        try
        {
            svcAid = service.buildAid();
        }
        catch (AidException ex)
        {
            return false;
        }

        if(aidList.contains(svcAid)) aidList.remove(svcAid);

        if(aidList.isEmpty())
            return cardEmulation.removeAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER);
        else
            return cardEmulation.registerAidsForService(hceHandlerComponent, CardEmulation.CATEGORY_OTHER, aidList);
    }

    /**
     * Returns the first entry matching both id and mode, or null; addService keeps that pair
     * unique. It takes lock itself, which callers already holding it re-enter.
     */
    public final HceService findService(long serviceId, IdMode mode)
    {
        HceService result = null;

        synchronized (lock)
        {
            for (HceService svc : services)
            {
                if (svc.serviceId == serviceId && svc.idMode == mode)
                {
                    result = svc;
                    break;
                }
            }
        }

        return  result;
    }

    //endregion

    //region HCE Event Listener Implementation

    public final void notifyApduReceived(long serviceId, IdMode mode, byte[] apdu)
    {
        // The bytes go back through the bound exchange service as the reply, then to the callback
        // with the current sessionId, which is null for an error reply before any session. Remote
        // failures are ignored so the callback still fires.
        try
        {
            if (remoteBound) remoteService.sendResponse(apdu);
        }
        catch (RemoteException e) { }

        if(callback != null)
        {
            callback.onApduReceived(serviceId, mode, apdu, sessionId);
        }
    }

    @Override
    public final void onActivated(long serviceIdentifier, byte encounterId, byte[] nfcUid) throws RemoteException
    {
        // Marks a reader session as running; updateHceState then moves Active to Connected.
        setHceBusy(true);
        updateHceState();
    }

    @Override
    public final void onDeactivated(int reason) throws RemoteException
    {
        // Ends the session whatever the reason; updateHceState then moves Connected through
        // Disconnected back to Active and applies changes deferred during the session.
        setHceBusy(false);
        updateHceState();
    }

    @Override
    public final void onUuidReceived(long svcId, byte encounterId, String uuid, byte[] apdu) throws RemoteException
    {
        // encounterId 1 selects MobileAppIdMode and any other value ProjectIdMode; for example,
        // encounterId 0 with svcId 5 looks up (5, ProjectIdMode).
        IdMode idMode = IdMode.ProjectIdMode;
        if (encounterId == 1) idMode = IdMode.MobileAppIdMode;

        synchronized (lock)
        {
            // An unknown or not Enabled service gets errorResponse and no session is started;
            // pending states count as not Enabled.
            HceService runService = findService(svcId, idMode);
            if (runService == null)
            {
                notifyApduReceived(svcId, idMode, errorResponse);
                return;
            }
            else if (runService.state != ServiceState.ServiceStateEnabled)
            {
                notifyApduReceived(svcId, idMode, errorResponse);
                return;
            }
        }

        // UUID.fromString throws IllegalArgumentException for a string not in UUID form, which
        // happens before the session callbacks run.
        sessionId = UUID.fromString(uuid);

        if(callback != null)
        {
            callback.onSessionStarted(svcId, idMode, apdu, sessionId);
            callback.onUuidReceived(svcId, idMode, sessionId);
        }
    }

    @Override
    public final IBinder asBinder()
    {
        return null;
    }

    //endregion
}
