/*
 * Public manager facade that hands every SDK operation to a single SdkCore and turns its internal
 * failures into API-level exceptions or listener notifications. Most operations first call
 * requireStarted, and the RF, LC-message and sync operations also call requireRegistered. An
 * SdkInternalException is then mapped by StatusMapper, using an error code chosen for that
 * operation, into a TelmerexMobileSdkException. initiateRegistration, register and
 * synchronizeWithBackend never throw and report failures through the core's warning, error or
 * sync-error callbacks instead. The constructor prepares the core's components, but start() must
 * run before any guarded call succeeds. fileLock serializes the file and RF-interface changes, and
 * the core's own monitor guards its context and initialized flag.
 */
package com.telmerex.mobile.sdk;

import android.content.Context;
import android.content.Intent;

import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkPushType;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileDefaultMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.common.RfSupport;
import com.telmerex.mobile.sdk.common.SdkError;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.ErrorFactory;
import com.telmerex.mobile.sdk.core.SdkCore;
import com.telmerex.mobile.sdk.core.SdkInternalException;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.data.FileIdKey;
import com.telmerex.mobile.sdk.data.FileNameKey;
import com.telmerex.mobile.sdk.data.PushType;
import com.telmerex.mobile.sdk.device.FileKeyFormat;
import com.telmerex.mobile.sdk.device.SettingsScope;
import com.telmerex.mobile.sdk.device.TransportType;
import com.telmerex.mobile.sdk.model.DeliveryChannel;
import com.telmerex.mobile.sdk.status.NeonFileImpl;
import com.telmerex.mobile.sdk.status.StatusMapper;
import com.telmerex.mobile.sdk.storage.StorageException;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Default implementation for {@link com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager}
 */
public class SdkManagerImpl implements TelmerexMobileSdkManager {

    public static final Object instanceLock = new Object();
    public static SdkManagerImpl instance;
    public static Context appContext;
    /**
     * Monitor held by activateFile, deactivateFile, activateRfInterface and deactivateRfInterface,
     * so two of these never run their guard, resolve and core-update steps at the same time;
     * getAllFiles and the read-only status queries do not take it.
     */
    public final Object fileLock = new Object();
    /**
     * The single core every method delegates to; its monitor is also used by requireStarted,
     * isStarted and the constructor when touching context and initialized.
     */
    public SdkCore core;

    /**
     * On SdkManagerImpl creation, try to initialize SdkCore.
     *
     * @param appContext The context of the application to provide
     * @throws TelmerexMobileSdkException if the SdkCore components can not be initialized
     */
    public SdkManagerImpl(Context appContext) throws TelmerexMobileSdkException {
        core = new SdkCore();
        // The context is assigned while holding the core's monitor, the same lock under which the
        // initialized flag is read.
        synchronized (core) {
            core.context = appContext;
        }
        try {
            // Only prepares the components; guarded operations still fail with NOT_STARTED until
            // start() has called core.initialize().
            core.initComponents();
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR,
                    sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Internal guard which validates <i>registered</i> parameter of {@link SdkCore} before executing operation
     *
     * @throws SdkInternalException which is conditioned by <b>Not Registered</b>
     */
    public final void requireRegistered() throws SdkInternalException {
        // The error object is built on every call, even when registration is present; it is thrown
        // only when core.registered is false.
        final SdkError error = ErrorFactory.create(ErrorCode.SDK_NOT_REGISTERED.getCode(), "SDK is not registered.", null);
        if (!core.registered)
            throw new SdkInternalException(error);
    }

    /**
     * Activation requires start() only, not registration. Under fileLock the file is resolved to a
     * handle and inserted into the core. The active flag on the NeonFileImpl is set only after
     * insertFile returns, so a failed insert leaves the flag as it was. The argument must really
     * be a NeonFileImpl for the cast to succeed.
     */
    @Override
    public final void activateFile(TelmerexNeonFile telmerexNeonFile) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                requireStarted();
                // resolveFile reports lookup failures as TelmerexMobileSdkException, so they pass
                // this catch unchanged with GENERAL_ERROR rather than ACTIVATE_FILE_FAILED.
                FileHandle fileHandle = resolveFile(telmerexNeonFile);
                core.insertFile(fileHandle);
                ((NeonFileImpl) telmerexNeonFile).active = true;
            } catch (SdkInternalException sdkIe) {
                final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.ACTIVATE_FILE_FAILED, sdkIe);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
        }
    }

    /**
     * The interface is fixed to BLE, so this always enables the BLE transport. It needs both
     * start() and registration. Either guard failing, or the transport failing, surfaces as
     * ACTIVATE_RF_INTERFACE_FAILED.
     */
    @Override
    public final void activateRfInterface() throws TelmerexMobileSdkException {
        RfInterface rfInterface = RfInterface.BLE;
        synchronized (fileLock) {
            try {
                requireStarted();
                requireRegistered();
                TransportType transportType = resolveRfInterface(rfInterface);
                core.enableTransport(transportType);
            } catch (SdkInternalException sdkIe) {
                final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.ACTIVATE_RF_INTERFACE_FAILED, sdkIe);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
        }
    }

    /**
     * Internal guard which validates <i>initialized</i> parameter of {@link SdkCore} before executing operation
     *
     * @throws SdkInternalException which is conditioned by <b>Not Started</b>
     */
    public final void requireStarted() throws SdkInternalException {
        // The flag is copied while holding the core's monitor, and the exception is thrown after
        // the lock is released.
        boolean initialized;
        synchronized (core) {
            initialized = core.initialized;
        }
        if (!initialized) {
            // Thrown by every method that calls this guard until start() has succeeded at least
            // once.
            final SdkError error = ErrorFactory.create(ErrorCode.NOT_STARTED.getCode(), "SDK is not started. Call start(...) at least once.", null);
            throw new SdkInternalException(error);
        }
    }

    /**
     * Mirrors activateFile, but the handle is kept in the core and only has its flag cleared via
     * setFileFlag(false). The local active flag is cleared only after that call returns. Guard
     * failures surface as DEACTIVATE_FILE_FAILED, while lookup failures from resolveFile reach the
     * caller already mapped from GENERAL_ERROR.
     */
    @Override
    public final void deactivateFile(TelmerexNeonFile telmerexNeonFile) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                requireStarted();
                FileHandle fileHandle = resolveFile(telmerexNeonFile);
                core.setFileFlag(fileHandle, false);
                ((NeonFileImpl) telmerexNeonFile).active = false;
            } catch (SdkInternalException sdkIe) {
                final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.DEACTIVATE_FILE_FAILED, sdkIe);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
        }
    }

    /**
     * Counterpart of activateRfInterface: it also works only on BLE, requires start() and
     * registration, and maps failures to DEACTIVATE_RF_INTERFACE_FAILED.
     */
    @Override
    public final void deactivateRfInterface() throws TelmerexMobileSdkException {
        RfInterface rfInterface = RfInterface.BLE;
        synchronized (fileLock) {
            try {
                requireStarted();
                requireRegistered();
                TransportType transportType = resolveRfInterface(rfInterface);
                core.disableTransport(transportType);
            } catch (SdkInternalException sdkIe) {
                final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.DEACTIVATE_RF_INTERFACE_FAILED, sdkIe);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
        }
    }

    /**
     * Needs start() only; returns the list exactly as core.getNeonFiles produces it.
     */
    @Override
    public final List<TelmerexNeonFile> getAllFiles() throws TelmerexMobileSdkException {
        try {
            requireStarted();
            return core.getNeonFiles();
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * A null message does nothing beyond the started check. An Intent is read through its
     * "collapse_key" extra, and any other object is treated as an FCM message.
     */
    @Override
    public final void handlePushMessage(Object pushMessage) throws TelmerexMobileSdkException {
        try {
            requireStarted();
            String collapseKey = null;
            if (pushMessage != null) {
                //determine input a type of com.google.firebase.messaging.RemoteMessage
                if (pushMessage instanceof Intent) {
                    Intent msgIn = (Intent) pushMessage;
                    if (msgIn.hasExtra("collapse_key")) {
                        collapseKey = msgIn.getStringExtra("collapse_key");
                    }
                } else {
                    //FCM
                    try {
                        // Looked up by name at runtime, so no compile-time reference to the
                        // Firebase messaging class is needed. A missing class, a message of
                        // another type (invoke throws IllegalArgumentException) or any other
                        // reflection failure makes the catch below return quietly.
                        Class<?> clazz = Class.forName("com.google.firebase.messaging.RemoteMessage");
                        Method getDataMethod = clazz.getDeclaredMethod("getCollapseKey");
                        collapseKey = (String) getDataMethod.invoke(pushMessage);
                    } catch (Exception e) {
                        //collapse key could not be read
                        return;
                    }
                }

                // A message without a collapse key is ignored silently.
                if (collapseKey == null)
                    return;
                // Only the exact key "synchDevice" triggers a sync; any other key is ignored. Sync
                // failures go to core.onSyncError rather than out of this method.
                if (collapseKey.equals("synchDevice")) {
                    synchronizeWithBackend();
                }
            }
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Never throws checked exceptions; a not-started SDK or an unknown push type is reported
     * through core.notifyWarning and no registration is attempted. rfInterfaces must not be null,
     * because it is iterated directly.
     */
    @Override
    public final void initiateRegistration(String telmerexId, List<RfInterface> rfInterfaces, String email) {
        DeliveryChannel channel = DeliveryChannel.NONE;

        try {
            requireStarted();
            // The switch is on a constant, so only the EMAIL branch runs and the delivery channel
            // is always EMAIL.
            switch (LcConfirmationMethod.EMAIL) {
                case SMS:
                    channel = DeliveryChannel.SMS;
                    break;
                case EMAIL:
                    channel = DeliveryChannel.EMAIL;
                    break;
                case NONE:
                default:
                    break;
            }

            // Each flag becomes true if its interface appears at least once. For example, [BLE,
            // BLE] gives ble=true, hce=false, and an empty list gives both false.
            boolean bleState = false;
            boolean hceState = false;
            for (RfInterface rf : rfInterfaces) {
                if (rf == RfInterface.BLE)
                    bleState = true;
                if (rf == RfInterface.NFC_HCE)
                    hceState = true;
            }
            final RfSupport rfSupport = new RfSupport(bleState, hceState);

            PushType pushType;
            // getPushType as written returns FCM, so this catch is reached only if that method
            // throws.
            try {
                pushType = getPushType();
            } catch (SdkInternalException sdkIe) {
                // The push-type failure is replaced by a generic GENERAL_ERROR warning, and the
                // early return skips core.register.
                final SdkError error = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Unknown Push Token type", null);
                core.notifyWarning(error);
                return;
            }
            // Passes the id, email, push type, RF support flags and delivery channel to the core
            // in one call.
            core.register(telmerexId, email, pushType, rfSupport, channel);
        } catch (SdkInternalException sdkIe) {
            core.notifyWarning(sdkIe.getError());
        }
    }

    /**
     * Requires start(); otherwise it returns the core's registered flag directly.
     */
    @Override
    public final boolean isRegisteredToBackend() throws TelmerexMobileSdkException {
        try {
            requireStarted();
            return core.registered;
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Checks only BLE, mapping it through resolveRfInterface to TransportType.BLE; needs start()
     * but not registration.
     */
    @Override
    public final boolean isRfInterfaceActive() throws TelmerexMobileSdkException {
        RfInterface rfInterface = RfInterface.BLE;
        try {
            requireStarted();
            TransportType transportType = resolveRfInterface(rfInterface);
            return core.checkTransport(transportType);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Reads the current RF support settings from the core. With the interface fixed to BLE this
     * returns rfSupport.ble; the final return false is reached only for an enum value outside the
     * two cases.
     */
    @Override
    public final boolean isRfInterfaceSupported() throws TelmerexMobileSdkException {
        RfInterface rfInterface = RfInterface.BLE;
        try {
            requireStarted();
            RfSupport rfSupport = core.getCurrentSettings();
            switch (rfInterface) {
                case BLE:
                    return rfSupport.ble;
                case NFC_HCE:
                    return rfSupport.hce;
            }
            return false;
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Unlike the guarded methods, this reports a not-started SDK as false instead of throwing; the
     * flag is read under the core's monitor.
     */
    public final boolean isStarted() throws TelmerexMobileSdkException {
        try {
            synchronized (core) {
                return core.initialized;
            }
        } catch (Exception sdkE) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkE);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Failures, including the not-started case, go to core.notifyError and are not thrown;
     * initiateRegistration uses notifyWarning instead.
     */
    @Override
    public final void register(String pushToken) {
        try {
            requireStarted();
            core.register(pushToken);
        } catch (SdkInternalException sdkIe) {
            core.notifyError(sdkIe.getError());
        }
    }

    /**
     * Listener registration does not require start(), so listeners can be attached before the SDK
     * is started. A null listener is rejected with WRONG_PARAMETER and surfaces as GENERAL_ERROR.
     */
    @Override
    public final void registerForFileEvents(TelmerexNeonFileEventListenerV2 fileEventListener) throws TelmerexMobileSdkException {
        try {
            requireListener(fileEventListener);
            core.addNeonFileListener(fileEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR,
                    sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Same null check and error mapping as the file-event registration, added to the core's
     * password listeners.
     */
    @Override
    public final void registerForPasswordEvents(TelmerexMobileSdkPasswordEventListener passwordEventListener) throws TelmerexMobileSdkException {
        try {
            requireListener(passwordEventListener);
            core.addPasswordListener(passwordEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Same null check and error mapping, added to the core's reader listeners.
     */
    @Override
    public final void registerForReaderEvents(TelmerexReaderEventListenerV2 readerEventListener) throws TelmerexMobileSdkException {
        try {
            requireListener(readerEventListener);
            core.addReaderListener(readerEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Same null check and error mapping, added to the core's registration listeners.
     */
    @Override
    public final void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener registrationEventListener) throws TelmerexMobileSdkException {
        try {
            requireListener(registrationEventListener);
            core.addRegistrationListener(registrationEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Same null check and error mapping, added to the core's general SDK listeners.
     */
    @Override
    public final void registerForSdkEvents(TelmerexMobileSdkEventListener sdkEventListener) throws TelmerexMobileSdkException {
        try {
            requireListener(sdkEventListener);
            core.addSdkListener(sdkEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Same null check and error mapping, added to the core's synchronize listeners.
     */
    @Override
    public final void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener synchronizeEventListener)
            throws TelmerexMobileSdkException {
        try {
            requireListener(synchronizeEventListener);
            core.addSynchronizeListener(synchronizeEventListener);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Needs start() and registration. The message is sent over the requested interface: BLE maps
     * to the BLE transport and NFC_HCE to HCE. Guard and transport failures surface as
     * LC_MESSAGE_SEND_FAILED. lcMessage must not be null, since it is cloned directly.
     */
    @Override
    public final void sendLcMessage(byte[] lcMessage, RfInterface interFace)
            throws TelmerexMobileSdkException {
        try {
            requireStarted();
            requireRegistered();


            FileKeyFormat fileKeyFormat;
            //validate LC mode
            switch (LcMessageMode.CLEARTEXT) {
                // The switch is on the constant CLEARTEXT, so file keys are always sent in PLAIN
                // format and the other branches are not taken.
                case CLEARTEXT:
                    fileKeyFormat = FileKeyFormat.PLAIN;
                    break;
                case ENCRYPTED_MACED:
                    fileKeyFormat = FileKeyFormat.ENCRYPTED_MACED_FILE_KEYS;
                    break;
                default: {
                    SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(),
                            "LC message mode is not supported", null);
                    final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapResult(
                            TelmerexMobileSdkError.LC_MESSAGE_SEND_FAILED, error);
                    throw new TelmerexMobileSdkException(sdkStatus);
                }
            }
            // The core receives its own copy of the array, so later changes by the caller to
            // lcMessage do not affect what is sent.
            byte[] internalMessage = lcMessage.clone();
            //validate message parameters
            if (internalMessage.length > 200) {
                final SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(),
                        "LC message can not be longer than 200 bytes", null);
                TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapResult(TelmerexMobileSdkError.LC_MESSAGE_SEND_FAILED, error);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
            TransportType transportType = resolveRfInterface(interFace);
            core.sendRawMessage(internalMessage, fileKeyFormat, transportType);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.LC_MESSAGE_SEND_FAILED, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Takes no mode argument; after the started check it only calls core.activateSdk.
     */
    @Override
    public final void setLcProjectAddressingMode() throws TelmerexMobileSdkException {
        try {
            requireStarted();
            core.activateSdk();
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Queues the token in the core together with the push type from getPushType, which is FCM
     * here.
     */
    @Override
    public final void setPushToken(String pushToken) throws TelmerexMobileSdkException {
        try {
            requireStarted();
            PushType pushType = getPushType();
            core.queueCommand(pushToken, pushType);
        } catch (SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * The only entry point not guarded by requireStarted; every call goes to core.initialize. A
     * NullPointerException from initialization is caught and mapped to GENERAL_ERROR like internal
     * failures.
     */
    @Override
    public final void start() throws TelmerexMobileSdkException {
        try {
            core.initialize();
        } catch (NullPointerException | SdkInternalException sdkIe) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkIe);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Needs start() and registration. Guard failures are passed to core.onSyncError instead of
     * being thrown, so sync listeners see them the same way as failures raised inside the core.
     */
    @Override
    public final void synchronizeWithBackend() {
        try {
            requireStarted();
            requireRegistered();
            core.synchronizeWithBackend();
        } catch (SdkInternalException sdkIe) {
            core.onSyncError(sdkIe.getError());
        }
    }

    /**
     * Resolve {@link TelmerexNeonFile} to {@link FileHandle}
     *
     * @param telmerexNeonFile used to identify the FileHandle
     * @return the file handle corresponding to the provided file.
     * @throws TelmerexMobileSdkException which is conditioned by invalid {@link TelmerexNeonFile} or other internal errors.
     */
    public final FileHandle resolveFile(TelmerexNeonFile telmerexNeonFile)
            throws TelmerexMobileSdkException {
        // A file id takes precedence over a definition name, and both lookups use the file's LC
        // project id. The outer catch of Exception also catches the exception thrown for a file
        // with neither id nor name, and a NullPointerException for a null argument. As a result,
        // every failure leaves this method as a TelmerexMobileSdkException mapped from
        // GENERAL_ERROR.
        try {
            if (telmerexNeonFile.hasFileId()) {
                FileIdKey fileIdKey = new FileIdKey(
                        telmerexNeonFile.getLcProjectId(),
                        telmerexNeonFile.getFileId());
                try {
                    return core.fileStore.findFile(fileIdKey);
                } catch (StorageException storageE) {
                    SdkError error = storageE.getError();
                    fileIdKey.toString();
                    // The storage error is rewrapped with its cause and then converted again by
                    // the outer catch.
                    throw new SdkInternalException(error, storageE);
                }
            } else if (telmerexNeonFile.hasFileDefinitionName()) {
                FileNameKey fileNameKey = new FileNameKey(
                        telmerexNeonFile.getLcProjectId(),
                        telmerexNeonFile.getFileDefinitionName());
                try {
                    return core.fileStore.findFile(fileNameKey);
                } catch (StorageException storageE) {
                    SdkError error = storageE.getError();
                    fileNameKey.toString();
                    throw new SdkInternalException(error, storageE);
                }
            } else {
                SdkError error = ErrorFactory.create(ErrorCode.FILE_INVALID.getCode(), "File not valid", null);
                final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapResult(
                        TelmerexMobileSdkError.GENERAL_ERROR, error);
                throw new TelmerexMobileSdkException(sdkStatus);
            }
        } catch (Exception sdkE) {
            final TelmerexMobileSdkStatus sdkStatus = StatusMapper.mapException(TelmerexMobileSdkError.GENERAL_ERROR, sdkE);
            throw new TelmerexMobileSdkException(sdkStatus);
        }
    }

    /**
     * Resolve {@link RfInterface} to {@link TransportType}
     *
     * @param rfInterface used to determine the protocol
     * @return Protocol type
     * @throws SdkInternalException which is conditioned by an unsupported protocol
     */
    public final TransportType resolveRfInterface(RfInterface rfInterface) throws SdkInternalException {
        // Maps BLE to the BLE transport and NFC_HCE to HCE. Any other enum value is rejected with
        // WRONG_PARAMETER, which callers map to their own operation error.
        TransportType transportType;
        switch (rfInterface) {
            case BLE:
                transportType = TransportType.BLE;
                break;
            case NFC_HCE:
                transportType = TransportType.HCE;
                break;
            default: {
                final SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "RF interface not supported", null);
                throw new SdkInternalException(error);
            }
        }
        return transportType;
    }

    /**
     * Resolve the file default mode to {@link SettingsScope}
     *
     * @return the settings scope of the default mode
     * @throws SdkInternalException if the mode is not supported
     */
    public final SettingsScope getDefaultMode() throws SdkInternalException {
        // The switch is on the constant BY_DESIGN, so the result is always PROJECT_DEFAULT and the
        // error branch is not reached.
        SettingsScope scope;
        switch (TelmerexNeonFileDefaultMode.BY_DESIGN) {
            case BY_DESIGN:
                scope = SettingsScope.PROJECT_DEFAULT;
                break;
            case ACTIVE:
                scope = SettingsScope.GLOBAL_DEFAULT;
                break;
            default: {
                final SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Unknown File Default mode", null);
                throw new SdkInternalException(error);
            }
        }
        return scope;
    }

    /**
     * The switch is on the constant FCM, so this returns PushType.FCM. Both initiateRegistration
     * and setPushToken depend on it, and each handles a failure in its own way.
     */
    public final PushType getPushType() throws SdkInternalException {
        PushType pushType;
        switch (TelmerexMobileSdkPushType.FCM) {
            case FCM:
                pushType = PushType.FCM;
                break;
            case GCM:
                pushType = PushType.GCM;
                break;
            default: {
                final SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Unknown Push Type", null);
                throw new SdkInternalException(error);
            }
        }
        return pushType;
    }

    /**
     * Only null is rejected; the WRONG_PARAMETER error is mapped to GENERAL_ERROR by each
     * registerFor method.
     */
    public final void requireListener(TelmerexMobileSdkBaseEventListener eventListener) throws SdkInternalException {
        if (eventListener == null) {
            final SdkError error = ErrorFactory.create(ErrorCode.WRONG_PARAMETER.getCode(), "Listener is not valid", null);
            throw new SdkInternalException(error);
        }
    }
}
