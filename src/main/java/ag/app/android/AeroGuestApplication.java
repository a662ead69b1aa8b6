package ag.app.android;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.LogoutUserMessage;
import ag.app.android.Event.StartWebSocketMessage;
import ag.app.android.Injection.ContextModule;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.OneSignal.OneSignalNotificationOpenedHandler;
import ag.app.android.Integration.OneSignal.OneSignalNotificationReceivedHandler;
import ag.app.android.Service.WebSocketService;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: it builds the component that every screen reads, and handles the events that
 * concern the whole session.
 */
public class AeroGuestApplication extends Application {

    public DaggerIApplicationsComponent.IApplicationsComponentImpl component;

    public DaggerIApplicationsComponent.IApplicationsComponentImpl getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The default FirebaseApp (options from the resources), which Crashlytics and Remote Config
        // read; a no-op when the platform's init provider has started it already.
        FirebaseApp.initializeApp(this);
        // ---- part keys ----
        // The TESA lock library's Firebase app, which TesaPresenter asks for a push token (made
        // once: FirebaseApp keeps its apps for the process).
        if (FirebaseApp.getApps(this).stream().noneMatch(firebaseApp -> firebaseApp.getName().equals("tesa"))) {
            FirebaseApp.initializeApp(this, new com.google.firebase.FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.tesa_google_app_id)).setApiKey(getString(R.string.tesa_google_api_key))
                    .setGcmSenderId(getString(R.string.tesa_gcm_defaultSenderId)).setProjectId(getString(R.string.tesa_project_id))
                    .build(), "tesa");
        }
        // The ASSA ABLOY Mobile Keys SDK, which the Seos key screen needs initialized to scan.
        com.assaabloy.mobilekeys.api.MobileKeysApi.getInstance().initialize(this);
        // ---- end of part keys ----
        component = DaggerIApplicationsComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        EventBus.getDefault().register(this);
        // Push notifications: the app's handlers route each type (foreground and tapped)
        OneSignal.initWithContext(this);
        OneSignal.setNotificationWillShowInForegroundHandler(new OneSignalNotificationReceivedHandler(this));
        OneSignal.setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler(this));
    }

    /** The user's web socket, once bound (see onStartWebSocketMessage). */
    public WebSocketService webSocketService;

    private final ServiceConnection webSocketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A host that binds no service hands over no binder.
            if (!(binder instanceof WebSocketService.WebSocketBinder)) {
                return;
            }
            // getService builds the service's client, so it comes before startService.
            webSocketService = ((WebSocketService.WebSocketBinder) binder).getService();
            webSocketService.startService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            webSocketService = null;
        }
    };

    /**
     * Opens the user's web socket: the first message binds the service, which then connects; later
     * messages connect again only for a hard reset (a new login).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartWebSocketMessage(StartWebSocketMessage message) {
        if (webSocketService == null) {
            bindService(new Intent(this, WebSocketService.class), webSocketConnection, BIND_AUTO_CREATE);
        } else if (message.hardReset) {
            webSocketService.startService();
        }
    }

    /**
     * Ends the session: the stored user is dropped and the guest is sent to the login screen, on
     * top of an empty task. The token stays for a log-out request on its way, whose callback
     * clears it once the backend has answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutUserMessage(LogoutUserMessage message) {
        Preferences preferences = component.preferences();
        preferences.setCurrentUser(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("LogoutReason", message.reason);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // ---- part keys ----
    /** The DormaKaba key service, while the key screens have it bound (null otherwise). */
    public ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService dormaKabaKeyService;

    /** The endpoint that waits for the DormaKaba service to be bound before its registration starts. */
    private String pendingDormaKabaEndpointId;

    private final ServiceConnection dormaKabaConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService.SetupDormaKabaKeyBinder)) {
                return;
            }
            ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService service =
                    ((ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService.SetupDormaKabaKeyBinder) binder).getService();
            service.gson = component.provideGsonProvider.get();
            service.logger = component.providesLoggerProvider.get();
            service.preferences = component.preferences();
            service.keyDb = component.keyDbProvider.get();
            service.keychainApi = component.providesKeychainApiProvider.get();
            dormaKabaKeyService = service;
            if (pendingDormaKabaEndpointId != null) {
                String endpointId = pendingDormaKabaEndpointId;
                pendingDormaKabaEndpointId = null;
                registerDormaKabaEndpoint(endpointId);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            dormaKabaKeyService = null;
        }
    };

    /**
     * Step 1 of the DormaKaba endpoint registration: the SDK registers this device for the
     * endpoint over Bluetooth; the service's registration events take it on from there. Binds the
     * service first when it is not bound yet.
     */
    public void registerDormaKabaEndpoint(String endpointId) {
        if (dormaKabaKeyService == null) {
            pendingDormaKabaEndpointId = endpointId;
            bindService(new Intent(this, ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService.class), dormaKabaConnection, BIND_AUTO_CREATE);
            return;
        }
        dormaKabaKeyService.initSdk();
        if (dormaKabaKeyService.mManager != null && !dormaKabaKeyService.isInitiateRegistrationStarted) {
            dormaKabaKeyService.isInitiateRegistrationStarted = true;
            dormaKabaKeyService.mManager.initiateRegistration(endpointId,
                    java.util.Collections.singletonList(com.telmerex.mobile.sdk.api.types.RfInterface.BLE), null);
        }
    }

    /**
     * Opens a DormaKaba door: the guest's key file and the Bluetooth interface are activated, and
     * the lock's answer comes back as the service's reader events.
     */
    public void startDormaKabaUnlockingProcess(com.telmerex.mobile.sdk.api.types.TelmerexNeonFile keyFile) {
        if (dormaKabaKeyService == null || dormaKabaKeyService.mManager == null) {
            return;
        }
        try {
            dormaKabaKeyService.mManager.activateFile(keyFile);
            dormaKabaKeyService.mManager.activateRfInterface();
        } catch (com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException e) {
            EventBus.getDefault().post(new ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent(false, e.getLocalizedMessage()));
        }
    }

    /** The Salto key service, once bound (null before). */
    public ag.app.android.Service.Key.Salto.SaltoKeyService saltoKeyService;

    /** The key that waits for the Salto service to be bound before its opening starts. */
    private com.oblevex.justinmobile.sdk.model.MobileKey pendingSaltoKey;

    private final ServiceConnection saltoConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof ag.app.android.Service.Key.Salto.SaltoKeyService.SetupSaltoKeyBinder)) {
                return;
            }
            saltoKeyService = ((ag.app.android.Service.Key.Salto.SaltoKeyService.SetupSaltoKeyBinder) binder).getService();
            saltoKeyService.logger = component.providesLoggerProvider.get();
            if (pendingSaltoKey != null) {
                com.oblevex.justinmobile.sdk.model.MobileKey mobileKey = pendingSaltoKey;
                pendingSaltoKey = null;
                try {
                    startSaltoUnlockingProcess(mobileKey);
                } catch (com.oblevex.justinmobile.sdk.exceptions.JustinException e) {
                    saltoKeyService.justinBleResultAndDiscoverCallbacks.onFailure(e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            saltoKeyService = null;
        }
    };

    /**
     * Opens a Salto door: the JustinBLE controller scans for the lock and opens it with this key;
     * the Salto service's callbacks post the outcome. Binds the service first when it is not bound
     * yet. An opening still running is left alone.
     */
    public void startSaltoUnlockingProcess(com.oblevex.justinmobile.sdk.model.MobileKey mobileKey)
            throws com.oblevex.justinmobile.sdk.exceptions.JustinException {
        if (saltoKeyService == null) {
            pendingSaltoKey = mobileKey;
            bindService(new Intent(this, ag.app.android.Service.Key.Salto.SaltoKeyService.class), saltoConnection, BIND_AUTO_CREATE);
            return;
        }
        if (saltoKeyService.saltoKeyIsProcessing) {
            return;
        }
        com.oblevex.justinmobile.obscured.BleOpeningController controller =
                com.oblevex.justinmobile.sdk.ble.JustinBle.getInstance(this).controller;
        saltoKeyService.justinBleResultAndDiscoverCallbacks = new ag.app.android.Service.Key.Salto.SaltoBleResultCallbacks(saltoKeyService);
        saltoKeyService.saltoKeyIsProcessing = true;
        controller.handleStartOpening(new ag.app.android.Service.Key.Salto.SaltoMobileKeyRetriever(saltoKeyService, mobileKey),
                saltoKeyService.justinBleResultAndDiscoverCallbacks, controller.defaultLockOpeningParams);
    }
    /** The ASSA ABLOY (Seos) key service, once bound: it holds the Mobile Keys SDK's objects. */
    public ag.app.android.Service.Key.AssaAbloy.KeyChainService keyChainService;

    /** What to do with the key service, waiting for it to be bound. */
    private final java.util.List<java.util.function.Consumer<ag.app.android.Service.Key.AssaAbloy.KeyChainService>> pendingKeyChainWork = new java.util.ArrayList<>();

    private final java.util.concurrent.ExecutorService keyChainExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

    private final ServiceConnection keyChainConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof ag.app.android.Service.Key.AssaAbloy.KeyChainService.SetupKeyChainBinder)) {
                return;
            }
            ag.app.android.Service.Key.AssaAbloy.KeyChainService service =
                    ((ag.app.android.Service.Key.AssaAbloy.KeyChainService.SetupKeyChainBinder) binder).getService();
            service.logger = component.providesLoggerProvider.get();
            service.bookingsDb = component.bookingsDbProvider.get();
            service.keyDb = component.keyDbProvider.get();
            service.preferences = component.preferences();
            service.keychainApi = component.providesKeychainApiProvider.get();
            service.gson = component.provideGsonProvider.get();
            service.context = AeroGuestApplication.this;
            service.mobileKeysApi = com.assaabloy.mobilekeys.api.MobileKeysApi.getInstance();
            service.mobileKeys = service.mobileKeysApi.getMobileKeys();
            service.callbackKeys = new ag.app.android.Model.Key.SeosMobileKey.CallbackMobileKeys(AeroGuestApplication.this);
            // The SDK starts first; the endpoint setup waits for it (EndpointSetupRunnable).
            service.startedFuture = keyChainExecutor.submit(service.startApplication);
            keyChainService = service;
            for (java.util.function.Consumer<ag.app.android.Service.Key.AssaAbloy.KeyChainService> work : pendingKeyChainWork) {
                work.accept(service);
            }
            pendingKeyChainWork.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            keyChainService = null;
        }
    };

    /** Runs the work with the key service, binding the service first when it is not bound yet. */
    private void withKeyChainService(java.util.function.Consumer<ag.app.android.Service.Key.AssaAbloy.KeyChainService> work) {
        if (keyChainService != null) {
            work.accept(keyChainService);
            return;
        }
        if (pendingKeyChainWork.isEmpty()) {
            bindService(new Intent(this, ag.app.android.Service.Key.AssaAbloy.KeyChainService.class), keyChainConnection, BIND_AUTO_CREATE);
        }
        pendingKeyChainWork.add(work);
    }

    /** The key API sent an invitation: this device's Seos endpoint is set up with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetupEndpointMessage(ag.app.android.Event.Key.AssaAbloy.SetupEndpointMessage message) {
        String invitationCode = message.InvitationCode;
        withKeyChainService(service -> new Thread(new ag.app.android.Service.Key.AssaAbloy.EndpointSetupRunnable(service, invitationCode)).start());
    }

    /** The SDK found its endpoint not set up: it is set up with the stored invitation. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndpointNotSetupMessage(ag.app.android.Event.Key.AssaAbloy.EndpointNotSetupMessage message) {
        String invitationCode = message.InvitationCode;
        withKeyChainService(service -> new Thread(new ag.app.android.Service.Key.AssaAbloy.EndpointSetupRunnable(service, invitationCode)).start());
    }

    /** The endpoint changed on the server: the SDK fetches its keys again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEndpointMessage(ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage message) {
        withKeyChainService(service -> keyChainExecutor.submit(service.updateEndpoint));
    }

    /** A key was issued for the guest: that key is made the active one on this device. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivateKeyMessage(ag.app.android.Event.Key.AssaAbloy.ActivateKeyMessage message) {
        withKeyChainService(service -> new ag.app.android.Service.Key.AssaAbloy.KeyListingThread(service, message.getLabel(), message.getDescription()).start());
    }

    /** A hotel sent its key video: the hotel's key site keeps it, where the key screen reads it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyInfoVideoMessage(ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoMessage message) {
        ag.app.android.Control.Database.HotelDb hotelDb = component.hotelDbProvider.get();
        ag.app.android.Model.Key.Site site = hotelDb.getHotelKeySite(message.getHotelId());
        if (site != null) {
            site.setKeyInfoVideo(message.getKeyInfoVideo());
            hotelDb.storeHotelKeySite(message.getHotelId(), site);
        }
    }

    /** The key server made an Onity endpoint for the guest: the Onity key service fetches its key. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnityEndpointCreatedMessage(ag.app.android.Model.Key.onity.OnityEndpointCreatedMessage message) {
        startOnityKeyService(message.getGuestId(), message.getHotelId());
    }

    /** The key server made an Onity key for the guest: the Onity key service fetches it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnityKeyCreatedMessage(ag.app.android.Model.Key.onity.OnityKeyCreatedMessage message) {
        startOnityKeyService(message.getGuestId(), message.getHotelId());
    }

    private void startOnityKeyService(String guestId, String hotelId) {
        startService(new Intent(this, ag.app.android.Service.Key.onity.OnityKeyService.class)
                .putExtra("GuestId", guestId).putExtra("HotelId", hotelId));
    }
    // ---- end of part keys ----
}
