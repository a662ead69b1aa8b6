package com.telmerex.mobile.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.backend.RequestSender;
import com.telmerex.mobile.sdk.backend.ResponseParser;
import com.telmerex.mobile.sdk.callbacks.EventDispatcher;
import com.telmerex.mobile.sdk.common.RfSupport;
import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.common.SdkResult;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.data.PushType;
import com.telmerex.mobile.sdk.device.FileKeyFormat;
import com.telmerex.mobile.sdk.device.HardwareState;
import com.telmerex.mobile.sdk.device.TransportType;
import com.telmerex.mobile.sdk.listener.ResponseListener;
import com.telmerex.mobile.sdk.model.DeliveryChannel;
import com.telmerex.mobile.sdk.model.FileDescriptor;
import com.telmerex.mobile.sdk.reporting.ErrorReporter;
import com.telmerex.mobile.sdk.status.NeonFileConverter;
import com.telmerex.mobile.sdk.storage.LcMessageQueue;
import com.telmerex.mobile.sdk.storage.SeOperationProcessor;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.sync.SyncManager;
import com.telmerex.mobile.sdk.syncerror.SyncException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The SDK's engine: registration with the backend, synchronisation of the key files, the files'
 * flags, the radio interfaces that are active, and the listeners told of all of it.
 */
public class SdkCore implements ResponseListener {
    /** The vendor's backend; an outside server that the app reaches only through this SDK. */
    static final String BACKEND_URL = "https://mobile-access.telmerex.example/api/v1/";

    public Context context;
    public boolean initialized;
    public boolean registered;
    public FileStore fileStore;
    public EventDispatcher dispatcher;
    private RequestSender sender;
    private SyncManager syncManager;
    private LcMessageQueue lcMessages;
    private SharedPreferences preferences;
    private final EnumSet<TransportType> activeTransports = EnumSet.noneOf(TransportType.class);
    private RfSupport rfSupport;
    private boolean projectAddressing;
    private String pushToken;

    public void initComponents() throws SdkInternalException {
        fileStore = new FileStore();
        dispatcher = new EventDispatcher(fileStore);
        lcMessages = new LcMessageQueue();
        sender = new RequestSender(BACKEND_URL);
        syncManager = new SyncManager(new ErrorReporter(), sender, this, new SeOperationProcessor(), fileStore, lcMessages);
    }

    public synchronized void initialize() throws SdkInternalException {
        if (context == null) {
            throw new SdkInternalException(ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "No context", null));
        }
        preferences = context.getSharedPreferences("telmerex_sdk", Context.MODE_PRIVATE);
        registered = preferences.getBoolean("registered", false);
        syncManager.mobileAppInstanceId = preferences.getString("mobileAppInstanceId", null);
        pushToken = preferences.getString("pushToken", null);
        initialized = true;
    }

    private void post(String operation, JSONObject body, java.util.function.Consumer<SdkResult<JSONObject>> done) {
        sender.send(operation, body, done::accept);
    }

    private static SdkError errorOf(SdkResult<JSONObject> result) {
        try {
            ResponseParser.unwrap(result);
            return new SdkError();
        } catch (SyncException e) {
            return e.getError();
        }
    }

    private JSONObject deviceJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vendor", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("osType", "ANDROID");
        return json;
    }

    /** Step 1 of registration: the backend sends the user a confirmation. */
    public void register(String telmerexId, String email, PushType pushType, RfSupport rfSupport, DeliveryChannel channel) {
        this.rfSupport = rfSupport;
        JSONObject body = new JSONObject();
        try {
            body.put("telmerexId", telmerexId);
            body.put("email", email);
            body.put("pushType", pushType.name());
            body.put("bleSupported", rfSupport.ble);
            body.put("hceSupported", rfSupport.hce);
            body.put("deliveryChannel", channel.name());
            body.put("device", deviceJson());
        } catch (JSONException e) {
            notifyWarning(ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Registration request", e));
            return;
        }
        post("registration/start", body, result -> {
            SdkError error = errorOf(result);
            if (error.isSuccess()) {
                String instanceId = result.value.optString("mobileAppInstanceId", null);
                syncManager.mobileAppInstanceId = instanceId;
                preferences.edit().putString("mobileAppInstanceId", instanceId).apply();
            }
            dispatcher.notifyRegistrationStartDone(error);
        });
    }

    /** Step 2 of registration: with the confirmation done, the device is registered. */
    public void register(String pushToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("mobileAppInstanceId", syncManager.mobileAppInstanceId);
            body.put("pushToken", pushToken);
        } catch (JSONException e) {
            notifyError(ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Registration request", e));
            return;
        }
        post("registration/finish", body, result -> {
            SdkError error = errorOf(result);
            if (error.isSuccess()) {
                synchronized (this) {
                    registered = true;
                }
                preferences.edit().putBoolean("registered", true).putString("pushToken", pushToken).apply();
            }
            dispatcher.notifyRegistrationFinished(error);
        });
    }

    public void unregister() {
        JSONObject body = new JSONObject();
        try {
            body.put("mobileAppInstanceId", syncManager.mobileAppInstanceId);
        } catch (JSONException e) {
            onUnregisterError(ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Unregister request", e));
            return;
        }
        post("unregister", body, result -> {
            SdkError error = errorOf(result);
            if (error.isSuccess()) {
                synchronized (this) {
                    registered = false;
                }
                preferences.edit().putBoolean("registered", false).remove("mobileAppInstanceId").apply();
            }
            dispatcher.notifyUnregisterResult(error);
        });
    }

    public void onUnregisterError(SdkError error) {
        dispatcher.notifyUnregisterResult(error);
    }

    /** Asks the backend to remove the file; listeners hear the outcome. */
    public void requestRemoveFile(FileHandle file) {
        JSONObject body = new JSONObject();
        try {
            body.put("mobileAppInstanceId", syncManager.mobileAppInstanceId);
            body.put("fileInfo", FileDescriptor.toJson(file.toDescriptor()));
        } catch (Exception e) {
            onRemoveFileError(ErrorFactory.create(ErrorCode.FILE_INVALID.getCode(), "Remove file request", e));
            return;
        }
        post("file/remove", body, result -> {
            SdkError error = errorOf(result);
            if (error.isSuccess()) {
                fileStore.remove(file);
            }
            dispatcher.notifyRemoveFileDone(error);
        });
    }

    public void onRemoveFileError(SdkError error) {
        dispatcher.notifyRemoveFileDone(error);
    }

    public void synchronizeWithBackend() {
        dispatcher.notifySynchronizeStarted();
        try {
            syncManager.sendSyncRequest(null);
        } catch (SyncException e) {
            onSyncError(e.getError());
        }
    }

    /** The synchronisation ended: listeners hear the outcome, and of each file when it succeeded. */
    @Override
    public void onResult(SdkError result) {
        if (result.isSuccess()) {
            for (FileHandle file : fileStore.getAllFiles()) {
                dispatcher.notifyFileChanged(file);
            }
        }
        dispatcher.notifySynchronizeResult(result);
    }

    @Override
    public void onRetrying() {
    }

    public void onSyncError(SdkError error) {
        dispatcher.notifySynchronizeResult(error);
    }

    /** A problem in registration step 1. */
    public void notifyWarning(SdkError error) {
        dispatcher.notifyRegistrationStartDone(error);
    }

    /** A problem in registration step 2. */
    public void notifyError(SdkError error) {
        dispatcher.notifyRegistrationFinished(error);
    }

    public void insertFile(FileHandle file) throws SdkInternalException {
        setFileFlag(file, true);
    }

    public void setFileFlag(FileHandle file, boolean active) throws SdkInternalException {
        file.active = active;
        dispatcher.notifyFileChanged(file);
    }

    public List<TelmerexNeonFile> getNeonFiles() {
        List<TelmerexNeonFile> files = new ArrayList<>();
        for (FileHandle file : fileStore.getAllFiles()) {
            files.add(NeonFileConverter.convertFile(file));
        }
        return files;
    }

    public RfSupport getCurrentSettings() {
        if (rfSupport == null) {
            PackageManager pm = context.getPackageManager();
            rfSupport = new RfSupport(pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE),
                    pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION));
        }
        return rfSupport;
    }

    public synchronized void enableTransport(TransportType transport) throws SdkInternalException {
        if (!registered) {
            throw new SdkInternalException(ErrorFactory.create(ErrorCode.INTERFACE_NOT_REGISTERED.getCode(), "Not registered", null));
        }
        activeTransports.add(transport);
        dispatcher.notifyRfInterfaceChanged(transport, HardwareState.ACTIVATED);
    }

    public synchronized void disableTransport(TransportType transport) throws SdkInternalException {
        activeTransports.remove(transport);
        dispatcher.notifyRfInterfaceChanged(transport, HardwareState.DEACTIVATED);
    }

    public synchronized boolean checkTransport(TransportType transport) {
        return activeTransports.contains(transport);
    }

    /** Queues a message from the app for the backend; it goes with the next synchronisation. */
    public void sendRawMessage(byte[] message, FileKeyFormat format, TransportType transport) throws SdkInternalException {
        try {
            lcMessages.add(message);
        } catch (StorageException e) {
            throw new SdkInternalException(e.getError(), e);
        }
    }

    /** Files are addressed by LC project id from now on. */
    public synchronized void activateSdk() {
        projectAddressing = true;
    }

    public void queueCommand(String pushToken, PushType pushType) {
        this.pushToken = pushToken;
        preferences.edit().putString("pushToken", pushToken).apply();
        if (registered) {
            JSONObject body = new JSONObject();
            try {
                body.put("mobileAppInstanceId", syncManager.mobileAppInstanceId);
                body.put("pushToken", pushToken);
                body.put("pushType", pushType.name());
            } catch (JSONException e) {
                return;
            }
            post("pushToken", body, result -> {
                SdkError error = errorOf(result);
                if (!error.isSuccess()) {
                    dispatcher.notifySynchronizeResult(error);
                }
            });
        }
    }

    public void addNeonFileListener(TelmerexNeonFileEventListenerV2 listener) {
        dispatcher.baseListeners.add(listener);
    }

    public void addReaderListener(TelmerexReaderEventListenerV2 listener) {
        dispatcher.readerListeners.add(listener);
    }

    public void addPasswordListener(TelmerexMobileSdkPasswordEventListener listener) {
        dispatcher.passwordListeners.add(listener);
    }

    public void addRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener) {
        dispatcher.registrationListeners.add(listener);
    }

    public void addSdkListener(TelmerexMobileSdkEventListener listener) {
        dispatcher.eventListeners.add(listener);
    }

    public void addSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener) {
        dispatcher.synchronizeListeners.add(listener);
    }
}
