/*
 * Runs a bound Android service that registers itself as the listener for every event type of the
 * lock SDK manager and turns those callbacks into app events, log entries and back-end calls.
 * initSdk has to run first: it fetches the manager, registers the listeners and starts the
 * manager, and the other SDK-facing methods dereference mManager. Registration has two steps: a
 * successful start event calls completeRegisterEndpoint, which gets a verification code from the
 * keychain API or the local key database and passes it to register. The finish event then
 * activates the keychain and starts a synchronization. Failed statuses from any step go to
 * handleSdkErrors, which can restart step two or unregister the endpoint, and an access-granted
 * lock reply deactivates the deployed keys.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.Key.DormaKaba.DormaKabaErrorMessageEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaKeySynchronizedMessage;
import ag.app.android.Event.Key.DormaKaba.DormaKabaReaderConnectEvent;
import ag.app.android.Event.Key.DormaKaba.DormaKabaUnlockingStatusEvent;
import ag.app.android.Event.Key.DormaKaba.UnregisteredDormaKabaEndpointEvent;
import ag.app.android.Handler.Key.DormaKaba.DormaKabaBLEDataHandler;
import ag.app.android.Integration.api.ApiCallbackAlt;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Key.DormaKaba.DormaKabaError;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.DormaKabaSettings;
import ag.app.android.Utils.TextUtils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.telmerex.mobile.sdk.SdkManagerImpl;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.core.SdkInternalException;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.ErrorFactory;
import com.telmerex.mobile.sdk.common.SdkError;
import com.quadarix.mapssdk.Utils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound service that acts as every TELMEREX SDK listener at once and reports results to the app
 * through the default EventBus. The three "started" flags keep a second registration or sync call
 * from going out while one is still pending.
 */
public class DormaKabaKeyService extends Service
        implements TelmerexMobileSdkSynchronizeEventListener,
        TelmerexMobileSdkRegistrationEventListener,
        TelmerexMobileSdkPasswordEventListener,
        TelmerexMobileSdkEventListener,
        TelmerexReaderEventListenerV2,
        TelmerexNeonFileEventListenerV2 {

    /**
     * Set only by initSdk and null until then; registerListeners is the only method that returns
     * early on null, and the others that use it dereference it without a check, so calling them
     * before initSdk throws NullPointerException.
     */
    public SdkManagerImpl mManager;
    /**
     * Used only to render values as JSON for log output.
     */
    @Inject
    public Gson gson;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public KeyDb keyDb;
    @Inject
    public KeychainApi keychainApi;
    /**
     * Reset to false when the first registration step reports back, whatever its status.
     */
    public boolean isInitiateRegistrationStarted;
    /**
     * Set just before register is called in completeRegisterEndpoint and cleared when the finish
     * event arrives, so a second code fetch that lands while registration is pending does not call
     * register again.
     */
    public boolean isCompleteRegistrationStarted;
    /**
     * Guards synchronizeWithBackend: true from the call until backendSynchronizeDoneEvent clears
     * it, whether that sync succeeded or failed.
     */
    public boolean isSynchronizationStarted;
    public final SetupDormaKabaKeyBinder mBinder =
            new SetupDormaKabaKeyBinder();
    /**
     * Counts back-end errors that reached the unregister branch of handleSdkErrors; nothing in
     * this class resets it, so only the first such error unregisters the endpoint and every later
     * one posts the error event instead.
     */
    public int failCount = 0;


    /**
     * Every client gets the same binder instance, which hands over the service itself.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Only logs its arguments; no event is posted.
     */
    @Override
    public final void readerAddedLcMessageEvent(int i, RfInterface rfInterface) {
        Log.e("DormaKabaListener", "readerAddedLcMessageEvent i: " + gson.toJson(i));
        Log.e("DormaKabaListener", "readerAddedLcMessageEvent rfInterface: " + gson.toJson(rfInterface));
    }

    /**
     * Posts a reader-connect event with no payload; the arguments are only logged.
     */
    @Override
    public final void readerConnectEvent(long l, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, int i, RfInterface rfInterface) {
        EventBus.getDefault().post(new DormaKabaReaderConnectEvent());
        Log.e("DormaKabaListener", "readerConnectEvent l: " + gson.toJson(l));
        Log.e("DormaKabaListener", "readerConnectEvent telmerexMobileSdkFileAddressingMode: " + gson.toJson(telmerexMobileSdkFileAddressingMode));
        Log.e("DormaKabaListener", "readerConnectEvent i: " + gson.toJson(i));
        Log.e("DormaKabaListener", "readerConnectEvent rfInterface: " + gson.toJson(rfInterface));
    }

    @Override
    public final void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface) {
        Log.e("DormaKabaListener", "readerLcMessagePollingEvent rfInterface: " + gson.toJson(rfInterface));
        Log.e("DormaKabaListener", "readerLcMessagePollingEvent lcMessageMode: " + gson.toJson(lcMessageMode));
    }

    /**
     * Answers each file read by sending a fixed three-byte message back over the same RF
     * interface; a send failure is logged and dropped, so the reader gets no reply.
     */
    @Override
    public final void readerReadFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d("DormaKabaListener", "Reader read Event on file " + " " + telmerexNeonFile + " on interface " + rfInterface);
        try {
            mManager.sendLcMessage(new byte[]{0, 1, 1}, rfInterface);
        } catch (TelmerexMobileSdkException e) {
            Log.d("DormaKabaListener", "Reader Event TelmerexMobileSdkException: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void readerReadSubFileEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "readerReadSubFileEvent " + telmerexNeonFile);
    }

    @Override
    public final void readerWriteFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d("DormaKabaListener", "Reader write Event on file " + " " + telmerexNeonFile + " on interface " + rfInterface);
    }

    @Override
    public final void readerWriteSubFileEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "readerWriteSubFileEvent " + telmerexNeonFile);
    }

    /**
     * Parses the lock's reply with the data handler. On access granted it posts a success status
     * and deactivates the deployed keys and the RF interface. Otherwise it posts a failure status,
     * builds a multi-line description for the error log and, for error code 0x81, removes each key
     * that is both deployed and activated.
     */
    @Override
    public final void readerLcMessageEvent(byte[] data) {
        Log.d("DormaKabaListener", "readerLcMessageEvent");
        DormaKabaBLEDataHandler dataHandler = new DormaKabaBLEDataHandler(data);
        if (dataHandler.accessGranted) {
            EventBus.getDefault().post(new DormaKabaUnlockingStatusEvent(true, null));
            // Runs after the post, so subscribers learn of the unlock before deactivateAllKeys
            // calls into the SDK.
            deactivateAllKeys();
        } else {
            EventBus.getDefault().post(new DormaKabaUnlockingStatusEvent(false,"Access is not granted"));

            // Build a readable description of the lock's response for the log
            dataHandler.interpretedMessageString = "";
            if (dataHandler.accessGranted) {
                dataHandler.interpretedMessageString += "Access is Granted\n";
            } else {
                dataHandler.interpretedMessageString += String.format("Access is not granted\nError code: %d\n", dataHandler.errorCode);
                // Looks up the error entry from the numeric code and stores it back on the
                // handler, so the JSON dump further down includes it.
                dataHandler.dormaKabaError = DormaKabaError.fromCode(dataHandler.errorCode);
                dataHandler.interpretedMessageString += "Error description: " + dataHandler.dormaKabaError.getDescription() + "\n";
            }
            // Each flag bit is masked and shifted down to 0 or 1: with flags = 6 (binary 110), bit
            // 0 gives Not First Access, bit 1 Motor Status Locked, bit 2 Door Ajar Switch On and
            // bit 3 Deadbolt Switch Off.
            dataHandler.interpretedMessageString += (dataHandler.flags & 1) == 1 ? "First Access\n" : "Not First Access\n";
            dataHandler.interpretedMessageString += (dataHandler.flags & 2) >> 1 == 1 ? "Motor Status Locked\n" : "Motor Status Unlocked\n";
            dataHandler.interpretedMessageString += (dataHandler.flags & 4) >> 2 == 1 ? "Door Ajar Switch On\n" : "Door Ajar Switch Off\n";
            dataHandler.interpretedMessageString += (dataHandler.flags & 8) >> 3 == 1 ? "Deadbolt Switch On\n" : "Deadbolt Switch Off\n";
            dataHandler.interpretedMessageString += dataHandler.batteryStatus + "\n";
            dataHandler.interpretedMessageString += "Battery Voltage: " + dataHandler.batteryVoltage + "mV\n";
            // Any system type other than 1 gets the second label here, while the model and
            // identification text below treats only 0 that way and any value other than 0 or 1 as
            // unknown.
            dataHandler.interpretedMessageString += dataHandler.systemType == 1 ? "Ilco lock system\n" : "Saflok lock system\n";

            String lockModelText;
            int lockModel = dataHandler.lockModel;
            // Type-0 systems map model numbers by list and by range: 20 falls in 16 to 31 and
            // gives RT, 40 falls in 38 to 47 and gives MT4, and 80 to 95 match no branch and give
            // Unknown.
            if (dataHandler.systemType == 0) {
                if (lockModel == 0 || lockModel == 1 || lockModel == 4 || lockModel == 7 || lockModel == 8
                        || lockModel == 9 || lockModel == 12 || lockModel == 15) {
                    lockModelText = "Lock Model MT2\n";
                } else if (lockModel == 2 || lockModel == 10 || lockModel == 11) {
                    lockModelText = "Lock Model MCC\n";
                } else if (lockModel == 3 || lockModel == 5 || lockModel == 6 || lockModel == 13 || lockModel == 14) {
                    lockModelText = "Lock Model RCU/ECU\n";
                } else if (lockModel >= 16 && lockModel <= 31) {
                    lockModelText = "Lock Model RT\n";
                } else if (lockModel == 32 || lockModel == 33 || lockModel == 36 || lockModel >= 38 && lockModel <= 47) {
                    lockModelText = "Lock Model MT4\n";
                } else if (lockModel == 34) {
                    lockModelText = "MCC4\n";
                } else if (lockModel == 35 || lockModel == 37) {
                    lockModelText = "RCU4/ECU4\n";
                } else if (lockModel >= 48 && lockModel <= 63) {
                    lockModelText = "Confidant\n";
                } else if (lockModel >= 64 && lockModel <= 78) {
                    lockModelText = "Secure Wall Reader\n";
                } else if (lockModel == 79) {
                    lockModelText = "Keyscan Reader\n";
                } else if (lockModel == 96 || lockModel == 97) {
                    lockModelText = "Bambino\n";
                } else {
                    lockModelText = "Unknown Lock Model\n";
                }
            } else if (dataHandler.systemType == 1) {
                // Type-1 systems use a direct table from 1 to 11; 0 and anything above 11 fall to
                // the default.
                switch (lockModel) {
                    case 1:
                        lockModelText = "Lock Model 760\n";
                        break;
                    case 2:
                        lockModelText = "Lock Model 710-II/730/720-II/71M\n";
                        break;
                    case 3:
                        lockModelText = "Lock Model RAC\n";
                        break;
                    case 4:
                        lockModelText = "Lock Model SOL710\n";
                        break;
                    case 5:
                        lockModelText = "Lock Model 700-II\n";
                        break;
                    case 6:
                        lockModelText = "Lock Model 790\n";
                        break;
                    case 7:
                        lockModelText = "Lock Model 790M\n";
                        break;
                    case 8:
                        lockModelText = "Lock Model Confidant\n";
                        break;
                    case 9:
                        lockModelText = "Lock Model Q90\n";
                        break;
                    case 10:
                        lockModelText = "Lock Model 790 Plus\n";
                        break;
                    case 11:
                        lockModelText = "Lock Model Confidant Plus\n";
                        break;
                    default:
                        lockModelText = "Unknown Lock Model\n";
                        break;
                }
            } else {
                lockModelText = "Unknown Lock Model\n";
            }
            dataHandler.interpretedMessageString += lockModelText;

            // Only the type-1 branch adds its own label and line break; the type-0 fields are
            // joined exactly as the handler holds them.
            dataHandler.interpretedMessageString += (dataHandler.systemType == 0
                    ? dataHandler.saflokRecordAddress + dataHandler.saflokPropertyNumber + dataHandler.saflokLockName
                    : dataHandler.systemType == 1
                    ? "Lock Type: " + dataHandler.ilcoLockType + "\n" + dataHandler.ilcoDoorIdNmbre + dataHandler.ilcoLockId
                    : "Unknown Lock Identification info\n");
            // Only this summary goes to the app logger; the lines below go to logcat alone.
            logger.logE("DormaKabaKeyService: DormaKaba door unlock failed: " + dataHandler.interpretedMessageString);

            Log.d("DormaKabaListener", "readerLcMessageEvent error code: " + dataHandler.errorCode);
            Log.d("DormaKabaListener", "readerLcMessageEvent dataHandler: " + gson.toJson(dataHandler));
            // For this one code the loop removes keys instead of deactivating them, and only keys
            // that are both deployed and activated; a getAllFiles failure is logged and ends the
            // method.
            if (dataHandler.errorCode == 0x81) {
                try {
                    List<TelmerexNeonFile> files = mManager.getAllFiles();
                    if (!Utils.isNullOrEmpty(files)) {
                        for (TelmerexNeonFile file : files) {
                            Log.d("DormaKabaTest", "removeActiveAndDeployedFile state: " + gson.toJson(file.getFileState() + " isActivated: " + file.isActivated()));
                            // The state is checked for null before equals, so files with no state
                            // are skipped instead of throwing.
                            if (file.getFileState() != null && file.getFileState().equals(TelmerexNeonFileState.DEPLOYED) && file.isActivated()) {
                                Log.d("DormaKabaTest", "requestRemoveFile: " + file.getDescription());
                                requestRemoveFile(file);
                            }
                        }
                    }
                } catch (TelmerexMobileSdkException e) {
                    Log.e("DormaKabaTest", "removeActiveAndDeployedFile failed: " + e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Reports an unlock session to the keychain API with the stored user, device id and case id.
     * Nothing is sent without a user or device id. Only a true result is logged, and other
     * outcomes produce nothing in this class.
     */
    public final void postDoorUnlockSession() {
        User user = preferences.getCurrentUser();
        String caseId = preferences.getDoorUnlockCaseId();
        String devId = preferences.getDevId();
        if (user != null && devId != null) {
            keychainApi
                    .postDoorUnlockSession(devId,
                            user.getUserId(),
                            new UUID(0, 0).toString(),
                            new UUID(0, 0).toString(),
                            "ActivatedKeys",
                            caseId)
                    .enqueue(new ApiCallbackAlt<Boolean>() {

                        @Override
                        public void onSuccess(Boolean isSuccessful) {
                            if (isSuccessful != null && isSuccessful) {
                                Log.d("DormaKabaTest","SUCCESSFUL in sending post unlock session :)");
                            }
                        }
                    });
        }
    }

    /**
     * Both file-request callbacks only log success and pass any failure status to handleSdkErrors.
     */
    @Override
    public final void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
        Log.d("DormaKabaListener", "backendRequestAddFileDoneEvent");
        if (telmerexMobileSdkStatus.isSuccess()) {
            Log.d("DormaKabaListener", "Backend Request add file done with status " + telmerexMobileSdkStatus);
        } else {
            handleSdkErrors(telmerexMobileSdkStatus);
        }
    }

    @Override
    public final void backendRequestRemoveFileDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
        Log.d("DormaKabaListener", "backendRequestRemoveFileDoneEvent");
        if (telmerexMobileSdkStatus.isSuccess()) {
            Log.d("DormaKabaListener", "Backend Request remove file done with status " + telmerexMobileSdkStatus);
        } else {
            handleSdkErrors(telmerexMobileSdkStatus);
        }
    }

    @Override
    public final void backendFileChangedEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d("DormaKabaListener", "File changed -> file " + telmerexNeonFile);
    }

    /**
     * Renders the bytes as uppercase hex, two digits each, for logging only: {0x0A, (byte) 0xFF}
     * becomes 0AFF and null becomes an empty string. No password is sent back from here.
     */
    @Override
    public final void readerPasswordRequestEvent(byte[] bytes, RfInterface rfInterface) {
        String byteStr;
        if (bytes == null)
            byteStr = "";
        else {
            StringBuilder buf = new StringBuilder();
            for (byte b : bytes)
                buf.append(String.format("%02X", b));

            byteStr = buf.toString();
        }
        Log.d("DormaKabaTest", "Password request with bytes " + byteStr + " interface:" + rfInterface);
    }

    /**
     * Finish of registration step two. The pending flag is cleared first, so a later
     * completeRegisterEndpoint can call register again even after a failure. On success it
     * activates the keychain through the API and starts a sync; on failure it hands off to
     * handleSdkErrors.
     */
    @Override
    public final void backendRegistrationFinishedDoneEvent(TelmerexMobileSdkStatus status) {
        isCompleteRegistrationStarted = false;
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Registration Step 2 done with status " + status);
            User user = preferences.getCurrentUser();
            String devId = preferences.getDevId();
            // The activation call is skipped without a user or device id, but the synchronization
            // below still runs.
            if (user != null && devId != null) {
                keychainApi
                        .activateDormaKabaKeyChain(user.getUserId(),
                                "AG.User",
                                devId)
                        .enqueue(new ApiCallbackAlt<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                if (result != null && result) {
                                    Log.d("DormaKabaTest", "SUCCESSFUL in activation of dorma kaba chain (:");
                                } else {
                                    Log.d("DormaKabaTest", "FAILED TO Activate Chain !!!");
                                }

                            }
                        });
            }

            // To sync states of keys (files)
            synchronizeWithBackend();

        } else {
            handleSdkErrors(status);
        }
        if (status.isSuccess()) Log.d("DormaKabaTest", "Completed endpoint registration");
    }

    /**
     * Step one finished: on success it moves straight to step two by fetching the verification
     * code.
     */
    @Override
    public final void backendRegistrationStartDoneEvent(TelmerexMobileSdkStatus status) {
        isInitiateRegistrationStarted = false;
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Registration Step 1 done with status " + status);
            completeRegisterEndpoint();
        } else {
            handleSdkErrors(status);
        }
    }

    @Override
    public final void backendSynchronizeStartEvent() {
        Log.d("DormaKabaTest", "Synchronize started");
    }

    /**
     * The flag is cleared before the status check so a failed sync can be retried; only success
     * posts the synchronized message.
     */
    @Override
    public final void backendSynchronizeDoneEvent(TelmerexMobileSdkStatus status) {
        isSynchronizationStarted = false;
        if (status.isSuccess()) {
            logger.logE("DormaKabaKeyService: backend sync successful");
            Log.d("DormaKabaTest", "Synchronize done with status " + status);
            EventBus.getDefault().post(new DormaKabaKeySynchronizedMessage());
        } else {
            handleSdkErrors(status);
        }
    }

    /**
     * Posts the unregistered event only on success; a failure goes to handleSdkErrors, whose
     * back-end branch calls unregisterEndpoint again only while failCount is 0.
     */
    @Override
    public final void backendUnregisterDoneEvent(TelmerexMobileSdkStatus status) {
        if (status.isSuccess()) {
            Log.d("DormaKabaTest", "Unregister done with status " + status);
            EventBus.getDefault().post(new UnregisteredDormaKabaEndpointEvent());
        } else {
            handleSdkErrors(status);
        }
    }

    /**
     * The three interface callbacks below only log.
     */
    @Override
    public final void sdkActivatedEvent(long l, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {
        Log.d("DormaKabaTest", "Interface activated, Identifier: " + l + " mode: " + telmerexMobileSdkFileAddressingMode + " interface:" + rfInterface);
    }

    @Override
    public final void sdkDeactivatedEvent(long l, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {
        Log.d("DormaKabaTest", "Interface deactivated, Identifier: " + l + " mode: " + telmerexMobileSdkFileAddressingMode + " interface:" + rfInterface);
    }

    @Override
    public final void sdkRfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        Log.d("DormaKabaTest", "Interface changed interface:" + rfInterface + " new state: " + (rfInterfaceState));
    }

    /**
     * Has to run after binding and before any method that uses mManager. Listeners are registered
     * before start so events raised during start reach this service. start is skipped if the
     * manager already runs, and the addressing mode is set on every call. An SDK exception skips
     * the remaining steps and is only logged.
     */
    public final void initSdk() {
        try {
            // The cast expects the settings helper to return the implementation class; any other
            // type throws ClassCastException, which the catch below does not handle.
            mManager = (SdkManagerImpl) DormaKabaSettings.getSdkManager(getApplicationContext());
            Log.d("DormaKabaTest", "initSdk");
            registerListeners();
            if (!mManager.isStarted()) {
                mManager.start();
            }

            mManager.setLcProjectAddressingMode();
        } catch (TelmerexMobileSdkException e) {
            Log.d("DormaKabaTest", "initSdk failed: " + e.getLocalizedMessage());
        }

    }

    /**
     * Gets the verification code for step two. The API answer is used only if its code is
     * non-blank and its endpoint status is exactly ReceivedEndpoint, and it is then cached in the
     * key database. If the API call errors, the cached chain is used instead. A successful
     * response that fails the checks does nothing and does not try the cache.
     */
    public final void completeRegisterEndpoint() {
        Log.d("DormaKabaTest", "CompleteRegisterEndpoint");
        User user = preferences.getCurrentUser();
        String devId = preferences.getDevId();
        // Requires a non-blank device id, stricter than the null check elsewhere; with no user or
        // device id no request is made.
        if (user != null && !TextUtils.isBlank(devId)) {
            Log.d("DormaKabaTest", "CompleteRegisterEndpoint fetch api");
            keychainApi
                    .getDormaKabaKeyChain(user.getUserId(),
                            "AG.User",
                            devId)
                    .enqueue(new ApiCallbackAlt<DormaKabaKeyChain>() {

                        @Override
                        public void onSuccess(DormaKabaKeyChain keyChain) {
                            if (keyChain != null && !TextUtils.isBlank(keyChain.getVerificationCode()) && keyChain.getEndpointStatus() != null && keyChain.getEndpointStatus().equals("ReceivedEndpoint")) {
                                // Stored under the user id so onError can reuse the code when a
                                // later API call fails.
                                keyDb.storeDormaKabaChainInfo(user.getUserId(),keyChain);
                                Log.d("DormaKabaTest", "completeRegisterEndpoint got verification code");
                                if (!isCompleteRegistrationStarted) {
                                    Log.d("DormaKabaTest", "isCompleteRegistrationStarted TEST");
                                    isCompleteRegistrationStarted = true;
                                    mManager.register(keyChain.getVerificationCode());
                                }
                            }
                        }

                        @Override
                        public void onError(ApiError e) {
                            Log.d("DormaKabaTest", "CompleteRegisterEndpoint");
                            // The cache is used only here in onError, and only its code is
                            // checked, not its endpoint status.
                            DormaKabaKeyChain cachedKeyChain = keyDb.getDormaKabaChainInfo(user.getUserId());
                            if (cachedKeyChain != null && !TextUtils.isBlank(cachedKeyChain.getVerificationCode())) {
                                Log.d("DormaKabaTest", "completeRegisterEndpoint cache got verification code");
                                if (!isCompleteRegistrationStarted) {
                                    Log.d("DormaKabaTest", "isCompleteRegistrationStarted TEST");
                                    isCompleteRegistrationStarted = true;
                                    mManager.register(cachedKeyChain.getVerificationCode());
                                }
                            } else {
                                Log.d("DormaKabaTest", "CompleteRegisterEndpoint failed cache: " + gson.toJson(cachedKeyChain));
                            }
                        }
                    });

        }
    }

    /**
     * Calls the manager's sync only when none is pending; a call while one runs is dropped rather
     * than queued, and the flag stays set until backendSynchronizeDoneEvent.
     */
    public final void synchronizeWithBackend() {
        Log.d("DormaKabaTest", "synchronizeWithBackend");
        if (!isSynchronizationStarted) {
            isSynchronizationStarted = true;
            mManager.synchronizeWithBackend();
        }
    }

    /**
     * The whole sequence holds mManager's monitor, the same lock unregisterEndpoint takes, so the
     * two never interleave on the manager. Neither failure path throws to the caller; each passes
     * an error to the SDK core and returns.
     */
    public final void requestRemoveFile(TelmerexNeonFile incFile) {
        synchronized (mManager) {
            try {
                // Any SdkInternalException from here or from the core request below is routed to
                // onRemoveFileError by the outer catch.
                mManager.requireStarted();
                FileHandle fileRef;
                try {
                    fileRef = mManager.resolveFile(incFile);
                } catch (TelmerexMobileSdkException e) {
                    // A resolve failure is reported as a general error with an empty message, so
                    // the original exception's details are not passed on.
                    SdkError sdkError = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "", null);
                    mManager.core.onRemoveFileError(sdkError);
                    return;
                }

                mManager.core.requestRemoveFile(fileRef);
            } catch (SdkInternalException internalError) {
                mManager.core.onRemoveFileError(internalError.getError());
            }
        }
    }

    /**
     * Logs a failed status and reacts by reason type; success statuses are ignored. The SDK-error
     * case posts an error message, the HTTP case only logs, and the back-end case either restarts
     * step two of registration, unregisters, or posts an error event.
     */
    public final void handleSdkErrors(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
        if (!telmerexMobileSdkStatus.isSuccess()) {
            TelmerexMobileSdkErrorReason telmerexMobileSdkErrorReason = telmerexMobileSdkStatus
                    .getReason();
            Log.d("DormaKabaTest", "An action failed with the following error: "
                    + telmerexMobileSdkStatus.getError().name());
            logger.logE("DormaKabaKeyService: An action failed with the following error: "
                    + telmerexMobileSdkStatus.getError().name());

            // Reason type by ordinal: 1 = SDK error, 2 = HTTP error, 3 = back-end error
            switch (telmerexMobileSdkErrorReason.getReasonType().ordinal()) {
                case 1:
                    Log.e("DormaKabaTest",
                            "SDK internal error:\n"
                                    + "You probably tried actions that are not allowed (unsupported interfaces, activation of non-deployed files, invalid data).");
                    Log.e("DormaKabaTest",
                            "SDK error code: "
                                    + telmerexMobileSdkErrorReason.getSdkErrorCode());
                    // The posted reason is BACKEND_COMMUNICATION_ERROR whatever SDK error code was
                    // logged above.
                    EventBus.getDefault().post(new DormaKabaErrorMessageEvent(TelmerexMobileSdkErrorReason.SdkError.BACKEND_COMMUNICATION_ERROR));
                    break;
                case 2:
                    Log.e("DormaKabaTest",
                            "HTTP error:\n"
                                    + "This could be caused by connection or authentication problems, please check your configuration and/or your network settings.");
                    Log.e("DormaKabaTest", "HTTP Error code: "
                            + telmerexMobileSdkErrorReason.getErrorCode());
                    break;
                case 3:
                    Log.e("DormaKabaTest",
                            "Backend error:\n"
                                    + "This is usually caused by invalid configuration data (invalid mobileAppId), incorrect requests (wrong state, not registered) or by problems on the backend system.");
                    Log.e("DormaKabaTest",
                            "Back-end error code (TELMEREX Connect): "
                                    + telmerexMobileSdkErrorReason.getErrorCode());
                    try {
                        // Not registered and an error other than REGISTRATION_FAILED: fetch the
                        // code again. Registered, or registration itself failed: the first time
                        // unregister, later times post the error event.
                        if (!mManager.isRegisteredToBackend() && telmerexMobileSdkStatus.getError().getValue() != TelmerexMobileSdkError.REGISTRATION_FAILED.getValue()) {
                            completeRegisterEndpoint();
                        } else {
                            if (failCount == 0) {
                                Log.d("DormaKabaTest", "Fail-count more than one, unregister endpoint");
                                unregisterEndpoint();
                                failCount++;
                            } else {
                                Log.d("DormaKabaTest", "Failed state, display no key found");
                                EventBus.getDefault().post(new DormaKabaErrorMessageEvent());
                            }
                        }
                    } catch (TelmerexMobileSdkException e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    Log.e("DormaKabaTest", "Unknown error reason: "
                            + telmerexMobileSdkErrorReason);
                    break;

            }
            Log.e("DormaKabaTest", "Full error description:\n"
                    + telmerexMobileSdkErrorReason);
        }
    }

    /**
     * Registers this service for all six listener kinds. It returns quietly if mManager is null;
     * if one registration throws, the ones after it in the order below are skipped and the error
     * is only logged.
     */
    public final void registerListeners() {

        if (mManager == null) {
            return;
        }

        try {
            mManager.registerForSynchronizeEvents(this);
            mManager.registerForRegistrationEvents(this);
            mManager.registerForReaderEvents(this);
            mManager.registerForFileEvents(this);
            mManager.registerForPasswordEvents(this);
            mManager.registerForSdkEvents(this);
        } catch (TelmerexMobileSdkException e) {
            Log.e("DormaKabaTest",
                    "Could not register listener: " + e.getLocalizedMessage());
        }
    }


    /**
     * Returned by onBind, so a client bound in the same process can cast the binder and call
     * getService to reach this instance directly.
     */
    public final class SetupDormaKabaKeyBinder extends Binder {
        public DormaKabaKeyService getService() {
            return DormaKabaKeyService.this;
        }
    }

    /**
     * Does nothing if the manager reports it is not registered. Otherwise it requests removal of
     * every deployed key and then asks the core to unregister, without waiting for the removal
     * done events. If listing the files throws, the error is logged and unregister still runs.
     */
    public final void unregisterEndpoint() {
        logger.logE("DormaKabaKeyService:unregister endpoint");
        Log.d("DormaKabaTest", "Unregister Endpoint");
        try {
            if (!mManager.isRegisteredToBackend()) {
                return;
            }
            List<TelmerexNeonFile> files = mManager.getAllFiles();
            if (!Utils.isNullOrEmpty(files)) {
                for (TelmerexNeonFile file : files) {
                    Log.d("DormaKabaTest", "check state requestRemoveFile: " + gson.toJson(file.getFileState()));
                    // Unlike the 0x81 path in readerLcMessageEvent, activation is not required
                    // here: every deployed key is removed.
                    if (file.getFileState() != null && file.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                        Log.d("DormaKabaTest", "requestRemoveFile: " + gson.toJson(file));
                        requestRemoveFile(file);

                    }

                }
            }

        } catch (TelmerexMobileSdkException e) {
            Log.e("DormaKabaTest", "TelmerexMobileSdkException e: " + e.getLocalizedMessage());
        }
        synchronized (mManager) {
            try {
                // An SdkInternalException from either call goes to the core's unregister error
                // path instead of being thrown to the caller.
                mManager.requireStarted();
                mManager.core.unregister();
            } catch (SdkInternalException internalError) {
                mManager.core.onUnregisterError(internalError.getError());
            }
        }
    }

    /**
     * Deactivates every deployed key, then turns off the RF interface if it is supported and
     * active. One SDK exception ends the whole pass, so keys after the failing one and the
     * interface stay as they were; the failure is only logged.
     */
    public final void deactivateAllKeys() {
        try {
            List<TelmerexNeonFile> files = mManager.getAllFiles();
            if (!Utils.isNullOrEmpty(files)) {
                for (TelmerexNeonFile file : files) {
                    Log.d("DormaKabaTest", "check state deactivateKey state: " + gson.toJson(file.getFileState()));
                    if (file.getFileState() != null && file.getFileState().equals(TelmerexNeonFileState.DEPLOYED)) {
                        Log.d("DormaKabaTest", "deactivateAllKeys: " + gson.toJson(file));
                        mManager.deactivateFile(file);

                    }

                }
            }
            if (mManager.isRfInterfaceSupported() && mManager.isRfInterfaceActive()) {
                Log.d("DormaKabaTest", "deactivateRfInterface(RfInterface.BLE:");
                mManager.deactivateRfInterface();
            }
        } catch (TelmerexMobileSdkException e) {
            Log.d("DormaKabaTest", "deactivateAllKeys failed: " + e.getLocalizedMessage());
        }
    }
}
